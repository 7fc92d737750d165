import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * MessageBox shows a message, such as an error with its stack trace, in a window of its own
 */
class MessageBox extends JFrame
   implements ActionListener
{
   /* Components */
   JTextArea messageTextArea;
   JButton okButton;

   public MessageBox(String title, String message)
   {
      super(title);
      setSize(500, 300);

      /******************
       * Message area
       ******************/
      messageTextArea = new JTextArea(message);
      messageTextArea.setEditable(false);
      getContentPane().add(new JScrollPane(messageTextArea), BorderLayout.CENTER);

      /******************
       * OK button
       ******************/
      okButton = new JButton("OK");
      okButton.addActionListener(this);
      JPanel buttonPanel = new JPanel();
      buttonPanel.add(okButton);
      getContentPane().add(buttonPanel, BorderLayout.SOUTH);
   }

   /**
    * This method is called every time an action occurs.
    */
   public void actionPerformed(ActionEvent event)
   {
      if (event.getSource() == okButton)
      {
         /**********************************
          * The OK button was pushed
          **********************************/
         okButton_Action(event);
      }
   }

   /*
    * The okButton button was pushed
    */
   void okButton_Action(ActionEvent event)
   {
      dispose();
   }
}
