/*
 * Stand-in for the directory server's JNDI naming provider, which can't be had here: its initial
 * context is the local folder that java.naming.provider.url names. Each initial context gets one
 * session, logged out, kept in the environment of all its contexts.
 */
package localfolder;

import com.novell.service.session.Session;

import java.io.File;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;

public class FolderContextFactory implements InitialContextFactory
{
   public Context getInitialContext(Hashtable environment)
   {
      Hashtable shared = (Hashtable)environment.clone();
      shared.put(FolderContext.SESSION_KEY, new Session());
      return new FolderContext(new File((String)environment.get(Context.PROVIDER_URL)), shared, true);
   }
}
