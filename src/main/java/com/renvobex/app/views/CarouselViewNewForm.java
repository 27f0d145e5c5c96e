/*
 * Horizontally scrolling single-choice strip. The constructor reads styled attributes with
 * fallback resources and loads three string arrays matched by position: titles, values and
 * sub-titles. It then builds one inflated item view per title inside a single LinearLayout child.
 * Clicking an item restyles every item in that row, stores its position in selectedIndex and
 * reports the title and value to the listener. Each setter changes one field and calls
 * updateViews, which empties and reinflates the whole row and lowers selectedIndex to fit the
 * title count. The getters read the same selectedIndex, and value or sub-title positions past the
 * end of their list give an empty string.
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

import java.util.Arrays;
import java.util.List;

public class CarouselViewNewForm extends HorizontalScrollView {

    /**
     * Called when an item of the carousel is selected.
     */
    public interface OnSelectListener {
        /**
         * The view argument is the row that holds the items, not the clicked item; value is an
         * empty string when the value list has no entry at the clicked position.
         */
        void onSelect(View view, String text, String value);
    }

    //Attributes
    int itemLayout;
    int itemSelectedBackground;
    int itemUnselectedBackground;
    /**
     * Ids looked up inside every inflated item; the item layout must contain a TextView for
     * titleId and for subTitleId and a view for bgId, as each rebuild calls methods on all three.
     */
    int titleId;
    int subTitleId;
    int bgId;
    /**
     * Resource ids of the string arrays behind list, listValues and subList; the setters that take
     * an array id update these too.
     */
    int items;
    int itemValues;
    int subItems;
    int itemsColor;
    int itemSelectedColor;
    /**
     * Zero-based position of the highlighted item; -1 highlights nothing, and each rebuild lowers
     * it to list.size() - 1, which is -1 for an empty list.
     */
    int selectedIndex = 0;

    //Global variables
    List<String> list;
    /**
     * listValues and subList default to an empty array, so values and sub-titles read as empty
     * strings until set; either may be shorter than list.
     */
    List<String> listValues;
    List<String> subList;
    OnSelectListener mListener;
    /**
     * Assigned only by makeViews; updateViews builds its own local row and only empties this one.
     */
    LinearLayout linearLayout;

    public CarouselViewNewForm(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // The TypedArray is recycled in finally, so it is released even if loading a string array
        // throws.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.CarouselView, 0, 0);

        try {
            // The integer arguments are indexes into R.styleable.CarouselView; each second
            // argument is the default used when the attribute is absent.
            itemLayout = ta.getResourceId(9, R.layout.carousel_item_new);
            itemSelectedBackground = ta.getResourceId(10, R.drawable.carousel_selected_new_form);
            itemUnselectedBackground = ta.getResourceId(12, R.drawable.carousel_unselected_new_form);
            titleId = ta.getResourceId(4, R.id.tvTitle);
            subTitleId = ta.getResourceId(3, R.id.tvSubTitle);
            bgId = ta.getResourceId(0, R.id.lytBG);
            items = ta.getResourceId(5, R.array.dummy_items);
            itemValues = ta.getResourceId(8, R.array.empty_array);
            subItems = ta.getResourceId(11, R.array.empty_array);
            itemSelectedColor = ta.getColor(2, ContextCompat.getColor(context, R.color.white));
            itemsColor = ta.getColor(7, ContextCompat.getColor(context, R.color.text_color_new_forms));
            // The attribute is 1-based, the index is 0-based
            selectedIndex = ta.getInteger(1, 1) - 1;
            // Arrays.asList gives fixed-size lists backed by the loaded arrays.
            list = Arrays.asList(context.getResources().getStringArray(items));
            listValues = Arrays.asList(context.getResources().getStringArray(itemValues));
            subList = Arrays.asList(context.getResources().getStringArray(subItems));
        } finally {
            ta.recycle();
        }

        makeViews();
    }

    /**
     * Returns an empty string for a position at or past the end; the position must not be
     * negative, as list.get would then throw. The two getters below apply the same rule to
     * listValues and subList.
     */
    public String getListItemAt(int position) {
        String listItem = "";
        if (list.size() > position) {
            listItem = list.get(position);
        }
        return listItem;
    }

    public String getListValueItemAt(int position) {
        String listItem = "";
        if (listValues.size() > position) {
            listItem = listValues.get(position);
        }
        return listItem;
    }

    public String getSubListItemAt(int position) {
        String listItem = "";
        if (subList.size() > position) {
            listItem = subList.get(position);
        }
        return listItem;
    }

    /**
     * Builds the row without scrolling; the constructor calls it once.
     */
    public void makeViews() {
        makeViews(false);
    }

    /**
     * Creates views according to the given list of strings
     */
    public void makeViews(boolean scroll) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row is inflated without a parent and attached at the end through addView.
        linearLayout = (LinearLayout) inflater.inflate(R.layout.horizontal_layout, null);
        int size = list.size();
        // Example: with three titles and selectedIndex 5 it becomes 2; with no titles it becomes
        // -1 and the loop below adds nothing.
        if (selectedIndex > (list.size() - 1)) {
            selectedIndex = (list.size() - 1);
        }
        for (int i = 0; i < size; i++) {
            View view = inflater.inflate(itemLayout, null);
            View bg = view.findViewById(bgId);
            TextView tvTitle = view.findViewById(titleId);
            TextView tvsubTitle = view.findViewById(subTitleId);
            tvTitle.setText(getListItemAt(i));
            tvsubTitle.setText(getSubListItemAt(i));
            // The sub-title text is set but always hidden; only its color follows the selection.
            tvsubTitle.setVisibility(GONE);
            bg.setBackgroundResource(itemUnselectedBackground);
            tvTitle.setTextColor(itemsColor);

            if (i == selectedIndex) {
                bg.setBackgroundResource(itemSelectedBackground);
                tvTitle.setTextColor(itemSelectedColor);
                tvsubTitle.setTextColor(itemSelectedColor);
                if (scroll) {
                    // A view's left edge is known only after layout, so the scroll runs in a
                    // global-layout callback that removes itself after the first pass, keeping
                    // later layouts from scrolling again.
                    ViewTreeObserver vto = view.getViewTreeObserver();
                    if (vto.isAlive()) {
                        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                CarouselViewNewForm.this.scrollTo(view.getLeft(), 0);
                                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                }
            }
            // Copy of i for the anonymous listener, which can only capture an effectively final
            // variable.
            int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deselect all
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        // Every child of the linearLayout field is restyled as unselected first,
                        // so the clicked item ends up the only highlighted one.
                        linearLayout.getChildAt(i)
                                .findViewById(bgId)
                                .setBackgroundResource(itemUnselectedBackground);

                        ((TextView) linearLayout.getChildAt(i)
                                .findViewById(titleId))
                                .setTextColor(itemsColor);

                        ((TextView) linearLayout.getChildAt(i)
                                .findViewById(subTitleId))
                                .setTextColor(itemsColor);
                    }
                    // Select the clicked view
                    view.findViewById(bgId).setBackgroundResource(itemSelectedBackground);
                    ((TextView) view.findViewById(titleId)).setTextColor(itemSelectedColor);
                    ((TextView) view.findViewById(subTitleId)).setTextColor(itemSelectedColor);
                    selectedIndex = position;
                    if (mListener != null) {
                        // Keeps the stored index within the titles before they are read for the
                        // callback.
                        if (selectedIndex > (list.size() - 1)) {
                            selectedIndex = (list.size() - 1);
                        }
                        mListener.onSelect(linearLayout, getListItemAt(selectedIndex), getListValueItemAt(selectedIndex));
                    }
                }
            });
            linearLayout.addView(view);
        }
        // HorizontalScrollView accepts a single direct child, which is why updateViews removes all
        // views before adding its new row.
        addView(linearLayout);

    }

    /**
     * This method converts dp unit to equivalent device specific value in pixels.
     */
    int dpToPx(float dp) {
        Resources r = getContext().getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }

    /**
     * @return the item selection OnSelectListener.
     */
    public OnSelectListener getItemSelectedListener() {
        return mListener;
    }

    /**
     * Sets a listener that is called in every single item's click event.
     */
    public void setOnItemClickListener(OnSelectListener listener) {
        mListener = listener;
    }

    /**
     * @return the custom xml layout.
     */
    public int getItemLayout() {
        return itemLayout;
    }

    /**
     * Sets a custom xml layout.
     */
    public void setItemLayout(int itemLayout) {
        // Like the other appearance setters below, this rebuilds every item with the new value and
        // then requests a layout pass; the selection index is kept.
        this.itemLayout = itemLayout;
        updateViews();
        requestLayout();
    }

    public int getItemSelectedBackground() {
        return itemSelectedBackground;
    }

    /**
     * Sets the selected item background resource:
     * R.drawable.background
     */
    public void setItemSelectedBackground(int background) {
        itemSelectedBackground = background;
        updateViews();
        requestLayout();
    }

    public int getItemUnselectedBackground() {
        return itemUnselectedBackground;
    }

    /**
     * Sets the unselected item background resource:
     * R.drawable.background
     */
    public void setItemUnselectedBackground(int background) {
        itemUnselectedBackground = background;
        updateViews();
        requestLayout();
    }


    public int getTitleId() {
        return titleId;
    }

    /**
     * Sets the id of the title view in the item layout.
     */
    public void setTitleId(int id) {
        titleId = id;
        updateViews();
        requestLayout();
    }

    public int getItems() {
        return items;
    }

    /**
     * Sets the id of the items array R.array.arrayname.
     */
    public void setItems(int items) {
        this.items = items;
        // Reloads the titles from the array; values and sub-titles are left as they are, so their
        // positions may no longer line up.
        list = Arrays.asList(getContext().getResources().getStringArray(items));
        updateViews();
        requestLayout();
    }

    /**
     * Get the items text color.
     *
     * @return the items text color.
     */
    public int getItemsColor() {
        return itemsColor;
    }

    /**
     * Set the items text color.
     */
    public void setItemsColor(int itemsColor) {
        this.itemsColor = itemsColor;
        updateViews();
        requestLayout();
    }

    /**
     * Get the selected item text color.
     *
     * @return the selected item text color.
     */
    public int getItemSelectedColor() {
        return itemSelectedColor;
    }

    /**
     * Set the selected item text color.
     */
    public void setItemSelectedColor(int itemSelectedColor) {
        this.itemSelectedColor = itemSelectedColor;
        updateViews();
        requestLayout();
    }

    /**
     * Used to retrieve the selected index.
     *
     * @return - int selected index position.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Used to retrieve the selected item.
     *
     * @return - String the text string of selected item.
     */
    public String getSelectedItem() {
        // A negative index falls back to the first title; an index at or past list.size() would
        // throw, which rebuilds prevent by lowering it but setSelectedIndex alone does not.
        String selectedItem = "";
        if (list != null && !list.isEmpty()) {
            if (selectedIndex < 0) {
                selectedItem = list.get(0);
            } else {
                selectedItem = list.get(selectedIndex);
            }
        }
        return selectedItem;
    }

    /**
     * @return TRUE if selected.
     */
    @Override
    public boolean isSelected() {
        // True only for index 1 or higher, so the first item (index 0) and -1 both count as not
        // selected; this overrides View.isSelected.
        return list != null && !list.isEmpty() && (selectedIndex >= 1);
    }

    /**
     * Used to retrieve the selected item value. An item value is needed in case to send a different name.
     *
     * @return String the text string of selected item value.
     */
    public String getSelectedItemValue() {
        String selectedItem = "";
        // Clamping here also changes selectedIndex. A position past the end of listValues
        // gives "".
        if (list != null && !list.isEmpty() && list.size() > 0 && selectedIndex > (list.size() - 1)) {
            selectedIndex = (list.size() - 1);
        }
        if (list != null && !list.isEmpty()) {
            if (selectedIndex < 0) {
                selectedItem = getListValueItemAt(0);
            } else {
                selectedItem = getListValueItemAt(selectedIndex);
            }
        }
        return selectedItem;
    }

    /**
     * @return String the text string of selected subItem.
     */
    public String getSelectedSubItem() {
        String selectedItem = "";
        if (list != null && !list.isEmpty()) {
            // A negative index falls back to the first sub-item. A missing entry gives "".
            selectedItem = getSubListItemAt(Math.max(selectedIndex, 0));
        }
        return selectedItem;
    }

    /**
     * Sets the selectedIndex position.
     */
    public void setSelectedIndex(int index) {
        // Stores the index without a bounds check or a rebuild, so the highlighted item stays the
        // same until updateViews runs.
        selectedIndex = index;
    }

    /**
     * Selects the item whose text matches the given text, ignoring case.
     */
    public void select(String value) {
        // The first case-insensitive match wins; with no match nothing changes, and the listener
        // is not called either way.
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).equalsIgnoreCase(value)) {
                setSelectedIndex(i);
                updateViews();
                return;
            }
        }
    }

    /**
     * Selects the item whose text matches the given text, ignoring case, and scrolls to it.
     */
    public void selectAndScroll(String value) {
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).equalsIgnoreCase(value)) {
                setSelectedIndex(i);
                // Rebuilds with scrolling, so the matched item is moved into view after layout.
                updateViews(true);
                return;
            }
        }
    }

    public List<String> getList() {
        return list;
    }

    /**
     * Sets the items from an array R.array.arrayname.
     */
    public void setList(int listId) {
        items = listId;
        list = Arrays.asList(getContext().getResources().getStringArray(items));
        updateViews();
    }

    /**
     * Set Object to selected list.
     */
    public void setList(List<String> stringList) {
        // Stores the caller's list itself, so later changes to it appear on the next rebuild;
        // values and sub-titles are not resized to match.
        list = stringList;
        updateViews();
    }

    /**
     * Set Object to selected list.
     */
    public void setList(String[] stringArray) {
        list = Arrays.asList(stringArray);
        updateViews();
    }

    public List<String> getListValues() {
        return listValues;
    }

    /**
     * Sets the items values from an array R.array.arrayname.
     */
    public void setListValues(int listId) {
        itemValues = listId;
        listValues = Arrays.asList(getContext().getResources().getStringArray(itemValues));
        updateViews();
    }

    /**
     * Set Object to selected list.
     */
    public void setListValues(List<String> stringList) {
        listValues = stringList;
        updateViews();
    }

    /**
     * Set Object to selected list.
     */
    public void setListValues(String[] stringArray) {
        listValues = Arrays.asList(stringArray);
        updateViews();
    }

    public List<String> getSubList() {
        return subList;
    }

    /**
     * Sets the subitems from an array R.array.arrayname.
     */
    public void setSubList(int listId) {
        subItems = listId;
        subList = Arrays.asList(getContext().getResources().getStringArray(subItems));
        updateViews();
    }

    /**
     * Set Object to selected sublist.
     */
    public void setSubList(List<String> stringList) {
        subList = stringList;
        updateViews();
    }

    /**
     * Set Object to selected sublist.
     */
    public void setSubList(String[] stringArray) {
        subList = Arrays.asList(stringArray);
        updateViews();
    }

    public void updateViews() {
        updateViews(false);
    }

    /**
     * Update the layout views
     */
    public void updateViews(boolean scroll) {
        Context context = getContext();
        // Empties the row held by the field, then detaches every child, so the new row becomes the
        // only one.
        this.linearLayout.removeAllViews();
        this.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This local row shadows the field; the click handlers created below restyle and report
        // this row.
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.horizontal_layout, null);
        int size = list.size();
        if (selectedIndex > (list.size() - 1)) {
            selectedIndex = (list.size() - 1);
        }
        for (int i = 0; i < size; i++) {
            View view = inflater.inflate(itemLayout, null);
            View bg = view.findViewById(bgId);
            TextView tvTitle = view.findViewById(titleId);
            TextView tvsubTitle = view.findViewById(subTitleId);
            tvTitle.setText(getListItemAt(i));
            tvsubTitle.setText(getSubListItemAt(i));
            tvsubTitle.setVisibility(GONE);
            bg.setBackgroundResource(itemUnselectedBackground);
            tvTitle.setTextColor(itemsColor);
            if (i == selectedIndex) {
                bg.setBackgroundResource(itemSelectedBackground);
                tvTitle.setTextColor(itemSelectedColor);
                tvsubTitle.setTextColor(itemSelectedColor);
                if (scroll) {
                    ViewTreeObserver vto = view.getViewTreeObserver();
                    if (vto.isAlive()) {
                        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                CarouselViewNewForm.this.scrollTo(view.getLeft(), 0);
                                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                }
            }

            int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deselect all
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        linearLayout.getChildAt(i).findViewById(bgId).setBackgroundResource(itemUnselectedBackground);
                        ((TextView) linearLayout.getChildAt(i).findViewById(titleId)).setTextColor(itemsColor);
                        ((TextView) linearLayout.getChildAt(i).findViewById(subTitleId)).setTextColor(itemsColor);
                    }
                    // Select the clicked view
                    view.findViewById(bgId).setBackgroundResource(itemSelectedBackground);
                    ((TextView) view.findViewById(titleId)).setTextColor(itemSelectedColor);
                    ((TextView) view.findViewById(subTitleId)).setTextColor(itemSelectedColor);
                    selectedIndex = position;
                    if (mListener != null) {
                        // Unlike the handler in makeViews, the position is passed on without being
                        // lowered to fit the list.
                        mListener.onSelect(linearLayout,getListItemAt(position),getListValueItemAt(position));
                    }
                }
            });
            linearLayout.addView(view);
        }
        addView(linearLayout);
    }

}
