/*
 * Adds Login and Logout items to a popup, and when one is chosen logs the node's session in or out
 * through the Authenticator, using an identity that the session creates from an empty string. The
 * constructor registers this listener on both items, which is how it stays alive after
 * construction. After either action succeeds, the owning ContextFrame, if there is one, runs its
 * refresh action. Failures are shown in a message box.
 */
import com.novell.java.security.Authenticator;
import com.novell.service.session.Authenticatable;
import com.novell.service.session.Session;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * NWAuthActionListener handles login and logout button pushes
 */
class NWAuthActionListener implements ActionListener
{
   /**
    * This is null when the popup's parent is not a ContextFrame, and login and logout then skip
    * the refresh.
    */
   ContextFrame frame;
   ContextTreeNode treeNode;
   /**
    * It is cast to Authenticatable on each action, and a session that is not one throws
    * ClassCastException, which is caught and reported.
    */
   Session session;
   
   /**
    * Popup menu items
    */
   JMenuItem loginMenuItem;
   JMenuItem logoutMenuItem;

   /**
	 * NWAuthActionListener constructor
	 */
   public NWAuthActionListener ()
   {
   }


   /**
	 * NWAuthActionListener constructor
	 */
   public NWAuthActionListener(JFrame parent, ContextTreeNode treeNode, Session session, JPopupMenu popup)
   {
      // Handle actions from a ContextFrame
      if (parent instanceof ContextFrame)
      {
         frame = (ContextFrame) parent;
      }
      else
      {
         frame = null;
      }
      this.treeNode = treeNode;
      this.session = session;

      loginMenuItem = new JMenuItem("Login");
      loginMenuItem.setToolTipText("Login the session for this object");
      loginMenuItem.addActionListener(this);
      popup.add(loginMenuItem);

      logoutMenuItem = new JMenuItem("Logout");
      logoutMenuItem.setToolTipText("Logout the session for this object");
      logoutMenuItem.addActionListener(this);
      popup.add(logoutMenuItem);
   }


   /**
    * This method is called every time an action occurs.
    */
   public void actionPerformed(ActionEvent event)
   {
      /***************************************************
       * Figure out who called me
       **************************************************/
      Object source = event.getSource();
      // Events from any other source are ignored.
      if (source == loginMenuItem)
      {
         /**********************************
          * An login button was pushed
          **********************************/
         login_Action(event);
      }
      else if (source == logoutMenuItem)
      {
         /**********************************
          * A logout button was pushed
          **********************************/
         logout_Action(event);
      }
   }

   /*
    * An login button was pushed
    */
   void login_Action(ActionEvent event)
   {
		try
		{
			Authenticator.login(((Authenticatable)session).createIdentity(""));
			// The login already stands at this point, and only the refresh needs a frame.
			if (frame == null)
			{
				return;
			}
			// This runs only after the login call returned without an exception.
			frame.refreshMenuItem_Action(null);
		}
		catch (Exception ex)
      {
         /* Inform the user */
         MessageBox msgDlg = new MessageBox("Error",
            "Unable to login this object:\n"
			   + Util.getExceptionTrace(ex));
         msgDlg.show();
      }

   }

   /*
    * An logout button was pushed
    */
   void logout_Action(ActionEvent event)
   {
		try
		{
			Authenticator.logout(((Authenticatable)session).createIdentity(""));
			if (frame == null)
			{
				return;
			}
			frame.refreshMenuItem_Action(null);
		}
		catch (Exception ex)
      {
         /* Inform the user */
         MessageBox msgDlg = new MessageBox("Error",
            "Unable to logout this object:\n"
			   + Util.getExceptionTrace(ex));
         msgDlg.show();
			// Unlike login, a logout failure also prints the stack trace to standard error.
			ex.printStackTrace();
      }
   }

}
