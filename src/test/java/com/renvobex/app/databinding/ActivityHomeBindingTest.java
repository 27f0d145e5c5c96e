/*
 * Inflates activity_home through DataBindingUtil in an AppTheme context and sets the selected tab
 * to 1. It then checks that only the bookings tab's label turns orange, while home and account
 * keep the unselected colour.
 */
package com.renvobex.app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.renvobex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build's pieces meet: aapt's layout and R, the app's mapper through DataBindingUtil, BR and a checked-in binding. */
@RunWith(RobolectricTestRunner.class)
public class ActivityHomeBindingTest {

    /**
     * Returns the colour of a tab's first TextView child; a tab with none fails the test.
     */
    private static int labelColor(LinearLayout tab) {
        for (int i = 0; i < tab.getChildCount(); i++) {
            if (tab.getChildAt(i) instanceof TextView) return ((TextView) tab.getChildAt(i)).getCurrentTextColor();
        }
        throw new AssertionError("tab without a label");
    }

    @Test
    public void selectedTabIsColouredThroughTheMapper() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ActivityHomeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_home, null, false);
        assertNotNull(binding.viewPager);

        // executePendingBindings applies the new value at once instead of on the next frame, so
        // the colours can be read right after.
        binding.setSelected(1);
        binding.executePendingBindings();

        int orange = context.getColor(R.color.orange);
        int plain = context.getColor(R.color.unselected_tab_text);
        // Index 1 is the bookings tab.
        assertEquals(orange, labelColor(binding.tabBookings));
        assertEquals(plain, labelColor(binding.tabHome));
        assertEquals(plain, labelColor(binding.tabAccount));
    }
}
