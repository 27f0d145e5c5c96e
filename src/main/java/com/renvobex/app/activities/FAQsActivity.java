/*
 * Shows the FAQ entries from Misc.getFAQs in a vertical RecyclerView, using FAQAdapter2 with the
 * item_faq row layout. The close button finishes the screen directly, while the back key also
 * plays the fade transition.
 */
package com.renvobex.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.adapters.FAQAdapter2;
import com.renvobex.app.dal.models.FAQ;
import com.renvobex.app.utils.app.Misc;

import java.util.List;

public class FAQsActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Context context) {
        Intent starter = new Intent(context, FAQsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs);

        RecyclerView rv = findViewById(R.id.rvFAQs);
        rv.setLayoutManager(new LinearLayoutManager(this));
        List<FAQ> items = Misc.getFAQs(this);
        FAQAdapter2 mAdapter = new FAQAdapter2(this, items, R.layout.item_faq);
        rv.setAdapter(mAdapter);

        // Turns off nested scrolling, so the list does not hand its scrolls to an enclosing
        // scrolling parent.
        rv.setNestedScrollingEnabled(false);

        findViewById(R.id.ibClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only ibClose is registered with this listener, so any click finishes the screen without
        // the fade used by onBackPressed.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setTransition (R.anim.fade_in, R.anim.fade_out);
    }
}
