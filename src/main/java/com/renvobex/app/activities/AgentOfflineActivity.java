/*
 * Shows a screen for leaving an offline message. start opens it as a plain activity that returns
 * no result, and onCreate binds the layout, wires its back control to onBackPressed and adds a
 * SubmitOfflineMessageFragment.
 */
package com.renvobex.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.renvobex.app.R;
import com.renvobex.app.databinding.AgentOfflineActivityBinding;
import com.renvobex.app.fragments.redesign.SubmitOfflineMessageFragment;

public class AgentOfflineActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent i = new Intent(activity, AgentOfflineActivity.class);
        activity.startActivity(i);
    }

    public static void start(Activity activity, String topic, String sub, String serviceImgUrl) {
        Intent i = new Intent(activity, AgentOfflineActivity.class);
        // The three values go in under numeric string keys, and a reader must use these same keys
        // to get them back.
        i.putExtra("26312975", topic);
        i.putExtra("26195649", sub);
        i.putExtra("26215699", serviceImgUrl);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AgentOfflineActivityBinding b = DataBindingUtil.setContentView(this, R.layout.agent_offline_activity);

        b.back.setOnClickListener(v -> onBackPressed());

        addFragment(new SubmitOfflineMessageFragment());
    }

    @Override
    public void onBackPressed() {
        // Rather than calling super, back passes the fade animations to setTransition and then
        // finishes the activity directly.
        setTransition(this, R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
