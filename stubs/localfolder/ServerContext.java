/*
 * Stand-in for a server of the directory server, which can't be had here: a subfolder of the root
 * folder. It lists its children only while its session is logged in.
 */
package localfolder;

import com.novell.service.server.NWServer;
import com.novell.service.session.Session;

import java.io.File;
import java.util.Hashtable;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NoPermissionException;

public class ServerContext extends FolderContext implements NWServer
{
   ServerContext(File file, Hashtable environment)
   {
      super(file, environment, false);
   }

   public NamingEnumeration listBindings(String name) throws NamingException
   {
      if (!((Session)environment.get(SESSION_KEY)).isLoggedIn())
      {
         throw new NoPermissionException("Not logged in to " + file.getName());
      }
      return super.listBindings(name);
   }
}
