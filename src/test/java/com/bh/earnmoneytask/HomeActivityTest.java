/*
 * Signs up and logs in, launches HomeActivity with the resulting intent, and checks that the
 * service's three advertisements are listed, that a row tap opens PlayVideo with that row's id and
 * video, and that the button opens UpdateprofileActivity.
 */
package com.bh.earnmoneytask;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends AppTest {

    @Test
    public void listsTheAdvertisementsAndOpensTheVideoAndTheProfile() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, signUpAndLogIn("meena", "pw")).setup().get();
        waitFor(() -> !home.pd.isShowing());
        ListView list = (ListView) home.findViewById(R.id.lvAdvertize);
        assertEquals(3, list.getCount());
        assertEquals("New offers", list.getItemAtPosition(1));

        // Position 1 is the second row, advertisement "2", so the extras carry its id and video
        // id.
        list.performItemClick(null, 1, 1);
        Intent play = nextStarted(home, PlayVideo.class);
        assertEquals("2", play.getStringExtra("id"));
        assertEquals("Ad2Video002", play.getStringExtra("videourl"));

        home.findViewById(R.id.btnUpdateprofile).performClick();
        UpdateprofileActivity profile = Robolectric.buildActivity(UpdateprofileActivity.class,
                nextStarted(home, UpdateprofileActivity.class)).setup().get();
        // The profile screen has inflated exactly one content view.
        assertEquals(1, ((ViewGroup) profile.findViewById(android.R.id.content)).getChildCount());
    }
}
