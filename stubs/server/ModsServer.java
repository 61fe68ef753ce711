// Stand-in for the app's web API (a WordPress-style REST site) on 127.0.0.1, serving made-up data files; not the real site.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

public class ModsServer {
    static final String JSON = "application/json; charset=UTF-8";

    public static HttpServer start(int port, Path dataDir) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/", ex -> {
            try (ex) {
                int code = handle(ex, dataDir);
                System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
            } catch (Exception e) {
                System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> failed: " + e);
            }
        });
        s.start();
        return s;
    }

    static int handle(HttpExchange ex, Path data) throws IOException {
        if (!ex.getRequestMethod().equals("GET")) return send(ex, 405, JSON, err("method not allowed"));
        String p = ex.getRequestURI().getPath();
        if (p.equals("/wp-json/wp/v2/posts") || p.equals("/wp-json/wp/v2/posts/")) return posts(ex, data.resolve("posts"));
        if (p.equals("/more_apps.json")) return file(ex, data.resolve("more_apps.json"), JSON);
        for (String dir : new String[] {"img", "files"}) {
            if (p.startsWith("/" + dir + "/")) {
                String name = p.substring(dir.length() + 2);
                if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.contains("..")) break;
                return file(ex, data.resolve(dir).resolve(name),
                        name.endsWith(".png") ? "image/png" : "application/octet-stream");
            }
        }
        return send(ex, 404, JSON, err("not found"));
    }

    static int posts(HttpExchange ex, Path dir) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            q.put(dec(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : dec(pair.substring(i + 1)));
        }
        int perPage;
        List<Integer> ids = new ArrayList<>();
        try {
            perPage = Integer.parseInt(q.getOrDefault("per_page", "10").trim());
            for (String id : q.getOrDefault("include", "").split(","))
                if (!id.isBlank()) ids.add(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return send(ex, 400, JSON, err("invalid number"));
        }
        if (perPage < 1 || perPage > 100) return send(ex, 400, JSON, err("per_page must be between 1 and 100"));
        boolean byInclude = !ids.isEmpty() && "include".equals(q.get("orderby"));
        if (ids.isEmpty()) try (var files = Files.list(dir)) {
            files.map(f -> f.getFileName().toString()).filter(n -> n.matches("\\d+\\.json"))
                    .forEach(n -> ids.add(Integer.parseInt(n.substring(0, n.length() - 5))));
        }
        List<Integer> order = new ArrayList<>(new LinkedHashSet<>(ids));
        // Posts are sorted by id, highest first, where WordPress sorts by date, newest first, by
        // default. No page parameter is read, so only the first per_page posts can ever be
        // returned, unlike WordPress, which pages through the results with page.
        if (!byInclude) order.sort(Comparator.reverseOrder());
        StringJoiner out = new StringJoiner(",", "[", "]");
        int n = 0;
        for (int id : order) {
            Path f = dir.resolve(id + ".json");
            if (n < perPage && Files.isRegularFile(f)) { out.add(Files.readString(f).trim()); n++; }
        }
        // No X-WP-Total or X-WP-TotalPages headers are sent, unlike WordPress, which adds them to
        // post list responses.
        return send(ex, 200, JSON, out.toString().getBytes(StandardCharsets.UTF_8));
    }

    static int file(HttpExchange ex, Path f, String type) throws IOException {
        if (!Files.isRegularFile(f)) return send(ex, 404, JSON, err("not found"));
        return send(ex, 200, type, Files.readAllBytes(f));
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static byte[] err(String msg) {
        return ("{\"code\":\"stub_error\",\"message\":\"" + msg + "\"}").getBytes(StandardCharsets.UTF_8);
    }

    static int send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
        return code;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/data");
        start(port, data);
        System.out.println("ModsServer (stand-in web API) listening on http://127.0.0.1:" + port + "/ with data " + data.toAbsolutePath());
    }
}
