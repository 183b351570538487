/*
 * Tests SignupActivity's form checks, which flag only the first empty field in the order user ID,
 * mobile, email, password. It also tests the Signup call: a new user ID opens LoginActivity, and a
 * reused one toasts the service's message.
 */
package com.bh.earnmoneytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;

public class SignupActivityTest extends AppTest {

    private static String error(SignupActivity signup, int id) {
        CharSequence error = ((EditText) signup.findViewById(id)).getError();
        // getError is null when no error is set, so null means the field passed.
        return error == null ? null : error.toString();
    }

    @Test
    public void theFirstEmptyFieldGetsItsError() {
        SignupActivity signup = signup("", "", "", "");
        assertEquals("Please Enter User ID", error(signup, R.id.etUname));
        assertNull(error(signup, R.id.etMobile));
        assertEquals("Please Enter Mobile", error(signup("ravi", "", "", ""), R.id.etMobile));
        // An email of one space counts as empty.
        assertEquals("Please Enter Email", error(signup("ravi", "98", " ", ""), R.id.etEmail));
        signup = signup("ravi", "98", "r@example.com", "");
        assertEquals("Please Enter Password", error(signup, R.id.etpassword));
        assertNull(shadowOf(signup).getNextStartedActivity());
    }

    @Test
    public void aNewUserOpensLoginAndATakenUserIdToastsTheMessage() throws Exception {
        SignupActivity first = signup("ravi", "98", "r@example.com", "pw");
        waitFor(() -> !first.pd.isShowing());
        nextStarted(first, LoginActivity.class);

        // The other fields differ, but the user ID alone decides that the user already exists.
        SignupActivity again = signup("ravi", "99", "s@example.com", "pw2");
        waitFor(() -> !again.pd.isShowing());
        assertEquals("User ID already exists", toastText());
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
