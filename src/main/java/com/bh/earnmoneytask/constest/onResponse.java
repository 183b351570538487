/*
 * Callback pair receiving either the parsed JSON reply or the Volley error.
 */
package com.bh.earnmoneytask.constest;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface onResponse {
	void onGetResponse(JSONObject response);

    void onGetError(VolleyError error);
}
