/*
 * Stand-in for the app's PHP back end, which can't be had here: a small HTTP server that answers the
 * endpoints of Services/UserApi from a JSON data file (stubs/data.json, or a file a run gives), each
 * answer computed from the posted form fields. Tests and the start run it on a free port on 127.0.0.1
 * and point FragmentStudyMaterial.BASE_URL at baseUrl().
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class PhpBackend {
    /** The data file as read; answers change it (a user's FCM token and device). */
    public final JsonObject data;
    private final HttpServer server;

    public PhpBackend(String dataFile) throws IOException {
        try (Reader reader = new FileReader(dataFile, UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            form.put(URLDecoder.decode(field[0], UTF_8), field.length > 1 ? URLDecoder.decode(field[1], UTF_8) : "");
        }
        // Each script checks that the posted method is its own name: courselist.php takes "courselist".
        String script = exchange.getRequestURI().getPath().replaceAll(".*/|\\.php$", "");
        JsonObject answer;
        synchronized (this) {
            answer = script.equals(form.get("method")) ? answer(script, form) : error("Unknown method");
        }
        byte[] body = (answer == null ? "Not found" : answer.toString()).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject answer(String script, Map<String, String> form) {
        JsonObject user = find("users", "user_id", form.get("user_id"));
        switch (script) {
            case "candidatelogin":
                user = find("users", "username", form.get("username"));
                if (user == null || !user.get("password").getAsString().equals(form.get("password"))) {
                    return error("Invalid user name or password");
                }
                user.addProperty("device_id", form.get("device_id"));
                JsonObject profile = new JsonObject();
                for (String key : new String[]{"user_id", "name", "contact", "email", "course_start_date", "course_close_date"}) {
                    profile.add(key, user.get(key));
                }
                return ok(profile);
            case "update_fcm_on_login":
                if (user == null) {
                    return error("Unknown user");
                }
                user.addProperty("fcm_id", form.get("fcm_id"));
                return ok(null);
            case "app_version":
                String current = data.get("app_version").getAsString();
                return current.equals(form.get("version_name")) ? ok(null) : error("Please update the app to version " + current);
            case "banner":
                return listOrError(where("banners", "bannerType", form.get("bannerType")), "No banners");
            case "courselist":
                if (user == null) {
                    return error("Unknown user");
                }
                JsonArray courses = new JsonArray();
                for (JsonElement course_id : user.getAsJsonArray("courses")) {
                    courses.add(find("courses", "course_id", course_id.getAsString()));
                }
                return listOrError(courses, "No courses yet");
            case "getchapterlist":
                if (user == null || !user.getAsJsonArray("courses").contains(new JsonPrimitive(form.getOrDefault("course_id", "")))) {
                    return error("You have not joined this course");
                }
                return listOrError(where("chapters", "course_id", form.get("course_id")), "No chapters yet");
            case "coursemateriallist":
                return listOrError(where("materials", "chap_id", form.get("chapter_id")), "No material for this chapter yet");
            case "notificationlist":
                return listOrError(data.getAsJsonArray("notifications"), "No notifications");
            default:
                return null;
        }
    }

    private JsonObject find(String table, String key, String value) {
        JsonArray rows = where(table, key, value);
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    private JsonArray where(String table, String key, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get(key).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static JsonObject listOrError(JsonArray rows, String emptyMsg) {
        return rows.size() == 0 ? error(emptyMsg) : ok(rows);
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error_code", "1");
        answer.addProperty("msg", "Success");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject error(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error_code", "0");
        answer.addProperty("msg", msg);
        return answer;
    }
}
