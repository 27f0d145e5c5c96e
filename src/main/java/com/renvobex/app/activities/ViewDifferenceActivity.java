/*
 * Shows a full-screen explanation of the choices offered for one service. The SupportedService
 * passed in the intent is matched by its label to a header and a list of paragraphs, and the list
 * is shown in a RecyclerView through ChecklistRedesignAdapter. The home view and the back key both
 * close the screen with a fade. The screen is started with plain startActivity, so it returns no
 * result.
 */
package com.renvobex.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvobex.app.R;
import com.renvobex.app.adapters.ChecklistRedesignAdapter;
import com.renvobex.app.dal.models.SupportedService;

import java.util.ArrayList;
import java.util.List;

public class ViewDifferenceActivity extends BaseActivity implements View.OnClickListener {
    public static final int RESULT = 105;

    /**
     * The service goes in under the key SERVICE, and onCreate reads it back with
     * getParcelableExtra under the same key.
     */
    public static void start(Activity mContext, SupportedService service) {
        Intent intent = new Intent(mContext, ViewDifferenceActivity.class);
        intent.putExtra("SERVICE", service);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_view_difference_popup);
        SupportedService service = getIntent().getParcelableExtra("SERVICE");
        RecyclerView rvCheckList = findViewById(R.id.rvCheckList);
        TextView tvHeader = findViewById(R.id.tvHeader);

        // The list starts empty. If the label matches no case, the RecyclerView shows nothing and
        // the header keeps its text from the layout.
        List<String> check = new ArrayList<>();

        // A switch on a String compares with equals, so the label must match exactly in case and
        // spacing; "Deep cleaning" matches but "Deep Cleaning" would not. A null label throws
        // NullPointerException here.
        switch (service.getLabel())
        {
            // Carpet prices are per square meter with a set minimum per service. For example, 4
            // square meters of shampoo cleaning is AED 60, which is under the minimum, so AED 150
            // applies.
            case "Carpet Cleaning":
                tvHeader.setText("Steam cleaning vs Shampoo cleaning");
                check.clear();
                check.add("Steam Cleaning costs AED 25 per square meter (with a minimum cost of AED 150 per service).  Steam cleaning is great for killing bacteria, fungus, dust mites and germs. It dissolves hard to remove substances such as wax, glue and chewing gum. It is also suitable for delicate materials.");
                check.add("Shampoo Cleaning costs AED 15 per square meter (with a minimum cost of AED 150 per service). Shampoo cleaning removes dirt, stains, and smell using a high-powered vacuum and professional fabric shampoo.");
                break;
            // Sofa prices are per seat rather than per area.
            case "Sofa Cleaning":
                tvHeader.setText("Steam cleaning vs Shampoo cleaning");
                check.clear();
                check.add("Steam Cleaning (AED 70 per seat) is great for killing bacteria, fungus, dust mites and germs. It dissolves hard to remove substances such as wax, glue and chewing gum. It is also suitable for delicate materials.");
                check.add("Shampoo Cleaning (AED 50 per seat) removes dirt, stains, and smell using a high-powered vacuum and professional fabric shampoo.");
                break;
            // The dog and cat labels share a single package description.
            case "Dog Grooming":
            case "Cat Grooming":
                tvHeader.setText("Our pet grooming packages:");
                check.clear();
                check.add("Our full grooming package includes fur trimming, full wash with shampoo, blow dry and brush out.");
                check.add("Our bath and blowdry package includes full wash with shampoo, blow dry and brush out.");
                check.add("Additional services such as nail trimming, ear cleaning, and teeth cleaning can be added.");
                break;
            // Same comparison as for carpets and sofas, but with no prices shown.
            case "Mattress Cleaning":
                tvHeader.setText("Steam cleaning vs Shampoo cleaning");
                check.clear();
                check.add("Steam Cleaning is great for killing bacteria, fungus, dust mites and germs. It dissolves hard to remove substances such as wax, glue and chewing gum. It is also suitable for delicate materials.");
                check.add("Shampoo Cleaning removes dirt, stains, and smell using a high-powered vacuum and professional fabric shampoo.");
                break;
            case "Deep cleaning":
                tvHeader.setText("Steam cleaning vs Grout cleaning");
                check.clear();
                check.add("Steam cleaning removes dirt, dust mites, fungus and bacteria using pressurized steam from a steam cleaning machine.");
                check.add("Grout cleaning deep cleans all tiled surfaces throughout your home using a tile and grout cleaning machine. ");
                break;
            // All three AC labels show the same text, so whichever AC service is open, the user
            // sees every AC option with its starting price.
            case "AC cleaning":
            case "AC Duct cleaning":
            case "AC Coil cleaning":
                tvHeader.setText("We offer three types of AC cleaning service:");
                check.clear();
                check.add("Regular AC Cleaning (starting at AED 179 per unit) includes cleaning of filters, vents and water trays, and general maintenance of the unit.");
                check.add("AC Duct Cleaning & Sanitization (starting at AED 550 per unit) includes cleaning, vacuuming, and sanitizing of ducts to remove dust, debris, mold and bacteria from the unit.");
                check.add("AC Deep Coil Cleaning (started at AED 700 per unit) includes deep cleaning the AC coil unit and fan motor to remove dust, mold, debris and bacteria.");
                break;
            case "Cleaning and Sanitization":
                tvHeader.setText("Cleaning and sanitization vs only sanitization");
                check.clear();
                check.add("Cleaning and Sanitization includes a cleaning of your home or office, followed by sanitization to ensure your home is completely dirt, dust, and germ free.");
                check.add("Sanitization includes only the sanitization service to kill the germs and viruses in your home.");
                break;
            // One line per booking length; the hourly rate steps down from AED 65 to AED 55 as the
            // booking gets longer.
            case "Baby sitting services":
                tvHeader.setText("Our hourly prices for babysitting services are:");
                check.clear();
                check.add("4 hours: AED 65 per hour");
                check.add("5 hours: AED 65 per hour");
                check.add("6 hours: AED 60 per hour");
                check.add("7 hours: AED 60 per hour");
                check.add("8 hours or more: AED 55 per hour");
                break;
            // Three lines: result times for the regular and faster tiers, then how the price is
            // split.
            case "PCR Test":
                tvHeader.setText("Regular vs Express:");
                check.clear();
                check.add("Our Regular PCR test generates your results within 24 hours.");
                check.add("If you require urgent results, choose from our Express or Premium services which can deliver the results to you in 5-12 hours.");
                check.add("As per the DOH and MOHAP, the price of the PCR test is AED 50 and any additional charges are considered fees for the home service.");
                break;
        }


        // The adapter receives the list built above. Nested scrolling is turned off so the list
        // does not take part in nested scrolling with a scrolling parent.
        rvCheckList.setAdapter(new ChecklistRedesignAdapter(this, check));
        rvCheckList.setNestedScrollingEnabled(false);

        // Only the home view gets a click listener, so onClick only ever receives that view.
        findViewById(R.id.home).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and the fade transition is applied afterwards
        // so it plays as the screen closes.
        super.onBackPressed();
        setTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        // Any view other than home is ignored.
        switch (v.getId()) {
            case R.id.home:
                onBackPressed();
                break;
        }
    }
}
