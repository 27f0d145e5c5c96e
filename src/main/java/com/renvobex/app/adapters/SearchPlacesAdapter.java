/*
 * Shows Places autocomplete predictions one per row, each as its full text, and passes the tapped
 * prediction to a GooglePlacesSearchCallback. The list is held by reference, so its contents at
 * tap time decide which prediction is sent. A tap that reads past the end of the list is caught
 * and shown as a toast instead of failing.
 */
package com.renvobex.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.renvobex.app.R;
import com.renvobex.app.callbacks.GooglePlacesSearchCallback;
import com.renvobex.app.utils.CUtils;

import java.util.List;

public class SearchPlacesAdapter extends
        RecyclerView.Adapter<SearchPlacesAdapter.PlacesPredication> {
    private List<AutocompletePrediction> list;
    private Context context;
    private GooglePlacesSearchCallback callback;

    public SearchPlacesAdapter(Context context, List<AutocompletePrediction> list, GooglePlacesSearchCallback callback) {
        this.list = list;
        this.context = context;
        this.callback = callback;
    }

    @NonNull
    @Override
    public PlacesPredication onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's; the parent still
        // supplies layout params, and attachToRoot is false as RecyclerView requires.
        View view = LayoutInflater.from(context).inflate(R.layout.item_google_search_adapter, parent, false);
        PlacesPredication placesPredication = new PlacesPredication(view);
        return placesPredication;
    }

    @Override
    public void onBindViewHolder(@NonNull final PlacesPredication holder, final int position) {
        // A null style means the full prediction text is shown with no highlighting of the matched
        // part.
        holder.textView.setText(list.get(position).getFullText(null));
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Uses the bind-time position, so if the list has shrunk since binding, get
                    // throws IndexOutOfBoundsException and the catch shows a toast.
                    callback.PlaceSearchResultClicked(list.get(position));
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    CUtils.showToast(context, "Something went wrong, Try Again");
                }

            }

        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Declared static, so holders keep no reference to the adapter.
     */
    public static class PlacesPredication extends RecyclerView.ViewHolder{
        public TextView textView;
        private final View mView;

        public PlacesPredication(View itemView) {
            super(itemView);
            mView = itemView;
            textView = itemView.findViewById(R.id.textView);
        }

    }
}
