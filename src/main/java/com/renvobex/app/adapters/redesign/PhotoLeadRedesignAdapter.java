/*
 * Backs a photo strip in which position 0 is always an upload tile and each later position shows
 * the Photo at the same list index. Binding sets each photo row's remove button, retry button and
 * progress bar from the photo's upload state, and tags the views with the Photo or its position.
 * One onClick shared by all rows dispatches by view id. The tile and CAMERA-type photos open a
 * gallery/camera popup, other photos open PhotoViewerActivity, and remove and retry pass the
 * tagged position to the PlinthLeadRedesignFragment.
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
import com.renvobex.app.fragments.redesign.PlinthLeadRedesignFragment;
import com.renvobex.app.utils.LOGGER;

import java.util.List;

public class PhotoLeadRedesignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * getItemViewType returns TYPE_TEMPLATE only for position 0 and TYPE_PHOTO for every other
     * position.
     */
    private static int TYPE_TEMPLATE = 1;
    private static int TYPE_PHOTO = 2;

    /**
     * Entry 0 is never read because position 0 is drawn as the upload tile; for example, a list of
     * three entries shows the tile plus the photos at indices 1 and 2.
     */
    private final List<Photo> mValues;
    /**
     * The fragment receives the popup and row actions and supplies the Activity used for menus and
     * for the photo viewer.
     */
    private final PlinthLeadRedesignFragment context;

    public PhotoLeadRedesignAdapter(PlinthLeadRedesignFragment context, List<Photo> items) {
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
            // The casts rely on getItemViewType giving position 0 a DefaultViewHolder and every
            // other position a ViewHolder; if any step throws, the remaining bind steps for that
            // row are skipped.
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

                // With a null URI the view is given a null URI, so a recycled view drops the
                // image it last showed.
                ((ViewHolder) holder).ivPhoto.setImageURI(((ViewHolder) holder).mItem.getUri());
            }
        } catch (Exception e) {
            // The exception is logged rather than rethrown, so one failing item does not stop the
            // rest of the list from binding.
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
        // One listener serves every row, so the view id selects the action and the view's tag
        // carries the data set during the last bind.
        switch (view.getId()) {
            // R.id.ivHeaderImage is the id of the upload tile's LinearLayout, which
            // DefaultViewHolder holds as ivPhoto.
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
                        // Returning false leaves the menu event unconsumed; the fragment call has
                        // already been made by this point.
                        return false;
                    }
                });
                popup.inflate(R.menu.camera_options);
                popup.show();
                break;
            case R.id.ivPhoto:
                // onBindViewHolder set this tag to the row's Photo.
                Photo photo = (Photo) view.getTag();
                // A CAMERA-type photo offers the same gallery/camera choice as the upload tile
                // instead of opening the viewer.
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
                    // The grow transition is passed to the fragment right after the viewer
                    // activity is started.
                    context.setTransition(R.anim.grow_from_center);
                }
                break;
            case R.id.ibRemove:
                // The tag holds the Integer position from the last bind and is unboxed here; for
                // example, tapping remove on the second photo row sends 2.
                context.onRemove((int) view.getTag());
                break;

            case R.id.ibUploadAgain:
                context.onUploadAgain((int) view.getTag());
                break;
        }
    }

    /**
     * These are the actions the adapter triggers on its fragment; remove and retry receive the
     * adapter position, which is also that photo's index in the list.
     */
    public interface IPhotoOption {
        void onRemove(int position);

        void onUploadAgain(int position);

        void onGallery();

        void onCamera();
    }

    /**
     * This holder is for a photo row; mItem keeps the Photo bound most recently.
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
     * This holder is for the upload tile; its only clickable view is the LinearLayout with id
     * ivHeaderImage.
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
