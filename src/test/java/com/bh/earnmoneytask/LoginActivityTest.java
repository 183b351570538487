/*
 * Tests LoginActivity against AppTest's WebService. The manifest's launcher intent opens it with
 * its hints and labels. Blank fields set errors and start nothing. Good credentials store the id
 * and key in UserSingleton and open HomeActivity, while wrong ones toast the server's message. A
 * stopped service and a missing network each give their own BaseActivity toast.
 */
package com.bh.earnmoneytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.EditText;

import com.bh.earnmoneytask.constest.BaseActivity;
import com.bh.earnmoneytask.constest.UserSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LoginActivityTest extends AppTest {

    @Test
    public void startsFromTheManifestWithItsForm() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is resolved from the manifest's launch intent rather than named, which proves
        // LoginActivity is the entry screen.
        LoginActivity login = (LoginActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals("User ID", ((EditText) login.findViewById(R.id.etUn)).getHint().toString());
        assertEquals("Password", ((EditText) login.findViewById(R.id.etPw)).getHint().toString());
        assertEquals("Login", ((Button) login.findViewById(R.id.login)).getText().toString());
        login.findViewById(R.id.btnsignup).performClick();
        nextStarted(login, SignupActivity.class);
    }

    @Test
    public void emptyFieldsGetTheirErrors() {
        // A lone space must still raise the user ID error.
        LoginActivity login = login(" ", "secret");
        assertEquals("Please Enter User ID", ((EditText) login.findViewById(R.id.etUn)).getError().toString());
        login = login("asha", "");
        assertEquals("Please Enter Password", ((EditText) login.findViewById(R.id.etPw)).getError().toString());
        // The second screen, with the password blank, has started nothing.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void goodCredentialsOpenHomeAndWrongOnesToastTheMessage() throws Exception {
        signUpAndLogIn("asha", "secret");
        assertEquals("asha", UserSingleton.getInstance().getStr_LoginID());
        // On success the service returns a random UUID as the key, so the stored key is not empty.
        assertTrue(UserSingleton.getInstance().getStr_SecKey().length() > 0);

        LoginActivity login = login("asha", "wrong");
        waitFor(() -> !login.pd.isShowing());
        assertEquals("Invalid User ID or Password", toastText());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aFailedRequestToastsTheErrorAndNoNetworkSendsNothing() throws Exception {
        // With the server stopped the connection fails, so the request ends on the error path and
        // its toast.
        service.stop();
        LoginActivity login = login("asha", "secret");
        waitFor(() -> !login.pd.isShowing());
        assertEquals(BaseActivity.VolleyError, toastText());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null network info makes the app's connectivity check report no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Cleared first, so the final assert proves no queue was made while offline.
        BaseActivity.mQueue = null;
        login("asha", "secret");
        assertEquals(BaseActivity.InternetError, toastText());
        assertNull(BaseActivity.mQueue);
    }
}
