/*
 * Shows the profile update layout when created; no views are looked up and no requests are sent.
 */
package com.bh.earnmoneytask;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class UpdateprofileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updateprofile);
    }
}
