/*
 * Stand-in for the back end's import servlet and its servlet container's form login, which can't
 * be had here. JDK only. It serves http://localhost:PORT/app/import behind a form login at
 * http://localhost:PORT/app/j_security_check, and answers an import with how many non-empty lines
 * it took and the last of them.
 *
 * Start: java stubs/org/brilelin/stubs/ImportServletStub.java PORT LOGIN PASSWORD
 */
package org.brilelin.stubs;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class ImportServletStub {

    private static final String SESSION_COOKIE = "JSESSIONID";

    private final String login;
    private final String password;
    private final Set<String> loggedInSessions = ConcurrentHashMap.newKeySet();

    private ImportServletStub(String login, String password) {
        this.login = login;
        this.password = password;
    }

    /** Starts the stand-in on localhost; port 0 takes a free port. */
    public static HttpServer start(int port, String login, String password) throws IOException {
        ImportServletStub stub = new ImportServletStub(login, password);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/app/import", stub::importData);
        server.createContext("/app/j_security_check", stub::formLogin);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("import servlet stand-in at http://localhost:" + server.getAddress().getPort()
                + "/app/import");
    }

    private void importData(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!loggedInSessions.contains(session(exchange))) {
            reply(exchange, "text/html",
                    "<html><body><form method=\"post\" action=\"j_security_check\">"
                            + "<input name=\"j_username\"><input type=\"password\" name=\"j_password\">"
                            + "</form></body></html>");
            return;
        }
        int lines = 0;
        String last = "";
        for (String line : body.split("\r?\n")) {
            if (!line.isBlank()) {
                lines++;
                last = line;
            }
        }
        reply(exchange, "text/plain", "imported " + lines + " lines, last: " + last);
    }

    private void formLogin(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] nameAndValue = pair.split("=", 2);
            if (nameAndValue.length == 2) {
                form.put(nameAndValue[0], URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8));
            }
        }
        String session = session(exchange);
        if (!login.equals(form.get("j_username")) || !password.equals(form.get("j_password"))) {
            reply(exchange, "text/html", "<html><body>Login failed</body></html>");
            return;
        }
        loggedInSessions.add(session);
        // This always redirects to /app/import. A servlet container's form login instead redirects
        // to the resource first requested.
        exchange.getResponseHeaders().set("Location",
                "http://" + exchange.getRequestHeaders().getFirst("Host") + "/app/import");
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    /** The request's session id, or a new one that the reply sets as a cookie. */
    private static String session(HttpExchange exchange) {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] nameAndValue = cookie.trim().split("=", 2);
                if (nameAndValue.length == 2 && nameAndValue[0].equals(SESSION_COOKIE)) {
                    return nameAndValue[1];
                }
            }
        }
        String session = UUID.randomUUID().toString();
        exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/app");
        return session;
    }

    private static void reply(HttpExchange exchange, String contentType, String text)
            throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
