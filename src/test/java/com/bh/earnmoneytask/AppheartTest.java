/*
 * Checks Appheart's static helpers directly, without the WebService: the two toast styles and the
 * progress dialog's animation, that encryptData output decrypts under AES/CBC with the
 * SHA-256-derived key and the random_no IV, and the numeric, spinner-index, dp and
 * camera-permission helpers.
 */
package com.bh.earnmoneytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.bh.earnmoneytask.constest.Appheart;
import com.bh.earnmoneytask.constest.CryptLib;

import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppheartTest {

    @Test
    public void toastsAndTheProgressDialogShowTheirLayouts() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        Appheart.Toast(activity, "orange");
        assertEquals("orange", AppTest.toastText());
        Appheart.ToastWhite(activity, "white");
        assertEquals("white", AppTest.toastText());
        // Both calls showed a toast, so two are counted.
        assertEquals(2, ShadowToast.shownToastCount());

        activity.pd.show();
        assertTrue(activity.pd.isShowing());
        assertTrue(activity.pd.iv.getDrawable() instanceof AnimationDrawable);
    }

    @Test
    public void encryptDataIsAesThatDecryptsBack() throws Exception {
        String encrypted = Appheart.encryptData("9876543210");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key is the first 32 hex characters of SHA-256 of "key", so its 32 UTF-8 bytes make
        // an AES-256 key; the IV is whatever random_no holds after encryptData.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CryptLib.SHA256("key", 32).getBytes("UTF-8"), "AES"),
                new IvParameterSpec(Appheart.random_no.getBytes("UTF-8")));
        // The MIME decoder accepts the line breaks that Android's Base64.DEFAULT puts into its
        // output, which the basic java.util decoder rejects.
        assertEquals("9876543210", new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), "UTF-8"));
        // Both an empty input and the text "null" come back as an empty string.
        assertEquals("", Appheart.encryptData(""));
        assertEquals("", Appheart.encryptData("null"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void helpersAnswerFromTheirInputs() {
        // Surrounding spaces are accepted, but a decimal point is not.
        assertTrue(Appheart.isNumeric(" 42 "));
        assertFalse(Appheart.isNumeric("4.2"));

        Application app = RuntimeEnvironment.getApplication();
        Spinner spinner = new Spinner(app);
        spinner.setAdapter(new ArrayAdapter<>(app, android.R.layout.simple_spinner_item, new String[]{"Gold", "Silver"}));
        // Matching ignores case, and a value that is not found gives 0, the same as the first
        // item.
        assertEquals(1, Appheart.getIndex(spinner, "silver"));
        assertEquals(0, Appheart.getIndex(spinner, "Bronze"));
        // The value is looked up in the given list, also ignoring case, and its position is
        // returned.
        assertEquals(1, Appheart.getIndexByValue(spinner, "s2", Arrays.asList("s1", "S2")));

        // xhdpi has a density of 2.0, so 11 dp becomes 22 px.
        assertEquals(22, Appheart.dpToPx(app, 11));

        // Robolectric grants no permissions by default, so the check is false until CAMERA is
        // granted.
        assertFalse(Appheart.checkCameraPermission(app));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(Appheart.checkCameraPermission(app));
    }
}
