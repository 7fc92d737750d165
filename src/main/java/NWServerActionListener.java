import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.naming.directory.DirContext;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * NWServerActionListener handles button pushes into the server management frame
 */
class NWServerActionListener implements ActionListener
{
	/**
	 * Stored for the management frame, which is created only when the item is chosen, not when the
	 * popup opens.
	 */
	String serverName;
	DirContext serverCtx;

   /* Handled buttons */
   JMenuItem serverMenuItem;

   private static int buttonHeight = 25;


/**
 * NWServerActionListener constructor
 */
public NWServerActionListener ()
{
}


/**
 * NWServerActionListener constructor
 */
public NWServerActionListener (String serverName, DirContext serverCtx, JPopupMenu popup)
{
	this.serverName = serverName;
	this.serverCtx = serverCtx;

   /* Create the main menu button with a topic and a tool tip */
   serverMenuItem = new JMenuItem("Manage Server");
   serverMenuItem.setToolTipText("NetWare server management functions");
   serverMenuItem.addActionListener(this);
   // The popup keeps the item and the item keeps this listener, so the caller may discard the new
   // instance.
   popup.add(serverMenuItem);

}


/**
 * This method is called every time an action occurs.
 */
public void actionPerformed(ActionEvent event)
{
   /***************************************************
	* Figure out who called me
	**************************************************/
   if (event.getSource() == serverMenuItem)
   {
	   /**********************************
	    * A server button was pushed
	    **********************************/
	   server_Action(event);
   }

}


/**
 * A server button was pushed
 */
void server_Action(ActionEvent event)
{
   ServerMgmtFrame frame;

   /*************************
    * Create the server management frame
    *************************/
   frame = new ServerMgmtFrame(serverName, serverCtx);

   /********************************************************
	* Place the frame offset from the menu item and show it
	*******************************************************/
   Point location = ((Component)event.getSource()).getLocation();
   // Offsets the new frame by one button height each way. For example, a menu item at (0, 25)
   // places it at (25, 50).
   location.translate(buttonHeight, buttonHeight);
   frame.setLocation(location);
   frame.show();
}


}
