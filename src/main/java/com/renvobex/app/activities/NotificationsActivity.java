/*
 * Shows the notifications list as a single fragment over a transparent layout, sliding in from the
 * left on back.
 */
package com.renvobex.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renvobex.app.R;
import com.renvobex.app.fragments.NotificationsFragment;

public class NotificationsActivity extends BaseActivity{

    public final static String FROM_NOTIFICATIONS = "FROM_NOTIFICATIONS";
    public static void start(Context context){
        Intent intent = new Intent(context, NotificationsActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing list forward and closes the activities
        // above it, instead of creating a second list.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void start(Context context, boolean from_notification){
        Intent intent = new Intent(context, NotificationsActivity.class);
        intent.putExtra(FROM_NOTIFICATIONS, from_notification);
        // NEW_TASK allows a non-activity context to start this; the boolean goes in under
        // FROM_NOTIFICATIONS.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);
        addFragment(NotificationsFragment.newInstance());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setTransition(R.anim.slide_in_left);
    }
}
