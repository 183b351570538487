package com.bh.earnmoneytask.constest;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeGenerator extends GradientDrawable {
    public static int roundShape = GradientDrawable.OVAL, rectShape = GradientDrawable.RECTANGLE;

    public ShapeGenerator() {

    }

    public ShapeGenerator(int mStartColor, int mCenterColor, int mEndColor, int mShape, int strokeColor, float radius) {
        super(Orientation.BOTTOM_TOP, new int[]{mStartColor, mCenterColor, mEndColor});
        setStroke(mShape, strokeColor);
        setShape(0);
        setCornerRadius(radius);
    }

    public ShapeGenerator(int mStartColor) {
        super(Orientation.BOTTOM_TOP, new int[]{mStartColor, mStartColor, mStartColor});
        setShape(1);
    }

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

    public GradientDrawable RoundShape(int mStartColor, int mPadding, int mShape) {
        GradientDrawable gd = new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[]{mStartColor, mStartColor, mStartColor});
        gd.setShape(roundShape);
        gd.setSize(mPadding, mShape);
        return gd;
    }

    public GradientDrawable RectShape(int mStartColor, View view, int mPadding, int mShape) {
        GradientDrawable gd = new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[]{mStartColor, mStartColor, mStartColor});
        gd.setShape(rectShape);
        view.setPadding(mPadding, mPadding, mPadding, mPadding);
        gd.setCornerRadius(mShape);
        return gd;
    }

    public GradientDrawable roundShape(int mStartColor, int shape, int color, int mPadding, int mShape) {
        GradientDrawable gd = new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[]{mStartColor, mStartColor, mStartColor});
        gd.setShape(roundShape);
        gd.setSize(mPadding, mShape);
        gd.setStroke(shape, color);
        return gd;
    }


    public GradientDrawable RectShape(int mStartColor, View view, int mPadding, int padRight, int padTop, int padBottom, int mShape) {
        GradientDrawable gd = new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[]{mStartColor, mStartColor, mStartColor});
        gd.setShape(rectShape);
        view.setPadding(mPadding, padTop, padRight, padBottom);
        gd.setCornerRadius(mShape);
        return gd;
    }

    public GradientDrawable RoundRectShape(int mStartColor, View view, int mPadding, int padRight, int padTop, int padBottom, int mShape, int wdith, int strokeColor) {
        GradientDrawable gd = new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[]{mStartColor, mStartColor, mStartColor});
        gd.setShape(rectShape);
        view.setPadding(mPadding, padTop, padRight, padBottom);
        gd.setCornerRadius(mShape);
        gd.setStroke(wdith, strokeColor); //Set border
        return gd;
    }


    public GradientDrawable RectBorderShape(int mStartColor, View view, int mPadding, int mShape, int wdith, int strokeColor) {
        GradientDrawable gd = new GradientDrawable(Orientation.TOP_BOTTOM,
                new int[]{mStartColor, mStartColor, mStartColor});
        gd.setShape(rectShape);
        view.setPadding(mPadding, mPadding, mPadding, mPadding);
        gd.setCornerRadius(mShape);
        gd.setStroke(wdith, strokeColor); //Set border
        return gd;
    }
}
