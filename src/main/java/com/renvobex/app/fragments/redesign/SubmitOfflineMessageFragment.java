package com.renvobex.app.fragments.redesign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvobex.app.databinding.FragmentSubmitOfflineMessageBinding;
import com.renvobex.app.fragments.BaseFragment;

/**
 * The leave-a-message form that AgentOfflineActivity shows while no agent is online.
 */
public class SubmitOfflineMessageFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentSubmitOfflineMessageBinding.inflate(inflater, container, false).getRoot();
    }
}
