/*
 * Base for the Robolectric tests: before each test it starts a fresh WebService on a port the OS
 * picks and points Appheart.KEY_URL at it, and after each test it stops it, so users and sessions
 * never carry over. The helpers type into fields and click buttons to drive the screens, wait for
 * replies by idling the main looper, and check which activity was started next. signUpAndLogIn
 * chains the signup and login screens the way a user would.
 */
package com.bh.earnmoneytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bh.earnmoneytask.constest.Appheart;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import webservice.WebService;

/**
 * Runs the app against the stand-in web service, started on a free port for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected WebService service;

    @Before
    public void startService() throws Exception {
        service = new WebService(0);
        // KEY_URL is static, so it has to be set before any activity sends a request; getUrl ends
        // in "/" so method names can be appended.
        Appheart.KEY_URL = service.getUrl();
    }

    @After
    public void stopService() {
        service.stop();
    }

    /** Idles the main looper until the condition holds, for Volley's reply, at most ten seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of a 20 ms sleep make the ten seconds; each round idles the main looper so a
        // reply posted there gets delivered.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition that became true in the last round
        // still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The text of the latest toast, plain or Appheart's own layout. */
    protected static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast with a custom view is read from its R.id.toast_text child, and one without a
        // view falls back to ShadowToast's text.
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static Intent nextStarted(Activity activity, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so successive calls check
        // successive starts; if nothing was started, the next line fails on null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static SignupActivity signup(String user, String mobile, String email, String password) {
        SignupActivity signup = Robolectric.setupActivity(SignupActivity.class);
        type(signup, R.id.etUname, user);
        type(signup, R.id.etMobile, mobile);
        type(signup, R.id.etEmail, email);
        type(signup, R.id.etpassword, password);
        signup.findViewById(R.id.btnprve).performClick();
        return signup;
    }

    protected static LoginActivity login(String user, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.etUn, user);
        type(login, R.id.etPw, password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    /** Signs the user up and logs in through the app's screens; gives the intent for HomeActivity. */
    protected Intent signUpAndLogIn(String user, String password) throws InterruptedException {
        SignupActivity signup = signup(user, "9876543210", user + "@example.com", password);
        // Once pd is hidden the reply has been handled, and the signup screen must have opened
        // LoginActivity before the login step.
        waitFor(() -> !signup.pd.isShowing());
        nextStarted(signup, LoginActivity.class);
        LoginActivity login = login(user, password);
        waitFor(() -> !login.pd.isShowing());
        // The HomeActivity intent is returned, not launched; callers build the activity from it.
        return nextStarted(login, HomeActivity.class);
    }
}
