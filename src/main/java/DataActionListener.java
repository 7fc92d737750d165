import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.naming.directory.DirContext;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * DataActionListener handles button pushes for Data related buttons
 */
class DataActionListener implements ActionListener
{
   String fileName;
   DirContext fileCtx;

   /* Handled buttons */
   JMenuItem dataMenuItem;

   private static int buttonHeight = 25;


/**
 * DataActionListener constructor
 */
public DataActionListener ()
{
}


/**
 * DataActionListener constructor
 */
public DataActionListener (String fileName, DirContext fileCtx, JPopupMenu popup)
{
   // The name and context are kept so that the viewer, built only when the item is chosen, opens
   // this file.
   this.fileName = fileName;
   this.fileCtx = fileCtx;

   /* Create the menu button with a topic and a tool tip */
   dataMenuItem = new JMenuItem("View Contents");
   dataMenuItem.setToolTipText("Text/hex viewer");
   dataMenuItem.addActionListener(this);
   // The popup holds the item and the item holds this listener, so the caller may discard the new
   // instance.
   popup.add(dataMenuItem);

}


/**
 * This method is called every time an action occurs.
 */
public void actionPerformed(ActionEvent event)
{
   /***************************************************
	* Figure out who called me
	**************************************************/
   if (event.getSource() == dataMenuItem)
   {
      /**********************************
	   * Data data view button pushed
	   **********************************/
      data_Action(event);
   }

}


/**
 * Data data view button pushed
 */
void data_Action(ActionEvent event)
{
   DataViewFrame frame;

   /*************************
    * Create the Data dialog
    *************************/
   frame = new DataViewFrame(fileName, fileCtx);

   /********************************************************
	* Place the frame offset from the menu item and show it
	*******************************************************/
   Point location = ((Component)event.getSource()).getLocation();
   // Moves the viewer down and right by one button height. For example, a menu item at (0, 50)
   // places the frame at (25, 75).
   location.translate(buttonHeight, buttonHeight);
   frame.setLocation(location);
   frame.show();
}

}
