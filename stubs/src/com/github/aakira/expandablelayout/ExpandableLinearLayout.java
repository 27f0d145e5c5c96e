// Stand-in for com.github.aakira.expandablelayout.ExpandableLinearLayout (aakira expandable-layout,
// not served here): a LinearLayout whose height grows from 0 to its content's height and back on
// toggle(). It starts collapsed, like the library's default.
package com.github.aakira.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout {

    private static final long DURATION_MS = 300;

    private boolean expanded;
    /** 0 = collapsed, 1 = fully expanded; the measured height is the content height times this. */
    private float fraction;
    private ValueAnimator animator;

    public ExpandableLinearLayout(Context context) {
        this(context, null);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Expands when collapsed, collapses when expanded. */
    public void toggle() {
        expanded = !expanded;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(fraction, expanded ? 1f : 0f);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            requestLayout();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (fraction < 1f) {
            setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * fraction));
        }
    }
}
