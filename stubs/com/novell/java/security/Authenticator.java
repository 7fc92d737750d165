/*
 * Stand-in for the outside API's Authenticator and the sign-in service behind it, which can't be
 * had here: it asks for no credentials and only marks the identity's session logged in or out.
 */
package com.novell.java.security;

import com.novell.service.session.Session;
import com.novell.service.session.SessionIdentity;

public class Authenticator
{
   public static void login(SessionIdentity identity)
   {
      identity.getSession().setLoggedIn(true);
   }

   public static void logout(SessionIdentity identity)
   {
      Session session = identity.getSession();
      if (!session.isLoggedIn())
      {
         throw new IllegalStateException("The session is not logged in");
      }
      session.setLoggedIn(false);
   }
}
