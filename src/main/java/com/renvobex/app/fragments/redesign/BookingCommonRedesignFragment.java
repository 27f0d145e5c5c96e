/*
 * Manages the first service-details step of a booking: a description field plus a four-column
 * photo grid whose first entry is a camera tile, with camera capture and multi-select gallery
 * picking behind a runtime permission check. Each captured or picked image becomes a Photo
 * appended to photoList and is uploaded by its own AsyncTask, which stores the server path or
 * marks the entry failed. Each successful upload or removal rebuilds the attachment string and
 * writes it, with the photo list, into the booking held by the host activity; saveStep copies the
 * description into the booking's comments. init must run before the tap callbacks and saveStep,
 * since it creates the tile, photoAdapter and etDescription.
 */
package com.renvobex.app.fragments.redesign;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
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

public class BookingCommonRedesignFragment extends BookingRedesignFragment implements PhotoAdapter.IPhotoOption {

    /**
     * Request codes tie each permission or picker request to its callback; PHOTO_LIMIT caps the
     * size of photoList, camera tile included.
     */
    private static final int
            PERMISSIONS_CAMERA = 3010,
            PERMISSIONS_GALLERY = 3011,
            PICK_IMAGE = 4011,
            PHOTO_LIMIT = 5,
            TAKE_PICTURE = 4010;
    /**
     * Source of the booking comments written by saveStep.
     */
    EditText etDescription;
    NestedScrollView scroller;
    /**
     * Carries the chosen source through getPermissions, where it also picks the request code so
     * the choice survives the permission dialog.
     */
    enum PHOTO_OPTION {
        CAMERA, GALLERY
    }
    RecyclerView photosGridView;
    /**
     * Index 0 holds the camera tile from init; photos follow in the order they were added, whether
     * uploaded, pending or failed.
     */
    ArrayList<Photo> photoList = new ArrayList<>();
    /**
     * Newline-terminated paths of uploaded photos, rebuilt and pushed to the booking by
     * updateAttachmentsString.
     */
    String attachmentsString = "";
    PhotoRedesignAdapter photoAdapter;
    /**
     * Capture destination, set by openCamera before launch and cleared by the capture callback.
     */
    Uri imageUri;


    /**
     * Reads the booking from the host activity; returns null while detached, which
     * updateAttachmentsString checks for.
     */
    @Override
    public RequestCreateZohoBooking getBooking() {
        return getActivity() != null ? (RequestCreateZohoBooking) ((ServiceRedesignActivity) getActivity()).getBooking() : null;
    }

    /**
     * The grid is set up only if rvPhotos exists, but the description field is looked up in every
     * case, so the layout must contain etDescription.
     */
    public void init() {
        if (view.findViewById(R.id.rvPhotos) != null) {
            photoList = new ArrayList<>();
            photoList.add(new Photo(Photo.TYPE.CAMERA));
            photosGridView = view.findViewById(R.id.rvPhotos);
            photosGridView.setLayoutManager(new GridLayoutManager(getActivity(),4));
            photoAdapter = new PhotoRedesignAdapter(this, photoList);
            photosGridView.setAdapter(photoAdapter);
            photosGridView.setNestedScrollingEnabled(false);
        }
        etDescription = view.findViewById(R.id.etDescription);
        scroller= view.findViewById(R.id.scroller);
        // A Done action with a plain-text raw input type makes the keyboard show Done rather than
        // a newline key.
        etDescription.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etDescription.setRawInputType(InputType.TYPE_CLASS_TEXT);

    }

    /**
     * Takes errorMessage from the activity's stored array string; when that string is empty, the
     * fixed fallback text is returned instead.
     */
    public String getMinimumPriceError() {
        String minimumPriceErrorArray = ServiceRedesignActivity.getMinimumPriceError();
        String minimumPriceError = JSONParser.objectFromArray(ServiceRedesignActivity.getMinimumPriceError(), "errorMessage");
        if (minimumPriceErrorArray.length() == 0) {
            minimumPriceError = "Something wrong!";
        }
        return minimumPriceError;
    }

    @Override
    public void onResume() {
        super.onResume();
        getServiceActivity().setTitle("Service Details");
        ((ServiceRedesignActivity) getActivity()).toggleMenu(true);
        // Repeated on every resume, so returning from the camera or a picker keeps the activity at
        // step 1.
        getServiceActivity().setCurrentStep(1);
    }

    /**
     * The upload starts before the limit check. Trace: the tile plus four photos is size 5; adding
     * a fifth photo makes it 6, which is over PHOTO_LIMIT, so the last entry is dropped and the
     * limit notice shown.
     */
    public void uploadFile(Photo photo) {
        new UploadFileToServer(photo).execute();
        if (photoList.size() > PHOTO_LIMIT  ) {
            photoList.remove(photoList.size()-1);
            photoAdapter.notifyDataSetChanged();
            view.findViewById(R.id.tvPhotoLimit).setVisibility(View.VISIBLE);
        }
    }

    private int getLastIndexofList() {
        return photoList.size()-1;
    }



    /**
     * Uploads one photo's content URI off the UI thread; onPreExecute and onPostExecute run on the
     * UI thread, so they can change the Photo and redraw the grid.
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
            // requireActivity throws if the fragment has been detached when the background step
            // runs.
            return EFFJava.uploadFile1(requireActivity(), photo.getUri());
        }

        @Override
        protected void onPostExecute(String value) {
            // Once the fragment has left its activity nothing is updated, so the entry keeps its
            // uploading flag.
            if (getActivity() != null) {
                // A non-empty success field counts as success; anything else marks the entry
                // failed so the adapter can offer a retry.
                if (!CUtils.isEmpty(JSONParser.parse(value, "success"))) {
                    photo.setUrl(JSONParser.parse(value, "filePath"));
                    photo.setUploading(false);
                    photoAdapter.notifyDataSetChanged();
                    photo.setUploadFailed(false);
                    // Rebuilding after the path is set writes the new path into the booking.
                    updateAttachmentsString();
                } else {
                    photo.setUploading(false);
                    photo.setUploadFailed(true);
                    photoAdapter.notifyDataSetChanged();
                }
            }
            super.onPostExecute(value);
        }
    }
    /**
     * Each URI gets its own entry and task; picking three images adds three entries, each checked
     * against PHOTO_LIMIT in turn.
     */
    public void uploadFile(Uri uri) {
        Photo photo = new Photo();
        photo.setUri(uri);
        photoList.add(photo);
        photoList.get(getLastIndexofList()).setUri(uri);
        uploadFile(photoList.get(getLastIndexofList()));
        photoAdapter.notifyDataSetChanged();
    }


    @Override
    public void saveStep() {
        super.saveStep();
        // The description is always copied, so clearing the field also clears any earlier comment
        // on the booking.
        if (etDescription != null) {
            getBooking().setComments(etDescription.getText().toString());
        }
    }

    /**
     * Works on whatever entry is last, so the caller must append the new entry first, as the
     * capture callback does.
     */
    public void uploadFilefromCamera(Uri uri) {
        photoList.get(getLastIndexofList()).setUri(uri);
        uploadFile(photoList.get(getLastIndexofList()));
        photoAdapter.notifyDataSetChanged();
    }


    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires. TakePicture writes into the given URI and reports whether
     * a picture was saved.
     */
    private final ActivityResultLauncher<Uri> mGetContent = registerForActivityResult(new ActivityResultContracts.TakePicture(),
            new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean status) {
                    // A saved capture is appended as an entry named camera_photo, which
                    // uploadFilefromCamera then finds as the last entry; imageUri is cleared in
                    // both cases.
                    if (status) {
                        Photo photo = new Photo();
                        photo.setUri(imageUri);
                        photo.setName("camera_photo");
                        photoList.add(photo);
                        uploadFilefromCamera(imageUri);
                    }
                    imageUri = null;
                }
            });

    @Override
    public void onCamera() {
        getPermissions(PHOTO_OPTION.CAMERA);
    }

    /**
     * Failures creating the URI or launching are printed and swallowed, leaving the grid
     * unchanged.
     */
    public void openCamera() {
        try {
            imageUri = EFFJava.createImageUri(requireActivity());
            mGetContent.launch(imageUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGallery() {
        getPermissions(PHOTO_OPTION.GALLERY);
    }

    /**
     * EXTRA_ALLOW_MULTIPLE lets the picker return several images as ClipData, which
     * onActivityResult unpacks.
     */
    public void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Photos"), PICK_IMAGE);
    }

    /**
     * Only an index past the end is ignored; the attachments are rebuilt so a removed photo's path
     * also leaves the booking.
     */
    @Override
    public void onRemove(int index) {
        if (index < photoList.size())
            photoList.remove(index);
        photoAdapter.notifyDataSetChanged();
        updateAttachmentsString();
    }

    /**
     * Resends the same entry; onPreExecute resets its flags to uploading and not failed.
     */
    @Override
    public void onUploadAgain(int index) {
        uploadFile(photoList.get(index));
    }


    /**
     * From API 33 the pair checked is READ_MEDIA_IMAGES and CAMERA; below it,
     * WRITE_EXTERNAL_STORAGE and CAMERA. Either source needs both permissions of its pair, so a
     * gallery pick also asks for the camera. When one is missing, the request code records the
     * source for onRequestPermissionsResult.
     */
    public void getPermissions(PHOTO_OPTION option) {
        int writePermission = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(requireContext(),android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                if (option == PHOTO_OPTION.CAMERA) {
                    openCamera();
                } else {
                    openGallery();
                }
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[] { Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES },
                        option == PHOTO_OPTION.CAMERA ? PERMISSIONS_CAMERA : PERMISSIONS_GALLERY);
            }
        } else  if(writePermission == PackageManager.PERMISSION_GRANTED && permission == PackageManager.PERMISSION_GRANTED) {
            if (option == PHOTO_OPTION.CAMERA) {
                openCamera();
            } else {
                openGallery();
            }
        } else {
            if (option == PHOTO_OPTION.CAMERA) {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA },
                        PERMISSIONS_CAMERA);
            } else {
                ActivityCompat.requestPermissions(getActivity(),
                        new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA },
                        PERMISSIONS_GALLERY);
            }
        }
    }

    /**
     * Each request from getPermissions lists two permissions, so both results must be granted; a
     * partial grant or dismissed dialog opens nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ((requestCode == PERMISSIONS_CAMERA || requestCode == PERMISSIONS_GALLERY)
                && grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == PERMISSIONS_CAMERA) {
                openCamera();
            } else {
                openGallery();
            }
        }
    }


    /**
     * For PICK_IMAGE, a single chosen image arrives through getData with no ClipData, while
     * several arrive as ClipData items uploaded one by one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TAKE_PICTURE) {
                uploadFilefromCamera(photoList.get(getLastIndexofList()).getUri());
            } else if (requestCode == PICK_IMAGE) {
                ClipData clipData = data.getClipData();
                if (clipData == null) {
                    uploadFile(data.getData());
                } else {
                    for (int i=0; i<clipData.getItemCount(); i++) {
                        uploadFile(clipData.getItemAt(i).getUri());
                    }
                }
            }
        } else if ((requestCode == TAKE_PICTURE || requestCode == PICK_IMAGE) && photoList.size() > 0) {
            if (photoList.size() == PHOTO_LIMIT && requestCode == TAKE_PICTURE) {
                photoList.add(new Photo(Photo.TYPE.CAMERA));
            }
            if (requestCode == TAKE_PICTURE) {
                photoList.remove(getLastIndexofList());
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Skips the camera tile and entries without a URL, such as pending or failed ones. Example:
     * uploaded paths a and b give a, newline, b, newline.
     */
    public void updateAttachmentsString() {
        attachmentsString = "";
        for (int i=0; photoList != null && i<photoList.size(); i++) {
            if (!CUtils.isEmpty(photoList.get(i).getUrl()) && photoList.get(i).getType() != Photo.TYPE.CAMERA) {
                attachmentsString += photoList.get(i).getUrl()+"\n";
            }
        }
        // Skipped while detached, when getBooking returns null; the whole photoList, camera tile
        // and unfinished entries included, is passed to the booking.
        if (getBooking() != null) {
            getBooking().setAttachments(attachmentsString);
            getBooking().setAttachmentsList(photoList);
        }
    }

}
