// Replacement for the profile site, which these machines can't reach: a loopback HTTP server, for
// tests and the start only, that serves the profiles its caller adds as pages in the structure
// FindAccountActivity reads, and 404 for any other name.
package profilesite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProfileSite {
    private final HttpServer server;
    private final Map<String, String> pages = new ConcurrentHashMap<>();

    /**
     * Starts the site on a free loopback port.
     */
    public ProfileSite() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /**
     * The address that the app's "profile_url" setting takes; a username follows it.
     */
    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void addProfile(String username, int posts, int followers, int following, String avatarUrl) {
        String data = "window._sharedData = {\"user\": {\"username\": \"" + username + "\", "
                + "\"follows\": {\"count\": " + following + "}, \"requested_by_viewer\": false, "
                + "\"followed_by\": {\"count\": " + followers + "}, \"country_block\": false, "
                + "\"media\": {\"count\": " + posts + ", \"page_info\": {}}, "
                + "\"profile_pic_url\": \"" + avatarUrl + "\", \"blocked_by_viewer\": false}};";
        pages.put(username, "<!DOCTYPE html><html><head><title>" + username + "</title></head><body>"
                + "<div></div><div></div><div></div><script type=\"text/javascript\">" + data + "</script>"
                + "</body></html>");
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        // Only names added through addProfile are found here, and every other path gets a 404,
        // while the real site serves every existing account.
        String page = pages.get(exchange.getRequestURI().getPath().substring(1));
        byte[] body = (page == null ? "Not found" : page).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
