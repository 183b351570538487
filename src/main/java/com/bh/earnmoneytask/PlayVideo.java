/*
 * Plays one YouTube video and then credits the user for watching it. onCreate reads the ad id and
 * the "videourl" extra from the launching Intent, starts player initialization with this activity
 * as listener and begins loading an interstitial ad. Once the player is ready the video is cued.
 * When it ends, a full-screen popup appears whose close button posts an InsertPoint request with
 * the credentials LoginActivity stored in UserSingleton. readResponseForPoint then acts on the
 * status: "1" leads back to HomeActivity, "2" only alerts, and anything else opens LoginActivity;
 * afterwards the interstitial is shown if it has loaded.
 */
package com.bh.earnmoneytask;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bh.earnmoneytask.constest.Appheart;
import com.bh.earnmoneytask.constest.UserSingleton;
import com.bh.earnmoneytask.constest.onResponse;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayVideo extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    /**
     * Request code for the recovery dialog; onActivityResult retries initialization only when this
     * code comes back.
     */
    private static final int RECOVERY_REQUEST = 1;
    public static final String InternetError = "Please check your internet connection";
    /**
     * A String field with the same name as the Volley class: in expression positions such as the
     * Toast in callWS the field is used, while in type positions like onGetError's parameter the
     * name still resolves to the class.
     */
    public static final String VolleyError = "Something went wrong..!! Please try again";
    /**
     * Public and static, so it holds the queue fetched by the latest callWS call of any instance;
     * it is reassigned on each call.
     */
    public static RequestQueue mQueue;
    /**
     * Taken from the "id" extra and sent unchanged as "advertizeid" in InsertPoint; it is null if
     * the extra is absent.
     */
    String advertizeid;
    private PopupWindow mPopupWindow;
    private RelativeLayout mRelativeLayout;
    private Context context = this;
    /**
     * Shared static map, replaced with a new HashMap on each Updatepoint call rather than cleared.
     */
    private static Map<String, String> jsonParams;
    private Button mButton;
    /**
     * Loader that callWS shows while a request runs; it is created in onCreate, so callWS depends
     * on onCreate having run.
     */
    public Appheart.TransparentProgressDialog pd;
    public Context BaseContext;
    Dialog dialog;


    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

    private YouTubePlayerView youTubeView;
    private YouTubePlayer player;
    private MyPlaybackEventListener playbackEventListener;
    private MyPlayerStateChangeListener playerStateChangeListener;

    InterstitialAd mInterstitialAd;

    private AdView mAdView;
    String videourl = "";


    /**
     * Shows a toast for play, pause and stop; buffering and seeking are ignored.
     */
    private final class MyPlaybackEventListener implements YouTubePlayer.PlaybackEventListener {

        public void onPlaying() {
            showMessage("Playing");
        }

        public void onPaused() {
            showMessage("Paused");
        }

        public void onStopped() {
            showMessage("Stopped");

        }

        public void onBuffering(boolean b) {

        }

        public void onSeekTo(int i) {
        }
    }

    ;

    /**
     * Only onVideoEnded acts, by opening the points popup; all other player events are ignored.
     */
    private final class MyPlayerStateChangeListener implements YouTubePlayer.PlayerStateChangeListener {

        @Override
        public void onLoading() {
        }

        @Override
        public void onLoaded(String s) {
        }

        @Override
        public void onAdStarted() {
        }

        @Override
        public void onVideoStarted() {
        }

        @Override
        public void onVideoEnded() {

            showPopup();

        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
        }
    }

    ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        pd = new Appheart.TransparentProgressDialog(this, R.layout.anim_loader);
        Intent intent = getIntent();
        advertizeid = intent.getStringExtra("id");
        videourl = intent.getStringExtra("videourl");
        youTubeView = findViewById(R.id.youtube_view);
        // Initialization completes through onInitializationSuccess or onInitializationFailure on
        // this activity.
        youTubeView.initialize(YOUTUBE_API_KEY, this);
        // onInitializationSuccess registers these two objects with the player, so they must exist
        // before that callback runs.
        playerStateChangeListener = new MyPlayerStateChangeListener();
        playbackEventListener = new MyPlaybackEventListener();

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd = new InterstitialAd(this);

        // The ad starts loading now so it may be ready when showInterstitial runs after a points
        // reply; the listener below does nothing on load.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
        });


    }

    /**
     * Does nothing when the ad has not finished loading, and no new load is requested.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {

        this.player = player;
        // Both listeners are attached before the video is cued, so its end reaches onVideoEnded
        // and opens the popup.
        player.setPlayerStateChangeListener(playerStateChangeListener);

        player.setPlaybackEventListener(playbackEventListener);


        // A restored player keeps its own state, so the video is cued only on a fresh start.
        // cueVideo loads without starting playback. A missing or empty value opens HomeActivity without
        // finishing this activity.
        if (!wasRestored) {
            if (videourl != null && !videourl.isEmpty()) {
                player.cueVideo(videourl);
            } else {
                showMessage("Problem in video");
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(intent);

            }


        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // Recoverable failures open the library's error dialog, whose result comes back to
        // onActivityResult with RECOVERY_REQUEST; other failures only show a formatted toast.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();

        } else {
            String errorMessage = String.format(
                    getString(R.string.player_error), errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Retries whatever resultCode the recovery returned; a further failure goes back through
        // onInitializationFailure.
        if (requestCode == RECOVERY_REQUEST) {
            // Retry initialization if user performed a recovery action
            getYouTubePlayerProvider().initialize(YOUTUBE_API_KEY, this);
        }
    }

    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return youTubeView;
    }

    private void showMessage(String s) {

        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }


    /**
     * Sends the user id and seckey stored at login, Type "2" and this video's advertizeid to
     * InsertPoint.
     */
    private void Updatepoint() {

        String userid = UserSingleton.getInstance().getStr_LoginID();
        String seckey = UserSingleton.getInstance().getStr_SecKey();
        String version = "1.7";

        jsonParams = new HashMap<>();

        jsonParams.put("userid", userid);
        jsonParams.put("seckey", seckey);
        jsonParams.put("Type", "2");
        jsonParams.put("advertizeid", advertizeid);
        jsonParams.put("version", version);

        // Unlike LoginActivity, no pd.show comes first, because this class's callWS shows the
        // loader itself when it is not already visible.
        callWS(context, jsonParams, "InsertPoint", new onResponse() {
            @Override
            public void onGetResponse(JSONObject response) {
                readResponseForPoint(response);
            }

            @Override
            public void onGetError(VolleyError error) {
                error.printStackTrace();
            }


        });


    }


    public void readResponseForPoint(JSONObject jsonResponse) {

        try {

            // "d" holds a JSON array as a string; a missing "d" gives an empty string, which
            // JSONArray rejects, so the catch logs it and neither a dialog nor the ad appears.
            String jsonString = jsonResponse.optString("d");
            JSONArray ja = new JSONArray(jsonString);
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jsonObject = ja.getJSONObject(i);
                String status = jsonObject.getString("status");
                String msg = jsonObject.getString("msg");

                // Status "1" shows an alert that touching outside cannot dismiss; its OK finishes
                // this activity and then starts HomeActivity, which still runs because finish()
                // returns at once.
                if (status.equals("1")) {


                    //setting msg to alertbox
                    AlertDialog alert = new AlertDialog.Builder(context).create();
                    alert.setTitle("Great !!");
                    alert.setMessage(msg);
                    alert.setCanceledOnTouchOutside(false);
                    alert.setButton("ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            finish();
                            Intent intent = new Intent(context, HomeActivity.class);
                            startActivity(intent);
                        }
                    });
                    alert.show();
                    // dialog is the popup from showPopup, already dismissed by its close button
                    // unless a newer popup has opened; the check avoids dismissing a dialog that
                    // is not showing.
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();


                } else if (status.equals("2")) {

                    AlertDialog alertDialog1 = new AlertDialog.Builder(context).create();
                    AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                    alertDialog.setTitle("Alert..");
                    alertDialog.setMessage(msg);
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.show();
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();

                } else {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    Appheart.Toast(this, msg);
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);

                }
            }

            // Runs once after the loop whatever the status, so the ad can appear together with the
            // alert above.
            showInterstitial();



        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the loader, posts the map as a JSON body to Appheart.KEY_URL plus method, and passes
     * the reply to the callback; the loader is dismissed before either callback runs.
     */
    public void callWS(final Context context, Map<String, String> jsonEditDetail, final String method, final onResponse onResponse) {

        // When offline, the loader is dismissed and a toast is shown, and neither callback runs,
        // so the caller gets no response and no error.
        if (!isNetworkAvailable(context)) {
            pd.dismiss();
            Appheart.Toast(context, InternetError);

        } else {
            if (pd != null && !pd.isShowing()) {
                pd.show();
            }

            Log.d(method, jsonEditDetail.keySet().toString());

            mQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
            CustomJSONObjectRequest postRequest = new CustomJSONObjectRequest(Request.Method.POST, Appheart.KEY_URL + method, new JSONObject(jsonEditDetail), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d(method, response.toString());

                    // The dismiss is skipped while the activity is finishing, but the callback
                    // still runs.
                    if (pd != null && pd.isShowing() && !isFinishing()) {
                        pd.dismiss();

                    }

                    onResponse.onGetResponse(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e(method, error.toString());
                    if (pd != null && pd.isShowing() && !isFinishing()) {
                        pd.dismiss();

                    }
                    // The callback runs before the generic toast, which shows the VolleyError
                    // String field.
                    onResponse.onGetError(error);

                    Appheart.Toast(context, VolleyError);
                }
            });

            // The timeout is 10 * 60 * 1000 = 600000 ms, which is ten minutes, with 0 retries and
            // a 1.0 backoff multiplier, so a slow server gets one long attempt and the request is
            // never sent again.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(10 * 60 * 1000, 0, 1.0f));
            mQueue.add(postRequest);

        }

    }


    public boolean isNetworkAvailable(Context context) {
        // Reports online if the connectivity check itself fails
        boolean isOnline = true;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                isOnline = true;
            } else {
                isOnline = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOnline;


    }

    /**
     * The dialog is kept in a field so readResponseForPoint can close it too. Each ended video
     * builds a new one, and every close tap sends its own InsertPoint request.
     */
    private void showPopup() {


        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View outerView = getLayoutInflater().inflate(R.layout.activity_popup_layout, null);
        dialog.setContentView(outerView);
        // The close button is looked up in the inflated popup view, not in the activity layout.
        Button btncls = outerView.findViewById(R.id.btncls);
        btncls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();

                // Runs after the dismissal, so if the request fails the popup is already gone.
                Updatepoint();
            }
        });
        dialog.show();


    }

}
