/*
 * Stand-in for the outside API's DataAccessable, which can't be had here: it marks a context whose
 * data can be read through NInputStream and written through NOutputStream.
 */
package com.novell.java.io;

public interface DataAccessable
{
}
