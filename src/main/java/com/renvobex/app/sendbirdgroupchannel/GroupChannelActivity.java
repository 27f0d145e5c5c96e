/*
 * Hosts the group chat screens: a channel list fragment, and a chat fragment opened over it when
 * the intent carries a groupChannelUrl. Media picking and camera capture run as a chain:
 * permissions are requested through askPermission, onRequestPermissionsResult launches the picker
 * or camera, and onActivityResult hands the result to the first attached fragment if it is a
 * GroupChatFragment. setBookingID starts a background lookup of a booking by id and pushes the
 * match to the chat fragment on the UI thread. The fields onBackCheck, photo and bookingID carry
 * state across these steps.
 */
package com.renvobex.app.sendbirdgroupchannel;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.activities.BaseActivity;
import com.renvobex.app.dal.models.outcomes.BookingHistoryOptimizedList;
import com.renvobex.app.dal.models.outcomes.BookingUpcomingOptimizedList;
import com.renvobex.app.dal.models.outcomes.HistorySMBooking;
import com.renvobex.app.dal.models.outcomes.UpcomingSMBooking;
import com.renvobex.app.dal.models.requests.RequestOptimizedBookings;
import com.renvobex.app.dal.models.requests.RequestOptimizedUpcomingBookings;
import com.renvobex.app.utils.app.USER;

import java.io.File;
import java.util.List;

/**
 * Activity class for GroupChannel module.
 * This activity contains GroupChannelListFragment and GroupChatFragment.
 */
public class GroupChannelActivity extends BaseActivity {
    private TextView tvTitle;
    private onBackPressedListener mOnBackPressedListener;
    /**
     * Request codes 301 to 303 are matched in onActivityResult, while the permission codes 13 to
     * 15 below are matched in onRequestPermissionsResult.
     */
    public static final int INTENT_REQUEST_CHOOSE_MEDIA = 301;
    public static final int INTENT_REQUEST_OPEN_CAMERA = 302;
    public static final int INTENT_REQUEST_OPEN_CAMERA_FOR_VIDEO = 303;
    public static final int PERMISSION_CAMERA = 14;
    public static final int PERMISSION_CAMERA_VIDEO = 15;
    public static final int PERMISSION_WRITE_EXTERNAL_STORAGE = 13;
    /**
     * True when the intent opened a chat directly. It then keeps back presses from reaching the
     * default handler and makes the booking update read fragment index 0 instead of 1.
     */
    protected boolean onBackCheck = false;
    /**
     * Target file of the last photo capture, written in onRequestPermissionsResult and read in
     * onActivityResult once the camera returns.
     */
    File photo;
    boolean fromNotification;
    /**
     * Set by setBookingID and read from the background lookup thread to find the matching booking.
     */
    int bookingID;

    /**
     * Each call starts a new thread. The result reaches the chat fragment later, so the caller
     * gets no return value, and nothing is updated if no booking matches.
     */
    public void setBookingID(int id, boolean isUpcoming) {
        bookingID = id;
        fetchBooking fetchBooking = new fetchBooking(isUpcoming);
        new Thread(fetchBooking).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_channel);
        // With no logged-in user the activity finishes and goes back to home; the setup below
        // still runs in this same call.
        if (!USER.isLoggedIn()) {
            finish();
            backToHome();
        }
        try {
            tvTitle = findViewById(R.id.header);

            findViewById(R.id.back).setOnClickListener(view -> {
                onBackPressed();
            });

            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
            }
            fromNotification = getIntent().getBooleanExtra("OPENED_FROM_NOTIFICATION", false);

            // Runs only on first creation, because after a recreation the fragment manager
            // restores the existing fragments itself.
            if (savedInstanceState == null) {
                GroupChannelListFragment mGroupChannelListFragment = GroupChannelListFragment.newInstance();
                getSupportFragmentManager().popBackStack();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_group_channel, mGroupChannelListFragment)
                        .commit();
            }

            // A channel url in the intent opens that chat directly, placed on the back stack above
            // the list, and sets onBackCheck.
            String groupChannelUrl = getIntent().getStringExtra("groupChannelUrl");
            if (groupChannelUrl != null) {
                GroupChatFragment mGroupChatFragment = GroupChatFragment.newInstance(groupChannelUrl);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_group_channel, mGroupChatFragment)
                        .addToBackStack(null)
                        .commit();
                onBackCheck = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            backToHome();
        }

    }

    /**
     * Removes every occurrence of the first covid spelling found and upper-cases the rest. For
     * example, "Covid-19 Test" lowercases to "covid-19 test", loses "covid-19" to become " test",
     * and ends as "TEST". The order of checks matters, since testing "covid" first would leave
     * "-19" behind. Titles without covid are shown unchanged, and title must not be null because
     * toLowerCase is called on it.
     */
    public void setTitle(String title) {
        if (title.toLowerCase().contains("covid-19")) {
            tvTitle.setText(title.toLowerCase().replace("covid-19", "").toUpperCase().trim());
        } else if (title.toLowerCase().contains("covid 19")) {
            tvTitle.setText(title.toLowerCase().replace("covid 19", "").toUpperCase().trim());
        } else if (title.toLowerCase().contains("covid")) {
            tvTitle.setText(title.toLowerCase().replace("covid", "").toUpperCase().trim());
        } else {
            tvTitle.setText(title);
        }

    }

    /**
     * Only one listener is held. A new one replaces the old, and null leaves back handling to the
     * activity.
     */
    public void setOnBackPressedListener(onBackPressedListener listener) {
        mOnBackPressedListener = listener;
    }

    @Override
    public void onBackPressed() {
        // A listener returning true consumes the press. Otherwise a launch from a notification
        // goes home, and the default back handling runs only when the chat was not opened directly
        // from the intent.
        if (mOnBackPressedListener == null || !mOnBackPressedListener.onBack()) {
            if (fromNotification)
                backToHome();
            if (!onBackCheck)
                super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Below API 23 nothing is requested, so no permission result arrives and no picker or camera
     * opens.
     */
    void askPermission(String[] permissions, int REQUEST_CODE) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int REQUEST_CODE, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(REQUEST_CODE, permissions, grantResults);
        if (REQUEST_CODE == PERMISSION_WRITE_EXTERNAL_STORAGE && permissions[0].equals(WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent openMediaChooser = new Intent();
            String[] mimeTypes = {"image/*", "video/*"};
            openMediaChooser.setType("*/*");
            openMediaChooser.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            openMediaChooser.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(openMediaChooser, "Select Media"), INTENT_REQUEST_CHOOSE_MEDIA);
        }
        // Expects storage and then camera, in that order, in permissions. The branch is taken when
        // the first result, the storage grant, is granted.
        if (REQUEST_CODE == PERMISSION_CAMERA && permissions[0].equals(WRITE_EXTERNAL_STORAGE) && permissions[1].equals(CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // openCamera
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            // Seconds since the epoch name the file. For example, a clock of 12345678 ms gives
            // Pic_12345.jpg in the external storage root.
            String timeStamp = String.valueOf(System.currentTimeMillis()/1000);
            String photoFileName = "Pic_" + timeStamp + ".jpg";
            photo = new File(Environment.getExternalStorageDirectory(),  photoFileName);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(photo));
            startActivityForResult(cameraIntent, INTENT_REQUEST_OPEN_CAMERA);
        }
        // Video capture sets no output file, so onActivityResult reads the recorded video's Uri
        // from the returned intent instead of using photo.
        if (REQUEST_CODE == PERMISSION_CAMERA_VIDEO && permissions[0].equals(WRITE_EXTERNAL_STORAGE) && permissions[1].equals(CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // openCamera
            Intent cameraIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            startActivityForResult(cameraIntent, INTENT_REQUEST_OPEN_CAMERA_FOR_VIDEO);
        }
    }

    /**
     * Runnable that looks up the booking with bookingID and hands it to the chat fragment;
     * isUpcoming picks which list is searched.
     */
    private class fetchBooking implements Runnable {
        private final boolean isUpcoming;

        public fetchBooking(boolean isUpcoming) {
            this.isUpcoming = isUpcoming;
        }

        @Override
        public void run() {
            // The upcoming bookings are always requested; history bookings are fetched from its callback
            new RequestOptimizedUpcomingBookings(0, 100).send((outcome, errorCode, errorMessage) -> {
                // For upcoming bookings, the first entry whose event id equals bookingID is posted
                // to the UI thread, since fragment views may only change there. A null outcome or
                // no match does nothing, and only entries returned for the arguments 0 and 100 are
                // searched.
                if (isUpcoming) {
                    if (outcome != null) {
                        BookingUpcomingOptimizedList bookingsList = (BookingUpcomingOptimizedList) outcome.get();
                        for (int i = 0; i < bookingsList.getBookings().size(); i++) {
                            if (bookingsList.getBookings().get(i).getBookingEventId() == bookingID) {
                                UpcomingSMBooking booking = bookingsList.getBookings().get(i);
                                runOnUiThread(() -> {
                                    updateUpcomingBookingBookingDetails(booking);
                                });
                                break;
                            }
                        }
                    }
                } else
                    new RequestOptimizedBookings(0, 100).send((historyOutcome, historyErrorCode, historyErrorMessage) -> {
                        // Runs the same first-match search over the history list.
                        if (historyOutcome != null) {
                            BookingHistoryOptimizedList bookingsList = (BookingHistoryOptimizedList) historyOutcome.get();
                            for (int i = 0; i < bookingsList.getBookings().size(); i++) {
                                if (bookingsList.getBookings().get(i).getBookingEventId() == bookingID) {
                                    HistorySMBooking booking = bookingsList.getBookings().get(i);
                                    runOnUiThread(() -> {
                                        updateHistoryBookingBookingDetails(booking);
                                    });

                                    break;
                                }
                            }
                        }
                    });
            });
        }
    }

    /**
     * Fragment index 0 is the chat when it replaced the list in onCreate; otherwise the chat is
     * taken to sit at index 1, after the list. Any other fragment type at that index gets no
     * update.
     */
    void updateUpcomingBookingBookingDetails(UpcomingSMBooking booking) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Fragment prev;
        if (onBackCheck) {
            prev = fragments.get(0);
        } else {
            prev = fragments.get(1);
        }
        if (prev instanceof GroupChatFragment) {
            ((GroupChatFragment) prev).updateBookingDetails(booking);
        }
    }

    /**
     * Uses the same fragment choice as the upcoming variant, but passes a history booking.
     */
    void updateHistoryBookingBookingDetails(HistorySMBooking booking) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Fragment prev;
        if (onBackCheck) {
            prev = fragments.get(0);
        } else {
            prev = fragments.get(1);
        }
        if (prev instanceof GroupChatFragment) {
            ((GroupChatFragment) prev).updateBookingDetails(booking);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first attached fragment is checked, so results reach the chat only when it sits
        // at index 0.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Fragment prev = fragments.get(0);

        // Picked media is forwarded whatever the result code, so the fragment receives
        // cancellations too.
        if (prev instanceof GroupChatFragment && requestCode == INTENT_REQUEST_CHOOSE_MEDIA) {
            ((GroupChatFragment) prev).activityResultCallback(requestCode, resultCode, data);
        }else if (requestCode == INTENT_REQUEST_OPEN_CAMERA && photo != null && resultCode == RESULT_OK) {
            // Reached only on RESULT_OK, with photo set by the camera permission branch; the
            // captured file is sent as is.
            if (prev instanceof GroupChatFragment) {
                ((GroupChatFragment) prev).sendFileFromCamera(photo);
            }
        } else if (requestCode == INTENT_REQUEST_OPEN_CAMERA_FOR_VIDEO && data != null && resultCode == RESULT_OK) {
            // The video Uri comes from the returned intent's data.
            if (prev instanceof GroupChatFragment) {
                ((GroupChatFragment) prev).sendFileWithThumbnail(data.getData());
            }
        }
    }


    /**
     * An interface for callbacks when onBackPressed() is called.
     */
    interface onBackPressedListener {
        /**
         * Return true when the press was handled, which skips the activity's own back handling.
         */
        boolean onBack();
    }
}
