/*
 * Stand-in for the outside API's NWServer, which can't be had here: it marks a server context.
 */
package com.novell.service.server;

public interface NWServer
{
}
