package standin;

import com.fxlib.util.FJFile;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in plumbing shared by the stub HTTP helpers (Support.post2, FJHttp.request): every request
 * of the project goes out here. When the system property {@value #SERVER_PROPERTY} names a base
 * such as http://127.0.0.1:PORT, it replaces the URL's scheme, host and port; path and query stay.
 */
public class Http {

    public static final String SERVER_PROPERTY = "obtalor.server";

    public static String redirect(String url) {
        String base = System.getProperty(SERVER_PROPERTY, "");
        if (base.isEmpty()) {
            return url;
        }
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        return base + (path < 0 ? "/" : url.substring(path));
    }

    /**
     * POSTs body and returns the reply's text; throws on a failed connection or a non-2xx status.
     */
    public static String post(String url, String contentType, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(redirect(url)).openConnection();
        try {
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", contentType);
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
            }
            return FJFile.read(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }
}
