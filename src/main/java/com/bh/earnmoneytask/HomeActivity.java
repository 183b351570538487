/*
 * On create, sets up the list and its click handlers, then sends GetAdvertize with the login id
 * and key held by UserSingleton. readResponseForAdvertize fills two stores in step: advertizes
 * keeps each JSON object and adapter its title, so one row position indexes both. Elements whose
 * status is not "1" are not listed and toast their "msg" instead. callWS and pd are inherited from
 * BaseActivity.
 */
package com.bh.earnmoneytask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.bh.earnmoneytask.constest.Appheart;
import com.bh.earnmoneytask.constest.BaseActivity;
import com.bh.earnmoneytask.constest.UserSingleton;
import com.bh.earnmoneytask.constest.onResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the advertisements that "GetAdvertize" returns for the logged-in user. A tap on one opens
 * PlayVideo with its "id" and "videourl"; the button opens UpdateprofileActivity.
 */
public class HomeActivity extends BaseActivity {
    private Context context = this;
    /**
     * Static, so it is shared by all HomeActivity instances and replaced on each callWebService
     * call.
     */
    private static Map<String, String> jsonParams;
    ListView lvAdvertize;
    Button btnUpdateprofile;
    /**
     * Must stay in step with adapter: row i shows the title of advertizes.get(i), and adding to
     * one without the other would open the wrong video.
     */
    List<JSONObject> advertizes = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The tests poll pd.isShowing() to tell when the request has been answered.
        pd = new Appheart.TransparentProgressDialog(this, R.layout.anim_loader);
        lvAdvertize = findViewById(R.id.lvAdvertize);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        lvAdvertize.setAdapter(adapter);
        lvAdvertize.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Works only because both stores are filled in the same loop; with the test
                // service's three ads, a tap on row 1 gives the object with id "2".
                JSONObject advertize = advertizes.get(position);
                Intent intent = new Intent(context, PlayVideo.class);
                // optString gives "" for a missing key, so PlayVideo gets an empty extra rather
                // than null.
                intent.putExtra("id", advertize.optString("id"));
                intent.putExtra("videourl", advertize.optString("videourl"));
                startActivity(intent);
            }
        });

        btnUpdateprofile = findViewById(R.id.btnUpdateprofile);
        btnUpdateprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, UpdateprofileActivity.class));
            }
        });

        callWebService();
    }

    private void callWebService() {
        jsonParams = new HashMap<>();
        jsonParams.put("userid", UserSingleton.getInstance().getStr_LoginID());
        jsonParams.put("seckey", UserSingleton.getInstance().getStr_SecKey());
        // The same fixed "1.7" is sent on every GetAdvertize call.
        jsonParams.put("version", "1.7");

        // The list fills only when onGetResponse runs after the reply; onCreate has already
        // returned by then.
        callWS(context, jsonParams, "GetAdvertize", new onResponse() {
            @Override
            public void onGetResponse(JSONObject response) {
                readResponseForAdvertize(response);
            }

            @Override
            public void onGetError(VolleyError error) {
                // Errors are only printed, so the list stays empty and the user sees nothing.
                error.printStackTrace();
            }
        });
    }

    public void readResponseForAdvertize(JSONObject jsonResponse) {
        try {
            // "d" holds a JSON array encoded as a string, as in the other replies.
            JSONArray ja = new JSONArray(jsonResponse.optString("d"));
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jsonObject = ja.getJSONObject(i);
                // getString throws JSONException when "status" or "title" is missing; the catch
                // then ends the loop, keeping the rows added so far.
                if (jsonObject.getString("status").equals("1")) {
                    advertizes.add(jsonObject);
                    adapter.add(jsonObject.getString("title"));
                } else {
                    // Each failing element gets its own toast, and the loop goes on to the next
                    // one.
                    Appheart.Toast(this, jsonObject.getString("msg"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
