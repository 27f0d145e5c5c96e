/*
 * Shows search hits in a list that the adapter holds by reference, so changes appear once
 * notifyDataSetChanged runs. Search() copies the host activity's plain and encoded terms into
 * static fields of the adapter and the request class, then sends the request with this fragment as
 * the callback. onOutcome rebuilds the list from the reply. Taps reach the host activity, which
 * must implement the adapter's interaction interface.
 */
package com.renvobex.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.activities.ElasticSearchActivity;
import com.renvobex.app.adapters.SearchNotFoundAdapter;
import com.renvobex.app.dal.models.outcomes.OutcomeElasticSearch;
import com.renvobex.app.dal.models.requests.RequestElasticSearch;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;

import java.util.ArrayList;
import java.util.List;

/**
 * The result list of ElasticSearchActivity. Search() sends the activity's current term to the
 * search host and lists the hits; clearSearch() empties the list. A tap goes to the activity.
 */
public class ElasticSearchResultFragment extends BaseFragment implements IRequestCallback {

    /**
     * Shared with the adapter; it is cleared and refilled in place, never replaced.
     */
    private final List<OutcomeElasticSearch.Source> results = new ArrayList<>();
    private SearchNotFoundAdapter adapter;

    public static Fragment newInstance() {
        return new ElasticSearchResultFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elastic_search_result, container, false);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The cast fails at view creation if the host does not implement OnListInteraction.
        adapter = new SearchNotFoundAdapter(getContext(), results, (SearchNotFoundAdapter.OnListInteraction) getActivity());
        rv.setAdapter(adapter);
        return view;
    }

    public void Search() {
        ElasticSearchActivity activity = (ElasticSearchActivity) getActivity();
        // Both values sit in static fields, so every adapter and request sees the term of the
        // latest search.
        SearchNotFoundAdapter.query = activity.query;
        RequestElasticSearch.query = activity.encodeQuery;
        new RequestElasticSearch().send(this);
    }

    public void clearSearch() {
        results.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onOutcome(Outcome outcome, int statusCode, String tag) {
        // Cleared before parsing, so a failed or empty reply leaves an empty list instead of the
        // previous hits.
        results.clear();
        if (outcome != null && outcome.get() != null) {
            OutcomeElasticSearch reply = outcome.get();
            if (reply.getHits() != null) {
                for (OutcomeElasticSearch.Hit hit : reply.getHits()) {
                    // Hits without a source are skipped.
                    if (hit.getSource() != null) results.add(hit.getSource());
                }
            }
        }
        // adapter is null before onCreateView; the data list is still updated then.
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
