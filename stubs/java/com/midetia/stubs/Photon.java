/*
 * STAND-IN for Photon (the OpenStreetMap place search at photon.komoot.io that LocationSearchActivity
 * falls back to): GET /api/?q=&limit= on 127.0.0.1
 * answers the GeoJSON features of photon-places.json (stubs/resources/com/midetia/stubs) that every
 * word of q matches (begins a word of their properties), at most limit of them, in the file's order.
 * lat, lon, zoom and lang are accepted and unused.
 */
package com.midetia.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

public final class Photon {
    private final JsonArray places;
    private final HttpServer server;

    private Photon(int port) throws IOException {
        try (Reader file = new InputStreamReader(Photon.class.getResourceAsStream("photon-places.json"), StandardCharsets.UTF_8)) {
            places = JsonParser.parseReader(file).getAsJsonObject().getAsJsonArray("features");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::search);
    }

    public static Photon start(int port) throws IOException {
        Photon photon = new Photon(port);
        photon.server.start();
        return photon;
    }

    public void stop() { server.stop(0); }

    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> parameters = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) parameters.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
        int limit = parameters.containsKey("limit") ? Integer.parseInt(parameters.get("limit")) : places.size();
        List<String> wanted = words(parameters.getOrDefault("q", ""));
        JsonArray features = new JsonArray();
        for (JsonElement place : places) {
            if (features.size() >= limit) break;
            List<String> known = words(place.getAsJsonObject().getAsJsonObject("properties").entrySet().stream()
                    .map(property -> property.getValue().getAsString()).collect(Collectors.joining(" ")));
            if (!wanted.isEmpty() && wanted.stream().allMatch(word -> known.stream().anyMatch(name -> name.startsWith(word)))) features.add(place);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("type", "FeatureCollection");
        reply.add("features", features);
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
    }

    /** The lower-case words of text; a query word matches a place word it begins. */
    private static List<String> words(String text) {
        return Arrays.stream(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")).filter(word -> !word.isEmpty()).toList();
    }
}
