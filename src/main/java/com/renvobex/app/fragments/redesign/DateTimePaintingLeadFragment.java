/*
 * Painting variant of the shared date-and-time lead step: it hides the time section after the
 * parent builds the view, and saves only the selected date as the painting request's first start
 * date.
 */
package com.renvobex.app.fragments.redesign;

import android.os.Bundle;
import android.view.View;

import com.renvobex.app.dal.models.requests.RequestCreateLeadPainting;
import com.renvobex.app.ui.date_and_time.UIDateAndTimeLeadFragment;

public class DateTimePaintingLeadFragment extends UIDateAndTimeLeadFragment
{
    public static DateTimePaintingLeadFragment newInstance() {
        DateTimePaintingLeadFragment fragment = new DateTimePaintingLeadFragment();
        return fragment;
    }

    @Override
    public
    RequestCreateLeadPainting getLead()
    {
        return (RequestCreateLeadPainting) super.getLead();
    }

    @Override
    public
    void onViewCreated(View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        binding.lytTime.setVisibility(View.GONE);
    }


    @Override
    public
    void saveStep()
    {
        // Stores no time and does not call super.saveStep().
        getLead().getHouseholdRequestModel().getPaintingHouseholdRequestModel().setStartDate1(getSelectedDate());
    }
}
