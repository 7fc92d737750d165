import com.novell.java.io.DataAccessable;
import com.novell.java.io.NInputStream;
import com.novell.java.io.NOutputStream;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.naming.Context;
import javax.naming.directory.DirContext;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Viewer and editor for a file context's data. It switches between a text area and a hex dump list
 * inside one scroll pane, and each view is built once, on first display, then reused.
 */
class DataViewFrame extends JFrame
	implements ActionListener
{
   Context fileCtx;
   
   /* Component layout */
   private static int emptySpace = 5;
   private static int buttonHeight = 25;
   private static int buttonWidth = 80;
   private static int mainPaneHeight = 300;
   private static int mainPaneWidth = 580;

   /* Components */
   JButton asciiButton;
   JButton hexButton;
   JButton saveButton;
   JButton closeButton;
   JScrollPane fileScrollPane;
   JTextArea fileTextArea;
   JList fileHexList;
   DefaultListModel fileListModel;
   static final int hexDisplayByteCount = 16;
   private boolean textView;

   public DataViewFrame(String name, DirContext ctx)
   {
	   super(name);
	   fileCtx = ctx;
	   
	   /* Set the containing frame's layout */
      getContentPane().setLayout(null);
      // With a null layout every size is set by hand: 580 + 5 + 5 = 590 wide and 300 + 25 + 5 + 5
      // = 335 high.
      setSize(mainPaneWidth + emptySpace + emptySpace,
         mainPaneHeight + buttonHeight + emptySpace + emptySpace);

      /**********************
       * SCROLLING TEXT AREA
       *********************/
      fileScrollPane = new JScrollPane();
      // Keeps a 5 pixel margin and room for the button row: 580 - 10 = 570 wide and 300 - 25 - 15
      // = 260 high.
      fileScrollPane.setBounds(emptySpace, emptySpace,
         mainPaneWidth - emptySpace - emptySpace,
         mainPaneHeight - buttonHeight - emptySpace - emptySpace - emptySpace);
      getContentPane().add(fileScrollPane);

      /******************
       * ASCII button
       ******************/
      asciiButton = new JButton("ASCII");
      asciiButton.setToolTipText("Display the data in ASCII form");
      // All buttons share the row at y = 270 with an 85 pixel pitch, giving x = 5, 90, 175 and
      // 260.
      asciiButton.setBounds(emptySpace, mainPaneHeight - buttonHeight - emptySpace, buttonWidth, buttonHeight);
      asciiButton.addActionListener(this);
      getContentPane().add(asciiButton);
      
      /******************
       * Hex button
       ******************/
      hexButton = new JButton("Hex");
      hexButton.setToolTipText("Display the data in hexidecimal form");
      hexButton.setBounds(buttonWidth + emptySpace + emptySpace, mainPaneHeight - buttonHeight - emptySpace, buttonWidth, buttonHeight);
      hexButton.addActionListener(this);
      getContentPane().add(hexButton);
      
      /******************
       * Save button
       ******************/
      saveButton = new JButton("Save");
      saveButton.setToolTipText("Save the data");
      saveButton.setBounds((buttonWidth + emptySpace) * 2 + emptySpace, mainPaneHeight - buttonHeight - emptySpace, buttonWidth, buttonHeight);
      saveButton.addActionListener(this);
      getContentPane().add(saveButton);

      /******************
       * Close button
       ******************/
      closeButton = new JButton("Close");
      closeButton.setToolTipText("Close this window");
      closeButton.setBounds((buttonWidth + emptySpace) * 3 + emptySpace, mainPaneHeight - buttonHeight - emptySpace, buttonWidth, buttonHeight);
      closeButton.addActionListener(this);
      getContentPane().add(closeButton);

      /*******************************************
       * Start with ascii text view
       ******************************************/
      textView = false;
      // showText returns at once while textView is true, so the flag must start false for the text
      // view to be built here. This also ensures fileTextArea exists before Save can be pressed.
      showText();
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
      if (source == asciiButton)
      {
         /**********************************
          * An ascii button was pushed
          **********************************/
         asciiButton_Action(event);
      }
      else if (source == hexButton)
      {
         /**********************************
          * An hex button was pushed
          **********************************/
         hexButton_Action(event);
      }
      else if (source == saveButton)
      {
         /**********************************
          * A save button was pushed
          **********************************/
         saveButton_Action(event);
      }
      else if (source == closeButton)
      {
         /**********************************
          * A close button was pushed
          **********************************/
         closeButton_Action(event);
      }
   }

   /*
    * An asciiButton button was pushed
    */
   void asciiButton_Action(ActionEvent event)
   {
	   // The frame is hidden while the scroll pane's view is swapped, then shown again.
	   setVisible(false);
	   showText();
	   setVisible(true);
   }

   /*
    * An hexButton button was pushed
    */
   void hexButton_Action(ActionEvent event)
   {
      setVisible(false);
      showHex();
      setVisible(true);
   }

   /*
    * An saveButton button was pushed
    */
   void saveButton_Action(ActionEvent event)
   {
	  /* Turn on the wait cursor */
	  Cursor cursor = getCursor();
	  setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	   
	  /* Write the file */
	  try (DataOutputStream dos = new DataOutputStream(
		  new NOutputStream((DataAccessable)fileCtx)))
	  {
		  // Saves the text area's current content, edits included, even while the hex view is
		  // shown, in the platform charset that the text view reads with. The cached hex list is
		  // not rebuilt afterwards.
	      dos.write(fileTextArea.getText().getBytes());
	  }
	  catch (Throwable t)
	  {
	     /* Inform the user */
	     MessageBox msgDlg = new MessageBox("Error",
	        "Unable to save file:\n" + Util.getExceptionTrace(t));
	     msgDlg.show();
	  }
	  
	  /* Turn off the wait cursor */
      setCursor(cursor);
   }

   /*
    * An closeButton button was pushed
    */
   void closeButton_Action(ActionEvent event)
   {
	   dispose();
   }

   /*
    * Show as a text file
    */
   void showText()
   {
      /***********************************************
       * Nothing to do if the text view is already
       * shown; the text area is created lazily on
       * first use.
		 ***********************************************/
      if (textView)
      {
         return;
      }
      // Setting the flag first makes a repeated click do nothing. The content read below is kept,
      // so edits survive switching to hex and back.
      textView = true;

	   /* Remove the HEX view */
	   if (fileHexList != null)
       {
          fileScrollPane.remove(fileHexList);
       }

      /* Create the text view */
	   if (fileTextArea == null)
	   {
	      /* Create the text area */
	      fileTextArea = new JTextArea();
	      fileTextArea.setEditable(true);
	   	
         /* Get the end of line separator */
         String eol = System.getProperty("line.separator");

         /* Open the file */
         try (BufferedReader reader = new BufferedReader(new InputStreamReader(
               new NInputStream((DataAccessable)fileCtx))))
         {
            /* Read the file */
            String line = reader.readLine();
            while (line != null)
            {
      		   // readLine strips line terminators, so every line, the last one included, gets the
      		   // platform separator, and Save writes that separator back.
      		   fileTextArea.append(line + eol);
	            line = reader.readLine();
            }
         }
         catch (IOException exception)
         {
           /* The file read was interrupted */
            fileTextArea.append(eol + "<<< Interrupted >>>" + eol);

           /* Inform the user */
           MessageBox msgDlg = new MessageBox("Error",
              "Unable to read file:\n" + Util.getExceptionTrace(exception));
           msgDlg.show();
         }
         catch (Throwable t)
         {
           /* Inform the user */
           MessageBox msgDlg = new MessageBox("Error",
              "Unable to read file:\n" + Util.getExceptionTrace(t));
           msgDlg.show();
         }
	   }

      // A viewport shows a single view, so adding the text area here makes it the visible one.
      fileScrollPane.getViewport().add(fileTextArea);
   }

   /*
    * Show as a hex file
    */
   void showHex()
   {
      /***********************************************
       * Nothing to do if the hex view is already
       * shown; the hex list is created lazily on
       * first use.
       ***********************************************/
      if (textView == false)
      {
         return;
      }
      textView = false;

	   /* Remove the TEXT view */
	   if (fileTextArea != null)
	   {
         fileScrollPane.getViewport().remove(fileTextArea);
	   }

      /* Create the hex view */
	   if (fileHexList == null)
	   {
	      /* Create the list model */
	      fileListModel = new DefaultListModel();
	      fileHexList = new JList(fileListModel);
	      fileHexList.setFont(new Font("Courier", Font.PLAIN, 12));
	   	
         /* Open the file */
         try (BufferedInputStream inputStream = new BufferedInputStream(
               new NInputStream((DataAccessable)fileCtx)))
         {  
            /* Read the file */
            byte hexBuffer[] = new byte[hexDisplayByteCount];
            // The 12 covers the 8 digit offset, ": " and the two centre separator characters. With
            // 3 characters per byte and one gap before the ASCII column, 16 bytes give 12 + 48 + 1
            // + 16 = 77 characters.
            char hexLine[] = new char[12 + hexDisplayByteCount * 3 + 1 + hexDisplayByteCount];
            char hexDigits[] = new char[]
               {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
            int offset = 0;
            boolean EOF = false;
            while (EOF == false)
            {
               /* Build the line:  Offset, bytes, chars */
               int charIndex = 0;
               
               /* Set the line offset field, most significant nibble first */
               for (int i = 7; i >= 0; i--)
               {
                  // Prints eight hex digits of the running offset; for example, an offset of 32
                  // gives "00000020".
                  hexLine[charIndex++] = hexDigits[(offset >>> (4 * i)) & 0xf];
               }
               hexLine[charIndex++] = ':';
               hexLine[charIndex++] = ' ';
               
               /* Read the hex bytes */
               int bytesRead = inputStream.readNBytes(hexBuffer, 0, hexBuffer.length);

               /* Check for EOF */
               if (bytesRead < hexBuffer.length)
               {
                  // readNBytes reads on until the buffer is full, so a short count marks the last
                  // line. At the end it returns 0, which also counts as short and turns every field
                  // of that line into blanks.
                  EOF = true;
               }
               
               /* Set the byte fields */
               for (int i = 0; i < hexBuffer.length; i++)
               {
                  if (i < bytesRead)
                  {                  
                     /* Show the high nibble */
                     hexLine[charIndex++] = hexDigits[hexBuffer[i] >>> 4 & 0xf];
                  
                     /* Show the low nibble */
                     hexLine[charIndex++] = hexDigits[hexBuffer[i] & 0xf];
                  }
                  else
                  {
                     /* Show blanks at the end */
                     hexLine[charIndex++] = ' ';
                     hexLine[charIndex++] = ' ';
                  }
                  
                  // After the eighth byte the halves are split by " -", or by two blanks on the
                  // last line.
                  if (i == hexBuffer.length / 2 - 1)
                  {
                     /* Show the center separator */
                     hexLine[charIndex++] = ' ';
                     hexLine[charIndex++] = EOF ? ' ' : '-';
                  }

                  /* Show a space separator */
                  hexLine[charIndex++] = ' ';
               }
               hexLine[charIndex++] = ' ';
               
               /* Set the ascii fields */
               for (int i = 0; i < hexBuffer.length; i++)
               {
                  if (i < bytesRead)
                  {                  
                     // Only bytes from space through 127 are shown as characters; anything else
                     // appears as '.'.
                     if (hexBuffer[i] >= ' ' && hexBuffer[i] <= 127)
                     {
                        hexLine[charIndex++] = (char)hexBuffer[i];
                     }
                     else
                     {
                        hexLine[charIndex++] = '.';
                     }
                  }
                  else
                  {
                     hexLine[charIndex++] = ' ';
                  }
               }
               // The next line's label continues from the number of bytes actually read.
               offset += bytesRead;
               
               /* Add the line to the list model */
               fileListModel.addElement(new String(hexLine));
            }
         }
         catch (IOException exception)
         {
           /* The file read was interrupted */
            fileListModel.addElement("<<< Interrupted >>>");
            
           /* Inform the user */
           MessageBox msgDlg = new MessageBox("Error",
              "Unable to read file:\n" + Util.getExceptionTrace(exception));
           msgDlg.show();
         }
         catch (Throwable t)
         {
           /* Inform the user */
           MessageBox msgDlg = new MessageBox("Error",
              "Unable to read file:\n" + Util.getExceptionTrace(t));
           msgDlg.show();
         }
	   }

	   /* Add the list to the scroll pane */
      fileScrollPane.getViewport().add(fileHexList);
   }
}
