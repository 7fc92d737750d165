/*
 * Stand-in's own identity type, which the outside API can't give here: the identity of one session
 * that Authenticator logs in and out.
 */
package com.novell.service.session;

public class SessionIdentity
{
   private Session session;

   SessionIdentity(Session session)
   {
      this.session = session;
   }

   public Session getSession()
   {
      return session;
   }
}
