package org.brilelin.client;

import java.sql.Timestamp;

/**
 * Only the user field getters declare BrilelinException; status, creation date and the modification
 * check do not.
 */
public interface BrilelinUserInfo {
	public boolean isModified(boolean deep);
	
	public String getBrilelinStatus();

	public Timestamp getBrilelinCreationDate();

	public String getUserName() throws BrilelinException;

	public String getFirstName() throws BrilelinException;

	public String getName() throws BrilelinException;

	public String getPassword() throws BrilelinException;

	public String getLanguage() throws BrilelinException;

	public String getAuthAndConfig() throws BrilelinException;

}
