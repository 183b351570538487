/*
 * Activity base class that sends JSON POST requests to the web service through Volley and reports
 * each reply to a caller-supplied onResponse. A subclass may assign pd before calling callWS; that
 * dialog is shown while a request is pending and dismissed on reply or error. The request queue
 * comes from CustomVolleyRequestQueue and is kept in the static mQueue, shared by every activity.
 */
package com.bh.earnmoneytask.constest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bh.earnmoneytask.CustomJSONObjectRequest;
import com.bh.earnmoneytask.CustomVolleyRequestQueue;

import java.util.Map;

import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity {
    public static RequestQueue mQueue;
    public Context BaseContext;
    public Appheart.TransparentProgressDialog pd;
    public static final String InternetError = "Please check your internet connection",
            VolleyError = "Something went wrong..!! Please try again";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseContext refers to this activity once onCreate has run; before that it is null.
        BaseContext = this;
    }

    /**
     * Method for calling WS using Volley Jsonrequest
     *
     * @param context       Context of activity or fragment
     * @param jsonEditDetail Parameters to be sent as a JSON object
     * @param method        Method name to be called
     * @param onResponse    Interface to get data back from activity or fragment
     */

    public void callWS(final Context context, Map<String, String> jsonEditDetail, final String method, final onResponse onResponse) {
        // When offline, the dialog is dismissed and a toast is shown, but neither callback of
        // onResponse runs. Callers therefore get no signal beyond the toast.
        if (!isNetworkAvailable(context)) {
            if (pd != null) {
                pd.dismiss();
            }
            Appheart.Toast(context, InternetError);
        } else {
            if (pd != null && !pd.isShowing()) {
                pd.show();
            }
            Log.d(method, jsonEditDetail.toString());
            mQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
            // Posts to KEY_URL followed by method, with jsonEditDetail as the JSON body; for
            // method X the URL is KEY_URL + "X".
            CustomJSONObjectRequest jsonRequest = new CustomJSONObjectRequest(Request.Method.POST,
                    Appheart.KEY_URL + method, new JSONObject(jsonEditDetail), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d(method, response.toString());
                    // Dismissing is skipped once the activity is finishing, yet the callback below
                    // still runs.
                    if (pd != null    && pd.isShowing() && !isFinishing()) {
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
                    onResponse.onGetError(error);
                    // The generic error toast appears after onGetError, so a caller's own error
                    // message and this one can both show.
                    Appheart.Toast(context, VolleyError);
                }
            });
            // 600000 ms gives a ten-minute timeout. Zero retries means a failed request is sent
            // once only, so the backoff multiplier of 1 has no effect.
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(600000, 0, 1));
            mQueue.add(jsonRequest);
        }
    }

    /**
     * Reports false only when the active network is missing or not connected. If the check itself
     * throws, the result stays true and the request is attempted.
     */
    public boolean isNetworkAvailable(Context context) {
        boolean isconnected = true;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (!(connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected())) {
                isconnected = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isconnected;
    }

}
