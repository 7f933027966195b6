/*
 * Runs ImportClient against the import servlet stub, started once for the class on a free port and
 * stopped afterwards. It checks that the right password ends with the data imported and that a
 * wrong one returns the login-failed page as the result.
 */
package org.brilelin.client;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import org.brilelin.stubs.ImportServletStub;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class ImportClientTest {

    private static HttpServer server;
    private static String address;

    @BeforeClass
    public static void startImportServlet() throws IOException {
        server = ImportServletStub.start(0, "admin", "secret");
        address = "http://localhost:" + server.getAddress().getPort() + "/app/import";
    }

    @AfterClass
    public static void stopImportServlet() {
        server.stop(0);
    }

    @Test
    public void logsInAndPostsTheDataAgain() throws IOException {
        // The stub skips the blank line, so two lines count. The umlauts check that the text keeps
        // its characters as UTF-8 on the way there and back.
        assertEquals("imported 2 lines, last: Grüße aus Köln",
                ImportClient.importString("first\n\nGrüße aus Köln\n", address, "admin", "secret"));
    }

    @Test
    public void wrongPasswordReturnsTheLoginFailedPage() throws IOException {
        assertEquals("<html><body>Login failed</body></html>",
                ImportClient.importString("first\n", address, "admin", "wrong"));
    }
}
