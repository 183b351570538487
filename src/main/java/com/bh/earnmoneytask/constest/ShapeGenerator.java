/*
 * Builds GradientDrawable backgrounds in two ways: as an instance of this subclass through its
 * constructors, or as new plain GradientDrawable objects returned by its factory methods. Most of
 * them pass the same colour three times, so the gradient renders as one solid fill. RectShape,
 * RoundRectShape and RectBorderShape also set padding on the given view as a side effect, so that
 * padding applies even if the returned drawable is never used.
 */
package com.bh.earnmoneytask.constest;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeGenerator extends GradientDrawable {
    /**
     * Shape codes read by the factory methods. They are static and non-final, so a new value
     * applies to every later call.
     */
    public static int roundShape = GradientDrawable.OVAL, rectShape = GradientDrawable.RECTANGLE;

    public ShapeGenerator() {

    }

    /**
     * The only constructor with a true three-colour gradient, running from mStartColor at the
     * bottom to mEndColor at the top, on a rectangle with a border and rounded corners.
     */
    public ShapeGenerator(int mStartColor, int mCenterColor, int mEndColor, int strokeWidth, int strokeColor, float radius) {
        super(Orientation.BOTTOM_TOP, new int[]{mStartColor, mCenterColor, mEndColor});
        setStroke(strokeWidth, strokeColor);
        setShape(RECTANGLE);
        setCornerRadius(radius);
    }

    /**
     * Solid oval in one colour.
     */
    public ShapeGenerator(int mStartColor) {
        super(Orientation.BOTTOM_TOP, new int[]{mStartColor, mStartColor, mStartColor});
        setShape(OVAL);
    }

    /**
     * mShape takes a GradientDrawable shape code such as OVAL or RECTANGLE.
     */
    public ShapeGenerator(int mStartColor, int mShape) {
        super(Orientation.BOTTOM_TOP, new int[]{mStartColor, mStartColor, mStartColor});
        setShape(mShape);
    }

    public GradientDrawable RoundShape(int mStartColor) {
        GradientDrawable gd = new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[]{mStartColor, mStartColor, mStartColor});
        gd.setShape(roundShape);
        return gd;
    }

    /**
     * setSize gives the drawable an intrinsic width and height in pixels, which matters where the
     * view wraps its content.
     */
    public GradientDrawable RoundShape(int mStartColor, int width, int height) {
        GradientDrawable gd = new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[]{mStartColor, mStartColor, mStartColor});
        gd.setShape(roundShape);
        gd.setSize(width, height);
        return gd;
    }

    public GradientDrawable RectShape(int mStartColor, View view, int mPadding, int radius) {
        GradientDrawable gd = new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[]{mStartColor, mStartColor, mStartColor});
        gd.setShape(rectShape);
        view.setPadding(mPadding, mPadding, mPadding, mPadding);
        gd.setCornerRadius(radius);
        return gd;
    }

    /**
     * The lower-case name separates this from RoundShape. It adds a border of strokeWidth pixels
     * in strokeColor to the sized oval.
     */
    public GradientDrawable roundShape(int mStartColor, int strokeWidth, int strokeColor, int width, int height) {
        GradientDrawable gd = new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[]{mStartColor, mStartColor, mStartColor});
        gd.setShape(roundShape);
        gd.setSize(width, height);
        gd.setStroke(strokeWidth, strokeColor);
        return gd;
    }


    /**
     * Parameters come in left, right, top, bottom order, while View.setPadding takes left, top,
     * right, bottom, so the call below reorders them.
     */
    public GradientDrawable RectShape(int mStartColor, View view, int padLeft, int padRight, int padTop, int padBottom, int radius) {
        GradientDrawable gd = new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[]{mStartColor, mStartColor, mStartColor});
        gd.setShape(rectShape);
        view.setPadding(padLeft, padTop, padRight, padBottom);
        gd.setCornerRadius(radius);
        return gd;
    }

    /**
     * Same padding order as the seven-argument RectShape, plus a border. Appheart.Toast uses this
     * for its orange background.
     */
    public GradientDrawable RoundRectShape(int mStartColor, View view, int padLeft, int padRight, int padTop, int padBottom, int radius, int strokeWidth, int strokeColor) {
        GradientDrawable gd = new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[]{mStartColor, mStartColor, mStartColor});
        gd.setShape(rectShape);
        view.setPadding(padLeft, padTop, padRight, padBottom);
        gd.setCornerRadius(radius);
        gd.setStroke(strokeWidth, strokeColor); //Set border
        return gd;
    }


    /**
     * Uniform padding on all four sides, rounded corners and a border.
     */
    public GradientDrawable RectBorderShape(int mStartColor, View view, int mPadding, int radius, int strokeWidth, int strokeColor) {
        GradientDrawable gd = new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[]{mStartColor, mStartColor, mStartColor});
        gd.setShape(rectShape);
        view.setPadding(mPadding, mPadding, mPadding, mPadding);
        gd.setCornerRadius(radius);
        gd.setStroke(strokeWidth, strokeColor); //Set border
        return gd;
    }
}
