/*
 * Runs the international move flow, which produces a quote request instead of a priced booking.
 * onCreate stores a RequestQuotes booking, installs the step-one and international date/time
 * fragments, and turns on quote mode before init. After init it hides the summary text and the
 * plain details link, shows the bold details link and hides the price. getDateAndTime ignores its
 * date argument and requests slots for "IM" in the user's current city.
 */
package com.renvobex.app.activities.redesign;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.requests.RequestQuotes;
import com.renvobex.app.fragments.SummaryInternationalMoveFragment;
import com.renvobex.app.fragments.redesign.Step1InternationalMoveRedesignFragment;
import com.renvobex.app.fragments.redesign.SummaryInternationalMoveRedesignedFragment;
import com.renvobex.app.ui.date_and_time.UIDateAndTimeInternationalMovingFragment;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

public class ServiceInternationalMoveRedesignActivity
  extends ServiceRedesignActivity
{
  public ServiceInternationalMoveRedesignActivity() {}
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_booking);
    this.booking = new RequestQuotes();
    this.serviceFragment = Step1InternationalMoveRedesignFragment.newInstance();
    this.serviceFragment2 = new UIDateAndTimeInternationalMovingFragment();
    // Quote mode is set before init, so init runs with it already on.
    setQuote(true);
    init();
    // 8 and 0 are View.GONE and View.VISIBLE; these views exist only after init, so this must
    // follow it.
    this.tvSummary.setVisibility(8);
    findViewById(R.id.tvViewDetails).setVisibility(8);
    findViewById(R.id.tvViewBoldDetails).setVisibility(0);
    hidePrice();
  }
  
  public void confirmDetails()
  {
    SummaryInternationalMoveRedesignedFragment summaryFragment = (SummaryInternationalMoveRedesignedFragment) SummaryInternationalMoveRedesignedFragment.newInstance(this.isComplete, getServiceId(), getService().getBookingEvent(), getSummaryFragment(), false);
    replaceFragment(summaryFragment, true);
  }
  
  public RequestQuotes getBooking()
  {
    return (RequestQuotes)this.booking;
  }
  
  public void getDateAndTime(String date)
  {
    // The date parameter is not used; only the fixed "IM" code and the user's city code are sent.
    this.vmDateAndTime.createRequest("IM", USER.getCurrentCityCode());
  }
  
  public int getServiceId()
  {
    return ServicesUtil.getServiceId(this.service.getLabel());
  }
  
  public Fragment getSummaryFragment()
  {
    return SummaryInternationalMoveFragment.newInstance();
  }
  
  /**
   * Empty override, so the base check does nothing in this flow.
   */
  void isCreditCardAdded() {}
}
