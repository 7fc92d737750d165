/*
 * Drives the browser only through its main window. Before each test, files are written into a
 * fresh temporary folder and a ContextFrame is opened on an initial context that
 * localfolder.FolderContextFactory builds over that folder. Tests then right-click tree nodes,
 * choose popup items, and check the tree, the windows that open and the bytes on disk. Helpers
 * find a node by its path of names, send a synthetic right-click, read the popup back from
 * MenuSelectionManager, and pick the last showing window of a type. After each test the menu
 * selection is cleared and every window is disposed, so nothing carries over into the next test.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The browser's jobs, run from its main window over the local folder stand-in provider
 */
public class ContextFrameTest
{
   /**
    * TemporaryFolder gives each test its own folder and deletes it afterwards.
    */
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   ContextFrame frame;

   @Before
   public void openBrowser() throws Exception
   {
      // The root's subfolders ALPHA and BETA become the top-level tree nodes, each holding one
      // folder.
      write("ALPHA/SYS/hello.txt", "Hello\nWorld\n");
      write("ALPHA/SYS/notes.txt", "notes\n");
      write("BETA/DATA/report.txt", "report\n");
      // Passing the factory and provider URL in the environment means the test does not depend on
      // JNDI system properties.
      Hashtable environment = new Hashtable();
      environment.put(Context.INITIAL_CONTEXT_FACTORY, "localfolder.FolderContextFactory");
      environment.put(Context.PROVIDER_URL, folder.getRoot().getPath());
      frame = new ContextFrame(new InitialContext(environment));
      frame.show();
   }

   @After
   public void closeWindows()
   {
      // popup() reads element 0 of this selected path, so a popup left open must not stay in it.
      MenuSelectionManager.defaultManager().clearSelectedPath();
      for (Window window : Window.getWindows())
      {
         window.dispose();
      }
   }

   void write(String path, String text) throws Exception
   {
      File file = new File(folder.getRoot(), path);
      file.getParentFile().mkdirs();
      Files.write(file.toPath(), text.getBytes());
   }

   byte[] read(String path) throws Exception
   {
      return Files.readAllBytes(new File(folder.getRoot(), path).toPath());
   }

   /* The node at the path of names below the root, or null */
   ContextTreeNode node(String... names)
   {
      // With no names given, this returns the root.
      ContextTreeNode node = (ContextTreeNode)frame.contextTree.getModel().getRoot();
      for (String name : names)
      {
         ContextTreeNode child = null;
         for (int i = 0; i < node.getChildCount(); i++)
         {
            // There is no break, so when two children share a name, the last one wins.
            if (node.getChildAt(i).toString().equals(name))
            {
               child = (ContextTreeNode)node.getChildAt(i);
            }
         }
         if (child == null)
         {
            return null;
         }
         node = child;
      }
      return node;
   }

   /* Right-clicks the node and gives the texts of the popup's items */
   List<String> rightClick(String... names)
   {
      // The node must exist; a null from node() throws here.
      Rectangle bounds = frame.contextTree.getPathBounds(new TreePath(node(names).getPath()));
      // The boolean argument marks the press as the popup trigger, so contextTree_Mouse gets past
      // its isPopupTrigger check. The 5-pixel offset puts the point inside the row's bounds, so
      // getPathForLocation finds that row. dispatchEvent runs the handlers on this thread before
      // returning.
      frame.contextTree.dispatchEvent(new MouseEvent(frame.contextTree, MouseEvent.MOUSE_PRESSED,
         System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK,
         bounds.x + 5, bounds.y + 5, 1, true, MouseEvent.BUTTON3));
      List<String> items = new ArrayList<String>();
      // This relies on the popup having been shown, which puts it first in the selected path;
      // every child must be a JMenuItem or the cast fails.
      for (Component item : popup().getComponents())
      {
         items.add(((JMenuItem)item).getText());
      }
      return items;
   }

   JPopupMenu popup()
   {
      // With no popup shown the path is empty, and index 0 throws.
      return (JPopupMenu)MenuSelectionManager.defaultManager().getSelectedPath()[0];
   }

   /* Chooses an item of the node's popup */
   void choose(String item, String... names)
   {
      // indexOf gives -1 for a missing item, and getComponent(-1) then throws.
      int index = rightClick(names).indexOf(item);
      JMenuItem menuItem = (JMenuItem)popup().getComponent(index);
      // The popup is closed before the click, so the next rightClick reads only its own popup.
      MenuSelectionManager.defaultManager().clearSelectedPath();
      menuItem.doClick();
   }

   /* The newest showing window of a type, or null */
   <T extends Window> T window(Class<T> type)
   {
      // Later matches replace earlier ones, so the result is the last showing match in the order
      // Window.getWindows gives.
      T found = null;
      for (Window window : Window.getWindows())
      {
         if (type.isInstance(window) && window.isShowing())
         {
            found = type.cast(window);
         }
      }
      return found;
   }

   @Test
   public void browseShowsServersAndRefreshPicksUpNewFile() throws Exception
   {
      // Before login, the server nodes have no children.
      assertEquals("[ALPHA, BETA]", Collections.list(node().children()).toString());
      assertNull(node("ALPHA", "SYS"));

      // One Login on ALPHA also fills BETA, as the next assertions show, because both servers
      // share the session.
      choose("Login", "ALPHA");
      assertNotNull(node("ALPHA", "SYS", "hello.txt"));
      assertNotNull(node("BETA", "DATA", "report.txt"));
      assertNull(node("ALPHA", "SYS", "added.txt"));

      write("ALPHA/SYS/added.txt", "new\n");
      // Refresh rebuilds the whole tree from the root context, which is how the file added on disk
      // appears.
      frame.refreshMenuItem.doClick();
      assertNotNull(node("ALPHA", "SYS", "added.txt"));
   }

   @Test
   public void popupOffersItemsForTheKindOfNode()
   {
      choose("Login", "ALPHA");
      // Items appear in the order of the handler array: data, then server, then auth.
      assertEquals("[View Contents, Login, Logout]", rightClick("ALPHA", "SYS", "hello.txt").toString());
      assertEquals("[Manage Server, Login, Logout]", rightClick("ALPHA").toString());
      assertEquals("[Login, Logout]", rightClick("ALPHA", "SYS").toString());
   }

   @Test
   public void viewContentsShowsTextAndHexAndSavesEdits() throws Exception
   {
      choose("Login", "ALPHA");
      choose("View Contents", "ALPHA", "SYS", "hello.txt");
      DataViewFrame viewer = window(DataViewFrame.class);
      assertEquals("hello.txt", viewer.getTitle());
      assertEquals("Hello\nWorld\n", viewer.fileTextArea.getText());

      // The euro sign makes the saved bytes depend on the default charset, which is why the check
      // compares them with getBytes().
      viewer.fileTextArea.setText("Changed \u20ac\n");
      viewer.hexButton.doClick();
      // The hex view shows the file's bytes, not the unsaved edit: "Hello\nWorld\n" is 12 bytes.
      // In the text column the newline 0A shows as '.', and the column is padded to 16 characters.
      assertTrue(viewer.fileListModel.get(0).toString().startsWith("00000000: 48 65 6C 6C 6F 0A 57 6F "));
      assertTrue(viewer.fileListModel.get(0).toString().endsWith(" Hello.World.    "));
      viewer.asciiButton.doClick();
      // Switching back to text restores the edit rather than rereading the file.
      assertEquals("Changed \u20ac\n", viewer.fileTextArea.getText());

      viewer.saveButton.doClick();
      assertArrayEquals("Changed \u20ac\n".getBytes(), read("ALPHA/SYS/hello.txt"));
      viewer.closeButton.doClick();
      assertFalse(viewer.isDisplayable());
   }

   @Test
   public void hexViewShowsTheFileBytes() throws Exception
   {
      // The 5 bytes include C3 and A9, which show as dots. Their hex column is padded with spaces
      // where the 11 missing bytes would go.
      Files.write(new File(folder.getRoot(), "ALPHA/SYS/cafe.txt").toPath(),
         new byte[] {'c', 'a', 'f', (byte)0xC3, (byte)0xA9});
      choose("Login", "ALPHA");
      choose("View Contents", "ALPHA", "SYS", "cafe.txt");
      DataViewFrame viewer = window(DataViewFrame.class);
      viewer.hexButton.doClick();
      assertTrue(viewer.fileListModel.get(0).toString().startsWith("00000000: 63 61 66 C3 A9    "));
      assertTrue(viewer.fileListModel.get(0).toString().endsWith(" caf..           "));
   }

   @Test
   public void loginAndLogoutRefreshTheTree()
   {
      choose("Login", "BETA");
      assertNotNull(node("BETA", "DATA"));

      choose("Logout", "BETA");
      assertNull(node("BETA", "DATA"));
      assertNull(window(MessageBox.class));

      // The session is already logged out, so the second Logout fails and the frame reports the
      // error in a MessageBox.
      choose("Logout", "BETA");
      assertTrue(window(MessageBox.class).messageTextArea.getText().startsWith("Unable to logout this object:\n"));
   }

   @Test
   public void viewContentsReportsReadAndSaveFailures()
   {
      choose("Login", "ALPHA");
      // The node stays in the tree while the file behind it is gone, so reading it fails.
      new File(folder.getRoot(), "ALPHA/SYS/notes.txt").delete();
      choose("View Contents", "ALPHA", "SYS", "notes.txt");
      assertTrue(window(MessageBox.class).messageTextArea.getText().startsWith("Unable to read file:\n"));

      window(MessageBox.class).dispose();
      // A directory at the file's path makes the save fail; the viewer stays open after the read
      // error.
      new File(folder.getRoot(), "ALPHA/SYS/notes.txt").mkdir();
      window(DataViewFrame.class).saveButton.doClick();
      assertTrue(window(MessageBox.class).messageTextArea.getText().startsWith("Unable to save file:\n"));
   }

   @Test
   public void manageServerListsItsAttributes()
   {
      choose("Manage Server", "ALPHA");
      ServerMgmtFrame alpha = window(ServerMgmtFrame.class);
      assertEquals("ALPHA", alpha.getTitle());
      List<Object> lines = Arrays.asList(alpha.attributeListModel.toArray());
      assertTrue(lines.contains("name: ALPHA"));
      // ALPHA holds one entry, SYS, and the three attributes are name, entries and modified.
      assertTrue(lines.contains("entries: 1"));
      assertEquals(3, lines.size());

      choose("Manage Server", "BETA");
      assertTrue(Arrays.asList(window(ServerMgmtFrame.class).attributeListModel.toArray()).contains("name: BETA"));
      assertNull(window(MessageBox.class));
   }

   @Test
   public void manageRemovedServerReportsError() throws Exception
   {
      // The contents are deleted first because File.delete does not remove a directory that is not
      // empty. The BETA node still stands in the tree, so Manage Server reads a folder that is
      // gone.
      new File(folder.getRoot(), "BETA/DATA/report.txt").delete();
      new File(folder.getRoot(), "BETA/DATA").delete();
      new File(folder.getRoot(), "BETA").delete();
      choose("Manage Server", "BETA");
      assertTrue(window(MessageBox.class).messageTextArea.getText().startsWith("Unable to read server:\n"));
   }
}
