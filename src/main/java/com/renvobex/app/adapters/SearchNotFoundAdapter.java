/*
 * Lists service search results and shows in bold why each one matched the current query. The query
 * lives in a static field shared by every instance, and it must be set before any row binds. If
 * the service name contains the query, the name itself is highlighted. Otherwise the first
 * comma-separated search term that contains it is added in brackets and highlighted there. A tap
 * passes the bound Source to the callback.
 */
package com.renvobex.app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.OutcomeElasticSearch;

import java.util.List;

public class SearchNotFoundAdapter extends RecyclerView.Adapter<SearchNotFoundAdapter.ViewHolder> {

    /**
     * Read at each bind and lowercased there, so it must be non-null before the first row is
     * bound.
     */
    public static String query;
    private Context context;
    private List<OutcomeElasticSearch.Source> listOfServices;
    private SearchNotFoundAdapter.OnListInteraction callback;

    public SearchNotFoundAdapter(Context context, List<OutcomeElasticSearch.Source> listOfServices, OnListInteraction callback) {
        this.context = context;
        this.listOfServices = listOfServices;
        this.callback = callback;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_popular_service, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchNotFoundAdapter.ViewHolder holder, int position) {
        holder.item = listOfServices.get(position);
        // Search terms are kept in one comma-separated string: "pipe, leak" splits into "pipe" and
        // " leak", hence the leading-space trim below.
        String[] searchList = holder.item.getSearchTerm().split(",");

        if (!holder.item.getName().toLowerCase().contains(query.toLowerCase())) {
            // Each term without the query resets the row to the plain name, so a row with no
            // matching term shows just the name, while a match sets highlighted text and stops the
            // loop.
            for (String s : searchList) {
                if (s.toLowerCase().contains(query.toLowerCase())) {
                    String name = s;
                    // Only one leading whitespace character is removed, so a term starting with
                    // two spaces keeps one.
                    if (Character.isWhitespace(s.charAt(0))) {
                        name = s.substring(1);
                    }
                    // Example: name "Plumbing", term "pipe repair" and query "pipe" give "Plumbing
                    // (pipe repair)", with bold from index 10 to 14.
                    holder.serviceName.setText(highlightText(holder.item.getName() + " (" + name + ")", query));

                    break;
                } else {
                    holder.serviceName.setText(holder.item.getName());
                }
            }

        } else {

            holder.serviceName.setText(highlightText(holder.item.getName(), query));
        }

        // Reads the holder's item at tap time, so a recycled row reports the Source it was last
        // bound to.
        holder.view.setOnClickListener((data) -> callback.onItemClick(holder.item));


    }

    /**
     * Bolds the first case-insensitive occurrence of query in text, from its index to that index
     * plus the query length. If the query is absent, indexOf returns -1 and setSpan throws, so the
     * catch returns the text with no span, as it does for any other failure.
     */
    private Spannable highlightText(String text, String query) {
        Log.d("Spannable", text + " " + query);

        Spannable span;
        try {
            int start = text.toLowerCase().indexOf(query.toLowerCase());
            int end = start + query.length();
            span = new SpannableString(text);
            span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        } catch (Exception e) {
            e.printStackTrace();
            span = new SpannableString(text);
        }

        return span;
    }

    @Override
    public int getItemCount() {
        return listOfServices.size();
    }

    public interface OnListInteraction {
        void onItemClick(OutcomeElasticSearch.Source service);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View view;
        private final TextView serviceName;
        private OutcomeElasticSearch.Source item;

        public ViewHolder(View itemView) {
            super(itemView);

            view = itemView;
            serviceName = itemView.findViewById(R.id.serviceName);
        }

    }

}
