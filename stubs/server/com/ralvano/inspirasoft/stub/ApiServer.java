/*
 * Stand-in for the shop's API server, which can't be had here: serves the four endpoints of
 * InspirasoftWebApi from api-data.json on 127.0.0.1. A request without an Authorization JWT signed
 * (HS256) with the given key, or with an expired one, gets 401; an unknown id gets 404. Event
 * dates in the data are days from the day the server starts. Each request's path and query is kept
 * in requests.
 */
package com.ralvano.inspirasoft.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.jsonwebtoken.Jwts;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServer {
    private final HttpServer server;
    private final byte[] signingKey;
    private final JsonObject data;
    private final JsonArray allEvents = new JsonArray();
    public final List<String> requests = new CopyOnWriteArrayList<>();

    /**
     * Starts the server on a free port of 127.0.0.1.
     *
     * @param base64Key the Base64 key the app signs its requests with
     */
    public ApiServer(String base64Key) throws IOException {
        signingKey = Base64.getDecoder().decode(base64Key);
        data = new JsonParser().parse(new InputStreamReader(
                ApiServer.class.getResourceAsStream("/api-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        LocalDate today = LocalDate.now();
        for (Map.Entry<String, JsonElement> listing : data.getAsJsonObject("eventListings").entrySet()) {
            for (JsonElement element : listing.getValue().getAsJsonObject().getAsJsonArray("events")) {
                JsonObject event = element.getAsJsonObject();
                LocalTime time = LocalTime.parse(event.remove("time").getAsString());
                event.addProperty("date", today.plusDays(event.remove("inDays").getAsInt()).atTime(time).toString());
                allEvents.add(event);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestURI().toString());
        try {
            Jwts.parser().setSigningKey(signingKey)
                    .parseClaimsJws(exchange.getRequestHeaders().getFirst("Authorization"));
        } catch (RuntimeException e) {
            respond(exchange, 401, null);
            return;
        }
        JsonElement body = route(exchange.getRequestURI().getPath().substring(1).split("/"),
                query(exchange.getRequestURI().getRawQuery()));
        respond(exchange, body == null ? 404 : 200, body);
    }

    private static void respond(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = (body == null ? "{\"status\":" + status + "}" : body.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(String[] path, Map<String, String> query) {
        if (path.length == 2) {
            switch (path[0]) {
                case "group":
                    return data.getAsJsonObject("groups").get(path[1]);
                case "category":
                    return data.getAsJsonObject("categories").get(path[1]);
                case "event-listing":
                    JsonObject listing = data.getAsJsonObject("eventListings").getAsJsonObject(path[1]);
                    return listing == null ? null
                            : page(listing.get("name").getAsString(), listing.getAsJsonArray("events"), query);
            }
        } else if (path.length == 1 && path[0].equals("search")) {
            String term = query.get("query").toLowerCase();
            LocalDateTime start = LocalDateTime.parse(query.get("startDate").substring(0, 19));
            LocalDateTime end = LocalDateTime.parse(query.get("endDate").substring(0, 19));
            JsonArray found = new JsonArray();
            for (JsonElement element : allEvents) {
                JsonObject event = element.getAsJsonObject();
                LocalDateTime date = LocalDateTime.parse(event.get("date").getAsString());
                if (event.get("name").getAsString().toLowerCase().contains(term)
                        && !date.isBefore(start) && !date.isAfter(end)) {
                    found.add(event);
                }
            }
            return page(query.get("query"), found, query);
        }
        return null;
    }

    /**
     * The events from pageOffset on, pageSize of them at most; all of them without paging.
     */
    private JsonObject page(String name, JsonArray events, Map<String, String> query) {
        int offset = Integer.parseInt(query.getOrDefault("pageOffset", "0"));
        int size = Integer.parseInt(query.getOrDefault("pageSize", String.valueOf(events.size())));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(events.size(), offset + size); i++) {
            page.add(events.get(i));
        }
        JsonObject response = new JsonObject();
        response.addProperty("name", name);
        response.add("events", page);
        return response;
    }

    private static Map<String, String> query(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], URLDecoder.decode(keyValue.length > 1 ? keyValue[1] : "", "UTF-8"));
            }
        }
        return query;
    }
}
