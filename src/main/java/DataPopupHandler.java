import com.novell.java.io.DataAccessable;

import javax.naming.Context;
import javax.naming.directory.DirContext;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;

/**
 * DataPopupHandler handles data view popup menu items
 */
public class DataPopupHandler implements PopupHandler
{
   public void popupRequested(JFrame parent, JPopupMenu popup, Object sender)
   {
      /* Only handle clicking on a tree node */
      if (sender instanceof ContextTreeNode)
      {
         Context thisContext = ((ContextTreeNode)sender).getThisContext();
         if (thisContext != null)
         {
            // Both tests are needed because the viewer uses the context as a DirContext and casts
            // it to DataAccessable to read and write its data.
            if ((thisContext instanceof DirContext) /* is a context */
               && (thisContext instanceof DataAccessable)) /* has accessible data */
            {
               new DataActionListener(sender.toString(), (DirContext)thisContext, popup);
            }
         }
      }
   }
}
