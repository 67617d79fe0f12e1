package com.fenleza.cariee.collapseCalender.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * The calendar body's scroll container: the calendar decides what it shows, the user's drags don't
 * scroll it (they go on to the day cells and the screen's list).
 */
public class LockScrollView extends ScrollView {

    public LockScrollView(Context context) {
        super(context);
    }

    public LockScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
