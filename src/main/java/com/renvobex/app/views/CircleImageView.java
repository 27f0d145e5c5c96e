/*
 * Clips the image view's normal drawing to a circle centred in the padded content area. The clip
 * path is rebuilt on every draw, so it follows changes in size and padding.
 */
package com.renvobex.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView drawn inside a circle: the drawable is clipped to the largest circle that fits
 * the view's bounds (less padding).
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Reused across draws so onDraw allocates no Path; reset clears the previous frame's circle
     * before the new one is added.
     */
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The shorter side sets the radius. For example, a 200 by 120 content box gives radius 60,
        // centred at (100, 60) plus the left and top padding.
        float radius = Math.min(width, height) / 2f;
        clipPath.reset();
        clipPath.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, Path.Direction.CW);
        // Restoring to the count that save returned undoes only this clip, so drawing after
        // super.onDraw is not clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
