/*
 * Runs the app's main screen, swapping the content of one scrolling body between the intro video,
 * the booking form with its fare estimate, the ride lists and the profile. Small listener and
 * Runnable classes capture their arguments and call back into the package-private methods here.
 * Methods marked Worker run on the single-thread executor and hand view changes to the ui Handler
 * or runOnUiThread. Every backend call goes through rides, which posts JSON and the stored token
 * to /rides. Actions that need a session park themselves in pendingTask, which runs after the next
 * successful sign-in.
 */
package com.midetia.app;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.VideoView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The launcher and home screen: intro, ride request form, rides list, chat, profile and menu. The
 * UI is built in code like DriverPaymentActivity. Backend calls run one at a time on the worker
 * and post back to the main looper. Session, mode, saved places and the current location live in
 * getPreferences(MODE_PRIVATE), the "MainActivity" store that LocationSearchActivity reads.
 */
public class MainActivity extends Activity {
    /**
     * Same palette as DriverPayoutActivity, so both screens match.
     */
    private static final int GREEN = Color.rgb(5,133,111);
    private static final int DARK = Color.rgb(11,61,53);
    private static final int PALE = Color.rgb(246,250,249);
    private static final int MUTED = Color.rgb(91,112,105);
    /**
     * Request codes that tell the two onActivityResult sources apart: LocationSearchActivity for
     * places and DriverPaymentActivity for payments.
     */
    private static final int PLACE_REQUEST = 1, PAYMENT_REQUEST = 2;
    /**
     * Inputs to perSeat: rupees per straight-line km and the floor charged for each seat.
     */
    private static final double RATE_PER_KM = 8, MINIMUM_PER_SEAT = 30;

    /**
     * A single thread, so location lookups and backend calls queue behind each other and finish in
     * submission order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Worker code posts view changes here. onDestroy clears its queue, so posted work cannot touch
     * views after the activity is gone.
     */
    private final Handler ui = new Handler(Looper.getMainLooper());
    private SharedPreferences store;
    /**
     * Views of the most recently built screen. They are null until showHome, showProfile or
     * onRideClick first builds them, and the callbacks that take them check for null or for
     * profileShown.
     */
    private LinearLayout body, rides, fareBox, locationRow, stops, placesLayout, chatLayout;
    private TextView progress;
    private VideoView intro;
    private AutoCompleteTextView pickupField, dropField;
    /**
     * seatsButton carries the chosen seat count as an Integer tag, which seats() reads.
     */
    private Button whenButton, seatsButton;
    /**
     * The rename dialog's input. onNameConfirm reads this field, so only the most recently opened
     * rename dialog's text is used.
     */
    private EditText renameInput;
    /**
     * The ride whose chat dialog was opened last. loadMessages reads it when it runs on the
     * worker, not when it is queued.
     */
    private String chatRideId;
    /**
     * True while the profile fills the body. refresh skips reloading rides then, and reloadContent
     * uses it to redraw the same screen.
     */
    private boolean profileShown;
    /** Pickup and drop as {label, pin, lat, lng}; null until chosen. */
    private JSONObject pickup, drop;
    /** Saved places keyed by label: pins and {lat, lng} points, the two maps the fields pick from. */
    private final LinkedHashMap<String, String> placePins = new LinkedHashMap<>();
    /**
     * Present only for saved places that have coordinates; a label missing here gives NaN
     * coordinates when picked.
     */
    private final LinkedHashMap<String, double[]> placePoints = new LinkedHashMap<>();
    /** Runs once a sign-in succeeds, such as a ride request that was waiting for it. */
    private Runnable pendingTask;

    @Override public void onCreate(Bundle saved) {
        super.onCreate(saved);
        // getPreferences is the activity's own private preferences file, so every key this class
        // uses lives in one store.
        store = getPreferences(MODE_PRIVATE);
        LinearLayout root = column(); root.setBackgroundColor(PALE);
        LinearLayout top = row(); top.setPadding(dp(16),dp(8),dp(8),dp(8)); top.setBackgroundColor(Color.WHITE);
        LinearLayout titles = column(); titles.addView(text("MideTia",22,true));
        // Hidden until showProgress; it sits under the title so it shows on every screen.
        progress = text("Please wait…",13,false); progress.setTextColor(MUTED); progress.setVisibility(View.GONE); titles.addView(progress);
        top.addView(titles,new LinearLayout.LayoutParams(0,WRAP_CONTENT,1));
        Button menu = button("☰",Color.WHITE,DARK); menu.setOnClickListener(new MenuButtonClickListener(this)); top.addView(menu,new LinearLayout.LayoutParams(dp(56),dp(48)));
        root.addView(top);
        // The scroll view takes all leftover height (weight 1), which keeps the bottom bar pinned
        // below it.
        ScrollView scroll = new ScrollView(this); body = column(); body.setPadding(dp(18),dp(16),dp(18),dp(24)); scroll.addView(body); root.addView(scroll,new LinearLayout.LayoutParams(MATCH_PARENT,0,1));
        LinearLayout bottom = row(); bottom.setBackgroundColor(Color.WHITE);
        Button home = button("Home",Color.WHITE,DARK); home.setOnClickListener(new HomeButtonClickListener(this)); bottom.addView(home,new LinearLayout.LayoutParams(0,WRAP_CONTENT,1));
        Button search = button("Search",Color.WHITE,DARK); search.setOnClickListener(new SearchButtonClickListener(this)); bottom.addView(search,new LinearLayout.LayoutParams(0,WRAP_CONTENT,1));
        Button profile = button("Profile",Color.WHITE,DARK); profile.setOnClickListener(new ProfileButtonClickListener(this)); bottom.addView(profile,new LinearLayout.LayoutParams(0,WRAP_CONTENT,1));
        root.addView(bottom); setContentView(root);
        // The intro plays until onVideoCompleted stores introSeen; after that, launches go
        // straight to the home screen.
        if (store.getBoolean("introSeen",false)) showHome(body); else showIntro();
        // The answer arrives in onRequestPermissionsResult, which refreshes whether or not access
        // was granted.
        if (!locationPermitted()) requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},1);
    }
    /**
     * Posted rather than called, so the refresh runs after the main thread finishes the current
     * work, including the first screen that onCreate built.
     */
    @Override protected void onResume(){ super.onResume(); ui.post(new RefreshRunnable(this)); }
    /**
     * Refreshes on any outcome; if access is still denied, loadCurrentLocation returns early and
     * nothing changes.
     */
    @Override public void onRequestPermissionsResult(int code, String[] permissions, int[] results){ refresh(); }
    /**
     * Clears queued UI work first, then interrupts the worker and drops its queued tasks.
     */
    @Override protected void onDestroy(){ ui.removeCallbacksAndMessages(null); worker.shutdownNow(); super.onDestroy(); }

    // ---- Intro ----
    private void showIntro(){
        body.removeAllViews(); body.addView(text("Welcome to MideTia",22,true),margin(0,0,0,12));
        // Plays the packaged raw intro resource through an android.resource URI.
        intro = new VideoView(this); intro.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.intro));
        // The error listener also leads to onVideoCompleted, so a video that cannot play still
        // reaches the home screen.
        intro.setOnPreparedListener(new VideoPreparedListener(intro)); intro.setOnCompletionListener(new VideoCompletionListener(this)); intro.setOnErrorListener(new VideoErrorListener(this));
        body.addView(intro,new LinearLayout.LayoutParams(MATCH_PARENT,dp(360)));
        Button skip = outline("Skip"); skip.setOnClickListener(new SkipClickListener(this)); body.addView(skip,margin(0,12,0,0));
    }
    /**
     * Looping is off so playback ends and the completion listener fires.
     */
    static void onVideoPrepared(VideoView video, MediaPlayer player){ player.setLooping(false); video.start(); }
    /**
     * introSeen is saved before home is shown, so a later launch skips the intro. Home is posted
     * so it runs after the media callback returns.
     */
    void onVideoCompleted(MediaPlayer player){ store.edit().putBoolean("introSeen",true).apply(); ui.post(new ShowHomeRunnable(this, body)); }
    /**
     * Returns true to mark the error as handled, since this method has already moved on to the
     * home screen itself.
     */
    boolean onVideoError(MediaPlayer player, int what, int extra){ Log.w("MideTia","Intro could not play: " + what + "/" + extra); onVideoCompleted(player); return true; }
    /**
     * Playback stops first so no sound continues behind home. The null player is never used by
     * onVideoCompleted.
     */
    void onSkipClick(View view){ intro.stopPlayback(); onVideoCompleted(null); }

    // ---- Current location ----
    private boolean locationPermitted(){ return checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED; }
    /**
     * The location lookup is queued on every call. Rides reload only when the home screen is
     * showing, its rides container exists and a session token is stored.
     */
    void refresh(){
        worker.execute(new LoadCurrentLocationRunnable(this));
        if (!profileShown && rides != null && token() != null) ui.post(new ReloadRidesRunnable(this, rides));
    }
    /** Worker: stores the last known fix and its area, then shows them; with no fix nothing changes. */
    void loadCurrentLocation(){
        // Permission can be missing here even after the request in onCreate, so this check repeats
        // before reading providers.
        if (!locationPermitted()) return;
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location fix = null;
        // Keeps the newest fix across all enabled providers by timestamp. For example, a GPS fix
        // from ten minutes ago loses to a network fix from one minute ago.
        for (String provider : manager.getProviders(true)) { Location last = manager.getLastKnownLocation(provider); if (last != null && (fix == null || last.getTime() > fix.getTime())) fix = last; }
        if (fix == null) return;
        double lat = fix.getLatitude(), lng = fix.getLongitude();
        String area = "";
        // The area prefers the sub-locality, then the locality, otherwise empty. Geocoder failures
        // are logged and leave the area empty, so the coordinates are shown instead.
        try { List<Address> found = new Geocoder(this, Locale.getDefault()).getFromLocation(lat, lng, 1); if (found != null && !found.isEmpty()) { Address a = found.get(0); area = a.getSubLocality() != null ? a.getSubLocality() : a.getLocality() != null ? a.getLocality() : ""; } } catch (Exception e) { Log.w("MideTia","No area for the current location",e); }
        // SharedPreferences has no double type, so each coordinate is stored as its raw long bits
        // and read back with longBitsToDouble.
        store.edit().putLong("currentLatBits",Double.doubleToRawLongBits(lat)).putLong("currentLngBits",Double.doubleToRawLongBits(lng)).putString("currentArea",area).apply();
        // locationRow is read here on the worker and may still be null while the intro shows;
        // showLocation returns early in that case.
        ui.post(new ShowLocationRunnable(this, lat, lng, locationRow, area));
        // The pickup suggestion is the area name, or formatted coordinates when no area was found.
        ui.post(new SuggestPickupRunnable(this, pickupField, area.isEmpty() ? coordinates(lat, lng) : area));
    }
    /**
     * Five decimals with Locale.US, so the separator is always a dot; 12.971599, 77.594566 becomes
     * "12.97160, 77.59457".
     */
    private static String coordinates(double lat, double lng){ return String.format(Locale.US,"%.5f, %.5f",lat,lng); }
    void showLocation(double lat, double lng, LinearLayout layout, String area){ if (layout == null) return; layout.removeAllViews(); TextView near = text("⌖ " + (area.isEmpty() ? coordinates(lat,lng) : "Near " + area),14,false); near.setTextColor(MUTED); layout.addView(near); }
    void suggestPickup(AutoCompleteTextView input, String value){
        // Fills pickup only while none is chosen, so a place the user picked is never replaced by
        // the current location.
        if (pickup != null) return;
        // Coordinates come from the store that loadCurrentLocation wrote just before posting this;
        // a missing key's 0 bits read as 0.0.
        pickup = place(value, null, Double.longBitsToDouble(store.getLong("currentLatBits",0)), Double.longBitsToDouble(store.getLong("currentLngBits",0)));
        // Passing false sets the text without filtering, so the suggestion dropdown does not open.
        if (input != null) input.setText(value, false);
        estimate();
    }

    // ---- Menu, bottom bar ----
    void onMenuButtonClick(View view){
        boolean driver = store.getBoolean("driverMode",false);
        // The mode switch is always option 0, for both lengths of the array; onOptionClick relies
        // on that index.
        String[] options = token() == null ? new String[]{driver ? "Switch to passenger mode" : "Switch to driver mode"} : new String[]{driver ? "Switch to passenger mode" : "Switch to driver mode", "Sign out"};
        new AlertDialog.Builder(this).setTitle(store.getString("name","MideTia")).setItems(options, new OptionClickListener(this, store.getString("name",""), driver, options)).show();
    }
    void onOptionClick(String name, boolean driver, String[] options, DialogInterface dialog, int which){
        // Index 0 flips driverMode and redraws the current screen. Any other index can only be
        // Sign out, which asks first.
        if (which == 0) { store.edit().putBoolean("driverMode",!driver).apply(); ui.post(new ReloadContentRunnable(this)); return; }
        new AlertDialog.Builder(this).setMessage("Sign out " + name + "?").setPositiveButton("Sign out", new ConfirmClickListener(this, this::signOut)).setNegativeButton("Stay signed in", null).show();
    }
    /**
     * Removes only the session keys; driver mode, saved places and the stored location survive
     * sign-out.
     */
    private void signOut(){ store.edit().remove("token").remove("userId").remove("name").remove("phone").apply(); reloadContent(); }
    void onConfirmClick(Runnable action, DialogInterface dialog, int which){ action.run(); }
    void onHomeButtonClick(View view){ showHome(body); }
    void onProfileButtonClick(View view){ ui.post(new ShowProfileRunnable(this, body)); }
    /**
     * From the profile, home is rebuilt first so the pickup and drop fields exist when the search
     * result comes back.
     */
    void onSearchButtonClick(View view){ if (profileShown) showHome(body); onPlaceSearchClick("drop", view); }
    void reloadContent(){ if (profileShown) showProfile(body); else showHome(body); }

    // ---- Home ----
    void showHome(LinearLayout layout){
        // loadPlaces runs before the fields are built so their adapters list the saved labels.
        profileShown = false; layout.removeAllViews(); loadPlaces();
        locationRow = row(); layout.addView(locationRow,margin(0,0,0,10));
        // The last stored location shows at once; refresh replaces it when a new fix arrives.
        if (store.contains("currentLatBits")) showLocation(Double.longBitsToDouble(store.getLong("currentLatBits",0)), Double.longBitsToDouble(store.getLong("currentLngBits",0)), locationRow, store.getString("currentArea",""));
        else addTextToLayout(locationRow, "Finding your location…");
        // The fields are refilled from pickup and drop, so choices survive a rebuild.
        pickupField = placeField("Pickup", pickup); dropField = placeField("Drop", drop);
        layout.addView(fieldRow(pickupField,"pickup"),margin(0,0,0,8)); layout.addView(fieldRow(dropField,"drop"),margin(0,0,0,12));
        LinearLayout choices = row();
        whenButton = outline("Now"); whenButton.setOnClickListener(new WhenClickListener(this)); choices.addView(whenButton,new LinearLayout.LayoutParams(0,WRAP_CONTENT,1));
        // Each rebuild resets the count to one seat (tag 1) and the time to Now, so those choices
        // do not survive a rebuild.
        seatsButton = outline("1 seat"); seatsButton.setTag(1); seatsButton.setOnClickListener(new SeatsClickListener(this, "Seats", seatsButton)); choices.addView(seatsButton,new LinearLayout.LayoutParams(0,WRAP_CONTENT,1));
        layout.addView(choices,margin(0,0,0,8));
        // The stops panel stays hidden until More options expands it.
        LinearLayout panel = column(); panel.setVisibility(View.GONE); stops = column(); panel.addView(stops);
        Button add = outline("Add stop"); add.setOnClickListener(new AddLayoutItemListener(this, stops)); panel.addView(add);
        Button more = outline("More options"); more.setOnClickListener(new ExpandLayoutListener(this, panel)); layout.addView(more); layout.addView(panel,margin(0,4,0,8));
        fareBox = column(); fareBox.setPadding(dp(14),dp(12),dp(14),dp(12)); fareBox.setBackgroundColor(Color.WHITE);
        // The fare box children must stay in this order: 0 route, 1 distance, 2 fare, 3 Details
        // button, 4 details column. updateAmounts finds them by index.
        fareBox.addView(text("Choose pickup and drop to see the fare",15,true)); fareBox.addView(text("",14,false)); fareBox.addView(text("",16,true));
        LinearLayout details = column(); details.setVisibility(View.GONE); details.addView(text("",13,false));
        Button toggle = outline("Details"); toggle.setOnClickListener(new ToggleLayoutListener(this, details)); fareBox.addView(toggle); fareBox.addView(details);
        layout.addView(fareBox,margin(0,8,0,12));
        // Only passenger mode gets a request button; drivers see the ride lists alone.
        if (!store.getBoolean("driverMode",false)) { Button request = primary("Request ride"); request.setOnClickListener(new RequestRideClickListener(this, request)); layout.addView(request,margin(0,0,0,16)); }
        layout.addView(text(store.getBoolean("driverMode",false) ? "Rides · driver mode" : "Your rides",18,true));
        // Kept in a field so refresh, onRideUpdated and sendRideRequest can reload the same list.
        rides = column(); layout.addView(rides,margin(0,8,0,0));
        // estimate shows the fare at once when pickup and drop are still set from before the
        // rebuild.
        showRidesSection(rides); estimate();
    }
    private AutoCompleteTextView placeField(String hint, JSONObject chosen){
        // A threshold of 1 offers saved places after one typed character.
        AutoCompleteTextView field = new AutoCompleteTextView(this); field.setHint(hint); field.setSingleLine(true); field.setThreshold(1);
        // The adapter gets a copied list of labels; savePlace adds new labels to it directly.
        field.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, new ArrayList<>(placePins.keySet())));
        field.setOnItemClickListener(new AutoCompleteItemClickListener(this, field, placePins, placePoints));
        // Passing false skips filtering, so restoring the label does not pop up the dropdown.
        if (chosen != null) field.setText(chosen.optString("label"), false);
        return field;
    }
    private LinearLayout fieldRow(AutoCompleteTextView field, String which){ LinearLayout r = row(); r.addView(field,new LinearLayout.LayoutParams(0,WRAP_CONTENT,1)); Button find = outline("⌕"); find.setOnClickListener(new PlaceSearchClickListener(this, which)); r.addView(find,new LinearLayout.LayoutParams(dp(56),WRAP_CONTENT)); return r; }
    void onPlaceSearchClick(String which, View view){
        // The boolean tells LocationSearchActivity which field it fills; it comes back in the
        // result as the same extra.
        Intent search = new Intent(this, LocationSearchActivity.class).putExtra("pickup","pickup".equals(which)).putExtra("pickupText",label(pickup)).putExtra("dropText",label(drop));
        startActivityForResult(search, PLACE_REQUEST);
    }
    @Override protected void onActivityResult(int request, int result, Intent data){
        super.onActivityResult(request, result, data);
        // A completed payment reloads the rides through onRideUpdated. The next check then
        // returns, because the request code is not PLACE_REQUEST.
        if (request == PAYMENT_REQUEST && result == RESULT_OK) ui.post(new RideUpdatedRunnable(this));
        if (request != PLACE_REQUEST || result != RESULT_OK || data == null) return;
        boolean isPickup = data.getBooleanExtra("pickup",false);
        // Missing lat or lng extras become NaN, so place() leaves out the coordinates and metres()
        // reports -1.
        JSONObject chosen = place(data.getStringExtra("label"), data.getStringExtra("pin"), data.hasExtra("lat") ? data.getDoubleExtra("lat",0) : Double.NaN, data.hasExtra("lng") ? data.getDoubleExtra("lng",0) : Double.NaN);
        if (isPickup) pickup = chosen; else drop = chosen;
        // The chosen place is saved for later; a label that is already saved is kept as it was.
        savePlace(chosen);
        // Posted so the field updates after the result delivery finishes; applyText skips a null
        // field.
        ui.post(new TextApplyRunnable(this, chosen.optString("label"), isPickup ? pickupField : dropField));
    }
    void onAutoCompleteItemClick(AutoCompleteTextView field, LinkedHashMap<String, String> pins, LinkedHashMap<String, double[]> points, AdapterView<?> parent, View view, int position, long id){
        // The position indexes the adapter's current, filtered list, so the label is read back
        // from the adapter rather than from the saved maps.
        String label = String.valueOf(field.getAdapter().getItem(position));
        double[] point = points.get(label);
        // A label with no saved point gets NaN coordinates, and the fare stays hidden until both
        // ends have coordinates.
        JSONObject chosen = place(label, pins.get(label), point == null ? Double.NaN : point[0], point == null ? Double.NaN : point[1]);
        if (field == pickupField) pickup = chosen; else drop = chosen;
        ui.post(new TextApplyRunnable(this, label, field));
    }
    /**
     * Setting the text without filtering and closing the dropdown keeps the list from reopening;
     * estimate then updates the fare.
     */
    void applyText(String text, AutoCompleteTextView field){ if (field == null) return; field.setText(text, false); field.dismissDropDown(); estimate(); }

    // ---- When, seats, stops ----
    void onWhenClick(View view){ Calendar now = Calendar.getInstance(); new DatePickerDialog(this, new DatePickerListener(this, now, (Button) view), now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show(); }
    /**
     * false gives a 12-hour time picker, opened at the current hour and minute.
     */
    void onDateSet(Calendar calendar, Button button, DatePicker view, int year, int month, int day){ new TimePickerDialog(this, new TimePickerListener(calendar, button, year, month, day), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show(); }
    static void handleTimeSet(Calendar calendar, Button button, int year, int month, int day, TimePicker view, int hour, int minute){
        // Seconds are zeroed. The month is zero-based, exactly as DatePicker delivers it.
        calendar.set(year, month, day, hour, minute, 0);
        // Only this label reaches the backend, as the request's when field, so its format is all
        // that is sent.
        button.setText(new SimpleDateFormat("EEE d MMM, h:mm a", Locale.ENGLISH).format(calendar.getTime()));
    }
    /**
     * The four item indexes 0 to 3 map to 1 to 4 seats in onSeatsChosen.
     */
    void onSeatsClick(String title, Button button, View view){ new AlertDialog.Builder(this).setTitle(title).setItems(new String[]{"1 seat","2 seats","3 seats","4 seats"}, new SeatsChosenListener(button)).show(); }
    static void onSeatsChosen(Button button, DialogInterface dialog, int which){
        // For example, which 2 gives 3 seats: the text reads "3 seats" and the tag becomes 3.
        int seats = which + 1; button.setText(seatsText(seats)); button.setTag(seats);
        // The fare box follows the seat count.
        ((MainActivity) button.getContext()).estimate();
    }
    /**
     * Swapping the listener makes the same button collapse the panel on its next click.
     */
    void onExpandLayout(LinearLayout layout, View view){ layout.setVisibility(View.VISIBLE); ((Button) view).setText("Fewer options"); view.setOnClickListener(new CollapseLayoutListener(this, layout)); }
    void onCollapseLayout(LinearLayout layout, View view){ layout.setVisibility(View.GONE); ((Button) view).setText("More options"); view.setOnClickListener(new ExpandLayoutListener(this, layout)); }
    void onAddLayoutItem(LinearLayout layout, View view){
        // Each stop row must keep this child order, the text field at 0, up at 1 and remove at 2,
        // because renumberStops and sendRideRequest read children by index.
        LinearLayout stop = row(); EditText field = new EditText(this); field.setSingleLine(true); stop.addView(field,new LinearLayout.LayoutParams(0,WRAP_CONTENT,1));
        Button up = outline("↑"); up.setOnClickListener(new MoveLayoutItemListener(this, layout)); stop.addView(up,new LinearLayout.LayoutParams(dp(48),WRAP_CONTENT));
        Button remove = outline("✕"); remove.setOnClickListener(new RemoveLayoutItemListener(this, layout)); stop.addView(remove,new LinearLayout.LayoutParams(dp(48),WRAP_CONTENT));
        layout.addView(stop); renumberStops(layout);
    }
    /**
     * Renumbering is posted to run after the removal.
     */
    void onRemoveLayoutItem(LinearLayout layout, View view){ layout.removeView((View) view.getParent()); ui.post(new RenumberStopsRunnable(this, layout)); }
    void onMoveLayoutItem(LinearLayout layout, View view){
        View stop = (View) view.getParent(); int index = layout.indexOfChild(stop);
        // The first row has index 0 and cannot move up.
        if (index > 0) { layout.removeViewAt(index); layout.addView(stop, index - 1); }
        renumberStops(layout);
    }
    void renumberStops(LinearLayout layout){
        // Hints follow the current order, and only the first row's up button is disabled.
        for (int i = 0; i < layout.getChildCount(); i++) { LinearLayout stop = (LinearLayout) layout.getChildAt(i); ((EditText) stop.getChildAt(0)).setHint("Stop " + (i + 1)); stop.getChildAt(1).setEnabled(i > 0); }
    }

    // ---- Fare ----
    private static String seatsText(int seats){ return seats == 1 ? "1 seat" : seats + " seats"; }
    /**
     * The cast relies on showHome having set an Integer tag; before any home screen is built it
     * falls back to 1.
     */
    private int seats(){ return seatsButton == null ? 1 : (Integer) seatsButton.getTag(); }
    /** Straight-line metres between pickup and drop, or -1 while either has no coordinates. */
    private int metres(){
        if (pickup == null || drop == null || !pickup.has("lat") || !drop.has("lat")) return -1;
        // distanceBetween writes the straight-line distance in metres into result[0].
        float[] result = new float[1]; Location.distanceBetween(pickup.optDouble("lat"), pickup.optDouble("lng"), drop.optDouble("lat"), drop.optDouble("lng"), result);
        return Math.round(result[0]);
    }
    /**
     * The km cost is rounded to whole rupees, then raised to the minimum. 2,500 m gives 2.5 × 8 =
     * 20, so 30. 12,340 m gives 98.72, so 99.
     */
    private double perSeat(int metres){ return Math.max(MINIMUM_PER_SEAT, Math.round(metres / 1000.0 * RATE_PER_KM)); }
    private void estimate(){
        // Nothing changes until both ends have coordinates and the fare box exists.
        int metres = metres(); if (metres < 0 || fareBox == null) return;
        double each = perSeat(metres);
        // Posted, so the fare views change after the current step; seats() is read here, when
        // estimate runs.
        ui.post(new AmountsRunnable(this, fareBox, metres / 1000.0, each, each * seats(), RATE_PER_KM, label(pickup), label(drop), MINIMUM_PER_SEAT, seats()));
    }
    void updateAmounts(LinearLayout layout, double km, double perSeat, double total, double rate, String from, String to, double minimum, int seats){
        ((TextView) layout.getChildAt(0)).setText(from + " → " + to);
        ((TextView) layout.getChildAt(1)).setText(String.format(Locale.US,"%.1f km",km));
        ((TextView) layout.getChildAt(2)).setText(String.format(Locale.US,"₹%.0f a seat · ₹%.0f for %s",perSeat,total,seatsText(seats)));
        ((TextView) ((LinearLayout) layout.getChildAt(4)).getChildAt(0)).setText(String.format(Locale.US,"₹%.0f a km of straight-line distance, at least ₹%.0f a seat",rate,minimum));
    }
    /**
     * One button both opens and closes the details.
     */
    void onToggleLayout(LinearLayout layout, View view){ layout.setVisibility(layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE); }

    // ---- Request a ride ----
    void onRequestRideClick(Button button, View view){
        if (pickup == null || drop == null) { toast("Choose both pickup and drop"); return; }
        // With no session, this same click is saved as pendingTask and runs again after sign-in
        // succeeds.
        if (token() == null) { pendingTask = () -> onRequestRideClick(button, view); signIn(rides); return; }
        // A -1 distance is clamped to 0, which charges the minimum: 3 seats give 30 × 3 = 90.
        // perSeat is already a whole number, so the int cast drops nothing.
        int metres = Math.max(0, metres()), seats = seats(), total = (int) (perSeat(metres) * seats);
        String summary = label(pickup) + " → " + label(drop) + "\n" + whenButton.getText() + " · " + seatsText(seats) + " · ₹" + total;
        // A null listener on the positive button; onDialogShown later installs its own listener so
        // the dialog stays open while the request runs.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("Request this ride?").setMessage(summary).setPositiveButton("Request",null).setNegativeButton("Cancel",null).create();
        dialog.setOnShowListener(new DialogShownListener(this, dialog, summary, seats, total, metres));
        dialog.show();
    }
    /**
     * getButton only returns the button once the dialog is shown, which is why this waits for the
     * show listener.
     */
    void onDialogShown(AlertDialog dialog, String summary, int seats, int fare, int metres, DialogInterface shown){ dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogButtonClickListener(this, dialog, summary, seats, fare, metres)); }
    /**
     * The button is disabled to block repeat submits; sendRideRequest turns it back on after a
     * failure.
     */
    void onDialogButtonClick(AlertDialog dialog, String summary, int seats, int fare, int metres, View view){ view.setEnabled(false); worker.execute(new SendRideRequestRunnable(this, seats, fare, metres, summary, dialog)); }
    /** Worker: sends the ride; the dialog closes on success and shows the error otherwise. */
    void sendRideRequest(int seats, int fare, int metres, String summary, AlertDialog dialog) throws Exception {
        JSONArray stopNames = new JSONArray();
        // Stops left blank are skipped, so the list holds only named stops, in their on-screen
        // order.
        for (int i = 0; i < stops.getChildCount(); i++) { String name = ((EditText) ((LinearLayout) stops.getChildAt(i)).getChildAt(0)).getText().toString().trim(); if (!name.isEmpty()) stopNames.put(name); }
        JSONObject payload = new JSONObject().put("action","request").put("pickup",label(pickup)).put("drop",label(drop)).put("pickupPin",pickup.optString("pin")).put("dropPin",drop.optString("pin"))
                .put("pickupLat",pickup.optDouble("lat")).put("pickupLng",pickup.optDouble("lng")).put("dropLat",drop.optDouble("lat")).put("dropLng",drop.optDouble("lng"))
                .put("stops",stopNames).put("when",whenButton.getText().toString()).put("seats",seats).put("fare",fare).put("distanceKm",metres / 1000.0);
        // On success the dialog closes and the rides list reloads. On failure the summary gains
        // the error text and Request can be pressed again.
        try { rides(payload); runOnUiThread(() -> { dialog.dismiss(); toast("Ride requested"); reloadRides(rides); }); }
        catch (Exception e) { runOnUiThread(() -> { dialog.setMessage(summary + "\n\n" + safe(e)); dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true); }); }
    }

    // ---- Sign in ----
    void showRidesSection(LinearLayout layout){
        layout.removeAllViews();
        // With a session the rides are fetched; without one the section shows a sign-in prompt
        // instead.
        if (token() != null) { reloadRides(layout); return; }
        addTextToLayout(layout, "Sign in to request rides and see them here.");
        Button signIn = outline("Sign in"); signIn.setOnClickListener(new SignInClickListener(this, layout)); layout.addView(signIn,margin(0,8,0,0));
    }
    void onSignInClick(LinearLayout layout, View view){ signIn(layout); }
    private void signIn(LinearLayout layout){
        EditText name = new EditText(this); name.setHint("Your name"); name.setSingleLine(true);
        EditText phone = new EditText(this); phone.setHint("Phone number"); phone.setInputType(InputType.TYPE_CLASS_PHONE);
        LinearLayout form = column(); form.setPadding(dp(20),dp(8),dp(20),0); form.addView(name); form.addView(phone);
        // The null positive listener again keeps the dialog open, so empty fields can be flagged.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("Sign in").setView(form).setPositiveButton("Sign in",null).setNegativeButton("Cancel",null).create();
        dialog.setOnShowListener(new InputDialogShownListener(this, dialog, name, phone, layout));
        dialog.show();
    }
    void onInputDialogShown(AlertDialog dialog, EditText name, EditText phone, LinearLayout layout, DialogInterface shown){ dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogSubmitClickListener(this, name, phone, dialog, layout)); }
    /**
     * Validation errors mark the field and keep the dialog open.
     */
    void onDialogSubmitClick(EditText name, EditText phone, AlertDialog dialog, LinearLayout layout, View view){
        if (name.getText().toString().trim().isEmpty()) { name.setError("Enter your name"); return; }
        if (phone.getText().toString().trim().isEmpty()) { phone.setError("Enter your phone number"); return; }
        // The dialog closes and progress shows before the login request is queued.
        dialog.dismiss(); showProgress(); worker.execute(new SubmitFormRunnable(this, name, phone, layout));
    }
    /** Worker: logs in and stores the session, then refreshes the layout and runs any pending task. */
    void submitForm(EditText name, EditText phone, LinearLayout layout){
        try {
            String phoneNumber = phone.getText().toString().trim();
            // The login call goes through rides() like every other call.
            JSONObject session = rides(new JSONObject().put("action","login").put("name",name.getText().toString().trim()).put("phone",phoneNumber));
            // The stored name is the one the server returned, while the phone is the trimmed text
            // the user typed.
            store.edit().putString("token",session.getString("token")).putString("userId",session.getString("userId")).putString("name",session.getString("name")).putString("phone",phoneNumber).apply();
            // The main looper runs these three in order: the toast, then the rebuilt section,
            // which now reloads rides, then any pending task.
            ui.post(new SignInFinishedRunnable(this)); ui.post(new ShowRidesSectionRunnable(this, layout)); ui.post(new PendingTaskRunnable(this));
        } catch (Exception e) { Log.w("MideTia","Sign-in failed",e); ui.post(new SignInFailedRunnable(this)); }
    }
    void onSignInFinished(){ hideProgress(); toast("Signed in as " + store.getString("name","")); }
    void onSignInFailed(){ hideProgress(); toast("Could not sign in. Check your connection and try again."); }
    /**
     * The task is cleared before it runs. A task that sets pendingTask again, such as a request
     * still without a session, keeps its new value.
     */
    static void runPendingTask(MainActivity activity){ Runnable task = activity.pendingTask; activity.pendingTask = null; if (task != null) task.run(); }
    void showProgress(){ progress.setVisibility(View.VISIBLE); }
    void hideProgress(){ progress.setVisibility(View.GONE); }

    // ---- Rides ----
    void reloadRides(LinearLayout layout){ layout.removeAllViews(); worker.execute(new LoadRidesRunnable(this, layout)); }
    /** Worker: loads the four ride lists, showing progress meanwhile. */
    void loadRides(LinearLayout layout){
        // Runs on the worker, so the progress label is changed through posts.
        ui.post(new ShowProgressRunnable(this));
        // All four keys must be present; a missing one throws and shows the error text instead.
        try { JSONObject lists = rides(new JSONObject().put("action","list")); ui.post(new ShowRideListsRunnable(this, layout, lists.getJSONArray("open"), lists.getJSONArray("requested"), lists.getJSONArray("accepted"), lists.getJSONArray("completed"))); }
        catch (Exception e) { ui.post(new LayoutTextRunnable(this, layout, "Could not load rides: " + safe(e))); }
        // Posted after the result, so the main looper hides the progress after the lists are
        // drawn.
        ui.post(new HideProgressRunnable(this));
    }
    void addTextToLayout(LinearLayout layout, String value){ TextView line = text(value,14,false); line.setTextColor(MUTED); layout.addView(line,margin(0,4,0,4)); }
    void showRideLists(LinearLayout layout, JSONArray open, JSONArray requested, JSONArray accepted, JSONArray completed){
        layout.removeAllViews();
        boolean driver = store.getBoolean("driverMode",false);
        String[] titles = {"Open requests","Requested","Accepted","Completed"};
        // Passengers never see open requests; their slot becomes an empty array, so its section is
        // skipped.
        JSONArray[] lists = {driver ? open : new JSONArray(), requested, accepted, completed};
        // Titles line up with lists by index, and a section appears only when its list has
        // entries.
        for (int i = 0; i < lists.length; i++) if (lists[i].length() > 0) { layout.addView(text(titles[i],16,true),margin(0,10,0,4)); showRides(layout, lists[i]); }
        // When all four lists are empty, only one message is shown.
        if (layout.getChildCount() == 0) addTextToLayout(layout, "No rides yet");
    }
    void showRides(LinearLayout layout, JSONArray items){
        // showRideLists only passes non-empty lists; the empty case serves the profile's history.
        if (items.length() == 0) addTextToLayout(layout, "No rides yet");
        // Missing userId is the empty string, which marks a ride as the user's only when the
        // server sends an empty id too.
        String me = store.getString("userId","");
        for (int i = 0; i < items.length(); i++) {
            JSONObject ride = items.optJSONObject(i); String id = ride.optString("id"), status = ride.optString("status");
            // mine means the user is the passenger; driving means the user is the driver.
            boolean mine = me.equals(ride.optString("passengerId")), driving = me.equals(ride.optString("driverId"));
            LinearLayout item = column(); item.setPadding(dp(12),dp(10),dp(12),dp(10)); item.setBackgroundColor(Color.WHITE);
            item.addView(text(ride.optString("pickup") + " → " + ride.optString("drop"),15,true));
            // A missing seats value reads as 0 and shows "0 seats".
            TextView facts = text(ride.optString("when") + " · " + seatsText(ride.optInt("seats")) + " · ₹" + ride.optString("fare") + " · " + status,13,false); facts.setTextColor(MUTED); item.addView(facts);
            // Tapping a ride card opens its chat.
            item.setOnClickListener(new RideClickListener(this, id));
            LinearLayout actions = row(); item.addView(actions);
            actions.addView(small("Copy ID", new CopyClickListener(this, id)));
            // Only the passenger who made a request can cancel it, and only while it is requested.
            if ("requested".equals(status) && mine) actions.addView(small("Cancel", new CancelRideClickListener(this, id)));
            // Drivers can accept requested rides that are not their own; the button goes along so
            // it can show progress.
            if ("requested".equals(status) && !mine && store.getBoolean("driverMode",false)) { Button accept = outline("Accept"); accept.setOnClickListener(new AcceptClickListener(this, id, accept)); actions.addView(accept); }
            if ("accepted".equals(status)) {
                // Each side calls the other: the driver gets the passenger's phone and the
                // passenger gets the driver's.
                actions.addView(small("Call", new CallClickListener(this, "tel:", ride.optString(driving ? "passengerPhone" : "driverPhone"))));
                // A geo URI at the drop coordinates with the drop name encoded as the query.
                actions.addView(small("Map", new OpenClickListener(this, "geo:" + ride.optDouble("dropLat") + "," + ride.optDouble("dropLng") + "?q=" + Uri.encode(ride.optString("drop")))));
                actions.addView(small("Share", new ShareClickListener(this, "MideTia ride " + ride.optString("pickup") + " → " + ride.optString("drop") + ", " + ride.optString("when") + ", ₹" + ride.optString("fare"))));
                // Only the ride's driver can collect payment; the whole ride travels as a JSON
                // string.
                if (driving) actions.addView(small("Collect payment", new CollectPaymentClickListener(this, ride.toString())));
            }
            layout.addView(item,margin(0,4,0,4));
        }
    }
    private Button small(String label, View.OnClickListener listener){ Button b = outline(label); b.setOnClickListener(listener); return b; }
    void onRideClick(String id, View view){
        // A new chat layout replaces the field, so later message updates go to this dialog only.
        chatLayout = column(); EditText input = new EditText(this); input.setHint("Message"); Button send = primary("Send");
        LinearLayout chat = column(); chat.setPadding(dp(20),dp(8),dp(20),0); chat.addView(chatLayout); chat.addView(input); chat.addView(send);
        send.setOnClickListener(new SendClickListener(this, input, id, send));
        ScrollView scroll = new ScrollView(this); scroll.addView(chat);
        new AlertDialog.Builder(this).setTitle("Ride chat").setView(scroll).setNegativeButton("Close",null).show();
        // chatRideId is set before loading is queued, because loadMessages reads it.
        chatRideId = id; worker.execute(new LoadMessagesRunnable(this, chatLayout));
    }
    /** Worker: loads the open chat's messages. */
    void loadMessages(LinearLayout layout){
        try { ui.post(new ShowMessagesRunnable(this, layout, rides(new JSONObject().put("action","messages").put("rideRequestId",chatRideId)).getJSONArray("messages"))); }
        catch (Exception e) { runOnUiThread(() -> toast(safe(e))); }
    }
    void showMessages(LinearLayout layout, JSONArray messages){
        layout.removeAllViews();
        // Each message shows its from and text fields.
        for (int i = 0; i < messages.length(); i++) addEntryToLayout(messages.optJSONObject(i).optString("from"), messages.optJSONObject(i).optString("text"), layout);
        if (messages.length() == 0) addTextToLayout(layout, "No messages yet");
    }
    void onSendClick(EditText input, String id, Button button, View view){
        String message = input.getText().toString().trim();
        if (message.isEmpty()) { input.setError("Type a message"); return; }
        // The box clears before the send and the message text is captured first; on success it
        // appears in the chat through sendRideAction.
        input.setText(""); worker.execute(new SendRideActionRunnable(this, "send", id, message));
    }
    /** Worker: sends a chat message or a ride action such as cancel. */
    void sendRideAction(String action, String id, String message){
        try {
            // The text key goes with every action; cancel sends an empty string.
            rides(new JSONObject().put("action",action).put("rideRequestId",id).put("text",message));
            // A sent message is added locally under the user's stored name rather than reloading
            // the chat; any other action reloads the rides.
            if ("send".equals(action)) ui.post(new AddEntryRunnable(this, store.getString("name",""), message, chatLayout)); else ui.post(new RideUpdatedRunnable(this));
        } catch (Exception e) { runOnUiThread(() -> toast(safe(e))); }
    }
    void addEntryToLayout(String from, String message, LinearLayout layout){ LinearLayout entry = column(); entry.addView(text(from,13,true)); entry.addView(text(message,15,false)); layout.addView(entry,margin(0,4,0,4)); }
    void onOpenClick(String uri, View view){ startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri))); }
    void onShareClick(String summary, View view){ startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, summary), "Share ride")); }
    void onCopyClick(String id, View view){ ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Ride ID", id)); toast("Ride ID copied"); }
    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call.
     */
    void onCallClick(String scheme, String number, View view){ startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(scheme + number))); }
    void onCancelRideClick(String id, View view){
        // Cancelling waits for confirmation and then runs on the worker like any other ride
        // action.
        new AlertDialog.Builder(this).setMessage("Cancel this ride?").setPositiveButton("Cancel ride", new ConfirmClickListener(this, () -> worker.execute(new SendRideActionRunnable(this, "cancel", id, "")))).setNegativeButton("Keep it",null).show();
    }
    void onAcceptClick(String id, Button button, View view){
        // The button shows progress and is disabled until the request ends.
        button.setText("Accepting…"); button.setEnabled(false);
        worker.execute(() -> {
            // On success the label Accepted keeps the button disabled and the rides reload; on
            // failure it returns to Accept.
            try { rides(new JSONObject().put("action","accept").put("rideRequestId",id)); ui.post(new UpdateButtonRunnable(this, "Accepted", button)); ui.post(new RideUpdatedRunnable(this)); }
            catch (Exception e) { ui.post(new UpdateButtonRunnable(this, "Accept", button)); runOnUiThread(() -> toast(safe(e))); }
        });
    }
    /**
     * Enabled for any label except Accepted.
     */
    void updateButton(String label, Button button){ button.setText(label); button.setEnabled(!"Accepted".equals(label)); }
    void onRideUpdated(){ toast("Ride updated"); ui.post(new ReloadRidesRunnable(this, rides)); }
    void onCollectPaymentClick(String rideJson, View view){
        // A ride string that does not parse is ignored silently.
        JSONObject ride; try { ride = new JSONObject(rideJson); } catch (Exception e) { return; }
        // DriverPaymentActivity receives the session and the ride's id, fare and passenger name as
        // extras.
        Intent pay = new Intent(this, DriverPaymentActivity.class).putExtra("token",token()).putExtra("userId",store.getString("userId","")).putExtra("requestId",ride.optString("id")).putExtra("fare",ride.optString("fare")).putExtra("passengerName",ride.optString("passengerName"));
        startActivityForResult(pay, PAYMENT_REQUEST);
    }

    // ---- Profile ----
    void showProfile(LinearLayout layout){
        // profileShown is set first, so a refresh during this build skips the rides reload.
        profileShown = true; layout.removeAllViews(); layout.addView(text("Profile",24,true));
        boolean driver = store.getBoolean("driverMode",false);
        LinearLayout history = column();
        if (token() != null) { layout.addView(text(store.getString("name",""),18,true),margin(0,8,0,0)); layout.addView(text(store.getString("phone",""),15,false)); }
        else { Button signIn = outline("Sign in"); signIn.setOnClickListener(v -> { pendingTask = this::reloadContent; signIn(history); }); layout.addView(signIn,margin(0,8,0,0)); }
        TextView mode = text(driver ? "Driver mode" : "Passenger mode",14,false); mode.setTextColor(MUTED); layout.addView(mode,margin(0,4,0,8));
        // Only signed-in drivers see the UPI button.
        if (driver && token() != null) { Button upi = outline("Set or change my UPI ID"); upi.setOnClickListener(v -> startActivity(new Intent(this, DriverPayoutActivity.class).putExtra("token",token()).putExtra("userId",store.getString("userId","")))); layout.addView(upi,margin(0,0,0,8)); }
        layout.addView(text("Saved places",18,true),margin(0,12,0,4));
        placesLayout = column(); layout.addView(placesLayout); refreshPlaces(placesLayout);
        layout.addView(text("Ride history",18,true),margin(0,16,0,4)); layout.addView(history);
        // Without a session no request is made and the history shows a prompt.
        if (token() != null) worker.execute(new LoadRideHistoryRunnable(this, history)); else addTextToLayout(history, "Sign in to see your rides");
    }
    /**
     * Places are read from the store now and drawn on the next post.
     */
    void refreshPlaces(LinearLayout layout){ layout.removeAllViews(); ui.post(new ShowPlacesRunnable(this, layout, places())); }
    void showPlaces(LinearLayout layout, JSONArray places){
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.optJSONObject(i); String label = place.optString("label"); boolean favourite = place.optBoolean("favourite");
            // The row's index goes to onPlaceClick, which looks it up in a fresh read, so it
            // relies on the stored order not changing in between.
            LinearLayout item = row(); TextView name = text(label,15,true); name.setOnClickListener(new PlaceClickListener(this, i, layout)); item.addView(name,new LinearLayout.LayoutParams(0,WRAP_CONTENT,1));
            item.addView(small(favourite ? "★" : "☆", new FavoriteClickListener(this, label, favourite)));
            item.addView(small("Rename", new RenameClickListener(this, label)));
            layout.addView(item,margin(0,2,0,2));
        }
        if (places.length() == 0) addTextToLayout(layout, "No saved places yet. Places you search for are kept here.");
    }
    /**
     * Tapping a saved place makes it the drop and rebuilds home around it.
     */
    void onPlaceClick(int index, LinearLayout layout, View view){ JSONObject place = places().optJSONObject(index); if (place == null) return; drop = place; showHome(body); }
    void onFavoriteClick(String label, boolean favourite, View view){
        JSONArray places = places();
        // Every entry with this label is set to the opposite of the flag the row showed.
        for (int i = 0; i < places.length(); i++) if (label.equals(places.optJSONObject(i).optString("label"))) try { places.optJSONObject(i).put("favourite", !favourite); } catch (Exception ignored) { }
        // The whole list is written back and the current places layout redrawn.
        store.edit().putString("places",places.toString()).apply(); ui.post(new RefreshPlacesRunnable(this, placesLayout));
    }
    void onRenameClick(String label, View view){
        renameInput = new EditText(this); renameInput.setText(label); renameInput.setSingleLine(true);
        new AlertDialog.Builder(this).setTitle("Rename place").setView(renameInput).setPositiveButton("Save", new NameConfirmClickListener(this, label)).setNegativeButton("Cancel",null).show();
    }
    void onNameConfirm(String label, DialogInterface dialog, int which){
        String name = renameInput.getText().toString().trim();
        // An empty name leaves the place as it was.
        if (name.isEmpty()) { toast("A place needs a name"); return; }
        JSONArray places = places();
        // Every entry with the old label gets the new name, even if another place already uses
        // that name.
        for (int i = 0; i < places.length(); i++) if (label.equals(places.optJSONObject(i).optString("label"))) try { places.optJSONObject(i).put("label", name); } catch (Exception ignored) { }
        // loadPlaces refreshes the maps; the fields' adapters pick up the new label on the next
        // showHome.
        store.edit().putString("places",places.toString()).apply(); loadPlaces(); ui.post(new RefreshPlacesRunnable(this, placesLayout));
    }
    /** Worker: the completed rides of the signed-in user, for the profile's history. */
    void loadRideHistory(LinearLayout layout){
        try { ui.post(new ShowRidesRunnable(this, layout, rides(new JSONObject().put("action","list")).getJSONArray("completed"))); }
        catch (Exception e) { runOnUiThread(() -> addTextToLayout(layout, "Could not load rides: " + safe(e))); }
    }

    // ---- Places and session ----
    private JSONArray places(){ try { return new JSONArray(store.getString("places","[]")); } catch (Exception e) { return new JSONArray(); } }
    /** Fills the two maps the pickup and drop fields pick from. */
    private void loadPlaces(){
        // Clearing first drops labels that were renamed away.
        placePins.clear(); placePoints.clear(); JSONArray places = places();
        // When labels repeat, the later entry wins in both maps.
        for (int i = 0; i < places.length(); i++) { JSONObject place = places.optJSONObject(i); String label = place.optString("label"); placePins.put(label, place.has("pin") ? place.optString("pin") : null); if (place.has("lat")) placePoints.put(label, new double[]{place.optDouble("lat"), place.optDouble("lng")}); }
    }
    private void savePlace(JSONObject chosen){
        JSONArray places = places();
        // A label that is already saved keeps its stored pin and coordinates.
        for (int i = 0; i < places.length(); i++) if (chosen.optString("label").equals(places.optJSONObject(i).optString("label"))) return;
        // A copy is stored through toString, so marking it not favourite leaves the pickup or drop
        // object unchanged.
        try { places.put(new JSONObject(chosen.toString()).put("favourite",false)); } catch (Exception ignored) { }
        store.edit().putString("places",places.toString()).apply(); loadPlaces();
        // Both fields offer the new place at once.
        for (AutoCompleteTextView field : new AutoCompleteTextView[]{pickupField, dropField}) if (field != null) ((ArrayAdapter<String>) field.getAdapter()).add(chosen.optString("label"));
    }
    /** A place as {label, pin, lat, lng}; a missing pin or NaN coordinate is left out. */
    private static JSONObject place(String label, String pin, double lat, double lng){
        JSONObject place = new JSONObject();
        // A null label becomes the empty string, so label() and the maps always see a string.
        try { place.put("label", label == null ? "" : label); if (pin != null) place.put("pin", pin); if (!Double.isNaN(lat) && !Double.isNaN(lng)) place.put("lat", lat).put("lng", lng); } catch (Exception ignored) { }
        return place;
    }
    private static String label(JSONObject place){ return place == null ? "" : place.optString("label"); }
    /**
     * Null when signed out; sign-in prompts, the request flow and the history check this.
     */
    private String token(){ return store.getString("token",null); }
    private JSONObject rides(JSONObject payload) throws Exception { return DriverPaymentActivity.post(this, "/rides", token(), payload); }
    /**
     * A null or empty message falls back to the fixed text.
     */
    private String safe(Exception e){ String m = e.getMessage(); return m == null || m.isEmpty() ? "The service is temporarily unavailable" : m; }
    private void toast(String message){ Toast.makeText(this, message, Toast.LENGTH_LONG).show(); }

    // ---- View helpers, as in DriverPaymentActivity ----
    private LinearLayout row(){ LinearLayout l=new LinearLayout(this); l.setOrientation(LinearLayout.HORIZONTAL); l.setGravity(Gravity.CENTER_VERTICAL); return l; }
    private LinearLayout column(){ LinearLayout l=new LinearLayout(this); l.setOrientation(LinearLayout.VERTICAL); return l; }
    /**
     * Buttons here are at least 48 dp tall.
     */
    private Button button(String label,int bg,int fg){ Button b=new Button(this); b.setText(label); b.setAllCaps(false); b.setTextColor(fg); b.setBackgroundColor(bg); b.setMinHeight(dp(48)); return b; }
    private Button primary(String label){ return button(label,GREEN,Color.WHITE); }
    private Button outline(String label){ return button(label,Color.WHITE,DARK); }
    private TextView text(String value,int sp,boolean bold){ TextView t=new TextView(this); t.setText(value); t.setTextSize(sp); t.setTextColor(DARK); if(bold)t.setTypeface(Typeface.DEFAULT,Typeface.BOLD); return t; }
    /**
     * Converts dp to pixels with the screen density, rounding to the nearest pixel.
     */
    private int dp(int v){ return Math.round(v*getResources().getDisplayMetrics().density); }
    /**
     * Full width and wrap-content height, with each margin converted from dp.
     */
    private LinearLayout.LayoutParams margin(int l,int t,int r,int b){ LinearLayout.LayoutParams p=new LinearLayout.LayoutParams(MATCH_PARENT,WRAP_CONTENT); p.setMargins(dp(l),dp(t),dp(r),dp(b)); return p; }
}
