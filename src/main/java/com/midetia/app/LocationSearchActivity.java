/*
 * Lets the user pick a pickup or drop place by typing a query and tapping one of up to twelve
 * matches, listed nearest first, and returns that place to the caller as the activity result. Each
 * keystroke in the one editable field calls search, which bumps a version counter, waits 300 ms
 * and hands load to a single background thread. render then runs on the main thread only if no
 * newer keystroke has arrived. load fills a SearchResult from the Evtetro autosuggest SDK through
 * reflection, adds results from a Photon HTTP query and then the platform Geocoder when too few
 * labels came back, and sorts them by distance from the last saved position. Labels are the keys
 * that tie each row to its optional pin and coordinates.
 */
package com.midetia.app;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evtetro.sdk.maps.Evtetro;
import com.evtetro.sdk.services.api.ApiResponse;
import com.evtetro.sdk.services.api.autosuggest.EvtetroAutoSuggest;
import com.evtetro.sdk.services.api.autosuggest.EvtetroAutosuggestManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class LocationSearchActivity extends Activity {
    /**
     * Main-thread handler for the debounce delays, result delivery and the keyboard request, so
     * queryVersion is only ever read and written on the main thread and needs no locking.
     */
    private final Handler ui = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so lookups run one at a time in submission order; onDestroy stops it.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private LinearLayout results;
    /**
     * The one field the user may edit and the only one watched for searches.
     */
    private EditText activeField;
    /**
     * Set from the "pickup" extra; it picks the editable field and the title, and is echoed back
     * in the result so the caller knows which end was chosen.
     */
    private boolean pickup;
    /**
     * Incremented on every keystroke; a delayed or finished lookup whose captured version no
     * longer matches is discarded.
     */
    private int queryVersion;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Evtetro.getInstance(this);
        } catch (RuntimeException error) {
            Log.e("MideTiaMap", "Evtetro initialization unavailable", error);
        }
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().setNavigationBarColor(Color.WHITE);
        // A missing extra means drop mode.
        pickup = getIntent().getBooleanExtra("pickup", false);
        buildScreen();
    }

    /**
     * Rounds to the nearest pixel, e.g. dp(16) at density 2.0 gives 32 + 0.5 = 32.5, truncated to
     * 32.
     */
    private int dp(int value) { return (int) (value * getResources().getDisplayMetrics().density + 0.5f); }

    private GradientDrawable box(int fill, int radius, int stroke) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(fill);
        shape.setCornerRadius(dp(radius));
        // A stroke colour of 0 means no border; fully transparent black is also 0, so it cannot be
        // drawn as a border.
        if (stroke != 0) shape.setStroke(dp(1), stroke);
        return shape;
    }

    private TextView text(String value, float size, boolean strong) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(size);
        view.setTextColor(Color.rgb(20, 35, 32));
        if (strong) view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        return view;
    }

    private EditText field(String hint) {
        EditText view = new EditText(this);
        view.setHint(hint);
        view.setSingleLine(true);
        view.setTextSize(16);
        view.setTextColor(Color.rgb(20, 35, 32));
        view.setHintTextColor(Color.rgb(125, 138, 135));
        view.setPadding(dp(15), 0, dp(15), 0);
        view.setBackground(box(Color.WHITE, 12, Color.rgb(215, 224, 222)));
        return view;
    }

    /**
     * Only the top and bottom margins are converted from dp here; callers pass width and height
     * already in pixels or as MATCH_PARENT/WRAP_CONTENT.
     */
    private LinearLayout.LayoutParams params(int width, int height, int top, int bottom) {
        LinearLayout.LayoutParams value = new LinearLayout.LayoutParams(width, height);
        value.setMargins(0, dp(top), 0, dp(bottom));
        return value;
    }

    private void buildScreen() {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dp(16), dp(8), dp(16), dp(18));
        content.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button back = new Button(this);
        back.setText("‹");
        back.setTextSize(30);
        back.setBackground(box(Color.WHITE, 14, Color.rgb(215, 224, 222)));
        header.addView(back, new LinearLayout.LayoutParams(dp(48), dp(48)));
        TextView title = text(pickup ? "Pickup" : "Drop", 23, true);
        title.setGravity(Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 lets the title take whatever the 48 dp back button leaves.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, dp(50), 1);
        titleParams.leftMargin = dp(12);
        header.addView(title, titleParams);
        content.addView(header, params(MATCH_PARENT, dp(58), 0, 4));
        back.setOnClickListener(view -> finish());

        EditText pickupInput = field("Pickup location");
        EditText dropInput = field("Drop location");
        // Both fields are prefilled before the text watcher is attached, so this prefill does not
        // start a search; only the field for the current mode stays editable.
        pickupInput.setText(getIntent().getStringExtra("pickupText"));
        dropInput.setText(getIntent().getStringExtra("dropText"));
        pickupInput.setEnabled(pickup);
        dropInput.setEnabled(!pickup);
        content.addView(pickupInput, params(MATCH_PARENT, dp(54), 2, 6));
        content.addView(dropInput, params(MATCH_PARENT, dp(54), 0, 10));

        activeField = pickup ? pickupInput : dropInput;
        TextView suggestions = text("Search results", 17, true);
        content.addView(suggestions, params(MATCH_PARENT, WRAP_CONTENT, 4, 4));
        results = new LinearLayout(this);
        results.setOrientation(LinearLayout.VERTICAL);
        content.addView(results, params(MATCH_PARENT, WRAP_CONTENT, 0, 0));

        ScrollView scroll = new ScrollView(this);
        scroll.setFillViewport(true);
        scroll.addView(content);
        // Pads the scroll view by the status and navigation bar insets so content is not drawn
        // under them.
        scroll.setOnApplyWindowInsetsListener(
                (view, insets) -> {
                    view.setPadding(0, insets.getSystemWindowInsetTop(), 0, insets.getSystemWindowInsetBottom());
                    return insets;
                });
        setContentView(scroll);
        // Asks for insets now so the listener runs on the first layout.
        scroll.requestApplyInsets();

        activeField.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence value, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence value, int start, int before, int count) {
                // Trimming means "  ab " counts as the two letters "ab" and passes the length
                // check.
                search(value == null ? "" : value.toString().trim());
            }

            public void afterTextChanged(Editable value) {
            }
        });
        activeField.requestFocus();
        // Puts the cursor after any prefilled text so typing appends to it.
        activeField.setSelection(activeField.length());
        // Waits briefly so the window can attach and take focus; a keyboard request made before
        // that can be ignored.
        ui.postDelayed(() -> {
            InputMethodManager keyboard =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyboard != null) keyboard.showSoftInput(activeField, InputMethodManager.SHOW_IMPLICIT);
        }, 250);
        // Shows the hint even when the field was prefilled, because the prefill fired no search.
        showHint();
    }

    private void showHint() {
        results.removeAllViews();
        TextView hint = text("Type at least 2 letters to find nearby places", 14, false);
        hint.setTextColor(Color.rgb(90, 108, 104));
        results.addView(hint, params(MATCH_PARENT, WRAP_CONTENT, 12, 0));
    }

    private void search(String query) {
        // Bumped before the length check, so deleting from "ab" to "a" also cancels the pending
        // "ab" lookup.
        int version = ++queryVersion;
        if (query.length() < 2) {
            showHint();
            return;
        }
        results.removeAllViews();
        results.addView(text("Finding nearby places…", 14, false), params(MATCH_PARENT, WRAP_CONTENT, 12, 0));
        // Debounce: typing "c", "ch", "che" within 300 ms schedules three runnables with versions
        // 1, 2 and 3, and only the last still matches when its delay ends.
        ui.postDelayed(
                () -> {
                    if (version != queryVersion) return;
                    worker.execute(
                            () -> {
                                SearchResult found = load(query);
                                ui.post(
                                        () -> {
                                            // Checked again because the user may have typed while
                                            // the network lookup was running.
                                            if (version == queryVersion) render(found);
                                        });
                            });
                },
                300);
    }

    /**
     * Runs on the worker thread and builds a fresh result for each query, so rows never mix data
     * from different queries.
     */
    private SearchResult load(String query) {
        SearchResult result = new SearchResult();
        SharedPreferences store = getSharedPreferences("MainActivity", MODE_PRIVATE);
        // The position is stored as raw long bits of a double; the fixed coordinates apply when no
        // position has been saved yet.
        double currentLatitude = Double.longBitsToDouble(store.getLong("currentLatBits",
                Double.doubleToRawLongBits(17.3850)));
        double currentLongitude = Double.longBitsToDouble(store.getLong("currentLngBits",
                Double.doubleToRawLongBits(78.4867)));
        // Stored bits can decode to NaN, which would make every distance NaN, so the defaults are
        // used instead.
        if (Double.isNaN(currentLatitude) || Double.isNaN(currentLongitude)) {
            currentLatitude = 17.3850;
            currentLongitude = 78.4867;
        }
        try {
            EvtetroAutoSuggest request =
                    buildCompatibleRequest(query, currentLatitude, currentLongitude);
            // Any failure while building, calling or reading the SDK response lands in the empty
            // catch below, keeping whatever labels were already added, and the fallbacks still
            // run.
            ApiResponse<?> response = EvtetroAutosuggestManager.newInstance(request).executeCall();
            Object body = response == null ? null : response.getResponse();
            List<?> places = extractSuggestionList(body);
            if (places == null) places = Collections.emptyList();

            for (Object place : places) {
                String label = textValue(place, "placeName", "getPlaceName");
                String address = textValue(place, "placeAddress", "getPlaceAddress");
                // A name and an address such as "Mall" and "Road 4" become "Mall\nRoad 4"; an
                // address equal to the name, ignoring case, is not repeated.
                if (!address.isEmpty() && !address.equalsIgnoreCase(label)) {
                    label = label + "\n" + address;
                }
                // Duplicates are skipped, so the first occurrence keeps its pin and coordinates.
                if (label.trim().isEmpty() || result.labels.contains(label)) continue;
                result.labels.add(label);
                String pin = textValue(place, "evtetroPin", "getEvtetroPin");
                if (!pin.isEmpty()) result.pins.put(label, pin);
                // Entry coordinates are preferred and plain latitude/longitude are used only when
                // those are missing, separately for each axis.
                Double latitude = numberValue(place, "entryLatitude", "getEntryLatitude");
                if (latitude == null) latitude = numberValue(place, "latitude", "getLatitude");
                Double longitude = numberValue(place, "entryLongitude", "getEntryLongitude");
                if (longitude == null) longitude = numberValue(place, "longitude", "getLongitude");
                if (latitude != null && longitude != null) {
                    result.points.put(label, new double[]{latitude, longitude});
                }
                // Caps the SDK at twelve labels; both fallbacks also stop at twelve, so a result
                // never holds more.
                if (result.labels.size() == 12) break;
            }
        } catch (Exception ignored) {
        }

        // Photon runs when the SDK gave fewer than 10 labels and the Geocoder when the total is
        // still under 8, each adding until twelve.
        if (result.labels.size() < 10)
            loadPhotonFallback(query, currentLatitude, currentLongitude, result);
        if (result.labels.size() < 8)
            loadGeocoderFallback(query, store.getString("currentArea", ""), result);
        sortNearestFirst(result, currentLatitude, currentLongitude);
        return result;
    }

    // SDK versions name the location setter differently, so each known form is tried by reflection.
    private EvtetroAutoSuggest buildCompatibleRequest(
            String query, double currentLatitude, double currentLongitude) throws Exception {
        // Only query is called directly; the builder is then held as a plain Object so the other
        // setters can be found by name.
        Object builder = EvtetroAutoSuggest.builder().query(query);
        // Tries primitive parameters, then boxed ones, and then a setter named location, stopping
        // at the first that exists.
        boolean location = invoke(builder, "setLocation",
                new Class<?>[]{double.class, double.class}, currentLatitude, currentLongitude)
                || invoke(builder, "setLocation",
                new Class<?>[]{Double.class, Double.class}, currentLatitude, currentLongitude);
        if (!location) {
            invoke(builder, "location",
                    new Class<?>[]{double.class, double.class}, currentLatitude, currentLongitude);
        }
        // Results are ignored: a builder without these options still gets built.
        invoke(builder, "tokenizeAddress", new Class<?>[]{boolean.class}, true);
        invoke(builder, "responseLang", new Class<?>[]{String.class}, "en");
        // A missing or failing build method throws out to the catch in load.
        return (EvtetroAutoSuggest) builder.getClass().getMethod("build").invoke(builder);
    }

    /**
     * getMethod finds only public methods, including inherited ones; a missing method and an
     * exception thrown by the method itself both yield false.
     */
    private boolean invoke(Object target, String name, Class<?>[] types, Object... arguments) {
        try {
            target.getClass().getMethod(name, types).invoke(target, arguments);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    private List<?> extractSuggestionList(Object body) {
        if (body == null) return null;
        // Getter names are tried in this order, and the first one returning a List wins even if
        // that list is empty.
        for (String name : new String[] {
                "getSuggestedLocations", "getSuggestedLocation", "getLocations", "getResults"}) {
            try {
                Object value = body.getClass().getMethod(name).invoke(body);
                if (value instanceof List<?>) return (List<?>) value;
            } catch (Exception ignored) {
            }
        }
        // Falls back to the first List-valued field declared on the body's own class; reflection
        // returns these fields in no guaranteed order.
        for (Field field : body.getClass().getDeclaredFields()) {
            try {
                field.setAccessible(true);
                Object value = field.get(body);
                if (value instanceof List<?>) return (List<?>) value;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Looks up a value by public getter first, then by public field (including inherited ones),
     * then by a field declared on the object's own class; null if all three fail.
     */
    private Object value(Object object, String field, String getter) {
        if (object == null) return null;
        try {
            return object.getClass().getMethod(getter).invoke(object);
        } catch (Exception ignored) {
        }
        try {
            Field value = object.getClass().getField(field);
            return value.get(object);
        } catch (Exception ignored) {
        }
        try {
            // Fields declared only in a superclass and not public are not found.
            Field value = object.getClass().getDeclaredField(field);
            value.setAccessible(true);
            return value.get(object);
        } catch (Exception ignored) {
            return null;
        }
    }

    private String textValue(Object object, String field, String getter) {
        Object value = value(object, field, getter);
        return value == null ? "" : String.valueOf(value).trim();
    }

    /**
     * Numbers convert directly and other values are parsed from text, e.g. "17.4" gives 17.4 while
     * "" or "n/a" gives null.
     */
    private Double numberValue(Object object, String field, String getter) {
        Object value = value(object, field, getter);
        if (value instanceof Number) return ((Number) value).doubleValue();
        try {
            return value == null ? null : Double.valueOf(String.valueOf(value));
        } catch (Exception ignored) {
            return null;
        }
    }

    private void loadPhotonFallback(
            String query, double currentLatitude, double currentLongitude, SearchResult result) {
        HttpURLConnection connection = null;
        try {
            String language = Locale.getDefault().getLanguage();
            // Only Telugu and Hindi are passed through; any other device language asks for
            // English.
            if (!"te".equals(language) && !"hi".equals(language)) language = "en";
            // The base address can be overridden by the "photonUrl" preference; up to 20 features
            // are requested, biased toward the current position.
            URL url =
                    new URL(
                            getSharedPreferences("MainActivity", MODE_PRIVATE)
                                    .getString("photonUrl", "https://photon.komoot.io") + "/api/?q="
                                    + URLEncoder.encode(query, "UTF-8")
                                    + "&limit=20&lat="
                                    + currentLatitude
                                    + "&lon="
                                    + currentLongitude
                                    + "&zoom=14&lang="
                                    + language);
            connection = (HttpURLConnection) url.openConnection();
            // A timeout or HTTP error throws before any label is added, so the result is left as
            // it was.
            connection.setConnectTimeout(7000);
            connection.setReadTimeout(7000);
            StringBuilder response = new StringBuilder();
            try (BufferedReader reader =
                    new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) response.append(line);
            }
            JSONArray features =
                    new JSONObject(response.toString()).optJSONArray("features");
            if (features == null) return;
            // Stops as soon as the shared list reaches twelve labels, counting those from earlier
            // sources.
            for (int index = 0; index < features.length() && result.labels.size() < 12; index++) {
                JSONObject feature = features.optJSONObject(index);
                if (feature == null) continue;
                String label = formatPhotonAddress(feature.optJSONObject("properties"));
                if (label.isEmpty() || result.labels.contains(label)) continue;
                result.labels.add(label);
                JSONArray coordinates =
                        feature.optJSONObject("geometry") == null ? null :
                                feature.optJSONObject("geometry").optJSONArray("coordinates");
                // GeoJSON stores coordinates as longitude then latitude, so they are swapped into
                // the latitude-first pairs used everywhere else.
                if (coordinates != null && coordinates.length() >= 2) {
                    result.points.put(label, new double[]{
                            coordinates.optDouble(1), coordinates.optDouble(0)});
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private String formatPhotonAddress(JSONObject properties) {
        if (properties == null) return "";
        ArrayList<String> parts = new ArrayList<>();
        String[] fields = new String[]{
                "name", "street", "locality", "district", "city", "county", "state", "postcode",
                "country"
        };
        // Joins the non-blank properties in this fixed order, skipping repeats, e.g. name "City
        // Mall", city "Y", county "Y", country "Z" gives "City Mall, Y, Z".
        for (String field : fields) {
            String value = properties.optString(field, "").trim();
            if (!value.isEmpty() && !parts.contains(value)) parts.add(value);
        }
        StringBuilder label = new StringBuilder();
        for (String part : parts) {
            if (label.length() > 0) label.append(", ");
            label.append(part);
        }
        return label.toString();
    }

    private void loadGeocoderFallback(String query, String currentArea, SearchResult result) {
        try {
            // Adds the saved area and the fixed region to narrow the platform lookup, e.g.
            // "temple" with area "North Zone" becomes "temple, North Zone, Telangana, India".
            String narrowedQuery = query + (currentArea == null || currentArea.trim().isEmpty()
                    ? "" : ", " + currentArea) + ", Telangana, India";
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocationName(narrowedQuery, 20);
            if (addresses == null) return;
            for (Address address : addresses) {
                // Only the first address line becomes the label; addresses without any line are
                // skipped.
                String label = address.getMaxAddressLineIndex() >= 0
                        ? address.getAddressLine(0) : "";
                if (label == null || label.trim().isEmpty()) continue;
                label = label.trim();
                if (result.labels.contains(label)) continue;
                result.labels.add(label);
                if (address.hasLatitude() && address.hasLongitude()) {
                    result.points.put(label, new double[]{address.getLatitude(), address.getLongitude()});
                }
                // Checked after adding, and this method runs only when fewer than eight labels
                // exist, so the cap of twelve still holds.
                if (result.labels.size() >= 12) break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Collections.sort is stable, so equal distances and unlocated places keep source order:
     * Evtetro, then Photon, then Geocoder.
     */
    private void sortNearestFirst(SearchResult result, double currentLatitude, double currentLongitude) {
        Collections.sort(
                result.labels,
                Comparator.comparingDouble(
                        label -> distanceFor(result.points.get(label), currentLatitude, currentLongitude)));
    }

    private double distanceFor(double[] point, double currentLatitude, double currentLongitude) {
        // Places without coordinates get the largest distance and sort after every located place.
        if (point == null || point.length < 2) return Double.MAX_VALUE;
        double deltaLatitude = Math.toRadians(point[0] - currentLatitude);
        double deltaLongitude = Math.toRadians(point[1] - currentLongitude);
        double haversine =
                Math.sin(deltaLatitude / 2) * Math.sin(deltaLatitude / 2)
                        + Math.cos(Math.toRadians(currentLatitude))
                        * Math.cos(Math.toRadians(point[0]))
                        * Math.sin(deltaLongitude / 2)
                        * Math.sin(deltaLongitude / 2);
        // Haversine great-circle distance; the constant only scales the angle, so the
        // nearest-first order depends on the angle alone.
        return 12742.0176 * Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine));
    }

    /**
     * Replaces the loading text with one tappable row per label, or a no-results message when all
     * three sources came back empty.
     */
    private void render(SearchResult result) {
        results.removeAllViews();
        if (result.labels.isEmpty()) {
            results.addView(text("No matching places found. Try a nearby landmark.", 14, false), params(MATCH_PARENT, WRAP_CONTENT, 12, 0));
            return;
        }
        for (String label : result.labels) {
            TextView row = text("⌖  " + label, 15, true);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // Two lines fit the name and address form built in load.
            row.setMaxLines(2);
            row.setPadding(dp(12), dp(8), dp(12), dp(8));
            row.setBackground(box(Color.WHITE, 10, Color.rgb(232, 237, 236)));
            results.addView(row, params(MATCH_PARENT, dp(70), 2, 2));
            row.setOnClickListener(
                    view -> {
                        Intent data = new Intent();
                        data.putExtra("pickup", pickup);
                        // The caller gets the label on one line, but the pin and point maps are
                        // still looked up by the original label with its newline.
                        data.putExtra("label", label.replace('\n', ' '));
                        // Only SDK results carry a pin, so Photon and Geocoder picks send a null
                        // pin.
                        data.putExtra("pin", result.pins.get(label));
                        double[] point = result.points.get(label);
                        // lat and lng are left out entirely when the place had no coordinates.
                        if (point != null) {
                            data.putExtra("lat", point[0]);
                            data.putExtra("lng", point[1]);
                        }
                        setResult(RESULT_OK, data);
                        finish();
                    });
        }
    }

    protected void onDestroy() {
        // Drops a search still waiting out its pause, interrupts a running lookup and drops queued
        // ones when the screen closes.
        ui.removeCallbacksAndMessages(null);
        worker.shutdownNow();
        super.onDestroy();
    }

    /**
     * Result of one lookup: labels in display order with no duplicates, and two maps keyed by
     * those same label strings.
     */
    static class SearchResult {
        final ArrayList<String> labels = new ArrayList<>();
        final LinkedHashMap<String, String> pins = new LinkedHashMap<>();
        final LinkedHashMap<String, double[]> points = new LinkedHashMap<>();
    }
}
