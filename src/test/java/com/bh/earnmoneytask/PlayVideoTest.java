/*
 * Drives PlayVideo against the stub player and ad. play builds the screen from the id and videourl
 * extras. watch taps the cued video to run it to its end, then closes the popup so InsertPoint is
 * sent, and waits for the reply. The tests cover the first credit's alert, the refusal on a
 * repeat, the re-login path for a stale key, empty or missing video URLs, and player start
 * failures.
 */
package com.bh.earnmoneytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bh.earnmoneytask.constest.UserSingleton;
import com.google.android.youtube.player.YouTubeInitializationResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PlayVideoTest extends AppTest {

    private static PlayVideo play(String id, String videourl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideo.class)
                .putExtra("id", id).putExtra("videourl", videourl);
        PlayVideo play = Robolectric.buildActivity(PlayVideo.class, intent).setup().get();
        // Idling runs the posted player initialization, so the video is cued before the test looks
        // at the view.
        shadowOf(Looper.getMainLooper()).idle();
        return play;
    }

    /** Plays the cued video to its end and closes the popup, which sends InsertPoint. */
    private static void watch(PlayVideo play) throws InterruptedException {
        TextView player = (TextView) play.findViewById(R.id.youtube_view);
        // The stub view's text starts with the cued id, which proves videourl reached cueVideo.
        assertTrue(player.getText().toString().startsWith("Ad1Video001"));
        player.performClick();
        // The tap posts the start and end callbacks, and idling delivers both in order.
        shadowOf(Looper.getMainLooper()).idle();
        // btncls belongs to the dialog shown after the video ends.
        ShadowDialog.getLatestDialog().findViewById(R.id.btncls).performClick();
        waitFor(() -> !play.pd.isShowing());
    }

    private static AlertDialog shownAlert(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Every shown dialog is scanned, because the ad dialog can open after the alert and
            // become the latest.
            if (dialog instanceof AlertDialog && title.equals(shadowOf((AlertDialog) dialog).getTitle().toString())) {
                return (AlertDialog) dialog;
            }
        }
        throw new AssertionError("no alert " + title);
    }

    @Test
    public void watchingEarnsPointsOnce() throws Exception {
        signUpAndLogIn("kiran", "pw");
        PlayVideo play = play("1", "Ad1Video001");
        watch(play);
        AlertDialog great = shownAlert("Great !!");
        // Advertisement "1" is worth 10, and the total is 10 because this is the user's first
        // credit.
        assertEquals("You earned 10 points. Your total is 10 points.", shadowOf(great).getMessage().toString());
        // The interstitial's dialog is open alongside the alert.
        assertTrue(shownAlert("Advertisement").isShowing());
        great.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(play.isFinishing());
        nextStarted(play, HomeActivity.class);

        // Clears the recorded dialogs, so shownAlert finds only the second run's alerts.
        ShadowDialog.reset();
        watch(play("1", "Ad1Video001"));
        // The same user and advertisement again, so the service refuses a second credit.
        assertEquals("Points for this advertisement are already credited",
                shadowOf(shownAlert("Alert..")).getMessage().toString());
    }

    @Test
    public void errorPaths() throws Exception {
        UserSingleton.getInstance().setStr_LoginID("kiran");
        // The service never issued this key, so InsertPoint answers "Please login again" without a
        // real login.
        UserSingleton.getInstance().setStr_SecKey("stale");
        PlayVideo play = play("1", "Ad1Video001");
        watch(play);
        assertEquals("Please login again", toastText());
        nextStarted(play, LoginActivity.class);

        play = play("1", "");
        // These are plain toasts, so the text is read straight from ShadowToast.
        assertEquals("Problem in video", ShadowToast.getTextOfLatestToast());
        nextStarted(play, HomeActivity.class);
        play = play("1", null);
        assertEquals("Problem in video", ShadowToast.getTextOfLatestToast());
        nextStarted(play, HomeActivity.class);

        // Called directly with no provider: NETWORK_ERROR is not user-recoverable in the stub and
        // gives a toast, while SERVICE_MISSING is and shows an error dialog with its name.
        play.onInitializationFailure(null, YouTubeInitializationResult.NETWORK_ERROR);
        assertEquals("Error initializing YouTube player: NETWORK_ERROR", ShadowToast.getTextOfLatestToast());
        play.onInitializationFailure(null, YouTubeInitializationResult.SERVICE_MISSING);
        assertEquals("SERVICE_MISSING", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }
}
