package com.renvobex.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvobex.app.R;

import java.util.Arrays;
import java.util.List;

/**
 * A read-only text field that opens a popup menu of list items. selectedOption holds the chosen
 * index and starts at 0.
 */
public class Dropdown extends LinearLayout implements View.OnClickListener {


    // Attributes
    int items;
    int itemValues;
    int selectedOption;

    // Global variables
    List<String> list;
    List<String> listValues;
    OnSelectListener mListener;

    /**
     * Called when an item of the dropdown is selected.
     */
    public interface OnSelectListener {
        void onSelect(View view, String text, String value);
    }

    public Dropdown(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.Dropdown, 0, 0);

        try {
            items = ta.getResourceId(0, R.array.dummy_items);
            // Values default to an empty array. The popup listener then throws on the first choice
            // unless values are set at least as long as the items.
            itemValues = ta.getResourceId(1, R.array.empty_array);
            list = Arrays.asList(context.getResources().getStringArray(items));
            listValues = Arrays.asList(context.getResources().getStringArray(itemValues));
        } finally {
            ta.recycle();
        }
        makeViews();
    }

    public void makeViews() {
        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        // Inflate
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so root layout params from custom_dropdown are dropped before
        // addView.
        View view = inflater.inflate(R.layout.custom_dropdown, null, false);
        this.addView(view);
        // The field is not typed into; a click opens the popup menu
        this.getEditText().setInputType(InputType.TYPE_NULL);
        this.getEditText().setFocusable(false);
        getEditText().setOnClickListener(this);
    }

    TextInputEditText getEditText() {
        return this.findViewById(R.id.etText);
    }

    TextInputLayout getInputView() {
        return this.findViewById(R.id.tilText);
    }

    public void select(String value) {
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).equalsIgnoreCase(value)) {
                selectedOption = i;
                // Shows the text as given, not the list's own spelling.
                getEditText().setText(value);
                return;
            }
        }
    }

    /**
     * Sets a listener that is called in every single item's click event.
     */
    public void setOnItemClickListener(OnSelectListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Only the text field is registered, so other ids are ignored.
        if (view.getId() == R.id.etText) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.popupMenuStyle);
            PopupMenu popup = new PopupMenu(wrapper, view, R.style.popupMenuStyle);
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    ((TextInputEditText)view).setText(item.getTitle());
                    // The menu item id is the list index.
                    selectedOption = item.getItemId();
                    if (mListener != null) {
                        mListener.onSelect(Dropdown.this, list.get(item.getItemId()), listValues.get(item.getItemId()));
                    }
                    return false;
                }
            });
            // Menu item ids are the list indices
            for (int i = 0; i < list.size(); i++) {
                // The menu is rebuilt on every click, so it always reflects the current list.
                Menu menu = popup.getMenu();
                menu.add(0, i , 0, list.get(i));
            }
            popup.show();
        }
    }

    /**
     * Used to retrieve the selected index.
     *
     * @return - int selected index position.
     */
     public int getSelectedIndex() {
        return selectedOption;
    }

    /**
     * Used to retrieve the selected item.
     *
     * @return - String the text string of selected item.
     */
    public String getSelectedItem() {
        // Returns the first item even before any choice, because selectedOption starts at 0.
        return list != null && !list.isEmpty() ? list.get(selectedOption) : "";
    }

    /**
     * Used to retrieve the selected item value. An item value is needed in case to send a different name.
     *
     * @return String the text string of selected item value.
     */
    public String getSelectedItemValue() {
        return listValues != null && !listValues.isEmpty() ? listValues.get(selectedOption) : "";
    }

    /**
     * @return always TRUE.
     */
    public boolean isValid() {
        return true;
    }
}
