/*
 * Stand-in for the outside API's Session, which can't be had here: the one session of an initial
 * context of the local folder provider, logged in or not. Server contexts list their children
 * only while it is logged in.
 */
package com.novell.service.session;

public class Session implements Authenticatable
{
   private boolean loggedIn;

   public boolean isLoggedIn()
   {
      return loggedIn;
   }

   public void setLoggedIn(boolean loggedIn)
   {
      this.loggedIn = loggedIn;
   }

   public SessionIdentity createIdentity(String name)
   {
      return new SessionIdentity(this);
   }
}
