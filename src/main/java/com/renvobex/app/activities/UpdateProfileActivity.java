/*
 * Hosts the account editing fragment on its own screen, which a fragment starts for a result, and
 * closes when the home view is tapped.
 */
package com.renvobex.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.fragments.EditAccountFragment;

public class UpdateProfileActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that the starting fragment receives back in onActivityResult.
     */
    public static final int RESULT = 0x65;

    public static void start(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), UpdateProfileActivity.class), RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        findViewById(R.id.home).setOnClickListener(this);
        addFragment(EditAccountFragment.newInstance());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.home) {
            finish();
            // Runs after finish so that closing uses the slide-in-left animation.
            setTransition(R.anim.slide_in_left);
        }
    }
}
