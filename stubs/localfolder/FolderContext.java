/*
 * Stand-in for the directory server's contexts, which can't be had here: a context over a local
 * folder. The root folder is the initial context; its subfolders are servers (ServerContext);
 * files are file contexts (FileContext); other folders are plain directory contexts. Only the empty
 * name is taken, and the members that the browser does not call are not supported.
 */
package localfolder;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

public class FolderContext implements DirContext
{
   /* The environment key under which the browser finds the session */
   static final String SESSION_KEY = "com.novell.service.naming.session";

   File file;
   Hashtable environment;
   boolean root;

   FolderContext(File file, Hashtable environment, boolean root)
   {
      this.file = file;
      this.environment = environment;
      this.root = root;
   }

   /*
    * The entry of the name, which must be empty, as long as it exists
    */
   File existing(String name) throws NamingException
   {
      if (name.length() > 0)
      {
         throw new OperationNotSupportedException("Only the empty name is supported: " + name);
      }
      if (!file.exists())
      {
         throw new NameNotFoundException(file.getPath() + " does not exist");
      }
      return file;
   }

   public NamingEnumeration listBindings(String name) throws NamingException
   {
      File[] entries = existing(name).listFiles();
      Vector bindings = new Vector();
      if (entries != null)
      {
         Arrays.sort(entries);
         for (int i = 0; i < entries.length; i++)
         {
            FolderContext child;
            if (!entries[i].isDirectory())
            {
               child = new FileContext(entries[i], environment);
            }
            else if (root)
            {
               child = new ServerContext(entries[i], environment);
            }
            else
            {
               child = new FolderContext(entries[i], environment, false);
            }
            bindings.addElement(new Binding(entries[i].getName(), child));
         }
      }
      return new BindingEnumeration(bindings.elements());
   }

   public Attributes getAttributes(String name) throws NamingException
   {
      File entry = existing(name);
      Attributes attributes = new BasicAttributes();
      attributes.put("name", entry.getName());
      if (entry.isDirectory())
      {
         attributes.put("entries", Integer.valueOf(entry.list().length));
      }
      else
      {
         attributes.put("size", Long.valueOf(entry.length()));
      }
      attributes.put("modified", new Date(entry.lastModified()));
      return attributes;
   }

   public Hashtable getEnvironment()
   {
      return environment;
   }

   /**
    * The body is empty. JNDI's Context.close is meant to free a context's resources at once, but
    * this folder context holds only a File and a shared environment table, so there is nothing to
    * free.
    */
   public void close()
   {
   }

   /*
    * The bindings of a listing
    */
   static class BindingEnumeration implements NamingEnumeration
   {
      Enumeration elements;

      BindingEnumeration(Enumeration elements)
      {
         this.elements = elements;
      }

      public boolean hasMore() { return elements.hasMoreElements(); }
      public Object next() { return elements.nextElement(); }
      public boolean hasMoreElements() { return elements.hasMoreElements(); }
      public Object nextElement() { return elements.nextElement(); }
      /**
       * NamingEnumeration.close is meant to free the resources behind a listing early. Here the
       * bindings already sit in an in-memory Vector, so closing does nothing, and the elements can
       * still be read after close.
       */
      public void close() { }
   }

   /* Not supported by the stand-in */
   public NamingEnumeration listBindings(Name name) throws NamingException { throw new OperationNotSupportedException(); }
   public Attributes getAttributes(Name name) throws NamingException { throw new OperationNotSupportedException(); }
   public Attributes getAttributes(Name name, String[] ids) throws NamingException { throw new OperationNotSupportedException(); }
   public Attributes getAttributes(String name, String[] ids) throws NamingException { throw new OperationNotSupportedException(); }
   public Object lookup(Name name) throws NamingException { throw new OperationNotSupportedException(); }
   public Object lookup(String name) throws NamingException { throw new OperationNotSupportedException(); }
   public void bind(Name name, Object obj) throws NamingException { throw new OperationNotSupportedException(); }
   public void bind(String name, Object obj) throws NamingException { throw new OperationNotSupportedException(); }
   public void rebind(Name name, Object obj) throws NamingException { throw new OperationNotSupportedException(); }
   public void rebind(String name, Object obj) throws NamingException { throw new OperationNotSupportedException(); }
   public void unbind(Name name) throws NamingException { throw new OperationNotSupportedException(); }
   public void unbind(String name) throws NamingException { throw new OperationNotSupportedException(); }
   public void rename(Name oldName, Name newName) throws NamingException { throw new OperationNotSupportedException(); }
   public void rename(String oldName, String newName) throws NamingException { throw new OperationNotSupportedException(); }
   public NamingEnumeration list(Name name) throws NamingException { throw new OperationNotSupportedException(); }
   public NamingEnumeration list(String name) throws NamingException { throw new OperationNotSupportedException(); }
   public void destroySubcontext(Name name) throws NamingException { throw new OperationNotSupportedException(); }
   public void destroySubcontext(String name) throws NamingException { throw new OperationNotSupportedException(); }
   public Context createSubcontext(Name name) throws NamingException { throw new OperationNotSupportedException(); }
   public Context createSubcontext(String name) throws NamingException { throw new OperationNotSupportedException(); }
   public Object lookupLink(Name name) throws NamingException { throw new OperationNotSupportedException(); }
   public Object lookupLink(String name) throws NamingException { throw new OperationNotSupportedException(); }
   public NameParser getNameParser(Name name) throws NamingException { throw new OperationNotSupportedException(); }
   public NameParser getNameParser(String name) throws NamingException { throw new OperationNotSupportedException(); }
   public Name composeName(Name name, Name prefix) throws NamingException { throw new OperationNotSupportedException(); }
   public String composeName(String name, String prefix) throws NamingException { throw new OperationNotSupportedException(); }
   public Object addToEnvironment(String propName, Object propVal) throws NamingException { throw new OperationNotSupportedException(); }
   public Object removeFromEnvironment(String propName) throws NamingException { throw new OperationNotSupportedException(); }
   public String getNameInNamespace() throws NamingException { throw new OperationNotSupportedException(); }
   public void modifyAttributes(Name name, int modOp, Attributes attrs) throws NamingException { throw new OperationNotSupportedException(); }
   public void modifyAttributes(String name, int modOp, Attributes attrs) throws NamingException { throw new OperationNotSupportedException(); }
   public void modifyAttributes(Name name, ModificationItem[] mods) throws NamingException { throw new OperationNotSupportedException(); }
   public void modifyAttributes(String name, ModificationItem[] mods) throws NamingException { throw new OperationNotSupportedException(); }
   public void bind(Name name, Object obj, Attributes attrs) throws NamingException { throw new OperationNotSupportedException(); }
   public void bind(String name, Object obj, Attributes attrs) throws NamingException { throw new OperationNotSupportedException(); }
   public void rebind(Name name, Object obj, Attributes attrs) throws NamingException { throw new OperationNotSupportedException(); }
   public void rebind(String name, Object obj, Attributes attrs) throws NamingException { throw new OperationNotSupportedException(); }
   public DirContext createSubcontext(Name name, Attributes attrs) throws NamingException { throw new OperationNotSupportedException(); }
   public DirContext createSubcontext(String name, Attributes attrs) throws NamingException { throw new OperationNotSupportedException(); }
   public DirContext getSchema(Name name) throws NamingException { throw new OperationNotSupportedException(); }
   public DirContext getSchema(String name) throws NamingException { throw new OperationNotSupportedException(); }
   public DirContext getSchemaClassDefinition(Name name) throws NamingException { throw new OperationNotSupportedException(); }
   public DirContext getSchemaClassDefinition(String name) throws NamingException { throw new OperationNotSupportedException(); }
   public NamingEnumeration search(Name name, Attributes matchingAttributes, String[] attributesToReturn) throws NamingException { throw new OperationNotSupportedException(); }
   public NamingEnumeration search(String name, Attributes matchingAttributes, String[] attributesToReturn) throws NamingException { throw new OperationNotSupportedException(); }
   public NamingEnumeration search(Name name, Attributes matchingAttributes) throws NamingException { throw new OperationNotSupportedException(); }
   public NamingEnumeration search(String name, Attributes matchingAttributes) throws NamingException { throw new OperationNotSupportedException(); }
   public NamingEnumeration search(Name name, String filter, SearchControls cons) throws NamingException { throw new OperationNotSupportedException(); }
   public NamingEnumeration search(String name, String filter, SearchControls cons) throws NamingException { throw new OperationNotSupportedException(); }
   public NamingEnumeration search(Name name, String filterExpr, Object[] filterArgs, SearchControls cons) throws NamingException { throw new OperationNotSupportedException(); }
   public NamingEnumeration search(String name, String filterExpr, Object[] filterArgs, SearchControls cons) throws NamingException { throw new OperationNotSupportedException(); }
}
