/*
 * Shows one provider quote passed as a Serializable extra: name, rating, review count, price,
 * extra quote details and an about section, with buttons to email or call the provider. onCreate
 * builds all the text in one pass from the quote. Back and the home button both go through goBack,
 * which either rebuilds the parent stack for an outside launch or returns RESULT_OK.
 */
package com.renvobex.app.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.LeadDetails;
import com.renvobex.app.databinding.ActivityQuoteDetailBinding;
import com.renvobex.app.utils.AnalyticsUtils;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.PRICING;

public class QuoteDetailActivity extends BaseActivity implements View.OnClickListener {
    LeadDetails.MainQuotes quote;
    ActivityQuoteDetailBinding binding;

    public static void start(Fragment fragment, LeadDetails.MainQuotes quote) {
        Intent intent = new Intent(fragment.getContext(), QuoteDetailActivity.class);
        intent.putExtra("QUOTE", quote);
        fragment.startActivity(intent);
    }

    public static void start(Activity activity, LeadDetails.MainQuotes quote) {
        Intent intent = new Intent(activity, QuoteDetailActivity.class);
        intent.putExtra("QUOTE", quote);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quote_detail);
        binding.home.setOnClickListener(this);
        quote = (LeadDetails.MainQuotes) getIntent().getSerializableExtra("QUOTE");
        binding.tvCompany.setText(quote.getSP().getName());
        // The same rating value feeds both the rounded text and the bar, each through its own
        // CUtils conversion.
        binding.tvRating.setText(CUtils.round(quote.getSP().getServiceProviderRating()));
        binding.ratingBar.setRating((float) CUtils.getDouble(quote.getSP().getServiceProviderRating()));
        binding.tvReviews.setText(String.valueOf(CUtils.getInt(quote.getSP().getTotalReviews()) + " reviews"));
        // Status 3 shows "Survey requested" in place of a formatted price.
        binding.tvPrice.setText(quote.getStatus() == 3 ? "Survey requested" : PRICING.getFormattedPrice(quote.getQuoteUnit(), quote.getQuotePrice()));
        String qDetail = quote.getAdditionalComments() == null ? "" : quote.getAdditionalComments();
        // An extra newline before the first entry leaves a blank line between the comments and the
        // details. For example, comments "Ok" and one entry Size: 3 give "Ok\n\nSize: 3". Without
        // comments, trim removes the leading newlines.
        for (int i = 0; quote.getQuoteDetailDtos() != null && i < quote.getQuoteDetailDtos().size(); i++) {
            if (i == 0)
                qDetail += "" + "\n";
            qDetail += "\n" + ((LeadDetails.QuoteExtra) quote.getQuoteDetailDtos().get(i)).getField() + ": " + ((LeadDetails.QuoteExtra) quote.getQuoteDetailDtos().get(i)).getValue();
        }
        // The label, text and separator are hidden together only when there are neither comments
        // nor detail entries.
        if (CUtils.isEmpty(qDetail)) {
            binding.lblAddtionalDetails.setVisibility(View.GONE);
            binding.tvAddtionalDetails.setVisibility(View.GONE);
            binding.separator.setVisibility(View.GONE);
        } else {
            binding.tvAddtionalDetails.setText(qDetail.trim());

        }
        binding.lblAbout.setText("About " + quote.getSP().getName());
        String sp_info = "";
        // Each about line is added only when present: the year when positive, the contact name and
        // the website when non-empty. Trim drops the trailing newline when the website is missing.
        if (quote.getSP().getEstablishedIn() > 0)
            sp_info += "Year of establishment: " + quote.getSP().getEstablishedIn() + "\n";
        if (!CUtils.isEmpty(quote.getSP().getContactInformation().getName()))
            sp_info += "Contact person: " + quote.getSP().getContactInformation().getName() + "\n";
        if (!CUtils.isEmpty(quote.getSP().getWebsite()))
            sp_info += "Website: " + quote.getSP().getWebsite();
        binding.tvAbout.setText(sp_info.trim());
        binding.btnCall.setOnClickListener(this);
        binding.btnEmail.setOnClickListener(this);
        AnalyticsUtils.logPage(getApplicationContext(), "Quote Detail");
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.home) {
            onBackPressed();
            return;
        }

        switch (v.getId()) {
            case R.id.btnEmail:
                String uri = "mailto:" + quote.getSP().getContactInformation().getEmail();
                // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse(uri));
                try {
                    // Lets the user pick from the installed email clients.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showToast("No email client found.");
                }
                break;
            case R.id.btnCall:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + quote.getSP().getContactInformation().getPhone()));
                startActivity(callIntent);
                break;
            case R.id.home:
                onBackPressed();
                break;
        }
    }

    public void goBack() {
        // The parent is the one declared for this activity in the manifest, as NavUtils reads it.
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            // Opened from outside the app: rebuild the parent back stack.
            TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(upIntent)
                    .startActivities();
        } else {
            // Intra-app navigation.
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }
}
