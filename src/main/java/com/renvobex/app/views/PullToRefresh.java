/*
 * Pull-to-refresh layout that stops intercepting a gesture once it moves sideways. It stores the x
 * of the down event, and a move that drifts horizontally by more than the system touch slop
 * returns false, so the children keep the touch. All other cases defer to SwipeRefreshLayout.
 */
package com.renvobex.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PullToRefresh extends SwipeRefreshLayout {
    private float mPrevX;

    private int mTouchSlop;
    public PullToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);

        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        int id = event.getAction();

        switch (id) {
            case MotionEvent.ACTION_DOWN:
                mPrevX = MotionEvent.obtain(event).getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float eventX = event.getX();
                float xDiff = Math.abs(eventX - mPrevX);
                // Leave horizontal swipes to the children
                if (xDiff > mTouchSlop) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
