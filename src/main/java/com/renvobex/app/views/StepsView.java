/*
 * Step indicator on a dotted-line background, holding one ImageView per step. Each image gets a
 * checked, current or next icon by comparing its position with a zero-based current index.
 * updateView rebuilds the images from totalSteps, while setCurrentStep only changes the icons of
 * the existing ones.
 */
package com.renvobex.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nex3z.flowlayout.FlowLayout;
import com.renvobex.app.R;

public class StepsView extends FlowLayout {

    int totalSteps , currentStep;

    public StepsView(Context context) {
        super(context);
        totalSteps = 3;
        currentStep = 0;
        updateView();
    }

    public StepsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        totalSteps = 3;
        currentStep = 0;
        updateView();
    }

    public StepsView(Context context, AttributeSet attrs, int totalSteps) {
        super(context, attrs);
        currentStep = 0;
        this.totalSteps = totalSteps;
        updateView();
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    /**
     * Rebuilds every image but keeps the stored index, so an index at or past the new count shows
     * all images checked.
     */
    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
        updateView();
    }

    public int getCurrentStep() {
        return currentStep;
    }

    /**
     * Takes a one-based step, caps it at totalSteps and stores it minus one. With 3 steps, passing
     * 3 stores 2, so images 0 and 1 are checked and 2 is current. Passing 0 stores -1, so every
     * image shows next.
     */
    public void setCurrentStep(int currentStep) {
        if(currentStep > totalSteps){
            currentStep = totalSteps;
        }
        this.currentStep = --currentStep;
        for(int i = 0; i < getChildCount(); ++i){
            ((ImageView)getChildAt(i)).setImageResource(
                    i < this.currentStep ? R.drawable.step_checked :
                            i == this.currentStep ? R.drawable.step_current : R.drawable.step_next
            );
        }
    }

    public void updateView(){
        setBackgroundResource(R.drawable.dotted_line_primary);
        removeAllViews();
        for(int i = 0; i < totalSteps; i++){
            ImageView image = new ImageView(getContext());
            image.setImageResource(
                    i < currentStep ? R.drawable.step_checked :
                            i == currentStep ? R.drawable.step_current : R.drawable.step_next
            );
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(image);
        }
    }
}
