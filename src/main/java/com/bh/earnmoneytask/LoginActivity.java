/*
 * Signs a user in. The login button requires both trimmed fields to be non-empty, then posts
 * username, password and a fixed version string through the inherited callWS as "login". The
 * reply's "d" field is parsed as a JSON array. Each element with status "1" stores its userid and
 * seckey in UserSingleton and opens HomeActivity, while any other status shows the server's msg as
 * a toast. The signup button only opens SignupActivity.
 */
package com.bh.earnmoneytask;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.android.volley.VolleyError;
import com.bh.earnmoneytask.constest.Appheart;
import com.bh.earnmoneytask.constest.BaseActivity;
import com.bh.earnmoneytask.constest.UserSingleton;
import com.bh.earnmoneytask.constest.onResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    private Context context = this;
    /**
     * Static, so all instances share it; each callWebService call puts a new HashMap in its place.
     */
    private static Map<String, String> jsonParams;
    EditText etUname, etPassword;
    Button login, Abtnsignup;
    private ProgressDialog mProgress;
    ProgressBar progree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etUname = findViewById(R.id.etUn);
        etPassword = findViewById(R.id.etPw);
        // pd is inherited from BaseActivity and must exist before callWebService shows it.
        pd = new Appheart.TransparentProgressDialog(this, R.layout.anim_loader);
        login = findViewById(R.id.login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                final String username = etUname.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // Username is checked first, so with both fields empty only its error shows; a
                // password of only spaces trims to empty and is rejected.
                if (username.isEmpty()) {
                    etUname.setError("Please Enter User ID");
                } else if (password.isEmpty()) {
                    etPassword.setError("Please Enter Password");
                } else {
                    boolean check = true;
                    if (check)
                        callWebService(username, password);
                    else
                        Appheart.Toast(context, "Invalid..");
                }
            }
        });


        Abtnsignup = findViewById(R.id.btnsignup);
        Abtnsignup.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                Intent intent = new Intent(context, SignupActivity.class);
                startActivity(intent);
            }


        });

    }

    private void callWebService(String username, String Password) {
        String version = "1.7";
        jsonParams = new HashMap<>();
        jsonParams.put("username", username);
        jsonParams.put("password", Password);
        jsonParams.put("version", version);

        pd.show();

        // readResponseForLogin runs before pd.dismiss, so a HomeActivity start is requested while
        // the loader is still up.
        callWS(context, jsonParams, "login", new onResponse() {
            @Override
            public void onGetResponse(JSONObject response) {
                readResponseForLogin(response, username);


                pd.dismiss();
            }

            @Override
            public void onGetError(VolleyError error) {
                error.printStackTrace();
            }


        });

    }


    public void readResponseForLogin(JSONObject jsonResponse, String loginid) {

        try {

            // A missing "d" yields an empty string, which JSONArray rejects; the catch only logs
            // it, so the user sees nothing.
            String jsonString = jsonResponse.optString("d");
            JSONArray ja = new JSONArray(jsonString);
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jsonObject = ja.getJSONObject(i);
                // getString throws on a missing key, so every element needs all four keys or the
                // loop ends at the catch.
                String status = jsonObject.getString("status");
                String msg = jsonObject.getString("msg");
                String seckey = jsonObject.getString("seckey");
                String userid = jsonObject.getString("userid");
                if (status.equals("1")) {
                    // These values are what PlayVideo sends as userid and seckey when crediting
                    // points.
                    UserSingleton.getInstance().setStr_LoginID(userid);
                    UserSingleton.getInstance().setStr_SecKey(seckey);

                    Intent intent = new Intent(context, HomeActivity.class);
                    startActivity(intent);


                } else {

                    Appheart.Toast(this, msg);


                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
