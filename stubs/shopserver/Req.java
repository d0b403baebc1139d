/* Part of the stand-in shop server: one request's form fields (query, urlencoded or multipart body) and uploaded files. */
package shopserver;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Req {
    public final Map<String, String> params = new HashMap<>();
    /** Uploaded file parts by field name. */
    public final Map<String, byte[]> files = new HashMap<>();

    static Req parse(String query, String contentType, byte[] body) {
        Req req = new Req();
        req.form(query);
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            // The boundary is everything after "boundary=", taken as is, so quotes around it or a
            // later parameter stay part of it, whereas RFC 2046 lets a boundary be quoted and
            // standard form parsers strip the quotes.
            req.multipart(contentType.substring(contentType.indexOf("boundary=") + 9), body);
        } else {
            req.form(new String(body, StandardCharsets.UTF_8));
        }
        return req;
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) params.put(ShopServer.decode(pair), "");
            else params.put(ShopServer.decode(pair.substring(0, eq)), ShopServer.decode(pair.substring(eq + 1)));
        }
    }

    private void multipart(String boundary, byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            int n = headers.indexOf("name=\"");
            if (n < 0) continue;
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            if (headers.contains("filename=")) files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            else params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /** The field's text, or "" when absent. */
    public String str(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** The field as a whole number, or def when absent or not a number. */
    public int num(String name, int def) {
        try {
            return (int) Double.parseDouble(str(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double dbl(String name, double def) {
        try {
            return Double.parseDouble(str(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
