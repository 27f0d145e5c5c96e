/*
 * Drives the photo list of BookingRedesignFragment, with a fixed upload tile at position 0
 * followed by one row per Photo at the matching list index. Each photo row's buttons and progress
 * bar reflect whether that photo is uploading or has failed, and the views are tagged so the
 * shared click handler can find the item again. onClick routes by view id: the tile and CAMERA
 * photos open a gallery/camera popup, other photos open PhotoViewerActivity, and remove and retry
 * report the tagged position to the fragment.
 */
package com.renvobex.app.adapters.redesign;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renvobex.app.R;
import com.renvobex.app.activities.PhotoViewerActivity;
import com.renvobex.app.dal.models.Photo;
import com.renvobex.app.fragments.redesign.BookingRedesignFragment;
import com.renvobex.app.utils.LOGGER;

import java.util.List;

public class PhotoRedesignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * These are the view type codes; position 0 alone is TYPE_TEMPLATE and every other position is
     * TYPE_PHOTO.
     */
    private static int TYPE_TEMPLATE = 1;
    private static int TYPE_PHOTO = 2;

    /**
     * Position 0 shows the upload tile, so mValues.get(0) is never bound; photo rows start at
     * index 1, and a list of size n gives n - 1 photo rows.
     */
    private final List<Photo> mValues;
    /**
     * The booking fragment receives every click action and provides the Activity used to anchor
     * popups and start the viewer.
     */
    private final BookingRedesignFragment context;

    public PhotoRedesignAdapter(BookingRedesignFragment context, List<Photo> items) {
        mValues = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_TEMPLATE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_upload_photo_redesign, parent, false);
            return new DefaultViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_photo_redesign, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        try {
            // This cast split matches getItemViewType: position 0 holds a DefaultViewHolder and
            // every other position holds a ViewHolder; anything thrown part-way leaves the later
            // steps for that row undone.
            if (position == 0) {
                ((DefaultViewHolder) holder).ivPhoto.setOnClickListener(this);
            } else {
                ((ViewHolder) holder).mItem = mValues.get(position);
                ((ViewHolder) holder).ibRemove.setVisibility(((ViewHolder) holder).mItem.isUploading() ? View.GONE : View.VISIBLE);
                ((ViewHolder) holder).ibRemove.setOnClickListener(this);
                ((ViewHolder) holder).ibUploadAgain.setOnClickListener(this);
                ((ViewHolder) holder).ivPhoto.setOnClickListener(this);
                ((ViewHolder) holder).ivPhoto.setTag(((ViewHolder) holder).mItem);
                ((ViewHolder) holder).progressBar.setVisibility(((ViewHolder) holder).mItem.isUploading() ? View.VISIBLE : View.GONE);
                ((ViewHolder) holder).ibUploadAgain.setVisibility(((ViewHolder) holder).mItem.hasUploadFailed() ? View.VISIBLE : View.GONE);
                ((ViewHolder) holder).ibRemove.setTag(position);
                ((ViewHolder) holder).ibUploadAgain.setTag(position);
                ((ViewHolder) holder).ivPhoto.setColorFilter(null);
                ((ViewHolder) holder).ivPhoto.setPadding(0, 0, 0, 0);

                // If the URI is null, the view is given a null URI so a recycled view drops its
                // previous picture.
                if (((ViewHolder) holder).mItem.getUri() != null) {
                    ((ViewHolder) holder).ivPhoto.setImageURI(((ViewHolder) holder).mItem.getUri());
                } else {
                    ((ViewHolder) holder).ivPhoto.setImageURI(((ViewHolder) holder).mItem.getUri());
                }
            }
        } catch (Exception e) {
            // Binding errors are logged and swallowed, so the RecyclerView keeps laying out the
            // remaining rows.
            LOGGER.log(this, e);
        }

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_TEMPLATE;
        else return TYPE_PHOTO;
    }

    @Override
    public void onClick(View view) {
        // Every row registers this same listener, so the clicked view's id picks the branch and
        // its tag supplies the Photo or the position.
        switch (view.getId()) {
            // The upload tile's LinearLayout carries the id ivHeaderImage, which is why the tile's
            // clicks arrive here.
            case R.id.ivHeaderImage:

                PopupMenu popup = new PopupMenu(context.getActivity(), view);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.gallery:
                                context.onGallery();
                                break;
                            case R.id.camera:
                                context.onCamera();
                                break;
                        }
                        // The listener reports the item as not consumed after it has already
                        // forwarded the choice to the fragment.
                        return false;
                    }
                });
                popup.inflate(R.menu.camera_options);
                popup.show();
                break;
            case R.id.ivPhoto:
                // The photo view's tag was set to its Photo during the last bind.
                Photo photo = (Photo) view.getTag();
                // CAMERA-type photos reopen the gallery/camera choice instead of the full-screen
                // viewer.
                if (photo.getType() == Photo.TYPE.CAMERA) {
                    popup = new PopupMenu(context.getActivity(), view);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.gallery:
                                    context.onGallery();
                                    break;
                                case R.id.camera:
                                    context.onCamera();
                                    break;
                            }
                            return false;
                        }
                    });
                    popup.inflate(R.menu.camera_options);

                    popup.show();
                } else {
                    PhotoViewerActivity.start(context.getActivity(), photo);
                    // The animation resource goes to the fragment immediately after the viewer is
                    // launched.
                    context.setTransition(R.anim.grow_from_center);
                }
                break;
            case R.id.ibRemove:
                // The tag is the Integer position stored at bind time; for example, remove on the
                // first photo row passes 1, which is also its list index.
                context.onRemove((int) view.getTag());
                break;

            case R.id.ibUploadAgain:
                context.onUploadAgain((int) view.getTag());
                break;
        }
    }

    /**
     * These are the actions this adapter calls on its fragment; onRemove and onUploadAgain receive
     * adapter positions, which equal list indices here.
     */
    public interface IPhotoOption {
        void onRemove(int position);

        void onUploadAgain(int position);

        void onGallery();

        void onCamera();
    }

    /**
     * This holder is for one photo row; mItem records the Photo it was last bound to.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final SimpleDraweeView ivPhoto;
        private final ImageView ibRemove;
        private final ImageButton ibUploadAgain;
        private final ContentLoadingProgressBar progressBar;
        private Photo mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            ivPhoto = (SimpleDraweeView) view.findViewById(R.id.ivPhoto);
            ibRemove = (ImageView) view.findViewById(R.id.ibRemove);
            ibUploadAgain = (ImageButton) view.findViewById(R.id.ibUploadAgain);
            progressBar = (ContentLoadingProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    /**
     * This holder is for the fixed upload tile at position 0, whose clickable area is the
     * ivHeaderImage LinearLayout.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final LinearLayout ivPhoto;

        public DefaultViewHolder(View view) {
            super(view);
            mView = view;
            ivPhoto = (LinearLayout) view.findViewById(R.id.ivHeaderImage);
        }
    }
}
