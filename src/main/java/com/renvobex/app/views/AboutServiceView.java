/*
 * Compound view that shows a banner image, a title and a details text whose "Read more" link opens
 * a ReadMoreBottomSheet. Both constructors inflate the layout through makeViews. One
 * setAboutService overload fills the view from the data EFFJava.mapServiceAboutData returns for a
 * service code; the other takes explicit values. A tap on the link only acts once an activity and
 * a SupportedService are stored, either by the code-based overload or by setReadMoreDetails.
 * openReadMoreSheet then passes that service and the stored header text to the sheet.
 */
package com.renvobex.app.views;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.AboutHeaderTexts;
import com.renvobex.app.dal.models.SupportedService;
import com.renvobex.app.ui.bottomsheetdialogfragment.ReadMoreBottomSheet;
import com.renvobex.app.utils.EFFJava;
import com.renvobex.app.utils.app.USER;

public class AboutServiceView extends RelativeLayout implements View.OnClickListener {
    ImageView ivImage;
    TextView tvAboutService, tvServiceDetails;
    SupportedService supportedService;
    /**
     * Host activity, used for its fragment manager and for overridePendingTransition. It is null
     * until the code-based setAboutService or setReadMoreDetails runs.
     */
    AppCompatActivity context;
    /**
     * Heading passed to the sheet under HEADER_TEXT.
     */
    String headerText;

    public AboutServiceView(Context context) {
        super(context);
        makeViews();
    }

    public AboutServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeViews();
    }

    public void makeViews() {

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent and then added as a child, so the findViewById
        // lookups below search it through this view.
        View view = layoutInflater.inflate(R.layout.layout_about_service, null);

        addView(view);

        ivImage = (ImageView) findViewById(R.id.iv);
        tvAboutService = (TextView) findViewById(R.id.tvAboutService);
        tvServiceDetails = (TextView) findViewById(R.id.activity_details);
    }


    public void setServiceDetailTitles(String title) {
        tvAboutService.setText(title);
    }

    public void setImage(int id) {
        ivImage.setImageResource(id);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        ivImage.setScaleType(scaleType);
    }

    /**
     * Only "DT" stretches the banner with FIT_XY; every other code crops to fill. The code must be
     * non-null, because a switch on a null String throws NullPointerException.
     */
    public void setImageScaleTypeWithCode(String serviceCode) {
        ImageView.ScaleType scaleType;

        switch (serviceCode) {
            case "DT":
                scaleType = ImageView.ScaleType.FIT_XY;
                break;
            default:
                scaleType = ImageView.ScaleType.CENTER_CROP;
                break;
        }
        ivImage.setScaleType(scaleType);
    }

    public void setAboutService(AppCompatActivity context, String serviceCode, @Nullable SupportedService supportedService) {

        AboutHeaderTexts aboutHeaderTexts = EFFJava.mapServiceAboutData(context, serviceCode);

        // The about template takes the current city as its only format argument, so a %s in it
        // becomes that city.
        String totalText = String.format(aboutHeaderTexts.getAbout(), USER.getCurrentCity());

        ivImage.setImageResource(aboutHeaderTexts.getBannerImage());
        tvAboutService.setText(aboutHeaderTexts.getAboutTitle());


        SpannableString spannableString = new SpannableString(totalText);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (AboutServiceView.this.context == null || AboutServiceView.this.supportedService == null) return;

                openReadMoreSheet();
                AboutServiceView.this.context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
            }
        };
        // The link runs from the first "Read more" up to, but not including, the last character.
        // setSpan needs a non-negative start, so the formatted text has to contain that phrase.
        spannableString.setSpan(clickableSpan, totalText.indexOf("Read more"), totalText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        tvServiceDetails.setText(spannableString);
        headerText = aboutHeaderTexts.getReadMoreHeading();
        // LinkMovementMethod is what routes taps in the text to the ClickableSpan.
        tvServiceDetails.setMovementMethod(LinkMovementMethod.getInstance());

        // The span reads these fields when tapped, not when it is created, so storing them after
        // building it still takes effect.
        this.context = context;
        this.supportedService = supportedService;

        setImageScaleTypeWithCode(serviceCode);

    }

    /**
     * Unlike the code-based form, this overload leaves context and supportedService unchanged, so
     * the link does nothing until setReadMoreDetails has supplied them.
     */
    public void setAboutService(String aboutTitle, String aboutDetails, int bannerImage, String headerText) {

        ivImage.setImageResource(bannerImage);
        tvAboutService.setText(aboutTitle);


        SpannableString spannableString = new SpannableString(aboutDetails);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (context == null || supportedService == null) return;

                openReadMoreSheet();
                context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
            }
        };
        spannableString.setSpan(clickableSpan, aboutDetails.indexOf("Read more"), aboutDetails.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        tvServiceDetails.setText(spannableString);
        this.headerText = headerText;
        tvServiceDetails.setMovementMethod(LinkMovementMethod.getInstance());

    }


    @Override
    public void onClick(View view) {
        // Reacts only to the details text, and only once both the activity and the service are
        // set.
        if (view.getId() != R.id.activity_details) return;
        if (context == null || supportedService == null) return;


        openReadMoreSheet();
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    /**
     * Callers check that context is non-null before calling, since its fragment manager is
     * dereferenced here.
     */
    private void openReadMoreSheet() {
        Bundle args = new Bundle();
        args.putParcelable("SUPPORTED_SERVICE", supportedService);
        args.putString("HEADER_TEXT", headerText);
        EFFJava.openBottomSheetDialogFragment(new ReadMoreBottomSheet(), context.getSupportFragmentManager(), args);
    }

    public void setReadMoreDetails(AppCompatActivity context, SupportedService supportedService) {
        this.context = context;
        this.supportedService = supportedService;
    }
}
