// Stand-in for the quiz server, which can't be had here: a small HTTP server on this machine's
// loopback. It answers the notification list, the discussion list and the test from the JSON
// files in its data folder, and stores each uploaded result, answering with a message made from it.
// Run from the project's root: java stubs/quizserver/QuizServer.java PORT [DATA_FOLDER]
package quizserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class QuizServer {

    private static final Map<String, String> DATA_FILES = Map.of(
            "/notifications/notidata.php", "notifications.json",
            "/discussion/discussdata.php", "discussion.json",
            "/ajax/API/geniustest.php", "test.json");

    /** Each uploaded result: name, country, marks and titles. */
    public final List<Map<String, String>> results = new CopyOnWriteArrayList<>();
    private final Path data;
    private final HttpServer server;

    public QuizServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        if (path.equals("/ajax/API/geniusmarks.php")) {
            Map<String, String> result = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] nameValue = pair.split("=", 2);
                result.put(nameValue[0], URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "",
                        StandardCharsets.UTF_8));
            }
            results.add(result);
            String message = "Saved " + result.get("marks") + " marks for " + result.get("name")
                    + " in " + result.get("titles");
            body = ("[{\"Status\":\"1\",\"Msg\":\"" + message.replace("\\", "\\\\").replace("\"", "\\\"")
                    + "\"}]").getBytes(StandardCharsets.UTF_8);
        } else if (DATA_FILES.containsKey(path)) {
            body = Files.readAllBytes(data.resolve(DATA_FILES.get(path)));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        QuizServer server = new QuizServer(Integer.parseInt(args[0]),
                Path.of(args.length > 1 ? args[1] : "stubs/quizserver"));
        System.out.println("Quiz server on http://127.0.0.1:" + server.getPort());
    }
}
