/*
 * Builds a one-field form in code where a driver enters a UPI ID and sends it to the backend.
 * onCreate reads the token extra and lays out a back bar, a hint, the input, a status line and a
 * Save button. Save trims the input and hands it to save, which runs the request on a single
 * worker thread and posts the result back with runOnUiThread. The request itself goes through the
 * static DriverPaymentActivity.post. onDestroy stops the worker.
 */
package com.midetia.app;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * The driver's UPI ID, which the direct UPI QR of DriverPaymentActivity pays to. Started with the
 * extras token and userId; finishes with RESULT_OK once the backend has saved the ID.
 */
public class DriverPayoutActivity extends Activity {
    private static final int GREEN = Color.rgb(5,133,111);
    private static final int DARK = Color.rgb(11,61,53);
    private static final int PALE = Color.rgb(246,250,249);
    private static final int MUTED = Color.rgb(91,112,105);

    /**
     * A single thread, so requests run one at a time in the order they were submitted.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private TextView status;
    /**
     * Read once in onCreate and passed unchanged to every request.
     */
    private String token;

    @Override public void onCreate(Bundle saved) {
        super.onCreate(saved);
        // getStringExtra returns null when the caller sent no token.
        token = getIntent().getStringExtra("token");
        LinearLayout root = column(); root.setBackgroundColor(PALE);
        LinearLayout top = row(); top.setPadding(dp(12),dp(12),dp(16),dp(12)); top.setBackgroundColor(Color.WHITE);
        // Back finishes without calling setResult, so the caller gets the default RESULT_CANCELED.
        Button back = button("‹ Back", Color.WHITE, DARK); back.setOnClickListener(v -> finish()); top.addView(back,new LinearLayout.LayoutParams(dp(86),dp(48)));
        top.addView(text("My UPI ID",22,true),new LinearLayout.LayoutParams(0,WRAP_CONTENT,1)); root.addView(top);
        // The layout is set before body is filled; views added to body afterwards still appear.
        LinearLayout body = column(); body.setPadding(dp(18),dp(20),dp(18),dp(40)); root.addView(body); setContentView(root);
        TextView info = text("Passengers pay this UPI ID when you show them your direct UPI QR.",14,false); info.setTextColor(MUTED); body.addView(info,margin(0,0,0,14));
        EditText upiId = new EditText(this); upiId.setHint("yourname@bank"); upiId.setSingleLine(true); upiId.setTextColor(DARK); body.addView(upiId,margin(0,0,0,8));
        status = text("",14,true); status.setTextColor(MUTED); body.addView(status,margin(0,0,0,12));
        // Trimming first makes an input of only spaces count as empty, so save asks for an ID
        // instead of sending it.
        Button save = primary("Save"); save.setOnClickListener(v -> save(upiId.getText().toString().trim(), save)); body.addView(save);
    }
    /**
     * The button is disabled while the request is in flight and restored with the error in the
     * status line, so a failed save can be tried again.
     */
    private void save(String upiId, Button save){ if (upiId.isEmpty()) { status.setText("Enter your UPI ID to save it"); return; } save.setEnabled(false); save.setText("Saving…"); status.setText(""); worker.execute(() -> { try { call(new JSONObject().put("action","save_upi").put("upiId",upiId)); runOnUiThread(() -> { Toast.makeText(this,"UPI ID saved",Toast.LENGTH_LONG).show(); setResult(RESULT_OK); finish(); }); } catch (Exception e) { runOnUiThread(() -> { save.setEnabled(true); save.setText("Save"); status.setText(safe(e)); }); } }); }
    /**
     * Every request from this screen goes to the same payment path with the token from the intent.
     */
    private JSONObject call(JSONObject payload) throws Exception { return DriverPaymentActivity.post(this, "/cashfree-payment", token, payload); }
    /**
     * An exception with a null or empty message falls back to the fixed text, so the status line
     * is never left blank after a failure.
     */
    private String safe(Exception e){ String m=e.getMessage(); return m==null||m.isEmpty()?"Payment service is temporarily unavailable":m; }
    @Override protected void onDestroy(){ worker.shutdownNow(); super.onDestroy(); }
    private LinearLayout row(){ LinearLayout l=new LinearLayout(this); l.setOrientation(LinearLayout.HORIZONTAL); l.setGravity(Gravity.CENTER_VERTICAL); return l; }
    private LinearLayout column(){ LinearLayout l=new LinearLayout(this); l.setOrientation(LinearLayout.VERTICAL); return l; }
    private Button button(String label,int bg,int fg){ Button b=new Button(this); b.setText(label); b.setAllCaps(false); b.setTextColor(fg); b.setBackgroundColor(bg); b.setMinHeight(dp(54)); return b; }
    private Button primary(String label){ return button(label,GREEN,Color.WHITE); }
    private TextView text(String value,int sp,boolean bold){ TextView t=new TextView(this); t.setText(value); t.setTextSize(sp); t.setTextColor(DARK); if(bold)t.setTypeface(Typeface.DEFAULT,Typeface.BOLD); return t; }
    /**
     * Converts dp to pixels with the screen density, rounding to the nearest pixel; at density
     * 2.75, dp(16) is 44.
     */
    private int dp(int v){ return Math.round(v*getResources().getDisplayMetrics().density); }
    /**
     * Full width and wrap-content height, with each margin converted from dp.
     */
    private LinearLayout.LayoutParams margin(int l,int t,int r,int b){ LinearLayout.LayoutParams p=new LinearLayout.LayoutParams(MATCH_PARENT,WRAP_CONTENT); p.setMargins(dp(l),dp(t),dp(r),dp(b)); return p; }
}
