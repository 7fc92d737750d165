/*
 * Stand-in for the outside API's NInputStream, which can't be had here: reads the bytes of a file
 * context of the local folder provider (localfolder.FileContext).
 */
package com.novell.java.io;

import java.io.FileInputStream;
import java.io.IOException;

import localfolder.FileContext;

public class NInputStream extends FileInputStream
{
   public NInputStream(DataAccessable ctx) throws IOException
   {
      super(((FileContext)ctx).getFile());
   }
}
