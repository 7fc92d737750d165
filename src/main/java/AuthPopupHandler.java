/*
 * Adds Login and Logout items to the popup for a tree node whose context environment holds a
 * Session under the session key. The listener it builds registers itself with the popup, so the
 * new object needs no reference here.
 */
import com.novell.service.session.Session;

import javax.naming.Context;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;

/**
 * AuthPopupHandler handles login and logout popup menu items
 */
public class AuthPopupHandler implements PopupHandler
{
   public void popupRequested(JFrame parent, JPopupMenu popup, Object sender)
   {
      /* Only handle clicking on a tree node */
      Context thisContext = null;
      if (sender instanceof ContextTreeNode)
      {
         thisContext= ((ContextTreeNode)sender).getThisContext();
      }

      if (thisContext != null)
      {
         // Any failure reading the environment is swallowed, and the popup then shows no auth
         // items.
         try
         {
            Object obj = thisContext.getEnvironment().get("com.novell.service.naming.session");
            if ((obj != null) && (obj instanceof Session))
            {
               new NWAuthActionListener(parent, (ContextTreeNode)sender, (Session)obj, popup);
            }
         }
         catch (Exception ex)
         {
         }
      }
   }
}
