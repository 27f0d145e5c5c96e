/*
 * Horizontal, scrollable single-choice strip. Each item is inflated from a configurable layout
 * with a title, an optional subtitle and a background, and the selected item gets its own
 * background and text color. Items, values and subtitles are three parallel string lists, read
 * from XML attributes in the constructor or replaced through setters; an item is paired with the
 * value and subtitle at the same position. The content and style setters, select and
 * selectAndScroll rebuild every item through updateViews. That rebuild clamps selectedIndex,
 * highlights that item and wires click handlers that restyle the row, store the new index and
 * notify the OnSelectListener.
 */
package com.renvobex.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.renvobex.app.R;
import com.renvobex.app.utils.CUtils;

import java.util.Arrays;
import java.util.List;

public class CarouselView extends HorizontalScrollView {
    /**
     * Receives the row layout holding all items (not the tapped item), plus the chosen item's text
     * and its paired value. The value is "" when the values list is shorter.
     */
    public interface OnSelectListener {
        void onSelect(View view, String item, String value);
    }

    LinearLayout linearLayout;

    /**
     * Resource ids read from attributes: the item layout, the two backgrounds, the ids of the
     * background, title and subtitle views inside each item, and the string-array ids of the three
     * lists.
     */
    int itemLayout;
    int itemSelectedBackground;
    int itemUnselectedBackground;

    int titleId;
    int subTitleId;

    int bgId;

    int items;
    int itemValues;
    int subItems;

    int itemSelectedColor;
    int itemsColor;

    /**
     * Zero-based position of the highlighted item. Each build clamps it down to the last index,
     * which makes it -1 when the list is empty.
     */
    int selectedIndex = 0;

    OnSelectListener mListener;

    /**
     * Parallel lists: list sets the item count, while listValues and subList may be shorter.
     */
    List<String> list;
    List<String> listValues;
    List<String> subList;

    // pull the xml attrs
    public CarouselView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // indices into R.styleable.CarouselView, with defaults
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CarouselView, 0, 0);
        try {
            itemLayout = typedArray.getResourceId(9, R.layout.carousel_item);
            itemSelectedBackground = typedArray.getResourceId(10, R.drawable.carousel_selected);
            itemUnselectedBackground = typedArray.getResourceId(12, R.drawable.carousel_unselected);
            titleId = typedArray.getResourceId(4, R.id.tvTitle);
            subTitleId = typedArray.getResourceId(3, R.id.tvSubTitle);
            bgId = typedArray.getResourceId(0, R.id.lytBG);
            items = typedArray.getResourceId(5, R.array.dummy_items);
            itemValues = typedArray.getResourceId(8, R.array.empty_array);
            subItems = typedArray.getResourceId(11, R.array.empty_array);
            itemSelectedColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.white));
            itemsColor = typedArray.getColor(7, ContextCompat.getColor(context, R.color.black_alpha_76));
            // The attribute is one-based: 3 gives index 2, and the default of 1 gives 0.
            selectedIndex = typedArray.getInteger(1, 1) - 1;


            // The strings are resolved here, while the array ids stay in items, itemValues and
            // subItems for the getters.
            list = Arrays.asList(context.getResources().getStringArray(items));
            listValues = Arrays.asList(context.getResources().getStringArray(itemValues));
            subList = Arrays.asList(context.getResources().getStringArray(subItems));

        } finally {
            // recycle runs in finally, so the TypedArray is released even if a lookup throws.
            typedArray.recycle();
        }
        // Builds the first set of item views from the lists just read.
        makeViews();
    }

    /**
     * An index past the end yields "", so shorter parallel lists are tolerated: with 3 items and 2
     * values, index 2 gives "". A negative index reaches list.get and throws.
     */
    public String getListItemAt(int index) {
        return list.size() > index ? list.get(index) : "";
    }

    public String getListValueItemAt(int index) {
        return listValues.size() > index ? listValues.get(index) : "";
    }
    public String getSubListItemAt(int index) {
        return subList.size() > index ? subList.get(index) : "";
    }

    public void makeViews() {
        makeViews(false);
    }

    /**
     * Builds the row into the field linearLayout and adds it as this scroll view's child. The
     * constructor calls it once; later rebuilds go through updateViews.
     */
    public void makeViews(boolean autoScroll) {

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.horizontal_layout, null);

        int total = list.size();

        // Clamps an index past the end: a one-based attribute of 5 with 3 items gives 2. An empty
        // list gives -1, so no item is highlighted.
        if (selectedIndex > (list.size() - 1)) {
            selectedIndex = list.size() - 1;
        }
        for (int i = 0; i < total; i++) {
            // Each item layout must contain views with bgId, titleId and subTitleId, and the two
            // text ids must be TextViews, or the calls below fail.
            View view = layoutInflater.inflate(itemLayout, null);

            final View bgView = view.findViewById(bgId);

            TextView title = view.findViewById(titleId);
            TextView subTitle = view.findViewById(subTitleId);

            title.setText(getListItemAt(i));
            subTitle.setText(getSubListItemAt(i));
            // The subtitle is hidden when its text is empty, which includes positions where
            // subList has no entry.
            subTitle.setVisibility(CUtils.isEmpty(getSubListItemAt(i)) ? View.GONE : View.VISIBLE);

            // Every item starts with the unselected style; the selected one is overridden just
            // below.
            bgView.setBackgroundResource(itemUnselectedBackground);
            title.setTextColor(itemsColor);
            subTitle.setTextColor(itemsColor);

            if (i == selectedIndex) {
                bgView.setBackgroundResource(itemSelectedBackground);
                title.setTextColor(itemSelectedColor);
                subTitle.setTextColor(itemSelectedColor);

                if (autoScroll) {
                    // view.getLeft() only has its real value after layout. The scroll therefore
                    // waits for the next global layout pass and then removes its listener, so it
                    // runs once.
                    ViewTreeObserver observer = view.getViewTreeObserver();
                    if (observer.isAlive()) {
                        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                CarouselView.this.scrollTo(view.getLeft(), 0);
                                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                }

            }


            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets every item in the row, then styles the tapped one, so exactly one
                    // item looks selected without a rebuild.
                    for (int index = 0; index < linearLayout.getChildCount(); index++) {
                        linearLayout.getChildAt(index).findViewById(bgId).setBackgroundResource(itemUnselectedBackground);
                        ((TextView) linearLayout.getChildAt(index).findViewById(titleId)).setTextColor(itemsColor);
                        ((TextView) linearLayout.getChildAt(index).findViewById(subTitleId)).setTextColor(itemsColor);
                    }
                    v.findViewById(bgId).setBackgroundResource(itemSelectedBackground);
                    ((TextView) v.findViewById(titleId)).setTextColor(itemSelectedColor);
                    ((TextView) v.findViewById(subTitleId)).setTextColor(itemSelectedColor);
                    // The stored index changes on every tap, whether or not a listener is set.
                    selectedIndex = position;

                    if (mListener != null)
                        mListener.onSelect(linearLayout, getListItemAt(position),getListValueItemAt(position));
                }
            });

            linearLayout.addView(view);
        }
        addView(linearLayout);
    }

    /**
     * Converts density-independent pixels to pixels, truncating the result: 10dp at density 1.5
     * gives 15.
     */
    int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    public OnSelectListener getItemSelectedListener() {
        return mListener;
    }

    public void setOnItemClickListener(OnSelectListener listener) {
        this.mListener = listener;
    }

    public int getItemLayout() {
        return itemLayout;
    }

    /**
     * Each style setter rebuilds all items with updateViews, which keeps selectedIndex, and then
     * requests a new layout.
     */
    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
        updateViews();
        requestLayout();
    }

    public int getItemSelectedBackground() {
        return itemSelectedBackground;
    }

    public void setItemSelectedBackground(int itemSelectedBackground) {
        this.itemSelectedBackground = itemSelectedBackground;
        updateViews();
        requestLayout();
    }

    public int getItemUnselectedBackground() {
        return itemUnselectedBackground;
    }

    public void setItemUnselectedBackground(int itemUnselectedBackground) {
        this.itemUnselectedBackground = itemUnselectedBackground;
        updateViews();
        requestLayout();
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
        updateViews();
        requestLayout();
    }

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
        // Replaces only the titles; values and subtitles keep their current lists.
        list = Arrays.asList(getContext().getResources().getStringArray(items));
        updateViews();
        requestLayout();
    }

    public int getItemsColor() {
        return itemsColor;
    }

    public void setItemsColor(int itemsColor) {
        this.itemsColor = itemsColor;
        updateViews();
        requestLayout();
    }

    public int getItemSelectedColor() {
        return itemSelectedColor;
    }

    public void setItemSelectedColor(int itemSelectedColor) {
        this.itemSelectedColor = itemSelectedColor;
        updateViews();
        requestLayout();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        if (list != null && list.isEmpty() == false) {
            // Calls list.get directly, so selectedIndex must be in range. Rebuilds only lower an
            // index past the end, and setSelectedIndex does no checking.
            return list.get(selectedIndex);
        }
        return "";
    }

    public String getSelectedItemValue() {
        if (list != null && list.isEmpty() == false) {
            // Unlike getSelectedItem, this goes through the range-safe getter, so a missing value
            // gives "".
            return getListValueItemAt(selectedIndex);
        }
        return "";
    }

    public String getSelectedSubItem() {
        if (list != null && list.isEmpty() == false) {
            return getSubListItemAt(selectedIndex);
        }
        return "";
    }

    /**
     * Stores the index without range checks or redraw; the highlight follows on the next rebuild.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Matches case-insensitively and takes the first hit, so "monday" selects "Monday". When
     * nothing matches, the index and the views stay unchanged.
     */
    public void select(String item) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equalsIgnoreCase(item)) {
                    setSelectedIndex(i);
                    updateViews();
                    break;
                }
            }
        }
    }

    /**
     * Same matching as select, but rebuilds with autoScroll so that, after layout, the chosen
     * item's left edge is scrolled to the start.
     */
    public void selectAndScroll(String item) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equalsIgnoreCase(item)) {
                    setSelectedIndex(i);
                    updateViews(true);
                    break;
                }
            }
        }
    }

    public List<String> getList() {
        return list;
    }

    /**
     * Replaces the titles from a string-array resource and rebuilds. Unlike setItems, it does not
     * call requestLayout.
     */
    public void setList(int res) {
        this.items = res;
        list = Arrays.asList(getContext().getResources().getStringArray(items));
        updateViews();
    }

    /**
     * The given list is stored by reference, so later changes to it appear at the next rebuild.
     */
    public void setList(List<String> list) {
        this.list = list;
        updateViews();
    }

    /**
     * Arrays.asList is backed by the array, so writes to the array show through list.
     */
    public void setList(String[] list) {
        this.list = Arrays.asList(list);
        updateViews();
    }


    public List<String> getListValues() {
        return listValues;
    }

    /**
     * Values are looked up by position alongside list, so a change here alters what the next
     * onSelect reports.
     */
    public void setListValues(int res) {
        this.itemValues = res;
        listValues = Arrays.asList(getContext().getResources().getStringArray(itemValues));
        updateViews();
    }

    public void setListValues(List<String> listValue) {
        this.listValues = listValue;
        updateViews();
    }

    public void setListValues(String[] listValue) {
        this.listValues = Arrays.asList(listValue);
        updateViews();
    }


    public List<String> getSubList() {
        return subList;
    }

    /**
     * Rebuilds so that subtitles appear or hide according to the new entries.
     */
    public void setSubList(int res) {
        this.subItems = res;
        subList = Arrays.asList(getContext().getResources().getStringArray(subItems));
        updateViews();
    }

    public void setSubList(List<String> subList) {
        this.subList = subList;
        updateViews();
    }

    public void setSubList(String[] subList) {
        this.subList = Arrays.asList(subList);
        updateViews();
    }



    public void updateViews() {
        updateViews(false);
    }

    /**
     * Rebuild path used by the setters, select and selectAndScroll. It clears the current
     * children, inflates a fresh row and repeats the per-item setup of makeViews.
     */
    public void updateViews(boolean autoScroll) {
        Context context = getContext();
        linearLayout.removeAllViews();
        // HorizontalScrollView accepts only one direct child, so the old row is removed before the
        // new one is added.
        removeAllViews();

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The new row is held in a local that shadows the field. The click handlers created below
        // iterate this local row, so they restyle the items actually shown.
        final LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.horizontal_layout, null);

        int total = list.size();

        // Same clamp as makeViews. It only lowers the index, so after an empty list, items set
        // later start with none highlighted until one is tapped or selected.
        if (selectedIndex > (list.size() - 1)) {
            selectedIndex = list.size() - 1;
        }

        for (int i = 0; i < total; i++) {
            View view = layoutInflater.inflate(itemLayout, null);

            final View bgView = view.findViewById(bgId);
            TextView title = view.findViewById(titleId);
            TextView subTitle = view.findViewById(subTitleId);

            title.setText(getListItemAt(i));
            subTitle.setText(getSubListItemAt(i));
            subTitle.setVisibility(CUtils.isEmpty(getSubListItemAt(i)) ? View.GONE : View.VISIBLE);

            bgView.setBackgroundResource(itemUnselectedBackground);
            title.setTextColor(itemsColor);
            subTitle.setTextColor(itemsColor);

            if (i == selectedIndex) {
                bgView.setBackgroundResource(itemSelectedBackground);
                title.setTextColor(itemSelectedColor);
                subTitle.setTextColor(itemSelectedColor);

                if (autoScroll) {
                    ViewTreeObserver observer = view.getViewTreeObserver();
                    if (observer.isAlive()) {
                        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                CarouselView.this.scrollTo(view.getLeft(), 0);
                                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                }

            }


            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets all items in this rebuilt row, then marks the tapped one and records
                    // its position.
                    for (int index = 0; index < linearLayout.getChildCount(); index++) {
                        linearLayout.getChildAt(index).findViewById(bgId).setBackgroundResource(itemUnselectedBackground);
                        ((TextView) linearLayout.getChildAt(index).findViewById(titleId)).setTextColor(itemsColor);
                        ((TextView) linearLayout.getChildAt(index).findViewById(subTitleId)).setTextColor(itemsColor);
                    }
                    v.findViewById(bgId).setBackgroundResource(itemSelectedBackground);
                    ((TextView) v.findViewById(titleId)).setTextColor(itemSelectedColor);
                    ((TextView) v.findViewById(subTitleId)).setTextColor(itemSelectedColor);
                    selectedIndex = position;

                    if (mListener != null)
                        mListener.onSelect(linearLayout,  getListItemAt(position),  getListValueItemAt(position));
                }
            });

            linearLayout.addView(view);
        }
        // Attaches the new row as the scroll view's only child.
        addView(linearLayout);
    }
}
