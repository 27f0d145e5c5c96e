/*
 * Confirms that an offline message was submitted and offers one way back: the backToHome button
 * starts HomeActivity with a slide-in-left transition. The layout is inflated fresh on every
 * onCreateView call, and no other state is kept.
 */
package com.renvobex.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.activities.HomeActivity;

public class OfflineMessageSubmittedFragment extends BaseFragment {


    View view;

    public static Fragment newInstance() {
        return new OfflineMessageSubmittedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_offline_message_submitted, container, false);

        view.findViewById(R.id.backToHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.start(getActivity());
                setTransition(R.anim.slide_in_left);
            }
        });

        return view;
    }

}
