/*
 * Shows a photo strip for a ZohoFragment, with an upload tile at position 0 and photo rows after
 * it, and routes every tap back to the fragment. The adapter is the shared click listener. onClick
 * tells the sources apart by view id and reads either a position tag (remove, retry) or a Photo
 * tag (photo tap). A Photo of type CAMERA is drawn as a camera icon and, like the upload tile,
 * opens a popup offering camera or gallery; other photos open PhotoViewerActivity. Each Photo's
 * upload state decides whether the spinner, retry button and remove button are visible.
 */
package com.renvobex.app.adapters;

import android.graphics.drawable.Drawable;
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
import com.renvobex.app.fragments.ZohoFragment;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.LOGGER;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Row 0 is always the upload tile, so mValues.get(0) is never read. Rows 1 to size-1 show the
     * element at the same index.
     */
    private final List<Photo> mValues;
    private final int layout;

    private final ZohoFragment context;

    /**
     * View type for the upload tile. Photo rows report the item_photo layout id as their type
     * instead.
     */
    private static int TYPE_TEMPLATE = 1;
    private static int TYPE_PHOTO = 2;

    public PhotoAdapter(ZohoFragment context, List<Photo> list) {
        mValues = list;
        layout = R.layout.item_photo;

        this.context = context;
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is the upload tile whatever mValues holds at index 0.
        if (position == 0){
            return TYPE_TEMPLATE;
        }
        else{
            return R.layout.item_photo;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than TYPE_TEMPLATE gets a photo holder, and the casts in onBindViewHolder
        // depend on that.
        if (viewType == TYPE_TEMPLATE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_photo, parent, false);
            return new DefaultViewHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            // Uses the same position test as getItemViewType, so each cast matches the holder
            // created for this row.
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
                ((ViewHolder) holder).ivPhoto.setBackground(((ViewHolder) holder).defaultBackground);

                // Holders are recycled, so the color filter, padding and background are reset above before
                // this branch. The camera entry adds padding back and hides remove. Other rows
                // must start from zero padding.
                if (((ViewHolder) holder).mItem.getType() == Photo.TYPE.CAMERA) {
                    ((ViewHolder) holder).ivPhoto.setImageResource(R.drawable.ic_camera);
                    ((ViewHolder) holder).ivPhoto.setBackground(context.getActivity().getDrawable(R.drawable.theme_bg_form_fields_new_forms));
                    ((ViewHolder) holder).ibRemove.setVisibility(View.GONE);

                    // Ten dp converted to pixels for the screen density insets the camera icon
                    // inside its framed background.
                    int px = CUtils.dpToPx(context.getContext(), 10);
                    ((ViewHolder) holder).ivPhoto.setPadding(px, px, px, px);

                } else {
                    ((ViewHolder) holder).ivPhoto.setImageURI(((ViewHolder) holder).mItem.getUri());
                }
            }
        } catch (Exception e) {
            // A failed bind is logged, not thrown, for example when getActivity returns null
            // because the fragment is detached. The row keeps its previous state.
            LOGGER.log(this, e);
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public void onClick(View view) {
        // Remove and retry carry their adapter position as an Integer tag, and photo rows carry
        // their Photo. The upload tile is matched by its own id and needs no tag.
        switch (view.getId()) {
            case R.id.ibRemove: {
                context.onRemove((int) view.getTag());
                break;
            }

            case R.id.ibUploadAgain: {
                context.onUploadAgain((int) view.getTag());
                break;
            }

            case R.id.ivPhoto: {
                // The Photo set at bind time, so a tap acts on the row's current item.
                Photo item = (Photo) view.getTag();

                // The camera entry never opens the viewer; it shows the camera_options popup
                // instead.
                if (item.getType() == Photo.TYPE.CAMERA) {
                    PopupMenu popup = new PopupMenu(context.getActivity(), view);
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {

                            switch (menuItem.getItemId()) {
                                case R.id.camera:
                                    context.onCamera();
                                    break;

                                case R.id.gallery:
                                    context.onGallery();
                                    break;
                            }
                            // Returning false reports the menu click as not consumed; the fragment
                            // callback has already run by then.
                            return false;
                        }
                    });
                    popup.inflate(R.menu.camera_options);
                    popup.show();
                } else {
                    // Opens the viewer for this photo, then passes grow_from_center to the
                    // fragment's setTransition.
                    PhotoViewerActivity.start(context.getActivity(), item);
                    context.setTransition(R.anim.grow_from_center);
                }

                break;
            }

            // The upload tile's LinearLayout, wired in the position-0 branch of the bind. It shows
            // the same popup as the camera entry.
            case R.id.ivHeaderImage: {
                PopupMenu popup = new PopupMenu(context.getActivity(), view);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {

                        switch (menuItem.getItemId()) {
                            case R.id.camera:
                                context.onCamera();
                                break;

                            case R.id.gallery:
                                context.onGallery();
                                break;
                        }
                        return false;
                    }
                });
                popup.inflate(R.menu.camera_options);
                popup.show();
                break;
            }
        }
    }

    /**
     * The adapter calls these methods on its ZohoFragment field. Positions count the upload tile,
     * so position 1 refers to list index 1.
     */
    public interface IPhotoOption {
        void onCamera();

        void onGallery();

        void onRemove(int pos);

        void onUploadAgain(int pos);
    }

    /**
     * Holder for the upload tile. Its ivPhoto field is the layout with id ivHeaderImage, which is
     * why onClick handles that id separately.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final LinearLayout ivPhoto;

        public DefaultViewHolder(View view) {
            super(view);
            mView = view;

            ivPhoto = view.findViewById(R.id.ivHeaderImage);


        }
    }

    /**
     * Holder for photo rows; mItem is reassigned on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final ContentLoadingProgressBar progressBar;
        private final ImageButton ibUploadAgain;
        private final SimpleDraweeView ivPhoto;
        private final ImageView ibRemove;
        /**
         * Captured once from the inflated layout, so binding can restore it after a camera row has
         * replaced the background on this holder.
         */
        private final Drawable defaultBackground;
        private Photo mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            ivPhoto = view.findViewById(R.id.ivPhoto);
            defaultBackground = ivPhoto.getBackground();
            ibRemove = view.findViewById(R.id.ibRemove);
            ibUploadAgain = view.findViewById(R.id.ibUploadAgain);

            progressBar = view.findViewById(R.id.progressBar);

        }

    }
}
