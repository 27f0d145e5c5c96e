package com.renvobex.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renvobex.app.R;

import java.util.Arrays;
import java.util.List;

/**
 * A row of equal-width tabs built from a list of strings; exactly one tab, the one at
 * selectedIndex, is drawn selected. The items and the 1-based selected index come from the
 * CarouselView attributes (slot 5 items array, slot 1 selected index) or from setList.
 */
public class TabView extends LinearLayout {

    /**
     * Called when a tab is tapped, with the row and the tab's text.
     */
    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }

    List<String> list;
    int selectedIndex = 0;
    int itemSelectedBackground = R.drawable.theme_background_primary;
    int itemUnselectedBackground = R.drawable.bg_white_tab;
    int itemSelectedColor;
    int itemsColor;
    OnSelectListener mListener;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(HORIZONTAL);
        itemSelectedColor = ContextCompat.getColor(context, R.color.white);
        itemsColor = ContextCompat.getColor(context, R.color.text_color_new_forms);
        int items = R.array.dummy_items;
        if (attributeSet != null) {
            // Indices are positions in R.styleable.CarouselView (see CarouselViewNewForm).
            TypedArray ta = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.CarouselView, 0, 0);
            try {
                items = ta.getResourceId(5, R.array.dummy_items);
                // The attribute is 1-based, the index is 0-based
                selectedIndex = ta.getInteger(1, 1) - 1;
            } finally {
                ta.recycle();
            }
        }
        list = Arrays.asList(context.getResources().getStringArray(items));
        updateViews();
    }

    /**
     * Rebuilds the tabs from the list, clamping the selection to the first or last tab.
     */
    public void updateViews() {
        removeAllViews();
        if (selectedIndex > list.size() - 1) {
            selectedIndex = list.size() - 1;
        }
        if (selectedIndex < 0 && !list.isEmpty()) {
            selectedIndex = 0;
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        for (int i = 0; i < list.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setText(list.get(i));
            final int position = i;
            tab.setOnClickListener(v -> {
                selectedIndex = position;
                paintTabs();
                if (mListener != null) {
                    mListener.onSelect(TabView.this, list.get(position));
                }
            });
            addView(tab);
        }
        paintTabs();
    }

    private void paintTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == selectedIndex;
            tab.setBackgroundResource(selected ? itemSelectedBackground : itemUnselectedBackground);
            tab.setTextColor(selected ? itemSelectedColor : itemsColor);
        }
    }

    /**
     * Sets a listener that is called when a tab is tapped.
     */
    public void setOnItemClickListener(OnSelectListener listener) {
        mListener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The text of the selected tab; the first tab's when nothing is selected, "" for an empty list.
     */
    public String getSelectedItem() {
        if (list == null || list.isEmpty()) {
            return "";
        }
        return list.get(selectedIndex < 0 ? 0 : selectedIndex);
    }

    /**
     * Sets the tabs from an array R.array.arrayname; the selection is kept (clamped).
     */
    public void setList(int listId) {
        list = Arrays.asList(getContext().getResources().getStringArray(listId));
        updateViews();
    }

    /**
     * Sets the tabs from a list of strings; the selection is kept (clamped).
     */
    public void setList(List<String> stringList) {
        list = stringList;
        updateViews();
    }
}
