/*
 * Checks that LoginInfo keeps the user name when reading the password from a BrilelinUserInfo
 * fails, and that its toString never shows the password.
 */
package org.brilelin.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class LoginInfoTest {

    @Test
    public void userWhosePasswordCannotBeReadKeepsTheUserName() {
        // The proxy answers getUserName with "alice" and throws BrilelinException for every other
        // method, the password getter included. The test therefore covers how the constructor
        // handles that failure.
        BrilelinUserInfo user = (BrilelinUserInfo) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {BrilelinUserInfo.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getUserName")) {
                        return "alice";
                    }
                    throw new BrilelinException(ExceptionCodes.UONA_OPERATION_NOT_ALLOWED);
                });
        LoginInfo info = new LoginInfo(user);
        assertEquals("alice", info.getUserName());
        assertNull(info.getPassword());
        // toString ends with a bar followed by the user name.
        assertTrue(info.toString().endsWith("|alice"));
    }

    @Test
    public void toStringShowsNoPassword() {
        LoginInfo info = new LoginInfo("bob", "s3cret");
        assertEquals("s3cret", info.getPassword());
        assertFalse(info.toString().contains("s3cret"));
    }
}
