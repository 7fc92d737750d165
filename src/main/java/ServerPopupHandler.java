import com.novell.service.server.NWServer;

import javax.naming.Context;
import javax.naming.directory.DirContext;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;

/**
 * ServerPopupHandler handles server popup menu items
 */
public class ServerPopupHandler implements PopupHandler
{
   public void popupRequested(JFrame parent, JPopupMenu popup, Object sender)
   {
      /* Only handle clicking on a tree node */
      if (sender instanceof ContextTreeNode)
      {
         Context thisContext = ((ContextTreeNode)sender).getThisContext();
         if (thisContext != null)
         {
            // Both tests are required: the listener receives the context as a DirContext, and the
            // item is offered only for contexts that are also NWServer instances.
            if ((thisContext instanceof DirContext) /* is a context */
               && (thisContext instanceof NWServer)) /* is a server */
            {
               new NWServerActionListener(sender.toString(), (DirContext)thisContext, popup);
            }
         }
      }
   }
}
