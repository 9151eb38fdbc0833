/*
 * Tests the service API managers and their Retrofit callback adapters with no licence. The first
 * test builds one manager of each kind and passes it to assertNotProvisioned, which checks the
 * synchronous executeCall result, the answer from the asynchronous call and isExecuted. The second
 * test feeds every adapter hand-built Retrofit responses and failures. Recorder turns each answer
 * given to an OnResponseCallback into a string, so the answers and their count compare with one
 * assertEquals.
 */
package com.evtetro.sdk.services.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.evtetro.sdk.services.api.alongroute.EvtetroPOIAlongRoute;
import com.evtetro.sdk.services.api.alongroute.EvtetroPOIAlongRouteManager;
import com.evtetro.sdk.services.api.alongroute.RetrofitCallbackWrapper;
import com.evtetro.sdk.services.api.alongroute.models.POIAlongRouteResponse;
import com.evtetro.sdk.services.api.autosuggest.EvtetroAutoSuggest;
import com.evtetro.sdk.services.api.autosuggest.EvtetroAutosuggestManager;
import com.evtetro.sdk.services.api.autosuggest.model.AutoSuggestAtlasResponse;
import com.evtetro.sdk.services.api.costestimation.CostEstimationCallback;
import com.evtetro.sdk.services.api.costestimation.EvtetroCostEstimation;
import com.evtetro.sdk.services.api.costestimation.EvtetroCostEstimationManager;
import com.evtetro.sdk.services.api.costestimation.model.CostEstimationResponse;
import com.evtetro.sdk.services.api.placedetail.EvtetroPlaceDetail;
import com.evtetro.sdk.services.api.placedetail.EvtetroPlaceDetailManager;
import com.evtetro.sdk.services.api.placedetail.PlaceDetailCallback;
import com.evtetro.sdk.services.api.placedetail.model.PlaceDetailResponse;
import com.evtetro.sdk.services.api.revgeocodenearby.EvtetroReverseGeocodeNearby;
import com.evtetro.sdk.services.api.revgeocodenearby.EvtetroReverseGeocodeNearbyManager;
import com.evtetro.sdk.services.api.revgeocodenearby.ResponseCallbackAdapter;
import com.evtetro.sdk.services.api.revgeocodenearby.model.ReverseGeocodeNearbyResponse;
import com.evtetro.sdk.services.api.textsearch.EvtetroTextSearch;
import com.evtetro.sdk.services.api.textsearch.EvtetroTextSearchManager;
import com.evtetro.sdk.services.api.textsearch.TextSearchCallbackAdapter;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Function;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;

/**
 * Callback, Call and Response are used raw so that one list can hold adapters of differing types,
 * and this annotation silences the resulting warnings.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ApiManagersTest {

    /** Records every answer as "code:message", a success as "ok:body". */
    static class Recorder implements OnResponseCallback {
        /**
         * One entry per callback invocation, so a duplicated or missing answer changes the list
         * size and fails the comparison.
         */
        final List<String> answers = new ArrayList<>();

        @Override
        public void onSuccess(Object response) {
            // Uses the body's toString, and the test builds its expected string from the same body
            // object.
            answers.add("ok:" + response);
        }

        @Override
        public void onError(int code, String message) {
            answers.add(code + ":" + message);
        }
    }

    // Functional type for executeCall, which throws IOException and so cannot be a plain Supplier.
    interface Execution {
        ApiResponse<?> run() throws IOException;
    }

    // Checks one manager both ways. The synchronous result must carry code 4, that message and no
    // body, the asynchronous call must give exactly one matching error, and isExecuted must still
    // be false after both.
    private static void assertNotProvisioned(Execution execute, Consumer<OnResponseCallback> call,
                                             BooleanSupplier executed) throws IOException {
        ApiResponse<?> response = execute.run();
        assertEquals(4, response.getCode());
        assertEquals("Method not Provisioned", response.getMessage());
        assertNull(response.getResponse());
        Recorder recorder = new Recorder();
        call.accept(recorder);
        assertEquals(List.of("4:Method not Provisioned"), recorder.answers);
        assertFalse(executed.getAsBoolean());
    }

    // Without a licence every manager answers 4 both ways and sends no request.
    @Test
    public void everyManagerAnswersMethodNotProvisioned() throws Exception {
        // Each builder gets filled-in parameters, so the answer 4 is checked with input that looks
        // valid.
        EvtetroPOIAlongRouteManager poi = EvtetroPOIAlongRouteManager.newInstance(
                EvtetroPOIAlongRoute.builder().path("a~l~Fjk~uOwHJy@P").category("FODCOF").build());
        EvtetroCostEstimationManager cost = EvtetroCostEstimationManager.newInstance(
                EvtetroCostEstimation.builder().locations("17.385,78.4867;17.44,78.35").build());
        EvtetroPlaceDetailManager detail = EvtetroPlaceDetailManager.newInstance(
                EvtetroPlaceDetail.builder().evtetroPin("EVT0A1").build());
        EvtetroReverseGeocodeNearbyManager nearby = EvtetroReverseGeocodeNearbyManager.newInstance(
                EvtetroReverseGeocodeNearby.builder().setLocation(17.385, 78.4867).build());
        EvtetroTextSearchManager text = EvtetroTextSearchManager.newInstance(
                EvtetroTextSearch.builder().query("charminar").build());
        EvtetroAutosuggestManager suggest = EvtetroAutosuggestManager.newInstance(EvtetroAutoSuggest.builder()
                .query("charminar").setLocation(17.385, 78.4867).tokenizeAddress(true).responseLang("en").build());
        // Method references fit each manager to the helper: executeCall matches Execution, call
        // matches Consumer and isExecuted matches BooleanSupplier.
        assertNotProvisioned(poi::executeCall, poi::call, poi::isExecuted);
        assertNotProvisioned(cost::executeCall, cost::call, cost::isExecuted);
        assertNotProvisioned(detail::executeCall, detail::call, detail::isExecuted);
        assertNotProvisioned(nearby::executeCall, nearby::call, nearby::isExecuted);
        assertNotProvisioned(text::executeCall, text::call, text::isExecuted);
        assertNotProvisioned(suggest::executeCall, suggest::call, suggest::isExecuted);
    }

    // Minimal Retrofit interface, used only to obtain real Call objects for the failure cases;
    // none of them is executed.
    interface Api {
        @GET("x")
        Call<ResponseBody> get();
    }

    // Builds a raw OkHttp response whose status message is "Status " plus the code, which the
    // adapters report when no better message is found.
    private static okhttp3.Response.Builder raw(int code) {
        return new okhttp3.Response.Builder().code(code).message("Status " + code)
                .protocol(Protocol.HTTP_1_1).request(new Request.Builder().url("http://localhost/").build());
    }

    // A null header leaves out the "message" header so the body and status fallbacks can be
    // reached, and Retrofit's Response.error rejects successful codes, so only error codes are
    // passed.
    private static Response error(int code, String header, String body) {
        okhttp3.Response.Builder raw = raw(code);
        if (header != null) {
            raw.header("message", header);
        }
        return Response.error(ResponseBody.create(body, MediaType.get("application/json")), raw.build());
    }

    private static List<String> answers(Function<Recorder, Callback> adapter, Response response) {
        Recorder recorder = new Recorder();
        // Passes a null Call, because the response cases here depend only on the Response.
        adapter.apply(recorder).onResponse(null, response);
        return recorder.answers;
    }

    // Passes a real Call, because the call's cancelled state decides between answers 9 and 10.
    private static List<String> failure(Function<Recorder, Callback> adapter, Call call, Throwable cause) {
        Recorder recorder = new Recorder();
        adapter.apply(recorder).onFailure(call, cause);
        return recorder.answers;
    }

    // Only 200 succeeds; then the "message" header, the error body's "error", the status
    // message, each given once; failures answer 9 (cancelled, before the cause), 10, 11.
    @Test
    public void callbackAdaptersMapEveryOutcomeToOneAnswer() {
        // The adapters and bodies lists are paired by index, so each adapter gets its own response
        // type.
        List<Function<Recorder, Callback>> adapters = List.of(
                CostEstimationCallback::new, PlaceDetailCallback::new, ResponseCallbackAdapter::new,
                TextSearchCallbackAdapter::new, RetrofitCallbackWrapper::new);
        List<Object> bodies = List.of(new CostEstimationResponse(), new PlaceDetailResponse(),
                new ReverseGeocodeNearbyResponse(), new AutoSuggestAtlasResponse(), new POIAlongRouteResponse());
        Api api = new Retrofit.Builder().baseUrl("http://localhost/").build().create(Api.class);
        // Cancelling a call that was never executed is enough to give the failure cases a
        // cancelled call.
        Call cancelled = api.get();
        cancelled.cancel();
        for (int i = 0; i < adapters.size(); i++) {
            Function<Recorder, Callback> adapter = adapters.get(i);
            Object body = bodies.get(i);
            // A 200 response reports the body itself.
            assertEquals(List.of("ok:" + body), answers(adapter, Response.success(body)));
            // Retrofit counts 204 as a success, but it is not 200, so with no header and no error
            // body it is reported as an error with the status message.
            assertEquals(List.of("204:Status 204"),
                    answers(adapter, Response.success(null, raw(204).build())));
            // The header wins over an error body that also holds "error".
            assertEquals(List.of("500:header"), answers(adapter, error(500, "header", "{\"error\":\"body\"}")));
            assertEquals(List.of("404:body"), answers(adapter, error(404, null, "{\"error\":\"body\"}")));
            // A body without "error", or with a non-string "error" such as 5, falls back to the
            // status message.
            assertEquals(List.of("404:Status 404"), answers(adapter, error(404, null, "{\"other\":\"x\"}")));
            assertEquals(List.of("404:Status 404"), answers(adapter, error(404, null, "{\"error\":5}")));
            // A body that is not JSON also falls back to the status message, with no exception
            // reaching the test.
            assertEquals(List.of("502:Status 502"), answers(adapter, error(502, null, "<html>")));

            // The same UnknownHostException gives 9 on a cancelled call and 10 on a live one, and
            // the message "gone" is kept in both.
            assertEquals(List.of("9:gone"), failure(adapter, cancelled, new UnknownHostException("gone")));
            assertEquals(List.of("10:gone"), failure(adapter, api.get(), new UnknownHostException("gone")));
            // A plain IOException on a live call gives 11 with the exception's own message.
            assertEquals(List.of("11:reset"), failure(adapter, api.get(), new IOException("reset")));
        }
    }
}
