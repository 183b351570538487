/*
 * Shared helper toolkit for the app's screens. It holds static constants for the web-service and
 * upload endpoints, input checks, encryption through CryptLib, two custom centred toasts,
 * dp-to-pixel conversion, spinner position lookup and a camera-permission check. It also nests
 * TransparentProgressDialog, the non-cancelable image dialog that BaseActivity shows around
 * network calls. Its state sits in static fields shared by the whole process: key is rewritten by
 * each encryptData call, random_no is fixed at class load, toast holds the latest toast shown, and
 * shortcut decides whether the back key can dismiss a progress dialog.
 */
package com.bh.earnmoneytask.constest;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bh.earnmoneytask.R;

import java.util.List;

public class Appheart {
    public static final String ErrorFileSize = "Please upload less than 5 MB file.!";
    public static final String InvalidImageFileError = "Please choose valid image File";
    /**
     * KEY_URL is the prefix that BaseActivity.callWS joins to a method name to form each request
     * URL. key starts empty and is only filled when encryptData runs.
     */
    public static String KEY_URL = "https://api.example/webservice.asmx/", key = "",
            LoginID = "LoginID", Userrole = "Email", Seckey = "seckey", FILE_UPLOAD_URL = "https://upload.example/BCDesk/fileupload.aspx", code = "";
    /**
     * Created once when the class is first loaded, so every encryptData call in the process passes
     * this same value as the third argument to CryptLib.encrypt.
     */
    public static String random_no = CryptLib.generateRandomIV(16);
    public static int FILE_LIMIT = 5120;

    public static void print(Object s) {
        System.out.println(s);
    }

    /**
     * Trims the input and matches it against digits only. The star lets an empty or all-blank
     * string pass, so "" and "  " return true, "12 " returns true, and "-3" or "1.5" return false.
     * A null argument throws because trim is called before any check.
     */
    public static boolean isNumeric(String str) {
        boolean x = false;
        final String regexStr = "^[0-9]*$";
        if (str.trim().matches(regexStr))
            x = true;

        return x;
    }

    public static Toast toast;

    /**
     * Encrypts a non-empty string with CryptLib, using a key rederived on every call and stored in
     * the static key field, plus the fixed random_no. Empty input and the literal text null in any
     * letter case give an empty string. So does any exception, including the NullPointerException
     * a null argument raises inside the try.
     */
    public static String encryptData(String data) {
        String result = "";
        try {
            CryptLib _crypt = new CryptLib();
            key = CryptLib.SHA256("key", 32);
            if (!(data.length() > 0 && !data.equalsIgnoreCase("null"))) {
                result = "";
            } else {
                result = _crypt.encrypt(data, key, random_no);
            }

        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }


    /**
     * Shows message in the white_toast_layout view, centred on screen. The new toast replaces the
     * one held in the static toast field.
     */
    public static void ToastWhite(Context mContext, String message) {
        toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.white_toast_layout, null);
        TextView toast_text = layout.findViewById(R.id.toast_text);
        toast_text.setText(message);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Same flow as ToastWhite but on toast_layout, with the text view given an orange rounded
     * background built by ShapeGenerator.RoundRectShape. That background has 11 dp padding on
     * every side, a 5 dp corner radius and a 2 dp orange border. RoundRectShape also applies that
     * padding to the text view itself.
     */
    public static void Toast(Context mContext, String message) {
        ShapeGenerator shapeGenerator = new ShapeGenerator();
        toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.toast_layout, null);
        TextView toast_text = layout.findViewById(R.id.toast_text);
        toast_text.setBackgroundDrawable(shapeGenerator.RoundRectShape(mContext.getResources().getColor(R.color.orange), toast_text, dpToPx(mContext, 11), dpToPx(mContext, 11), dpToPx(mContext, 11), dpToPx(mContext, 11), dpToPx(mContext, 5), dpToPx(mContext, 2), mContext.getResources().getColor(R.color.orange)));
        toast_text.setText(message);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Scales dp by the screen's horizontal physical dpi divided by the 160 dpi baseline, then
     * rounds to the nearest pixel. For example, 11 dp on a 320 xdpi screen gives 11 × 2 = 22 px.
     */
    public static int dpToPx(Context c, int dp) {
        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }


    /**
     * Returns the first position whose item text equals myString, ignoring case. With no match, or
     * a null myString, it returns 0, which callers cannot tell apart from a real match at position
     * 0.
     */
    public static int getIndex(Spinner spinner, String myString) {
        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;

                break;
            }
        }
        return index;
    }

    /**
     * Like getIndex, but compares myString with listSchemeid.get(i) instead of the spinner item.
     * The list must line up with the spinner's positions and hold at least spinner.getCount()
     * entries, or get throws once the loop passes the list's end. A null entry also throws.
     */
    public static int getIndexByValue(Spinner spinner, String myString, List<String> listSchemeid) {
        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (listSchemeid.get(i).equalsIgnoreCase(myString)) {
                index = i;

                break;
            }
        }
        return index;
    }

    /**
     * Read by TransparentProgressDialog.onBackPressed. While true, the back key stops the
     * animation and dismisses the dialog; while false, the dialog stays open.
     */
    public static boolean shortcut = true;

    /**
     * Non-cancelable dialog showing one image, whose drawable must be an AnimationDrawable because
     * show casts it and starts it.
     */
    public static class TransparentProgressDialog extends Dialog {
        public ImageView iv;
        private Context mContext = null;

        /**
         * Centres the window horizontally and blocks cancelling by back key or outside touch, then
         * adds a vertical layout holding the image view. Any exception here is printed and the
         * dialog is left partly built.
         */
        public TransparentProgressDialog(Context context, int resourceIdOfImage) {
            super(context, R.style.TransparentProgressDialog);
            try {
                this.mContext = context;
                WindowManager.LayoutParams wlmp = getWindow()
                        .getAttributes();
                wlmp.gravity = Gravity.CENTER_HORIZONTAL;
                getWindow().setAttributes(wlmp);
                setTitle(null);
                setCancelable(false);
                setCanceledOnTouchOutside(false);
                setOnCancelListener(null);
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                iv = new ImageView(context);
                iv.setImageResource(resourceIdOfImage);
                layout.addView(iv, params);
                addContentView(layout, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static void print(Object s) {
            System.out.println(s);
        }

        AnimationDrawable anim;


        /**
         * Posted to the image view from show so start runs in a later UI-thread pass, once the
         * view is attached to the shown window.
         */
        Runnable run = new Runnable() {
            @Override
            public void run() {
                anim.start();
            }
        };

        @Override
        public void show() {
            if (mContext instanceof Activity &&
                    !((Activity) mContext).isFinishing()) {
                super.show();
                anim = (AnimationDrawable) iv.getDrawable();
                iv.post(run);
            }
        }

        @Override
        public void onBackPressed() {
            super.onBackPressed();
            if (shortcut) {
                anim.stop();
                dismiss();
            }
        }

        @Override
        public void setOnDismissListener(final OnDismissListener listener) {
            super.setOnDismissListener(listener);
            anim.stop();
        }
    }

    public static boolean checkCameraPermission(Context mContext) {
        int res = mContext.checkCallingOrSelfPermission(Manifest.permission.CAMERA);
        return (res == PackageManager.PERMISSION_GRANTED);
    }
}
