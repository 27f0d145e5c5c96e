/*
 * Confirmation screen for painting quote requests: it reuses ThankyouSMFragment's setup, then
 * forces the checklist section visible and sets its items to a single painting-specific message.
 */
package com.renvobex.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;

public class ThankyouPaintingQuotesFragment extends ThankyouSMFragment {
    public static Fragment newInstance() {
        return new ThankyouPaintingQuotesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent assigns view and then calls init(), the override below, once.
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    /**
     * Must run after super.init so these settings replace whatever the parent set.
     */
    public void init() {
        super.init();
        view.findViewById(R.id.lytWhatsNext).setVisibility(View.VISIBLE);
        setWhatsNext(new String[]{getString(R.string.whats_next_painting_custom_thankyou)});
    }

}
