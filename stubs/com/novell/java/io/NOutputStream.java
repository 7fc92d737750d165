/*
 * Stand-in for the outside API's NOutputStream, which can't be had here: the bytes written replace
 * those of a file context of the local folder provider (localfolder.FileContext); close() ends the
 * write.
 */
package com.novell.java.io;

import java.io.FileOutputStream;
import java.io.IOException;

import localfolder.FileContext;

public class NOutputStream extends FileOutputStream
{
   public NOutputStream(DataAccessable ctx) throws IOException
   {
      super(((FileContext)ctx).getFile());
   }
}
