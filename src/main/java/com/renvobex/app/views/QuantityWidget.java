/*
 * A stepper control that inflates a layout with minus and plus images and a count label. Clicks
 * move an integer quantity within 0 to 10, show it in the label and report it to an optional
 * listener. A product string is only stored for callers.
 */
package com.renvobex.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvobex.app.R;

public class QuantityWidget extends LinearLayout implements View.OnClickListener {
    int quantity;
    String product;
    TextView tvQunatity;

//    interface
    OnInteractionListener mListener;

    public QuantityWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        quantity = 0;
        makeViews();
    }

    public void makeViews(){
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout_ attributes are dropped, and addView then
        // gives it this LinearLayout's default params.
        View view = inflater.inflate(R.layout.layout_quantity, null, false);
        tvQunatity = view.findViewById(R.id.tvQuantity);
        view.findViewById(R.id.ivMinus).setOnClickListener(this);
        view.findViewById(R.id.ivPlus).setOnClickListener(this);

        addView(view);
    }

    public void setOnInteractionListener(OnInteractionListener listener){
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Every click refreshes the label and notifies the listener, even at a bound: at 10, plus
        // leaves 10 and still reports 10.
        switch (v.getId()){
            case R.id.ivMinus:
                if(quantity > 0){
                    quantity--;
                }
                break;

            case R.id.ivPlus:
                if(quantity < 10){
                    quantity++;
                }
                break;
        }
        tvQunatity.setText(String.valueOf(quantity));
        if(mListener != null){
            mListener.onQuantityChange(quantity);
        }
    }

    public int getQuantity() {
        return quantity;
    }

    public String getProduct() {
        return product;
    }

    /**
     * Unlike clicks, this applies no 0 to 10 bound and does not call the listener; the label shows
     * the value as given.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
        tvQunatity.setText(String.valueOf(quantity));
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public interface OnInteractionListener{
        void onQuantityChange(int quantity);
    }
}
