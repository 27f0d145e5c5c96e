/*
 * Collects photo attachments for a booking request in a grid whose first setup holds a single
 * camera tile. Choosing camera or gallery first checks permissions. The camera writes into
 * imageUri through a TakePicture launcher, and the gallery returns a picked image through
 * onActivityResult. Each image is uploaded by its own AsyncTask that updates the photo's uploading
 * and failed flags. A successful upload stores the returned file path and rebuilds the attachments
 * string, which is pushed to the booking. Grid entries are capped near PHOTO_LIMIT by trimming the
 * last entry and re-adding the camera tile on removal.
 */
package com.renvobex.app.fragments.redesign;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.activities.redesign.ServiceRedesignActivity;
import com.renvobex.app.adapters.PhotoAdapter;
import com.renvobex.app.adapters.redesign.PhotoRedesignAdapter;
import com.renvobex.app.dal.models.Photo;
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.EFFJava;
import com.renvobex.app.utils.JSONParser;

import java.util.ArrayList;

public class ZohoRedesignFragment extends BookingRedesignFragment implements PhotoAdapter.IPhotoOption {
    private static final int PERMISSIONS_CAMERA = 3010;
    private static final int PERMISSIONS_GALLERY = 3011;
    private static final int TAKE_PICTURE = 4010;
    private static final int PICK_IMAGE = 4011;

    RecyclerView photosGridView;
    Uri imageUri;
    PhotoRedesignAdapter photoAdapter;
    /**
     * Shared by the adapter and every upload task. Entries of type CAMERA are tiles, not photos,
     * and are skipped when building attachments.
     */
    ArrayList<Photo> photoList = new ArrayList<>();
    /**
     * One uploaded URL per line, each ending in a newline. Rebuilt from scratch on each successful
     * upload.
     */
    String attachmentsString = "";
    private static final int PHOTO_LIMIT = 5;

    @Override
    public RequestCreateZohoBooking getBooking() {
        // Returns null when the fragment is detached, so callers such as updateAttachmentsString
        // must check it.
        return getActivity() != null ? (RequestCreateZohoBooking) ((ServiceRedesignActivity) getActivity()).getBooking() : null;
    }

    /**
     * Does nothing when the layout has no R.id.rvPhotos. In that case photoAdapter stays null, and
     * later photo actions depend on it.
     */
    public void init() {
        if (view.findViewById(R.id.rvPhotos) != null) {
            photoList = new ArrayList<>();
            photoList.add(new Photo(Photo.TYPE.CAMERA));
            photosGridView = view.findViewById(R.id.rvPhotos);
            // The grid has PHOTO_LIMIT columns, so five entries fill one row.
            photosGridView.setLayoutManager(new GridLayoutManager(getActivity(), PHOTO_LIMIT));
            photoAdapter = new PhotoRedesignAdapter(this, photoList);
            photosGridView.setAdapter(photoAdapter);
            photosGridView.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void uploadFile(Photo photo) {
        // The upload starts first; the trim below only changes the list. With five photos plus the
        // trailing camera tile there are six entries, so the last entry is removed and the limit
        // note is shown.
        new ZohoRedesignFragment.UploadFileToServer(photo).execute();
        if (photoList.size() > PHOTO_LIMIT) {
            photoList.remove(photoList.size() - 1);
            photoAdapter.notifyDataSetChanged();
            View photoLimit = view.findViewById(R.id.tvPhotoLimit);
            photoLimit.setVisibility(View.VISIBLE);
        }

    }

    public void uploadFile(Uri uri) {
        // Whatever entry is at index 0 receives the uri and is uploaded. openGallery puts a fresh
        // entry there before the picker opens.
        photoList.get(0).setUri(uri);
        uploadFile(photoList.get(0));
        photoAdapter.notifyDataSetChanged();
    }


    @Override
    public void onCamera() {
        getPermissions(PHOTO_OPTION.CAMERA);
    }

    public void openCamera() {
        try {
            // imageUri is kept in the field because the launcher callback has no other way to know
            // where the picture was written. Failures to create the uri are only printed.
            Uri imageUri = EFFJava.createImageUri(requireActivity());
            this.imageUri = imageUri;
            mGetContent.launch(imageUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onGallery() {
        getPermissions(PHOTO_OPTION.GALLERY);
    }


    public void openGallery() {
        Photo photo = new Photo();
        // A blank entry is put at the front before the picker opens. onActivityResult fills it on
        // success and removes it on cancel.
        photoList.add(0, photo);
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Photo"), PICK_IMAGE);
    }

    @Override
    public void onRemove(int position) {
        // Out-of-range positions are ignored instead of throwing.
        if(position < photoList.size()) {
            photoList.remove(position);
        }
        // If the last entry is no longer the camera tile, the limit had been reached. Example:
        // five photos with no tile, remove one, leaving four, and the tile is appended, giving
        // five. The limit note is then hidden.
        if(photoList.get(photoList.size() - 1).getType() != Photo.TYPE.CAMERA) {
            photoList.add(new Photo(Photo.TYPE.CAMERA));
            View photoLimit = view.findViewById(R.id.tvPhotoLimit);
            photoLimit.setVisibility(View.GONE);
        }

        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUploadAgain(int position) {
        uploadFile(photoList.get(position));
    }

    enum PHOTO_OPTION {
        CAMERA,GALLERY
    }

    /**
     * The checks depend on the Android version. On API 33 and above, CAMERA and READ_MEDIA_IMAGES
     * are needed. Below that, WRITE_EXTERNAL_STORAGE and CAMERA are needed. When both are granted
     * the chosen action opens at once; otherwise a request is made and onRequestPermissionsResult
     * continues the flow.
     */
    public void getPermissions(PHOTO_OPTION option) {
        // Ask for camera and storage permissions
        int hasWritePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasCameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if((ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED))
            {
                if(option == PHOTO_OPTION.CAMERA)
                    openCamera();
                else
                    openGallery();
            }
            else
            {
                ActivityCompat.requestPermissions(getActivity(), new String[]{
                                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES},
                        PERMISSIONS_CAMERA);
            }
        } else {
            if (hasWritePermission == PackageManager.PERMISSION_GRANTED
                    && hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
                if (option == PHOTO_OPTION.CAMERA)
                    openCamera();
                else
                    openGallery();
            }
            else
            {
                // Below API 33 the request code carries the user's choice, so the result handler
                // knows whether to open the camera or the gallery.
                if(option == PHOTO_OPTION.CAMERA)
                {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            PERMISSIONS_CAMERA);
                }
                else
                {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            PERMISSIONS_GALLERY);
                }

            }
        }


    }


    /**
     * The Activity Result API requires registration before the fragment starts, so this is done
     * once as a field initializer. Each launch reuses this launcher.
     */
    private final ActivityResultLauncher<Uri> mGetContent = registerForActivityResult(new ActivityResultContracts.TakePicture(),
            new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean result) {
                    // Uploads only when the camera reports a saved picture. imageUri is cleared
                    // either way so an old uri is never reused.
                    if(result) {
                        uploadFile(imageUri);
                    }
                    imageUri = null;
                }
            });

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSIONS_CAMERA || requestCode == PERMISSIONS_GALLERY) {
            // Both of the first two permissions must be granted; a partial or empty grant does
            // nothing.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == PERMISSIONS_CAMERA)
                    openCamera();
                else
                    openGallery();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
              // On success, a gallery pick uploads the returned content uri into the entry that
              // openGallery put at index 0.
              if(requestCode == TAKE_PICTURE)
            {
                uploadFile(photoList.get(0).getUri());
            }
            else if (requestCode == PICK_IMAGE)
            {
                uploadFile(data.getData());
            }
        } else {
            // On cancel, the front entry is removed. When the list is at PHOTO_LIMIT, a camera
            // tile is appended first. Example: five entries grow to six, then drop to five after
            // the removal.
            if (requestCode == TAKE_PICTURE || requestCode == PICK_IMAGE) {
                if (photoList.size() > 0) {
                    if (photoList.size() == PHOTO_LIMIT)
                        photoList.add(new Photo(Photo.TYPE.CAMERA));

                    photoList.remove(0);
                    photoAdapter.notifyDataSetChanged();
                }
            }
        }


    }

    class UploadFileToServer extends AsyncTask<Void, Integer, String> {
        Photo photo;
        /**
         * Set to zero and not read by the shown code.
         */
        long totalSize = 0;

        public UploadFileToServer(Photo photo) {
            this.photo = photo;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The failed flag is cleared so a retry from onUploadAgain shows a fresh uploading
            // state.
            photo.setUploading(true);
            photo.setUploadFailed(false);
            photoAdapter.notifyDataSetChanged();
        }

        @Override
        protected String doInBackground(Void... params) {
            // Runs off the main thread and returns the raw server reply, which onPostExecute
            // parses as JSON.
            return EFFJava.uploadFile1(requireActivity(), photo.getUri());
        }

        @Override
        protected void onPostExecute(String result) {
            // Results are dropped if the fragment has detached, since the adapter and booking
            // belong to its views and activity.
            if (getActivity() != null) {
                // A non-empty "success" field marks the upload as done, and "filePath" becomes the
                // photo's url. Any other reply marks the photo as failed so it can be retried.
                if (!CUtils.isEmpty(JSONParser.parse(result, "success"))) {
                    photo.setUrl(JSONParser.parse(result, "filePath"));
                    photo.setUploading(false);
                    photoAdapter.notifyDataSetChanged();
                    photo.setUploadFailed(false);
                    updateAttachmentsString();
                } else {
                    photo.setUploading(false);
                    photo.setUploadFailed(true);
                    photoAdapter.notifyDataSetChanged();
                }
            }
            super.onPostExecute(result);
        }

    }

    public void updateAttachmentsString() {
        attachmentsString = "";
        // Only non-tile entries with a url are joined, so uploads still running or failed are left
        // out. Example: uploaded urls a and b give "a\nb\n".
        for (int i = 0; photoList != null && i < photoList.size(); i++) {
            if (!CUtils.isEmpty(photoList.get(i).getUrl()) &&
                    photoList.get(i).getType() != Photo.TYPE.CAMERA)
                attachmentsString = attachmentsString + photoList.get(i).getUrl() + "\n";
        }
        // The booking receives both the joined string and the whole list, camera tile included.
        if (getBooking() != null) {
            getBooking().setAttachments(attachmentsString);
            getBooking().setAttachmentsList(photoList);
        }
    }

}
