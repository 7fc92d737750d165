import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * ContextFrame is the main window: it shows the namespace below the root context as a tree and
 * asks each popup handler for its items when a node is right-clicked.
 */
public class ContextFrame extends JFrame
   implements ActionListener
{
   Context rootContext;

   /* Components */
   JTree contextTree;
   JMenuItem refreshMenuItem;

   /* The handlers that add their items to a node's popup menu */
   PopupHandler popupHandlers[] = new PopupHandler[]
      {new DataPopupHandler(), new ServerPopupHandler(), new AuthPopupHandler()};

   public ContextFrame(Context rootContext)
   {
      super("Context Browser");
      this.rootContext = rootContext;
      setSize(400, 500);

      /******************
       * Menu bar
       ******************/
      JMenuBar menuBar = new JMenuBar();
      JMenu viewMenu = new JMenu("View");
      refreshMenuItem = new JMenuItem("Refresh");
      refreshMenuItem.setToolTipText("Read the namespace again");
      refreshMenuItem.addActionListener(this);
      viewMenu.add(refreshMenuItem);
      menuBar.add(viewMenu);
      setJMenuBar(menuBar);

      /******************
       * Context tree
       ******************/
      contextTree = new JTree();
      contextTree.addMouseListener(new MouseAdapter()
      {
         public void mousePressed(MouseEvent event)
         {
            contextTree_Mouse(event);
         }

         public void mouseReleased(MouseEvent event)
         {
            contextTree_Mouse(event);
         }
      });
      getContentPane().add(new JScrollPane(contextTree), BorderLayout.CENTER);

      refreshMenuItem_Action(null);
   }

   /**
    * This method is called every time an action occurs.
    */
   public void actionPerformed(ActionEvent event)
   {
      if (event.getSource() == refreshMenuItem)
      {
         /**********************************
          * The refresh item was chosen
          **********************************/
         refreshMenuItem_Action(event);
      }
   }

   /*
    * The refreshMenuItem item was chosen: rebuild the tree from the root context
    */
   void refreshMenuItem_Action(ActionEvent event)
   {
      contextTree.setModel(new DefaultTreeModel(new ContextTreeNode("Root", rootContext)));

      /* Expand every node, including those that expanding adds */
      for (int row = 0; row < contextTree.getRowCount(); row++)
      {
         contextTree.expandRow(row);
      }
   }

   /*
    * A mouse button went down or up on the tree: on the popup trigger, select the node and show
    * the items that the handlers give for it
    */
   void contextTree_Mouse(MouseEvent event)
   {
      if (!event.isPopupTrigger())
      {
         return;
      }
      TreePath path = contextTree.getPathForLocation(event.getX(), event.getY());
      if (path == null)
      {
         return;
      }
      contextTree.setSelectionPath(path);

      JPopupMenu popup = new JPopupMenu();
      for (int i = 0; i < popupHandlers.length; i++)
      {
         popupHandlers[i].popupRequested(this, popup, path.getLastPathComponent());
      }
      if (popup.getComponentCount() > 0)
      {
         popup.show(contextTree, event.getX(), event.getY());
      }
   }

   /**
    * The start: browse the initial context that the JNDI system properties name
    */
   public static void main(String[] args) throws NamingException
   {
      ContextFrame frame = new ContextFrame(new InitialContext());
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.show();
   }
}
