/*
 * Shows attachment photos in image views that load from either a local Uri or a remote URL.
 * Binding prefers the Uri, then a non-empty URL with a circular progress placeholder, and
 * otherwise hides the row. Every image shares this adapter as its click listener. The tapped Photo
 * travels in the view's tag and is opened in PhotoViewerActivity with a grow transition.
 */
package com.renvobex.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvobex.app.R;
import com.renvobex.app.activities.PhotoViewerActivity;
import com.renvobex.app.dal.models.Photo;
import com.renvobex.app.fragments.BaseFragment;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;

import java.util.List;

public class AttachmentsAdapter extends
        RecyclerView.Adapter<AttachmentsAdapter.ViewHolder>
    implements View.OnClickListener{
    private final List<Photo> mValues;
    /**
     * The hosting fragment supplies the Context for the progress drawable, the Activity that
     * launches the viewer, and the transition call.
     */
    private final BaseFragment context;
    private final int layout;

    public AttachmentsAdapter(BaseFragment context,List<Photo> items) {
        mValues = items;
        layout=R.layout.item_attachment;
        this.context = context;
    }

    @Override 
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Any exception while binding is logged, and the row stays in whatever state it had
        // reached.
        try {
            holder.mItem = mValues.get(position);
            // Visibility is reset first, because a recycled holder may have been hidden by an
            // earlier bind.
            holder.mView.setVisibility(View.VISIBLE);
            holder.ivPhoto.setOnClickListener(this);
            // The tag carries the Photo so the shared onClick knows which one to open.
            holder.ivPhoto.setTag(holder.mItem);
            if (holder.mItem.getUri() != null) {
                holder.ivPhoto.setImageURI(holder.mItem.getUri());
            } else if (!CUtils.isEmpty(holder.mItem.getUrl())) {
                holder.ivPhoto.setImageURI(holder.mItem.getUrl());
                // The progress placeholder is skipped when the fragment has no Context, for
                // example when it is detached.
                if(context.getContext()!=null){
                    holder.ivPhoto.getHierarchy().setProgressBarImage(new CircularProgressDrawable(context.getContext()));
                }
            } else {
                holder.mView.setVisibility(View.GONE);
            }
        }catch (Exception e){
            LOGGER.log(this,e);
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivPhoto:
                PhotoViewerActivity.start(context.getActivity(), (Photo) v.getTag());
                context.setTransition(R.anim.grow_from_center);
                break;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final SimpleDraweeView ivPhoto;

        private Photo mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            ivPhoto = view.findViewById(R.id.ivPhoto);

        }
    }
}
