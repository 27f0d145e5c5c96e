/*
 * RecyclerView subclass whose fling override passes both velocities through unchanged, so flings
 * behave as in the base class; it also keeps the Context given to the one-argument constructor.
 */
package com.renvobex.app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedyRecyclerView extends RecyclerView {

    /**
     * Set only by the one-argument constructor; the two inflation constructors leave it null.
     */
    Context context;

    public SpeedyRecyclerView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public SpeedyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(velocityX , velocityY );
    }



}
