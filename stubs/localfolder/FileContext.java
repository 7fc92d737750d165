/*
 * Stand-in for a file of the directory server, which can't be had here: a local file, whose bytes
 * NInputStream and NOutputStream read and write.
 */
package localfolder;

import com.novell.java.io.DataAccessable;

import java.io.File;
import java.util.Hashtable;

public class FileContext extends FolderContext implements DataAccessable
{
   FileContext(File file, Hashtable environment)
   {
      super(file, environment, false);
   }

   public File getFile()
   {
      return file;
   }
}
