/*
 * Implementations receive a GUI-admin flag and a role name through setters.
 */
package org.brilelin.client;

public interface AuthAndConfigPages {

   void setIsGuiAdmin(boolean isGuiAdmin);

   void setRoleName(String roleName);
   
}
