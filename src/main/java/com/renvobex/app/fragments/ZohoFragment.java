/*
 * Manages a photo-attachment grid for a booking form. The user picks the camera or gallery, and
 * the needed runtime permissions are checked or requested first. Each chosen image is inserted at
 * the head of photoList and uploaded in the background. Successful uploads have their returned
 * URLs joined into an attachments string stored on the activity's booking. The last list entry is
 * a CAMERA-type tile acting as the add button; it is dropped once the limit is passed and restored
 * when a photo is removed or a pick is cancelled.
 */
package com.renvobex.app.fragments;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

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
import com.renvobex.app.activities.ServiceActivity;
import com.renvobex.app.adapters.PhotoAdapter;
import com.renvobex.app.dal.models.Photo;
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.EFFJava;
import com.renvobex.app.utils.JSONParser;

import java.util.ArrayList;

public class ZohoFragment extends BookingFragment implements PhotoAdapter.IPhotoOption {

    /**
     * Request codes: the two permission codes let onRequestPermissionsResult know which picker to
     * open once access is granted, and the other two identify results in onActivityResult.
     */
    private final static int PERMISSIONS_CAMERA = 3010;
    private final static int PERMISSIONS_GALLERY = 3011;
    private final static int TAKE_PICTURE = 4010;
    private final static int PICK_IMAGE = 4011;

    @Override
    public RequestCreateZohoBooking getBooking() {
        // Returns null while the fragment is detached; otherwise casts the ServiceActivity's
        // booking to the Zoho request type.
        return getActivity() != null ? (RequestCreateZohoBooking) ((ServiceActivity) getActivity()).getBooking() : null;
    }

    /**
     * Newest photo sits at index 0; the trailing CAMERA-type entry is the add tile.
     */
    ArrayList<Photo> photoList = new ArrayList<>();

    PhotoAdapter photoAdapter;
    RecyclerView photosGridView;
    private static final int PHOTO_LIMIT = 5;
    String attachmentsString = "";

    /**
     * Builds the grid only if the inflated layout contains rvPhotos, starting the list with just
     * the CAMERA tile.
     */
    public void init() {
        if (view.findViewById(R.id.rvPhotos) != null) {
            photoList = new ArrayList<>();
            photoList.add(new Photo(Photo.TYPE.CAMERA));
            photosGridView = view.findViewById(R.id.rvPhotos);

            // Five columns per row.
            photosGridView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            photoAdapter = new PhotoAdapter(this, photoList);
            photosGridView.setAdapter(photoAdapter);
            photosGridView.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void uploadFile(Photo photo) {
        new UploadFileToServer(photo).execute();

        // The list counts the CAMERA tile, so five photos plus the tile gives 6 > 5; the trailing
        // tile is removed and the limit notice shown.
        if (photoList.size() > PHOTO_LIMIT) {
            photoList.remove(photoList.size() - 1);
            photoAdapter.notifyDataSetChanged();
            view.findViewById(R.id.tvPhotoLimit).setVisibility(View.VISIBLE);
        }
    }

    public void uploadFile(Uri filePath) {
        // Callers insert a blank Photo at index 0 just before this, so the URI fills that new
        // slot.
        photoList.get(0).setUri(filePath);
        uploadFile(photoList.get(0));
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the photo as uploading, sends its URI off the main thread, then records the returned
     * URL or flags failure for retry.
     */
    class UploadFileToServer extends AsyncTask<Void, Integer, String> {
        Photo photo;
        long totalSize = 0;

        public UploadFileToServer(Photo photo) {
            this.photo = photo;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            photo.setUploading(true);
            photo.setUploadFailed(false);
            photoAdapter.notifyDataSetChanged();
        }

        @Override
        protected String doInBackground(Void... params) {
            return EFFJava.uploadFile1(requireActivity(), photo.getUri());
        }


        @Override
        protected void onPostExecute(String result) {

            // Skips UI and booking updates if the fragment was detached during the upload.
            if (getActivity() != null) {
                String status = JSONParser.parse(result, "success");
                // Any non-empty "success" value counts as success; the stored URL comes from the
                // "filePath" field.
                if (!CUtils.isEmpty(status)) {
                    photo.setUrl(JSONParser.parse(result, "filePath"));
                    photo.setUploading(false);
                    photoAdapter.notifyDataSetChanged();

                    photo.setUploadFailed(false);
                    // Rebuilds the attachment list now that this photo has a URL.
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

    @Override
    public void onCamera() {
        getPermissions(PHOTO_OPTION.CAMERA);
    }

    Uri imageUri;

    public void openCamera() {
        try {
            // The URI is kept in imageUri because the TakePicture callback only reports success,
            // not where the image went.
            Uri uri = EFFJava.createImageUri(requireActivity());
            imageUri = uri;
            mGetContent.launch(uri);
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
        // A placeholder goes in before the chooser opens; onActivityResult either fills it with
        // the picked URI or removes it on cancel.
        photoList.add(0, photo);
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Photo"), PICK_IMAGE);
    }

    @Override
    public void onRemove(int position) {
        // Positions outside the list are ignored.
        if (position < photoList.size()) {
            photoList.remove(position);
        }
        // Puts the add tile back if it was dropped at the limit, and hides the limit notice.
        if (photoList.get(photoList.size() - 1).getType() != Photo.TYPE.CAMERA) {
            photoList.add(new Photo(Photo.TYPE.CAMERA));
            view.findViewById(R.id.tvPhotoLimit).setVisibility(View.GONE);
        }
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUploadAgain(int position) {
        uploadFile(photoList.get(position));
    }

    enum PHOTO_OPTION {
        CAMERA, GALLERY
    }


    public void getPermissions(PHOTO_OPTION option) {
        int write_permission = ContextCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE);
        int camera_permission = ContextCompat.checkSelfPermission(getActivity(), CAMERA);
        // Android 13 and later check READ_MEDIA_IMAGES plus CAMERA; older versions check
        // WRITE_EXTERNAL_STORAGE plus CAMERA. Either way both must be granted before a picker
        // opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireContext(), READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(requireContext(),
                            CAMERA) == PackageManager.PERMISSION_GRANTED) {
                if (option == PHOTO_OPTION.CAMERA) {
                    openCamera();
                } else {
                    openGallery();
                }
            } else {
                // Request the CAMERA and READ_MEDIA_IMAGES permissions
                ActivityCompat.requestPermissions(getActivity(), new String[]{CAMERA, READ_MEDIA_IMAGES},
                        option == PHOTO_OPTION.CAMERA ? PERMISSIONS_CAMERA : PERMISSIONS_GALLERY);
            }
        } else {
            if (write_permission == PackageManager.PERMISSION_GRANTED && camera_permission == PackageManager.PERMISSION_GRANTED) {
                if (option == PHOTO_OPTION.CAMERA) {
                    openCamera();
                } else {
                    openGallery();
                }
            } else {
                // Request the WRITE_EXTERNAL_STORAGE and CAMERA permissions
                if (option == PHOTO_OPTION.CAMERA) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{WRITE_EXTERNAL_STORAGE, CAMERA},
                            PERMISSIONS_CAMERA);
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{WRITE_EXTERNAL_STORAGE, CAMERA},
                            PERMISSIONS_GALLERY);
                }
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both requested permissions must come back granted; a denial does nothing, so the user
        // has to tap again.
        switch (requestCode) {
            case PERMISSIONS_CAMERA:
            case PERMISSIONS_GALLERY:
                if (grantResults.length > 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                            grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        if (requestCode == PERMISSIONS_CAMERA) {
                            openCamera();
                        } else {
                            openGallery();
                        }

                    }
                }
                break;
        }
    }

    /**
     * Receives true only when the camera wrote an image to the URI passed at launch.
     */
    private final ActivityResultLauncher<Uri> mGetContent = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
        @Override
        public void onActivityResult(Boolean uri) {
            if (uri) {
                // Adds the slot that uploadFile(Uri) fills at index 0.
                photoList.add(0, new Photo());
                uploadFile(imageUri);
            }
            // Cleared whether or not a picture was taken, so a stale URI is never reused.
            imageUri = null;
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // TAKE_PICTURE reuses the URI already set on the head entry; PICK_IMAGE takes the URI
            // from the returned Intent.
            if (requestCode == TAKE_PICTURE) {
                uploadFile(photoList.get(0).getUri());
            } else if (requestCode == PICK_IMAGE) {
                uploadFile(data.getData());
            }
        } else if ((requestCode == TAKE_PICTURE || requestCode == PICK_IMAGE) && photoList.size() > 0) {
            // On cancel the tile is restored first, then the head placeholder removed: [blank,
            // tile] becomes [tile].
            if (photoList.get(photoList.size() - 1).getType() != Photo.TYPE.CAMERA) {
                photoList.add(new Photo(Photo.TYPE.CAMERA));
            }
            photoList.remove(0);
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Concatenates URLs of uploaded, non-tile photos, each followed by a newline, e.g. two uploads
     * give "u1\nu2\n". Entries still uploading or failed have no URL and are skipped.
     */
    public void updateAttachmentsString() {
        attachmentsString = "";
        for (int i = 0; photoList != null && i < photoList.size(); i++) {
            if (!CUtils.isEmpty(photoList.get(i).getUrl()) && photoList.get(i).getType() != Photo.TYPE.CAMERA) {
                attachmentsString += photoList.get(i).getUrl() + "\n";
            }
        }
        // Without an attached activity the string is still rebuilt but not stored on the booking.
        if (getBooking() != null) {
            getBooking().setAttachments(attachmentsString);
            getBooking().setAttachmentsList(photoList);
        }
    }

}
