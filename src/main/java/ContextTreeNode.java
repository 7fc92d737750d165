import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * ContextTreeNode is a tree node for one entry of the namespace. Its children are the bindings
 * that the entry's context lists.
 */
class ContextTreeNode extends DefaultMutableTreeNode
{
   Object thisObject;

   /**
    * ContextTreeNode constructor
    */
   public ContextTreeNode(String name, Object obj)
   {
      super(name);
      thisObject = obj;

      /* Add a child node for each binding of a context */
      if (obj instanceof Context)
      {
         try
         {
            NamingEnumeration bindings = ((Context)obj).listBindings("");
            while (bindings.hasMore())
            {
               Binding binding = (Binding)bindings.next();
               add(new ContextTreeNode(binding.getName(), binding.getObject()));
            }
         }
         catch (NamingException ex)
         {
            /* A context that refuses to list keeps no children */
         }
      }
   }

   /**
    * The entry's context, or null where the entry is not a context
    */
   public Context getThisContext()
   {
      if (thisObject instanceof Context)
      {
         return (Context)thisObject;
      }
      return null;
   }
}
