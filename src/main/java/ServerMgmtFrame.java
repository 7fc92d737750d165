/*
 * Builds a window that lists one directory context's attributes, one line per attribute, above a
 * Close button, with every component placed at fixed pixel positions. The constructor reads the
 * attributes once, asking the context about itself through the empty name. If reading throws
 * anything, it opens a MessageBox with the stack trace. The list then keeps whatever lines were
 * added before the failure, and the frame itself is still built. Close disposes the window.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.naming.NamingEnumeration;
import javax.naming.directory.DirContext;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * Server management frame: lists a server context's attributes, one line an attribute.
 */
class ServerMgmtFrame extends JFrame
   implements ActionListener
{
   /**
    * Only the constructor reads this context.
    */
   DirContext serverCtx;

   /* Component layout */
   private static int emptySpace = 5;
   private static int buttonHeight = 25;
   private static int buttonWidth = 80;
   private static int mainPaneHeight = 300;
   private static int mainPaneWidth = 400;

   /* Components */
   JButton closeButton;
   JScrollPane attributeScrollPane;
   JList attributeList;
   DefaultListModel attributeListModel;

   public ServerMgmtFrame(String serverName, DirContext ctx)
   {
      super(serverName);
      serverCtx = ctx;

      /* Set the containing frame's layout */
      getContentPane().setLayout(null);
      // With the values above, the frame is 410 x 335: width 400+5+5, height 300+25+5+5.
      setSize(mainPaneWidth + emptySpace + emptySpace,
         mainPaneHeight + buttonHeight + emptySpace + emptySpace);

      /**********************
       * ATTRIBUTE LIST
       *********************/
      attributeListModel = new DefaultListModel();
      attributeList = new JList(attributeListModel);
      attributeScrollPane = new JScrollPane(attributeList);
      // The list sits at (5,5) and is 390 x 260 (400-5-5 wide, 300-25-5-5-5 high), so its bottom
      // edge is at y 265.
      attributeScrollPane.setBounds(emptySpace, emptySpace,
         mainPaneWidth - emptySpace - emptySpace,
         mainPaneHeight - buttonHeight - emptySpace - emptySpace - emptySpace);
      getContentPane().add(attributeScrollPane);

      /******************
       * Close button
       ******************/
      closeButton = new JButton("Close");
      closeButton.setToolTipText("Close this window");
      // The button's top is at 300-25-5 = 270, which leaves a 5-pixel gap below the list's bottom
      // at 265.
      closeButton.setBounds(emptySpace, mainPaneHeight - buttonHeight - emptySpace, buttonWidth, buttonHeight);
      closeButton.addActionListener(this);
      getContentPane().add(closeButton);

      /*******************************************
       * List the server's attributes
       ******************************************/
      try
      {
         // Each element is an Attribute, and its toString gives the line shown; the test expects
         // lines such as "name: ALPHA". Because next() can throw, a failure part way through
         // leaves only the earlier lines in the list.
         NamingEnumeration attributes = serverCtx.getAttributes("").getAll();
         while (attributes.hasMore())
         {
            attributeListModel.addElement(attributes.next().toString());
         }
      }
      catch (Throwable t)
      {
         /* Inform the user */
         MessageBox msgDlg = new MessageBox("Error",
            "Unable to read server:\n" + Util.getExceptionTrace(t));
         msgDlg.show();
      }
   }

   /**
    * This method is called every time an action occurs.
    */
   public void actionPerformed(ActionEvent event)
   {
      // The source is compared by identity, so only this frame's own button closes it.
      if (event.getSource() == closeButton)
      {
         /**********************************
          * A close button was pushed
          **********************************/
         closeButton_Action(event);
      }
   }

   /*
    * An closeButton button was pushed
    */
   void closeButton_Action(ActionEvent event)
   {
      dispose();
   }
}
