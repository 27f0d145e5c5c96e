/*
 * Hosts the card-entry screen: start launches this activity for a result under request code
 * RESULT, onCreate puts an AddCardFragmentRedesign into the container layout, and back presses add
 * a fade transition.
 */
package com.renvobex.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvobex.app.R;
import com.renvobex.app.fragments.redesign.AddCardFragmentRedesign;

public class AddCCActivity extends BaseActivity {

    public static final int RESULT = 1022;

    public static void start(Activity activity) {
        // The caller's onActivityResult receives request code 1022 when this screen closes.
        activity.startActivityForResult(new Intent(activity, AddCCActivity.class), RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        addFragment(AddCardFragmentRedesign.newInstance());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setTransition(this, R.anim.fade_in, R.anim.fade_out);
    }
}
