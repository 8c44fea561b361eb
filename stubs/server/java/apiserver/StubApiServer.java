// Stand-in for the app's API server and its search-suggestion host, which can't be had here (their
// address and keys are hidden in the app). JDK only, on 127.0.0.1. It answers what app.http.ApiRequest
// sends (POST /<methodName>, form-encoded params) and SuggestTask's GET, by lookups in catalog.json
// (a classpath resource next to this source tree), and serves a small generated WAV per track or station.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubApiServer {
    /** Path of the suggestion service; suggest.url is the base URL, this path and "?". */
    public static final String SUGGEST_PATH = "/complete/search";
    private static final Pattern CHART_STREAM = Pattern.compile(".*/tracks/(\\d+)/stream");

    private final HttpServer server;
    private final Map<String, Object> catalog;

    private StubApiServer(HttpServer server, Map<String, Object> catalog) {
        this.server = server;
        this.catalog = catalog;
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one). */
    @SuppressWarnings("unchecked")
    public static StubApiServer start(int port) throws IOException {
        Map<String, Object> catalog;
        try (InputStream in = StubApiServer.class.getResourceAsStream("/catalog.json")) {
            if (in == null) throw new IOException("catalog.json is not on the classpath");
            catalog = (Map<String, Object>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubApiServer stub = new StubApiServer(http, catalog);
        http.createContext("/", stub::handle);
        http.start();
        return stub;
    }

    /** The base URL, the value for the api.url system property. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The value for the suggest.url system property. */
    public String suggestUrl() {
        return url() + SUGGEST_PATH + "?";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubApiServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in: -Dapi.url=" + stub.url() + " -Dsuggest.url=" + stub.suggestUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = new HashMap<>();
            readParams(ex.getRequestURI().getRawQuery(), p);
            // Body params are stored after query params, so the body wins when both carry the same
            // name.
            readParams(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/audio/") && path.endsWith(".wav")) {
                // Strips the 7-character "/audio/" and the 4-character ".wav", so "/audio/42.wav"
                // gives the key "42".
                String key = path.substring(7, path.length() - 4);
                if (audioKeys().contains(key)) send(ex, 200, "audio/wav", wav(key));
                else sendJson(ex, 404, error("no audio " + key));
            } else if (path.equals(SUGGEST_PATH)) {
                String q = p.getOrDefault("q", "");
                // The reply is the query and its suggestions, e.g. ["ro", ["rock radio"]].
                sendJson(ex, 200, List.of(q, suggest(q)));
            } else {
                // Any other path is a method name without its slash, so "/REQUEST_RADIO" becomes
                // "REQUEST_RADIO".
                Object reply = api(path.substring(1), p);
                sendJson(ex, reply == null ? 404 : 200, reply == null ? error("not found: " + path) : reply);
            }
        } catch (RuntimeException e) {
            // A missing param, a bad number or a failed cast becomes a 400 whose error carries the
            // exception's text.
            sendJson(ex, 400, error(String.valueOf(e)));
        }
    }

    // One reply per REQUEST_*; null when the method or the item asked for doesn't exist.
    private Object api(String method, Map<String, String> p) {
        switch (method) {
            case "REQUEST_CHART": {
                // each page of the chart starts with the chart's own entry, then its ranked tracks
                List<Object> entries = new ArrayList<>();
                entries.add(catalog.get("chart_header"));
                entries.addAll(page(list("chart"), p));
                return array(entries);
            }
            case "REQUEST_RADIO":
                return array(page(list("radios"), p));
            case "REQUEST_SEARCH": {
                String q = p.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
                List<Object> found = new ArrayList<>();
                for (Map<String, Object> t : list("tracks")) {
                    if (searchText(t).contains(q)) found.add(t);
                }
                return array(page(found, p));
            }
            case "REQUEST_PLAYLIST_DETAIL": {
                Map<String, Object> playlist = byId(list("playlists"), require(p, "playlistId"));
                return playlist == null ? null : Map.of("response", playlist);
            }
            case "REQUEST_TRACKS_IN_PLAYLIST": {
                List<Object> found = new ArrayList<>();
                for (String id : require(p, "listIds").split(",")) {
                    Map<String, Object> t = byId(list("tracks"), id.trim());
                    if (t != null) found.add(t);
                }
                return array(found);
            }
            case "REQUEST_PLAY": {
                String key = resolveStream(require(p, "streamUrl"));
                // The play URL points back at this server's /audio/<key>.wav, which handle()
                // serves as a WAV.
                return key == null ? null : Map.of("url", url() + "/audio/" + key + ".wav");
            }
            default:
                return null;
        }
    }

    // The track or station a stream URL belongs to: a track's transcoding URL, the chart's
    // .../tracks/<id>/stream form, or a station's stream_url.
    @SuppressWarnings("unchecked")
    private String resolveStream(String streamUrl) {
        for (Map<String, Object> t : list("tracks")) {
            Map<String, Object> media = (Map<String, Object>) t.get("media");
            if (media == null) continue;
            for (Map<String, Object> tc : (List<Map<String, Object>>) media.get("transcodings")) {
                if (streamUrl.equals(tc.get("url"))) return String.valueOf(t.get("id"));
            }
        }
        Matcher m = CHART_STREAM.matcher(streamUrl);
        if (m.matches() && byId(list("tracks"), m.group(1)) != null) return m.group(1);
        for (Map<String, Object> r : list("radios")) {
            if (streamUrl.equals(r.get("stream_url"))) return String.valueOf(r.get("id"));
        }
        return null;
    }

    private Set<String> audioKeys() {
        Set<String> keys = new LinkedHashSet<>();
        for (Map<String, Object> t : list("tracks")) keys.add(String.valueOf(t.get("id")));
        for (Map<String, Object> r : list("radios")) keys.add(String.valueOf(r.get("id")));
        return keys;
    }

    // Titles (tracks, stations, playlists) and artists with a word starting with the prefix.
    @SuppressWarnings("unchecked")
    private List<String> suggest(String prefix) {
        String q = prefix.trim().toLowerCase(Locale.ROOT);
        Set<String> out = new LinkedHashSet<>();
        List<String> names = new ArrayList<>();
        for (Map<String, Object> t : list("tracks")) {
            names.add((String) t.get("title"));
            names.add((String) ((Map<String, Object>) t.get("user")).get("full_name"));
        }
        for (String kind : new String[] {"radios", "playlists"}) {
            for (Map<String, Object> o : list(kind)) names.add((String) o.get("title"));
        }
        for (String name : names) {
            String n = name.toLowerCase(Locale.ROOT);
            // Names are lowercased before the set dedups them, and at most 10 are kept, in
            // catalogue order.
            if (!q.isEmpty() && (n.startsWith(q) || n.contains(" " + q)) && out.size() < 10) out.add(n);
        }
        return new ArrayList<>(out);
    }

    @SuppressWarnings("unchecked")
    private static String searchText(Map<String, Object> track) {
        Map<String, Object> user = (Map<String, Object>) track.get("user");
        Map<String, Object> pub = (Map<String, Object>) track.get("publisher_metadata");
        return (track.get("title") + "\n" + user.get("username") + "\n" + user.get("full_name") + "\n"
                + pub.get("artist")).toLowerCase(Locale.ROOT);
    }

    // limit (default 20) items of page (from 1, default 1).
    private static List<Object> page(List<?> items, Map<String, String> p) {
        int limit = Integer.parseInt(p.getOrDefault("limit", "20"));
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        if (limit < 1 || page < 1) throw new IllegalArgumentException("limit and page start at 1");
        // Page 3 at limit 20 starts at item 40; a start past the end gives an empty page.
        int from = (int) Math.min((long) (page - 1) * limit, items.size());
        return new ArrayList<>(items.subList(from, Math.min(from + limit, items.size())));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) catalog.get(name);
    }

    private static Map<String, Object> byId(List<Map<String, Object>> items, String id) {
        for (Map<String, Object> item : items) {
            if (String.valueOf(item.get("id")).equals(id)) return item;
        }
        return null;
    }

    private static String require(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null) throw new IllegalArgumentException("missing " + name);
        return v;
    }

    private static Map<String, Object> array(List<Object> items) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("array", items);
        return m;
    }

    private static Map<String, Object> error(String message) {
        return Map.of("error", message);
    }

    private static void readParams(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // One second of 16-bit mono PCM at 8 kHz, a tone whose pitch depends on the key.
    private static byte[] wav(String key) {
        int rate = 8000;
        int n = rate;
        // floorMod gives 0 to 19, so the pitch is one of 220, 240, …, 600 Hz.
        double hz = 220 + Math.floorMod(key.hashCode(), 20) * 20;
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        return b.array();
    }

    private static void sendJson(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
