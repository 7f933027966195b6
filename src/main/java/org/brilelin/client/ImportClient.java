package org.brilelin.client;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.apache.commons.httpclient.Credentials;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpState;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.methods.PostMethod;

/**
 * Client for posting import data to an import servlet, handling form based login.
 */
public final class ImportClient
{
   private static final String LOGIN_SERVLET = "j_security_check";

   private ImportClient() {		
   }


    /**
     * Posts the data to the import servlet and returns the response.
     * <p/>
     * When the response is a login page, a form login is done and the data is posted again.
     *
     * @param data     data to be imported
     * @param address  address of the import servlet
     * @param login    authentication login name.
     * @param password authentication password.
     * @return text response of the server
     * @throws IOException if an IO error occurs during the communication.
     */
    public static String importString(String data, String address, String login, String password) throws IOException
    {
        // A single client carries the credentials and the session state through the login round
        // trip, so the retried post runs in the logged-in session.
        HttpClient httpClient = new HttpClient();
        Credentials defaultcreds = new UsernamePasswordCredentials(login, password);
        httpClient.getState().setCredentials(null, null, defaultcreds);
        // Both timeouts are 300000 ms, five minutes, to allow large imports.
        httpClient.setConnectionTimeout(300000);
        httpClient.setTimeout(300000);
        PostMethod post = new PostMethod(address);
        post.setRequestHeader("Content-Type", "text/plain; charset=UTF-8");
        post.setRequestBody(data);
        httpClient.executeMethod(post);
        String body = post.getResponseBodyAsString();
        // A response that mentions the form login action is taken as the login page, not as the
        // import result.
        if (body != null && body.indexOf(LOGIN_SERVLET) > 0)
        {
            // found login page - need to login now
            HttpState state = httpClient.getState();
            // The login action sits beside the import servlet: ".../app/import" becomes
            // ".../app/j_security_check". Without a slash the address becomes just
            // "j_security_check".
            int lastSlash = address.lastIndexOf('/');
            post = new PostMethod(address.substring(0, lastSlash + 1) + LOGIN_SERVLET);
            post.addRequestHeader("Referer", address);
            post.addParameter("j_username", login);
            post.addParameter("j_password", password);
            int responseCode = httpClient.executeMethod(post.getHostConfiguration(), post, state);
            // Only a 302 after login leads to a resend, and the data goes to the redirect target
            // rather than the original address. Any other response returns the login reply body as
            // is.
            if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP)
            {
                Header location = post.getResponseHeader("Location");
                String indexURI = location.getValue();
                post = new PostMethod(indexURI);
                post.setRequestHeader("Content-Type", "text/plain; charset=UTF-8");
                post.setRequestBody(data);
                httpClient.executeMethod(post.getHostConfiguration(), post, state);
                body = post.getResponseBodyAsString();
            } else
            {
                body = post.getResponseBodyAsString();
            }
        }
        return body;
    }
}
