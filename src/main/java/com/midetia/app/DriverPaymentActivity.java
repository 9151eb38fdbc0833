/*
 * Collects a ride fare by letting the driver choose a gateway UPI QR, a direct UPI QR or cash, and
 * reports success to the caller with RESULT_OK. onCreate reads the ride extras and draws a loading
 * shell, then a background worker fetches the backend config, which decides which UPI button
 * home() offers. Every screen is rebuilt inside the shared body column. Backend calls run on the
 * single worker thread and post their results back to the UI thread. Gateway payments are
 * confirmed by status polling on the main-thread handler, guarded by screenVersion; direct UPI and
 * cash are confirmed by the driver ticking a box.
 */
package com.midetia.app;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class DriverPaymentActivity extends Activity {
    /**
     * Palette: GREEN fills primary buttons and the paid tick, DARK is body text and outline-button
     * text, PALE is the root background and MUTED is secondary text.
     */
    private static final int GREEN = Color.rgb(5,133,111);
    private static final int DARK = Color.rgb(11,61,53);
    private static final int PALE = Color.rgb(246,250,249);
    private static final int MUTED = Color.rgb(91,112,105);

    /**
     * One thread runs every backend call in submission order, so a confirm request never overlaps
     * a config or status request; onDestroy shuts it down.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Runs pollTask on the main looper, so a scheduled poll can touch views directly.
     */
    private final Handler timer = new Handler(Looper.getMainLooper());
    /**
     * Column inside the scroll view that each screen clears and refills.
     */
    private LinearLayout body;
    /**
     * Status line of whichever UPI screen was built last; poll writes its give-up message here.
     */
    private TextView status;
    /**
     * token is sent as the bearer credential, userId is only forwarded to the payout screen,
     * requestId is sent as rideRequestId in every action, and fare is shown exactly as received,
     * never parsed.
     */
    private String token, userId, requestId, fare, passenger;
    /**
     * Set from paymentLink of the latest create answer; the open button reads it at click time, so
     * a retry's link replaces the old one.
     */
    private String checkoutUrl = "";
    /**
     * Poll attempts for the current gateway QR, reset to 0 when polling starts; poll carries on
     * while the count before incrementing is at most 120, so about 121 status requests, roughly
     * 2.5 s + 120 × 3 s ≈ 6 minutes plus request time.
     */
    private int polls;
    /** Moves on each time home() replaces the screen and at destroy, so late Cashfree answers are dropped. */
    private int screenVersion;
    /**
     * Placeholder until loadConfig answers; home() is not drawn before then.
     */
    private boolean cashfreeEnabled = false;
    private boolean directUpiEnabled = true;

    @Override public void onCreate(Bundle saved) {
        super.onCreate(saved);
        // extra() turns any missing value into an empty string, so an absent passengerName later
        // shows as "passenger".
        token = extra("token"); userId = extra("userId"); requestId = extra("requestId"); fare = extra("fare"); passenger = extra("passengerName");
        // The shell is built first so the loading line is visible while the config request runs;
        // home() replaces it.
        build();
        loadConfig();
    }
    private String extra(String key) { String value = getIntent().getStringExtra(key); return value == null ? "" : value; }
    /**
     * The top Back button finishes without calling setResult, so the caller receives Android's
     * default RESULT_CANCELED.
     */
    private void build() {
        LinearLayout root = column(); root.setBackgroundColor(PALE);
        LinearLayout top = row(); top.setPadding(dp(12),dp(12),dp(16),dp(12)); top.setBackgroundColor(Color.WHITE);
        Button back = button("‹ Back", Color.WHITE, DARK); back.setOnClickListener(v -> finish()); top.addView(back,new LinearLayout.LayoutParams(dp(86),dp(48)));
        top.addView(text("Collect payment",22,true),new LinearLayout.LayoutParams(0,WRAP_CONTENT,1)); root.addView(top);
        // Zero height with weight 1 lets the scroll view take all space below the top bar.
        ScrollView scroll = new ScrollView(this); body = column(); body.setPadding(dp(18),dp(20),dp(18),dp(40)); scroll.addView(body); root.addView(scroll,new LinearLayout.LayoutParams(MATCH_PARENT,0,1)); setContentView(root);
        body.addView(text("Loading payment options…",16,true));
    }
    private void loadConfig(){
        worker.execute(() -> {
            try {
                // The config action needs only the token; a non-2xx answer throws from post and
                // falls into the catch below.
                JSONObject config = call(new JSONObject().put("action","config"));
                cashfreeEnabled = config.optBoolean("cashfreeEnabled", false);
                // If directUpiEnabled is absent it defaults to the opposite of cashfreeEnabled:
                // {"cashfreeEnabled":true} gives false, and {} gives direct UPI on. A failed
                // request forces direct UPI on and the gateway off.
                directUpiEnabled = config.optBoolean("directUpiEnabled", !cashfreeEnabled);
            } catch (Exception ignored) { cashfreeEnabled = false; directUpiEnabled = true; }
            // Runs on success and on failure, so the driver always reaches the method choice.
            runOnUiThread(this::home);
        });
    }
    private void home() {
        // Dropping any queued poll, and moving screenVersion on for a QR request or status check
        // still running, stops a later status check from replacing this screen with the paid
        // screen after the driver has gone back to choose another method.
        timer.removeCallbacks(pollTask); screenVersion++; body.removeAllViews();
        TextView money = text("₹" + fare,38,true); money.setGravity(Gravity.CENTER); body.addView(money);
        TextView info = text("Ride contribution from " + (passenger.isEmpty() ? "passenger" : passenger),14,false); info.setGravity(Gravity.CENTER); info.setTextColor(MUTED); body.addView(info,margin(0,4,0,20));
        // The zero-fee banner appears only when the gateway is off.
        if (!cashfreeEnabled) {
            TextView launch = text("MIDETIA LAUNCH OFFER\n0% platform fee · You receive the full ride contribution", 14, true);
            launch.setGravity(Gravity.CENTER); launch.setPadding(dp(14),dp(14),dp(14),dp(14)); launch.setBackgroundColor(Color.rgb(229,247,241));
            body.addView(launch, margin(0,0,0,18));
        }
        body.addView(text("Choose how the passenger is paying",17,true),margin(0,0,0,10));
        // The gateway takes precedence: when it is on, the direct UPI button is never shown
        // whatever directUpiEnabled says; with both off only cash is offered.
        if (cashfreeEnabled) {
            Button upi = primary("Show secure Cashfree UPI QR"); upi.setOnClickListener(v -> createCashfreeUpi()); body.addView(upi,margin(0,0,0,12));
        } else if (directUpiEnabled) {
            Button direct = primary("Show my direct UPI QR"); direct.setOnClickListener(v -> createDirectUpi()); body.addView(direct,margin(0,0,0,12));
        }
        Button cash = outline("Collect cash"); cash.setOnClickListener(v -> cashPage()); body.addView(cash);
        // The note's wording follows the same cashfreeEnabled switch as the buttons above.
        TextView note = text(cashfreeEnabled ? "Only the driver can collect payment. Cashfree verifies online payments before completing the ride." : "Payment goes directly to you. MideTia does not hold the passenger’s money or deduct a fee during the pilot.",13,false); note.setTextColor(MUTED); note.setPadding(dp(14),dp(14),dp(14),dp(14)); note.setBackgroundColor(Color.WHITE); body.addView(note,margin(0,18,0,0));
    }
    /**
     * The confirm controls start hidden and appear only after a QR image arrives, so a failed
     * request leaves just the payout and cash-choice buttons.
     */
    private void createDirectUpi(){
        body.removeAllViews(); body.addView(text("Direct UPI payment",24,true));
        status = text("Creating your personal UPI QR…",14,true); status.setTextColor(MUTED); body.addView(status,margin(0,8,0,16));
        ImageView qr = new ImageView(this); qr.setScaleType(ImageView.ScaleType.CENTER_INSIDE); body.addView(qr,new LinearLayout.LayoutParams(MATCH_PARENT,dp(300)));
        CheckBox checked = new CheckBox(this); checked.setText("I checked my UPI app and received the full amount"); checked.setTextSize(15); checked.setVisibility(View.GONE); body.addView(checked,margin(0,14,0,6));
        Button confirm = primary("Confirm UPI received"); confirm.setEnabled(false); confirm.setVisibility(View.GONE); body.addView(confirm);
        // Opens the payout screen with the same token and userId, and stays on this activity, so
        // the driver can come back and choose a method again.
        Button payout = outline("Set or change my UPI ID"); payout.setVisibility(View.GONE); payout.setOnClickListener(v -> { Intent i = new Intent(this, DriverPayoutActivity.class); i.putExtra("token",token); i.putExtra("userId",userId); startActivity(i); }); body.addView(payout,margin(0,10,0,0));
        // Returns to the method choice rather than straight to the cash page.
        Button cashInstead = outline("Choose cash instead"); cashInstead.setOnClickListener(v -> home()); body.addView(cashInstead,margin(0,10,0,0));
        worker.execute(() -> {
            try {
                // The answer must contain qrPngBase64; if it is missing, getString throws and the
                // catch shows the error and the payout button.
                JSONObject response = call(new JSONObject().put("action","pilot_upi_qr").put("rideRequestId",requestId));
                Bitmap bitmap = decode(response.getString("qrPngBase64"));
                // The checkbox listener keeps confirm enabled only while the box is ticked.
                runOnUiThread(() -> { qr.setImageBitmap(bitmap); status.setText("Ask the passenger to scan this QR. Check your own UPI app before confirming receipt. MideTia cannot automatically verify a direct payment."); checked.setVisibility(View.VISIBLE); confirm.setVisibility(View.VISIBLE); checked.setOnCheckedChangeListener((b,c) -> confirm.setEnabled(c)); confirm.setOnClickListener(v -> confirmDirectUpi(confirm)); });
            } catch (Exception e) { runOnUiThread(() -> { status.setText(safe(e)); payout.setVisibility(View.VISIBLE); }); }
        });
    }
    /**
     * Disabling the button blocks double submits while direct_upi_received is saved; success
     * returns RESULT_OK and finishes, failure restores the label, re-enables the button and toasts
     * the message.
     */
    private void confirmDirectUpi(Button confirm){ confirm.setEnabled(false); confirm.setText("Saving…"); worker.execute(() -> { try { call(new JSONObject().put("action","direct_upi_received").put("rideRequestId",requestId)); runOnUiThread(() -> { Toast.makeText(this,"Direct UPI recorded · Ride completed",Toast.LENGTH_LONG).show(); setResult(RESULT_OK); finish(); }); } catch (Exception e) { runOnUiThread(() -> { confirm.setEnabled(true); confirm.setText("Confirm UPI received"); Toast.makeText(this,safe(e),Toast.LENGTH_LONG).show(); }); } }); }
    private void createCashfreeUpi() {
        body.removeAllViews(); body.addView(text("Secure UPI payment",24,true));
        status = text("Creating a Cashfree UPI-only payment request…",14,true); status.setTextColor(MUTED); body.addView(status,margin(0,8,0,16));
        ImageView qr = new ImageView(this); qr.setScaleType(ImageView.ScaleType.CENTER_INSIDE); body.addView(qr,new LinearLayout.LayoutParams(MATCH_PARENT,dp(300)));
        Button open = primary("Open UPI payment page"); open.setEnabled(false); body.addView(open,margin(0,14,0,10));
        // Retry rebuilds this whole screen and sends a fresh create request, which yields a new
        // link and QR.
        Button retry = outline("Retry UPI setup"); retry.setVisibility(View.GONE); retry.setOnClickListener(v -> createCashfreeUpi()); body.addView(retry,margin(0,0,0,10));
        Button back = outline("Choose cash instead"); back.setOnClickListener(v -> { timer.removeCallbacks(pollTask); home(); }); body.addView(back);
        // Captured before the request so the callback can tell whether the driver has since left
        // via home().
        int version = screenVersion;
        worker.execute(() -> {
            try {
                JSONObject response = call(new JSONObject().put("action","create").put("rideRequestId",requestId));
                // Both paymentLink and qrPngBase64 are required; either missing throws and reveals
                // the retry button.
                checkoutUrl = response.getString("paymentLink"); Bitmap bitmap = decode(response.getString("qrPngBase64"));
                // The payment link goes into a field that the open button reads on each click.
                // Polling starts only after the QR is actually shown, and only if the driver is still
                // on this screen.
                runOnUiThread(() -> { qr.setImageBitmap(bitmap); status.setText("Ask the passenger to scan this QR. The ride completes only after Cashfree verifies payment."); open.setEnabled(true); open.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(checkoutUrl)))); if (version == screenVersion) { polls = 0; timer.postDelayed(pollTask,2500); } });
            } catch (Exception e) { runOnUiThread(() -> { status.setText("UPI request could not be created: " + safe(e)); retry.setVisibility(View.VISIBLE); }); }
        });
    }
    /**
     * A single Runnable instance, so removeCallbacks(pollTask) cancels whatever poll is queued.
     */
    private final Runnable pollTask = this::poll;
    // Polls the payment status until it is PAID or the attempt limit is reached; an answer that
    // comes after the driver has left the screen is dropped
    private void poll(){ if (polls++ > 120) { status.setText("Still waiting for payment. You can keep this page open or create a fresh QR."); return; } int version = screenVersion; worker.execute(() -> { try { JSONObject response = call(new JSONObject().put("action","status").put("rideRequestId",requestId)); String paymentStatus = response.optString("status"); runOnUiThread(() -> { if (version != screenVersion) return; if ("PAID".equalsIgnoreCase(paymentStatus)) { timer.removeCallbacks(pollTask); showPaid(); } else timer.postDelayed(pollTask,3000); }); } catch (Exception e) { runOnUiThread(() -> { if (version == screenVersion) timer.postDelayed(pollTask,4000); }); } }); }
    /**
     * Only Done sets RESULT_OK; leaving through the top Back button after payment finishes without
     * a result.
     */
    private void showPaid(){ body.removeAllViews(); TextView ok = text("✓",64,true); ok.setTextColor(GREEN); ok.setGravity(Gravity.CENTER); body.addView(ok); TextView title = text("Payment verified",25,true); title.setGravity(Gravity.CENTER); body.addView(title); TextView msg = text("Cashfree confirmed the UPI payment. The ride is complete and Easy Split settlement is being processed.",15,false); msg.setTextColor(MUTED); msg.setGravity(Gravity.CENTER); body.addView(msg,margin(0,10,0,24)); Button done = primary("Done"); done.setOnClickListener(v -> { setResult(RESULT_OK); finish(); }); body.addView(done); }
    /**
     * Same ticked-box pattern as direct UPI: confirm unlocks only while checked, sends
     * cash_received, returns RESULT_OK on success and restores the button on failure; the back
     * button redraws the method choice.
     */
    private void cashPage(){ body.removeAllViews(); body.addView(text("Cash payment",24,true)); TextView amount = text("Collect exactly ₹" + fare + " from the passenger.",18,true); amount.setPadding(dp(16),dp(18),dp(16),dp(18)); amount.setBackgroundColor(Color.WHITE); body.addView(amount,margin(0,12,0,16)); TextView warning = text("Confirm only after physically receiving the full amount. During the pilot, MideTia charges 0% platform fee.",14,false); warning.setTextColor(MUTED); body.addView(warning,margin(0,0,0,20)); CheckBox check = new CheckBox(this); check.setText("I received the full cash amount"); check.setTextSize(16); body.addView(check); Button confirm = primary("Confirm cash received"); confirm.setEnabled(false); check.setOnCheckedChangeListener((b,c) -> confirm.setEnabled(c)); confirm.setOnClickListener(v -> { confirm.setEnabled(false); confirm.setText("Saving…"); worker.execute(() -> { try { call(new JSONObject().put("action","cash_received").put("rideRequestId",requestId)); runOnUiThread(() -> { Toast.makeText(this,"Cash recorded · Ride completed",Toast.LENGTH_LONG).show(); setResult(RESULT_OK); finish(); }); } catch (Exception e) { runOnUiThread(() -> { confirm.setEnabled(true); confirm.setText("Confirm cash received"); Toast.makeText(this,safe(e),Toast.LENGTH_LONG).show(); }); } }); }); body.addView(confirm,margin(0,18,0,10)); Button back = outline("Back to payment methods"); back.setOnClickListener(v -> home()); body.addView(back); }
    // Posts the JSON payload to the payment backend; non-2xx responses throw with the server's error message
    private JSONObject call(JSONObject payload) throws Exception { return post(this, "/cashfree-payment", token, payload); }
    // The same POST for any backend path, so MainActivity and DriverPayoutActivity share it
    static JSONObject post(Context context, String path, String token, JSONObject payload) throws Exception { String base = context.getString(R.string.cashfree_backend_url).replaceAll("/+$",""); HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection(); connection.setRequestMethod("POST"); connection.setConnectTimeout(15000); connection.setReadTimeout(20000); connection.setRequestProperty("Authorization","Bearer " + token); connection.setRequestProperty("Content-Type","application/json"); connection.setDoOutput(true); try (OutputStream out = connection.getOutputStream()) { out.write(payload.toString().getBytes(StandardCharsets.UTF_8)); } int code = connection.getResponseCode(); InputStream stream = code >= 200 && code < 300 ? connection.getInputStream() : connection.getErrorStream(); StringBuilder text = new StringBuilder(); if (stream != null) try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) { String line; while ((line = reader.readLine()) != null) text.append(line); } JSONObject body = text.length() == 0 ? new JSONObject() : new JSONObject(text.toString()); if (code < 200 || code >= 300) throw new Exception(body.optString("error","Payment service returned " + code)); return body; }
    // Accepts plain Base64 or a data URI and strips anything before the comma
    private Bitmap decode(String value){ int comma=value.indexOf(','); byte[] bytes=Base64.decode(comma>=0?value.substring(comma+1):value,Base64.DEFAULT); return BitmapFactory.decodeByteArray(bytes,0,bytes.length); }
    /**
     * Falls back to a generic line when the message is null or empty; post's exceptions carry the
     * server's error field or "Payment service returned <code>".
     */
    private String safe(Exception e){ String m=e.getMessage(); return m==null||m.isEmpty()?"Payment service is temporarily unavailable":m; }
    /**
     * Clearing the handler, moving screenVersion on and interrupting the worker keeps status polls
     * and pending UI posts from touching a destroyed activity.
     */
    @Override protected void onDestroy(){ timer.removeCallbacksAndMessages(null); screenVersion++; worker.shutdownNow(); super.onDestroy(); }
    /**
     * Horizontal row with children centred vertically, used for the top bar.
     */
    private LinearLayout row(){ LinearLayout l=new LinearLayout(this); l.setOrientation(LinearLayout.HORIZONTAL); l.setGravity(Gravity.CENTER_VERTICAL); return l; }
    private LinearLayout column(){ LinearLayout l=new LinearLayout(this); l.setOrientation(LinearLayout.VERTICAL); return l; }
    /**
     * Turns off all-caps and gives every button at least 54 dp of height, flat colours and no
     * default styling of text case.
     */
    private Button button(String label,int bg,int fg){ Button b=new Button(this); b.setText(label); b.setAllCaps(false); b.setTextColor(fg); b.setBackgroundColor(bg); b.setMinHeight(dp(54)); return b; }
    private Button primary(String label){ return button(label,GREEN,Color.WHITE); }
    private Button outline(String label){ return button(label,Color.WHITE,DARK); }
    /**
     * The size is in sp, since setTextSize with one argument uses scaled pixels; text defaults to
     * DARK.
     */
    private TextView text(String value,int sp,boolean bold){ TextView t=new TextView(this); t.setText(value); t.setTextSize(sp); t.setTextColor(DARK); if(bold)t.setTypeface(Typeface.DEFAULT,Typeface.BOLD); return t; }
    /**
     * Converts dp to pixels and rounds, e.g. 18 dp at density 2.75 gives 49.5, rounded to 50 px.
     */
    private int dp(int v){ return Math.round(v*getResources().getDisplayMetrics().density); }
    /**
     * Each child fills the column width and takes its natural height.
     */
    private LinearLayout.LayoutParams margin(int l,int t,int r,int b){ LinearLayout.LayoutParams p=new LinearLayout.LayoutParams(MATCH_PARENT,WRAP_CONTENT); p.setMargins(dp(l),dp(t),dp(r),dp(b)); return p; }
}
