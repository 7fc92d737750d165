/*
 * Stand-in for the outside API's Authenticatable, which can't be had here: a session that gives
 * the identity that Authenticator logs in and out.
 */
package com.novell.service.session;

public interface Authenticatable
{
   public SessionIdentity createIdentity(String name);
}
