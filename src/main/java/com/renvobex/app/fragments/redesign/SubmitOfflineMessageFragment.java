/*
 * Builds a support request from the typed message and a list of custom fields, then submits it
 * through the Zendesk Support request provider. Fields come from two sources: the signed-in user's
 * name and mobile, and each TICKET_FIELDS id present as a string extra on the host activity's
 * intent, keyed by that id. On success the submitted screen replaces this one. On error the reason
 * is shown in an alert and the form stays.
 */
package com.renvobex.app.fragments.redesign;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvobex.app.databinding.FragmentSubmitOfflineMessageBinding;
import com.renvobex.app.fragments.BaseFragment;
import com.renvobex.app.fragments.OfflineMessageSubmittedFragment;
import com.renvobex.app.utils.app.USER;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.CreateRequest;
import zendesk.support.CustomField;
import zendesk.support.Request;
import zendesk.support.Support;

/**
 * The leave-a-message form that AgentOfflineActivity shows while no agent is online. The message
 * becomes a support ticket carrying the user's fields and the ticket fields the activity was
 * started with (provider, ticket id, service code); once it is created the submitted screen shows.
 */
public class SubmitOfflineMessageFragment extends BaseFragment {

    /** The ticket field ids AgentOfflineActivity takes as extras. */
    private static final String[] TICKET_FIELDS = {"26312975", "26195649", "26215699"};

    /**
     * Package-visible and set in onCreateView; submit() reads the message from it.
     */
    FragmentSubmitOfflineMessageBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSubmitOfflineMessageBinding.inflate(inflater, container, false);
        binding.btnSubmit.setOnClickListener(v -> submit());
        return binding.getRoot();
    }

    private void submit() {
        List<CustomField> fields = new ArrayList<>();
        // A guest's ticket carries only the message and the intent's fields.
        if (USER.isLoggedIn()) {
            fields.add(new CustomField(26217029L, USER.getFullName()));
            fields.add(new CustomField(26215609L, USER.getProfile().getContactNumbers().getMobile()));
        }
        Intent intent = requireActivity().getIntent();
        for (String id : TICKET_FIELDS) {
            // Missing extras are skipped, so only the ids the activity was started with reach the
            // ticket.
            if (intent.getStringExtra(id) != null) {
                // The string id is parsed into the numeric id that CustomField takes.
                fields.add(new CustomField(Long.valueOf(id), intent.getStringExtra(id)));
            }
        }
        CreateRequest request = new CreateRequest();
        // The message is sent as typed, with no trimming or empty check.
        request.setDescription(binding.etMessage.getText().toString());
        request.setCustomFields(fields);

        showWaitDialog();
        Support.INSTANCE.provider().requestProvider().createRequest(request, new ZendeskCallback<Request>() {
            @Override
            public void onSuccess(Request result) {
                // Both callbacks hide the wait dialog before acting on the result.
                hideWaitDialog();
                replaceFragment(OfflineMessageSubmittedFragment.newInstance());
            }

            @Override
            public void onError(ErrorResponse error) {
                hideWaitDialog();
                showAlert(error.getReason());
            }
        });
    }
}
