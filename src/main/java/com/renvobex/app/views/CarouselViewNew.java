/*
 * A horizontally scrolling row of tappable items, built from up to three index-matched string
 * lists: titles, optional subtitles and hidden values. The constructor reads the lists and styling
 * from XML attributes, then makeViews inflates a container and one item layout per title,
 * highlighting the item at selectedIndex. Setters that replace a list or a style value call
 * updateViews, which discards the row and rebuilds it from scratch. A tap restyles every item,
 * stores the tapped index and passes that item's title and value to the optional OnSelectListener.
 */
package com.renvobex.app.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renvobex.app.R;
import com.renvobex.app.utils.CUtils;

import java.util.Arrays;
import java.util.List;

/**
 * As a HorizontalScrollView it may hold only one direct child, the LinearLayout container, so a
 * rebuild must remove the old container before adding a new one.
 */
public class CarouselViewNew extends HorizontalScrollView {

    /**
     * May be null; both click handlers check it before calling.
     */
    OnSelectListener mListener;

    /**
     * View ids looked up inside every inflated item; the item layout must contain all three, and
     * the title and subtitle views must be TextViews or the casts fail.
     */
    int bgId;
    int itemLayout;
    int titleId;
    int subTitleId;
    /**
     * String-array resource ids, kept so that the int setters can record which array the matching
     * list came from.
     */
    int items;
    int subItems;
    int itemValues;
    int itemsColor;
    int itemsSubColor;
    int itemSelectedColor;
    int itemSelectedBackground;
    int itemUnselectedBackground;
    /**
     * Parallel lists matched by position; they may differ in length, and the get...At helpers
     * return "" past the end of a shorter one.
     */
    List<String> list;
    List<String> listValues;
    List<String> subList;
    /**
     * Zero-based; a rebuild clamps it to the last index, so an empty list leaves it at -1 and no
     * item is highlighted.
     */
    int selectedIndex = 0;
    /**
     * Set by makeViews only; updateViews builds its own local container of the same name and
     * leaves this field pointing at the container it last cleared.
     */
    LinearLayout linearLayout;

    public interface OnSelectListener {
        void onSelect(View v, String itemText, String itemValue);
    }

    /**
     * Index 5 on a three-item list gives ""; a negative index passes the size check and reaches
     * List.get, which throws.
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

    public CarouselViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each number below is a position in the CarouselView styleable; an attribute left out of
        // the XML falls back to the resource or color given beside it.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CarouselView, 0, 0);

        try {
            itemLayout = a.getResourceId(9, R.layout.carousel_item);
            itemSelectedBackground = a.getResourceId(10, R.drawable.carousel_selected);
            itemUnselectedBackground = a.getResourceId(12, R.drawable.carousel_unselected);
            titleId = a.getResourceId(4, R.id.tvTitle);
            subTitleId = a.getResourceId(3, R.id.tvSubTitle);
            bgId = a.getResourceId(0, R.id.lytBG);
            items = a.getResourceId(5, R.array.dummy_items);
            itemValues = a.getResourceId(8, R.array.empty_array);
            subItems = a.getResourceId(11, R.array.empty_array);
            itemSelectedColor = a.getColor(2, ContextCompat.getColor(context, R.color.white));
            itemsColor = a.getColor(7, ContextCompat.getColor(context, R.color.black_alpha_76));
            itemsSubColor = a.getColor(6, ContextCompat.getColor(context, R.color.orange_new));
            // attribute is 1-based
            selectedIndex = a.getInteger(1, 1) - 1;

            // Arrays.asList returns a fixed-size list backed by the resource array.
            list = Arrays.asList(context.getResources().getStringArray(items));
            listValues = Arrays.asList(context.getResources().getStringArray(itemValues));
            subList = Arrays.asList(context.getResources().getStringArray(subItems));
        } finally {
            // In finally so the TypedArray is released even when a string array lookup throws.
            a.recycle();
        }

        // Builds the row at once, so XML-declared items show with no further calls.
        makeViews();
    }

    public void makeViews() {
        makeViews(false);
    }

    public void makeViews(boolean scroll) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so layout params on the layout's root element are ignored.
        linearLayout = (LinearLayout) inflater.inflate(R.layout.horizontal_layout, null);

        int size = list.size();

        // Clamp example: three items with selectedIndex 5 gives 2.
        if (selectedIndex > list.size() - 1) {
            selectedIndex = list.size() - 1;
        }

        for (int i = 0; i < size; i++) {
            final View view = inflater.inflate(itemLayout, null);
            final View bg = view.findViewById(bgId);
            final TextView title = (TextView) view.findViewById(titleId);
            final TextView subTitle = (TextView) view.findViewById(subTitleId);
            title.setText(getListItemAt(i));
            subTitle.setText(getSubListItemAt(i));

            // CUtils.isEmpty decides visibility; an item without a subtitle collapses it with
            // GONE, so it takes no space.
            subTitle.setVisibility(CUtils.isEmpty(getSubListItemAt(i)) ? View.GONE : View.VISIBLE);
            // Unselected styling goes on every item first and is overridden just below for the
            // selected one.
            bg.setBackgroundResource(itemUnselectedBackground);
            title.setTextColor(itemsColor);
            subTitle.setTextColor(itemsSubColor);

            if (i == selectedIndex) {
                bg.setBackgroundResource(itemSelectedBackground);
                title.setTextColor(itemSelectedColor);
                subTitle.setTextColor(itemSelectedColor);
                if (scroll) {
                    // Before layout the item's left edge is still 0, so the scroll waits for the
                    // first global layout.
                    ViewTreeObserver observer = view.getViewTreeObserver();
                    if (observer.isAlive()) {
                        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                scrollTo(view.getLeft(), 0);
                                // Removes itself so the scroll happens once, not on every later
                                // layout pass.
                                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                }
            }

            // A per-iteration copy that the click handler can capture, since the loop counter
            // changes.
            final int index = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Resets every child read from the container field at tap time, then
                    // highlights only the tapped view.
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        View view = linearLayout.getChildAt(i);
                        view.findViewById(bgId).setBackgroundResource(itemUnselectedBackground);
                        ((TextView) view.findViewById(titleId)).setTextColor(itemsColor);
                        ((TextView) view.findViewById(subTitleId)).setTextColor(itemsSubColor);
                    }

                    v.findViewById(bgId).setBackgroundResource(itemSelectedBackground);
                    ((TextView) v.findViewById(titleId)).setTextColor(itemSelectedColor);
                    ((TextView) v.findViewById(subTitleId)).setTextColor(itemSelectedColor);

                    // Stored before the listener runs, so the listener can call getSelectedItem
                    // and see the new choice.
                    selectedIndex = index;

                    // Passes the container, not the tapped item, as the View argument.
                    if(mListener != null)
                        mListener.onSelect(linearLayout, getListItemAt(index), getListValueItemAt(index));
                }
            });

            linearLayout.addView(view);
        }

        // A second makeViews call while a container is still attached makes this addView throw,
        // because of the single-child rule.
        this.addView(linearLayout);
    }

    /**
     * Converts density-independent pixels to whole pixels by truncation, e.g. 8dp at density 2.0
     * gives 16.
     */
    int dpToPx(float dp) {
        Resources r = getContext().getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    public OnSelectListener getItemSelectedListener() {
        return mListener;
    }

    /**
     * Only stores the listener; the row is not rebuilt.
     */
    public void setOnItemClickListener(OnSelectListener listener) {
        this.mListener = listener;
    }

    public int getItemLayout() {
        return itemLayout;
    }

    /**
     * Each style setter of this kind rebuilds every item through updateViews, then asks for a new
     * layout.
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
        // Reloads the titles from the new array; the value and subtitle lists stay as they were.
        list = Arrays.asList(getContext().getResources().getStringArray(this.items));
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
        // Unlike the two getters below, it indexes the list directly, so selectedIndex must lie
        // within the list when the list is not empty.
        return list == null || list.isEmpty() ? "" : list.get(selectedIndex);
    }

    public String getSelectedItemValue() {
        return list == null || list.isEmpty() ? "" : getListValueItemAt(selectedIndex);
    }

    public String getSelectedSubItem() {
        return list == null || list.isEmpty() ? "" : getSubListItemAt(selectedIndex);
    }

    /**
     * Neither checks the range nor redraws; the highlight changes only at the next rebuild, which
     * also clamps the index.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Matches titles case-insensitively and takes the first match; if nothing matches, the
     * selection and the row stay unchanged.
     */
    public void select(String title) {
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).equalsIgnoreCase(title)) {
                setSelectedIndex(i);
                updateViews();
                return;
            }
        }
    }

    public void selectAndScroll(String title) {
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).equalsIgnoreCase(title)) {
                setSelectedIndex(i);
                // Rebuilds with scroll enabled, so the matched item is brought to the left edge
                // once layout completes.
                updateViews(true);
                return;
            }
        }
    }

    public List<String> getList() {
        return list;
    }

    /**
     * Same as setItems except that it makes no requestLayout call.
     */
    public void setList(int items) {
        this.items = items;
        list = Arrays.asList(getContext().getResources().getStringArray(this.items));
        updateViews();
    }


    public void setList(List<String> list) {
        // Keeps the caller's list object itself, so later changes to it show up at the next
        // rebuild.
        this.list = list;
        updateViews();
    }

    public void setList(String[] items) {
        // The list is backed by the given array, so later writes to that array change the titles
        // too.
        this.list = Arrays.asList(items);
        updateViews();
    }

    // VALUES
    public List<String> getListValues() {
        return listValues;
    }

    public void setListValues(int itemValues) {
        this.itemValues = itemValues;
        listValues = Arrays.asList(getContext().getResources().getStringArray(this.itemValues));
        updateViews();
    }


    public void setListValues(List<String> listValues) {
        this.listValues = listValues;
        updateViews();
    }

    public void setListValues(String[] listValues) {
        this.listValues = Arrays.asList(listValues);
        updateViews();
    }

    // SUB LIST
    public List<String> getSubList() {
        return subList;
    }

    public void setSubList(int subItems) {
        this.subItems = subItems;
        subList = Arrays.asList(getContext().getResources().getStringArray(this.subItems));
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

    public void updateViews(boolean scroll) {
        final Context context = getContext();
        // Empties the container held in the field, then detaches every child of this view, which
        // frees the single child slot.
        linearLayout.removeAllViews();
        this.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This local shadows the field; the click handlers built in this pass restyle only this
        // new container.
        final LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.horizontal_layout, null);

        // Clamp example: shortening the list from five titles to two while index 4 is selected
        // moves the highlight to index 1.
        int size = list.size();

        if (selectedIndex > list.size() - 1) {
            selectedIndex = list.size() - 1;
        }

        for (int i = 0; i < size; i++) {
            final View view = inflater.inflate(itemLayout, null);
            final View bg = view.findViewById(bgId);
            final TextView title = (TextView) view.findViewById(titleId);
            final TextView subTitle = (TextView) view.findViewById(subTitleId);
            title.setText(getListItemAt(i));
            subTitle.setText(getSubListItemAt(i));
            subTitle.setVisibility(CUtils.isEmpty(getSubListItemAt(i)) ? View.GONE : View.VISIBLE);
            bg.setBackgroundResource(itemUnselectedBackground);
            title.setTextColor(itemsColor);
            subTitle.setTextColor(itemsSubColor);

            if (i == selectedIndex) {
                bg.setBackgroundResource(itemSelectedBackground);
                title.setTextColor(itemSelectedColor);
                subTitle.setTextColor(itemSelectedColor);
                if (scroll) {
                    ViewTreeObserver observer = view.getViewTreeObserver();
                    if (observer.isAlive()) {
                        // Same deferred, one-shot scroll as in makeViews.
                        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                scrollTo(view.getLeft(), 0);
                                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                }
            }

            final int index = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The loop reaches only children of the local container captured at build
                    // time.
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        View view = linearLayout.getChildAt(i);
                        view.findViewById(bgId).setBackgroundResource(itemUnselectedBackground);
                        ((TextView) view.findViewById(titleId)).setTextColor(itemsColor);
                        ((TextView) view.findViewById(subTitleId)).setTextColor(itemsSubColor);
                    }

                    v.findViewById(bgId).setBackgroundResource(itemSelectedBackground);
                    ((TextView) v.findViewById(titleId)).setTextColor(itemSelectedColor);
                    ((TextView) v.findViewById(subTitleId)).setTextColor(itemSelectedColor);

                    // Stored before the listener runs, as in makeViews.
                    selectedIndex = index;
                    if(mListener != null)
                        mListener.onSelect(linearLayout, getListItemAt(index), getListValueItemAt(index));
                }
            });

            linearLayout.addView(view);
        }

        // Succeeds because removeAllViews above has already cleared the child slot.
        this.addView(linearLayout);
    }
}
