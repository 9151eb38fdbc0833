/*
 * STAND-IN for the MideTia backend (its sign-in, rides and payment service, which is not to be had
 * here): POST /rides and POST /cashfree-payment on 127.0.0.1, JSON in and out, state in memory.
 * The payment gateway is billing, so its part only makes a local payment link and its QR; nothing
 * here marks an order paid, only test code may.
 */
package com.midetia.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Requests are served one at a time holding this object's lock; test code that reads or changes
 * the public state synchronizes on it too.
 */
public final class Backend {
    private static final String[] RIDE_FIELDS = {"pickup", "drop", "pickupPin", "dropPin", "pickupLat", "pickupLng",
            "dropLat", "dropLng", "stops", "when", "seats", "fare", "distanceKm"};

    /** Users by id: id, name, phone, and upiId once saved. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Bearer token to user id. */
    public final Map<String, String> tokens = new HashMap<>();
    /** Rides by id, in the order they were requested. */
    public final Map<String, JsonObject> rides = new LinkedHashMap<>();
    /** Each ride's chat by ride id: {from, text}. */
    public final Map<String, JsonArray> messages = new HashMap<>();
    /** The gateway's latest order for each ride by ride id: orderId, rideRequestId, amount, paymentLink, status. */
    public final Map<String, JsonObject> orders = new HashMap<>();
    /** What config answers: start's options, which tests may change. */
    public volatile boolean cashfreeEnabled, directUpiEnabled;
    private final HttpServer server;
    private int lastId;

    private Backend(int port, boolean cashfreeEnabled, boolean directUpiEnabled) throws IOException {
        this.cashfreeEnabled = cashfreeEnabled;
        this.directUpiEnabled = directUpiEnabled;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/rides", exchange -> serve(exchange, true));
        server.createContext("/cashfree-payment", exchange -> serve(exchange, false));
    }

    public static Backend start(int port, boolean cashfreeEnabled, boolean directUpiEnabled) throws IOException {
        Backend backend = new Backend(port, cashfreeEnabled, directUpiEnabled);
        backend.server.start();
        return backend;
    }

    public void stop() { server.stop(0); }

    private synchronized void serve(HttpExchange exchange, boolean ridesRoute) throws IOException {
        int code = 200;
        JsonObject reply;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) throw new Failure(405, "Only POST is served here");
            JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            String action = text(body, "action");
            if (ridesRoute && action.equals("login")) reply = login(body);
            else reply = ridesRoute ? rides(action, body, caller(exchange)) : payment(action, body, caller(exchange));
        } catch (Failure failure) {
            code = failure.code;
            reply = object("error", failure.getMessage());
        } catch (RuntimeException malformed) {
            code = 400;
            reply = object("error", "Malformed request: " + malformed.getMessage());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // Closing the connection sends the reply at once, where a kept-alive one waits out the
        // client's delayed acknowledgement (some 40 ms a call on loopback).
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
    }

    private JsonObject caller(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String userId = header != null && header.startsWith("Bearer ") ? tokens.get(header.substring(7).trim()) : null;
        if (userId == null) throw new Failure(401, "Please sign in again");
        return users.get(userId);
    }

    private JsonObject login(JsonObject body) {
        String name = text(body, "name"), phone = text(body, "phone");
        if (name.isEmpty() || phone.isEmpty()) throw new Failure(400, "Name and phone are required");
        JsonObject user = users.values().stream().filter(known -> phone.equals(text(known, "phone"))).findFirst().orElse(null);
        if (user == null) {
            user = object("id", "U" + ++lastId);
            user.addProperty("name", name);
            user.addProperty("phone", phone);
            users.put(text(user, "id"), user);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, text(user, "id"));
        JsonObject reply = object("token", token);
        reply.addProperty("userId", text(user, "id"));
        reply.addProperty("name", text(user, "name"));
        return reply;
    }

    private JsonObject rides(String action, JsonObject body, JsonObject user) {
        String userId = text(user, "id");
        switch (action) {
            case "list": {
                JsonObject reply = new JsonObject();
                for (String list : new String[] {"open", "requested", "accepted", "completed"}) reply.add(list, new JsonArray());
                for (JsonObject ride : rides.values()) {
                    String status = text(ride, "status");
                    if (isParty(ride, userId) && !status.equals("cancelled")) reply.getAsJsonArray(status).add(ride);
                    else if (!isParty(ride, userId) && status.equals("requested")) reply.getAsJsonArray("open").add(ride);
                }
                return reply;
            }
            case "request": {
                if (text(body, "pickup").isEmpty() || text(body, "drop").isEmpty()) throw new Failure(400, "Pickup and drop are required");
                JsonObject ride = object("id", "R" + ++lastId);
                for (String field : RIDE_FIELDS) if (body.has(field)) ride.add(field, body.get(field).deepCopy());
                ride.addProperty("status", "requested");
                setParty(ride, "passenger", user);
                setParty(ride, "driver", null);
                rides.put(text(ride, "id"), ride);
                messages.put(text(ride, "id"), new JsonArray());
                return object("ride", ride);
            }
            case "accept": {
                JsonObject ride = ride(body);
                if (userId.equals(text(ride, "passengerId"))) throw new Failure(403, "You cannot accept your own ride");
                if (!text(ride, "status").equals("requested")) throw new Failure(409, "This ride is no longer open");
                setParty(ride, "driver", user);
                ride.addProperty("status", "accepted");
                return object("ride", ride);
            }
            case "cancel": {
                JsonObject ride = ride(body);
                if (!userId.equals(text(ride, "passengerId"))) throw new Failure(403, "Only the passenger can cancel this ride");
                if (text(ride, "status").equals("completed")) throw new Failure(409, "A completed ride cannot be cancelled");
                ride.addProperty("status", "cancelled");
                return object("ride", ride);
            }
            case "messages":
            case "send": {
                JsonObject ride = ride(body);
                if (!isParty(ride, userId)) throw new Failure(403, "Only the ride's passenger and driver can chat");
                JsonArray chat = messages.get(text(ride, "id"));
                if (action.equals("send")) {
                    if (text(body, "text").isEmpty()) throw new Failure(400, "Type a message first");
                    JsonObject message = object("from", text(user, "name"));
                    message.addProperty("text", text(body, "text"));
                    chat.add(message);
                }
                return object("messages", chat);
            }
            default:
                throw new Failure(400, "Unknown action: " + action);
        }
    }

    private JsonObject payment(String action, JsonObject body, JsonObject user) {
        switch (action) {
            case "config": {
                JsonObject reply = new JsonObject();
                reply.addProperty("cashfreeEnabled", cashfreeEnabled);
                reply.addProperty("directUpiEnabled", directUpiEnabled);
                return reply;
            }
            case "save_upi": {
                if (text(body, "upiId").isEmpty()) throw new Failure(400, "Enter your UPI ID");
                user.addProperty("upiId", text(body, "upiId"));
                return object("upiId", text(user, "upiId"));
            }
            case "pilot_upi_qr": {
                JsonObject ride = awaitingPayment(driversRide(body, user));
                if (text(user, "upiId").isEmpty()) throw new Failure(400, "Set your UPI ID first, then show the QR again");
                return object("qrPngBase64", qr("upi://pay?pa=" + encode(text(user, "upiId")) + "&pn=" + encode(text(user, "name"))
                        + "&am=" + encode(text(ride, "fare")) + "&cu=INR"));
            }
            case "direct_upi_received":
            case "cash_received": {
                JsonObject ride = awaitingPayment(driversRide(body, user));
                ride.addProperty("status", "completed");
                return object("ride", ride);
            }
            case "create": {
                JsonObject ride = awaitingPayment(driversRide(body, user));
                JsonObject order = object("orderId", "order_" + ++lastId);
                order.addProperty("rideRequestId", text(ride, "id"));
                order.addProperty("amount", text(ride, "fare"));
                order.addProperty("paymentLink", "http://127.0.0.1:" + server.getAddress().getPort() + "/pay/" + text(order, "orderId"));
                order.addProperty("status", "ACTIVE");
                orders.put(text(ride, "id"), order);
                JsonObject reply = object("paymentLink", text(order, "paymentLink"));
                reply.addProperty("qrPngBase64", qr(text(order, "paymentLink")));
                return reply;
            }
            case "status": {
                JsonObject ride = driversRide(body, user);
                JsonObject order = orders.get(text(ride, "id"));
                if (order == null) throw new Failure(404, "No payment request for this ride yet");
                if (text(order, "status").equals("PAID")) ride.addProperty("status", "completed");
                return object("status", text(order, "status"));
            }
            default:
                throw new Failure(400, "Unknown action: " + action);
        }
    }

    private JsonObject ride(JsonObject body) {
        JsonObject ride = rides.get(text(body, "rideRequestId"));
        if (ride == null) throw new Failure(404, "Ride not found");
        return ride;
    }

    private JsonObject driversRide(JsonObject body, JsonObject user) {
        JsonObject ride = ride(body);
        if (!text(user, "id").equals(text(ride, "driverId"))) throw new Failure(403, "Only this ride's driver can collect its payment");
        return ride;
    }

    private static JsonObject awaitingPayment(JsonObject ride) {
        if (!text(ride, "status").equals("accepted")) throw new Failure(409, "This ride is " + text(ride, "status") + ", not awaiting payment");
        return ride;
    }

    /** Sets role + Id, Name and Phone on the ride from user, or to "" when there is none. */
    private static void setParty(JsonObject ride, String role, JsonObject user) {
        ride.addProperty(role + "Id", user == null ? "" : text(user, "id"));
        ride.addProperty(role + "Name", user == null ? "" : text(user, "name"));
        ride.addProperty(role + "Phone", user == null ? "" : text(user, "phone"));
    }

    private static boolean isParty(JsonObject ride, String userId) {
        return userId.equals(text(ride, "passengerId")) || userId.equals(text(ride, "driverId"));
    }

    /** A PNG of the QR code of content, Base64. */
    private static String qr(String content) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 360, 360);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < matrix.getWidth(); x++)
                for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException | IOException failure) {
            throw new IllegalStateException(failure);
        }
    }

    private static String encode(String value) { return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20"); }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static JsonObject object(String key, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(key, value);
        return object;
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
