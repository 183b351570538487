/*
 * Registers a new account. The sign-up button checks the trimmed fields in the order user ID,
 * mobile, email, password, then posts them with a fixed version string through the inherited
 * callWS as "Signup". The reply's "d" field is parsed as a JSON array. An element with status "1"
 * opens LoginActivity, and any other status shows the server's msg; unlike login, nothing is
 * stored locally.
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
import com.bh.earnmoneytask.constest.onResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignupActivity extends BaseActivity {
    private Context context = this;
    /**
     * Static and shared by all instances; each callWebService call puts a new map in its place.
     */
    private static Map<String, String> jsonParams;
    EditText AetUname, AetPassword, AetMobile, AetEmail;
    Button signup;
    private ProgressDialog mProgress;
    ProgressBar progree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        AetUname = findViewById(R.id.etUname);
        AetPassword = findViewById(R.id.etpassword);
        AetMobile = findViewById(R.id.etMobile);
        AetEmail = findViewById(R.id.etEmail);

        // pd is inherited from BaseActivity and must exist before callWebService shows it.
        pd = new Appheart.TransparentProgressDialog(this, R.layout.anim_loader);
        signup = findViewById(R.id.btnprve);
        signup.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                final String username = AetUname.getText().toString().trim();
                String password = AetPassword.getText().toString().trim();
                String Mobile = AetMobile.getText().toString().trim();
                String Email = AetEmail.getText().toString().trim();
                // Only the first empty field in this order gets an error, so the password error
                // appears only once the other three fields are filled.
                if (username.isEmpty()) {
                    AetUname.setError("Please Enter User ID");
                } else if (Mobile.isEmpty()) {
                    AetMobile.setError("Please Enter Mobile");
                } else if (Email.isEmpty()) {
                    AetEmail.setError("Please Enter Email");
                } else if (password.isEmpty()) {
                    AetPassword.setError("Please Enter Password");
                } else {
                    boolean check = true;
                    if (check)
                        callWebService(username, password, Mobile, Email);
                    else
                        Appheart.Toast(context, "Invalid..");
                }
            }
        });

    }

    private void callWebService(String username, String Password, String Mobile, String Email) {
        // Each of these three values is shown in its own toast before the request; the password is
        // not shown.
        Appheart.Toast(context, username);
        Appheart.Toast(context, Mobile);
        Appheart.Toast(context, Email);
        String version = "1.7";
        jsonParams = new HashMap<>();
        jsonParams.put("username", username);
        jsonParams.put("email", Email);
        jsonParams.put("password", Password);
        jsonParams.put("mobile", Mobile);
        jsonParams.put("version", version);


        // The loader is shown here and dismissed in the success callback after the reply has been
        // read.
        pd.show();

        callWS(context, jsonParams, "Signup", new onResponse() {
            @Override
            public void onGetResponse(JSONObject response) {
                readResponseForSignup(response, username);


                pd.dismiss();
            }

            @Override
            public void onGetError(VolleyError error) {
                error.printStackTrace();
            }


        });

    }

    public void readResponseForSignup(JSONObject jsonResponse, String loginid) {

        try {

            String jsonString = jsonResponse.optString("d");
            // A missing "d" yields an empty string, which JSONArray rejects; the catch only logs
            // it.
            JSONArray ja = new JSONArray(jsonString);
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jsonObject = ja.getJSONObject(i);
                // Only status and msg are required here, unlike the login reply; getString throws
                // if either is missing, which ends the loop.
                String status = jsonObject.getString("status");
                String msg = jsonObject.getString("msg");

                // Each element with status "1" opens LoginActivity; this activity is not finished
                // and stays on the back stack.
                if (status.equals("1")) {
                    Intent intent = new Intent(context, LoginActivity.class);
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
