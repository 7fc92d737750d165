import javax.swing.JFrame;
import javax.swing.JPopupMenu;

/**
 * PopupHandler adds its menu items to a popup menu requested on a sender, such as a tree node
 */
public interface PopupHandler
{
   public void popupRequested(JFrame parent, JPopupMenu popup, Object sender);
}
