/*
 * Unit tests for EvtetroConfigData deserialised with Gson. The first test checks the token info
 * and server info objects derived from a full config, and the second checks which missing fields
 * make those getters return null. The expiry is absolute, createdOn plus accessTokenExpiry, and
 * the server object renames two base URLs to style keys.
 */
package com.evtetro.sdk.core.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import org.junit.Test;

public class EvtetroConfigDataTest {
    // Parsed as EvtetroInitialiser parses the decrypted config.
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private EvtetroConfigData parse(String json) {
        return gson.fromJson(json, EvtetroConfigData.class);
    }

    // Token info with the absolute expiry, and the server info object.
    @Test
    public void configFromJsonGivesTokenInfoAndServerInfo() {
        // The token holds angle brackets to check that they come back unaltered.
        EvtetroConfigData config = parse("{\"accessToken\":\"t<k>\",\"accessTokenExpiry\":3600,"
                + "\"createdOn\":1000,\"serverConfig\":{\"customStylePath\":\"/styles\",\"baseUrl\":{"
                + "\"apisUrl\":\"https://a/\",\"mgisApiUrl\":\"https://m/\",\"geoanalyticsUrl\":\"https://g/\","
                + "\"styleUrl\":\"https://s/\",\"styleLogoUrl\":\"https://l/\"}}}");
        // 1000 from createdOn plus 3600 from accessTokenExpiry gives 4600.
        assertEquals(Long.valueOf(4600), config.getAccessTokenExpiry());
        JsonObject token = config.getTokenInfo();
        assertEquals("t<k>", token.get("access_token").getAsString());
        assertEquals(4600L, token.get("token_expiry").getAsLong());
        // Exactly two keys, access_token and token_expiry; none of the input's own field names are
        // copied over.
        assertEquals(2, token.size());

        // apisUrl is given but is not among the five asserted keys; styleUrl and styleLogoUrl come
        // back as styleBaseUrl and styleLogoBaseUrl, and customStylePath is lifted out of
        // serverConfig.
        JsonObject server = config.getServerInfoJsonObject();
        assertEquals("https://m/", server.get("mgisApiUrl").getAsString());
        assertEquals("https://g/", server.get("geoanalyticsUrl").getAsString());
        assertEquals("https://s/", server.get("styleBaseUrl").getAsString());
        assertEquals("https://l/", server.get("styleLogoBaseUrl").getAsString());
        assertEquals("/styles", server.get("customStylePath").getAsString());
        assertEquals(5, server.size());
        // The input has no vectorMap, so this getter yields null.
        assertNull(config.getVectorMap());
    }

    // Token info needs the token, the expiry and createdOn; the server object needs apisUrl, and
    // once it has it, other missing values are written as JSON nulls.
    @Test
    public void missingPartsGiveNulls() {
        assertNull(parse("{\"accessTokenExpiry\":3600,\"createdOn\":1000}").getTokenInfo());
        EvtetroConfigData noCreatedOn = parse("{\"accessToken\":\"t\",\"accessTokenExpiry\":3600}");
        // Without createdOn the absolute expiry cannot be computed, so the expiry getter itself
        // gives null, not 3600.
        assertNull(noCreatedOn.getAccessTokenExpiry());
        assertNull(noCreatedOn.getTokenInfo());
        assertNull(parse("{\"accessToken\":\"t\",\"createdOn\":1000}").getTokenInfo());

        assertNull(parse("{}").getServerInfoJsonObject());
        assertNull(parse("{\"serverConfig\":{}}").getServerInfoJsonObject());
        // A baseUrl holding other URLs but no apisUrl still gives null.
        assertNull(parse("{\"serverConfig\":{\"baseUrl\":{\"mgisApiUrl\":\"https://m/\"}}}")
                .getServerInfoJsonObject());
        JsonObject partial = parse("{\"serverConfig\":{\"baseUrl\":{\"apisUrl\":\"https://a/\"}}}")
                .getServerInfoJsonObject();
        // All five keys are present although only apisUrl was given; the absent values are
        // JsonNull entries, not missing keys.
        assertEquals(5, partial.size());
        assertTrue(partial.get("mgisApiUrl").isJsonNull());
        assertTrue(partial.get("customStylePath").isJsonNull());
    }
}
