/*
 * Holds the result of a login as a mutable bean: credentials, the user record, an auth-and-config
 * provider, two role lists, two GUI flags and an untyped extra. Credentials come from the
 * two-string constructor or are copied from a BrilelinUserInfo. Everything else is filled through
 * setters afterwards, and each getter returns its field as stored, with no checks.
 */
package org.brilelin.client;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * info about successful login
 */
public class LoginInfo {
    private static final Logger log = Logger.getLogger(LoginInfo.class);

    private BrilelinUserInfo user;
    private AuthAndConfigProvider authAndConfig;
    private Object extra;

    private String userName;
    private String password;

    private boolean guiAdministrator;
    private boolean guiAccessProhibited;
    private List<String> roles;
    /**
     * Roles from the auth-and-config side, kept apart from roles and exposed as
     * getAuthAndConfigRoles.
     */
    private List<String> aacRoles;

    /**
     * Default constructor for bean
     */
    public LoginInfo() {
    }

    public LoginInfo(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    /**
     * A null user throws NullPointerException here. If either getter throws, the error is logged
     * and construction still succeeds, leaving password, and userName too when it failed first,
     * null.
     */
    public LoginInfo(BrilelinUserInfo user) {
        this.user = user;
        try {
            this.userName = user.getUserName();
            this.password = user.getPassword();
        } catch (BrilelinException ex) {
            log.error(ex, ex);
        }
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public BrilelinUserInfo getUser() {
        return user;
    }

    public void setUser(BrilelinUserInfo user) {
        this.user = user;
    }

    /**
     * @return Returns the extra.
     */
    public Object getExtra() {
        return extra;
    }

    /**
     * @param extra The extra to set.
     */
    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public AuthAndConfigProvider getAuthAndConfig() {
        return authAndConfig;
    }

    public void setAuthAndConfig(AuthAndConfigProvider authAndConfig) {
        this.authAndConfig = authAndConfig;
    }

    /**
     * Returns the stored list reference, so a caller's changes to it show up here.
     */
    public List<String> getRoles() {
        return roles;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    public List<String> getAuthAndConfigRoles() {
        return aacRoles;
    }

    public void setAuthAndConfigRoles(List<String> aacRoles) {
        this.aacRoles = aacRoles;
    }

    public boolean isGuiAdministrator() {
        return guiAdministrator;
    }

    public void setGuiAdministrator(boolean guiAdministrator) {
        this.guiAdministrator = guiAdministrator;
    }

    public boolean isGuiAccessProhibited() {
        return guiAccessProhibited;
    }

    public void setGuiAccessProhibited(boolean guiAccessProhibited) {
        this.guiAccessProhibited = guiAccessProhibited;
    }

    @Override
	public String toString() {
        // When userName is unset, string concatenation prints "null" after the "|".
        return super.toString() + "|" + getUserName();
    }
}
