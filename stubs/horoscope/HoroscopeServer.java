// Stand-in for the remote horoscope web service the app reads (JDK only, local, for runs and tests).
package horoscope;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Answers GET /horoscope/&lt;sign&gt;/&lt;period&gt; with {"horoscope": "['&lt;reading&gt;']"},
 * the reading taken from its own table (the sign matched without regard to case, the period
 * ignored). An unknown sign or any other path gets 404, another method 405. Listens on
 * 127.0.0.1 only.
 */
public final class HoroscopeServer {

    private static final Map<String, String> READINGS = new HashMap<String, String>();

    static {
        READINGS.put("aries", "Ganesha says a bold start pays off today, so take the first step before the doubts arrive.");
        READINGS.put("taurus", "Patience brings its reward. A small comfort at home sets the tone for a calm evening.");
        READINGS.put("gemini", "Two ideas compete for your time. Ganesha says write both down and choose after lunch.");
        READINGS.put("cancer", "Someone close needs a listening ear. Your kindness returns to you sooner than you think.");
        READINGS.put("leo", "The spotlight finds you without effort. Share the credit and the day shines brighter.");
        READINGS.put("virgo", "Ganesha says order on your desk brings order to your thoughts. Tidy one corner first.");
        READINGS.put("libra", "A fair compromise is within reach. Speak gently and the balance tips your way.");
        READINGS.put("scorpio", "A hidden detail comes to light. Trust your instinct, but check the numbers twice.");
        READINGS.put("sagittarius", "Ganesha says a short trip or a new book opens a door you had forgotten about.");
        READINGS.put("capricorn", "Steady work earns quiet praise. Keep climbing; the view improves with every step.");
        READINGS.put("aquarius", "An unusual plan wins friends. Ganesha says let others add their colours to it.");
        READINGS.put("pisces", "Dreams carry a useful hint tonight. Keep a notebook by the bed and listen to the tide.");
    }

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String PREFIX = "/horoscope/";

    private final HttpServer server;

    private HoroscopeServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1 at the port (0 picks a free one). */
    public static HoroscopeServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext(PREFIX, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        return new HoroscopeServer(server);
    }

    /** e.g. "http://127.0.0.1:8080/horoscope/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain; charset=utf-8", "Method not allowed");
            return;
        }
        String path = exchange.getRequestURI().getPath();
        String[] parts = path.substring(PREFIX.length()).split("/");
        String reading = parts.length == 2 && !parts[1].isEmpty()
                ? READINGS.get(parts[0].toLowerCase(Locale.ROOT)) : null;
        if (reading == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "Unknown sign");
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8",
                "{\"horoscope\": \"" + jsonEscape("['" + reading + "']") + "\"}");
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String jsonEscape(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
