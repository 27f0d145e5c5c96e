/*
 * Runs the booking flow for appliance repair and installation. onCreate builds a
 * RequestHomeApplianceService booking and fills in the service id, category, a timestamp for now,
 * a default payment method and a "10 AM" slot. It then resolves a price plan into zohoPricing and
 * installs the step-one and date/time fragments before init. getPrereqInfo loads appliance names
 * in the background and passes them to the step-one fragment. confirmDetails swaps in the summary
 * fragment, and bookNow confirms the booking from it. getPrice and getPricingList read from
 * whichever pricing updatePriceDTO last stored.
 */
package com.renvobex.app.activities.redesign;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.activities.BookingSummaryActivity;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.HomeApplianceNames;
import com.renvobex.app.dal.models.outcomes.LWPricePlan;
import com.renvobex.app.dal.models.outcomes.ZohoPricing;
import com.renvobex.app.dal.models.requests.RequestHomeApplianceNames;
import com.renvobex.app.dal.models.requests.RequestHomeApplianceService;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.fragments.SummaryHomeApplianceFragment;
import com.renvobex.app.fragments.redesign.Step1ApplianceRepairRedesignFragment;
import com.renvobex.app.fragments.redesign.SummaryHomeApplianceRedesignFragment;
import com.renvobex.app.ui.date_and_time.UIDateAndTimeFragment;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ServiceHomeApplianceRedesignActivity
  extends ServiceRedesignActivity
{
  /**
   * Stays null until the appliance-names response arrives in getPrereqInfo and is replaced on each
   * successful response.
   */
  List<HomeApplianceNames> applianceNames;
  /**
   * This one pattern is used both to format the current time and to parse it back in onCreate, so
   * the two must match.
   */
  private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  /**
   * Set by updatePriceDTO. getPrice checks it for null, but getPricingList uses it directly.
   */
  ZohoPricing zohoPricing;
  
  public ServiceHomeApplianceRedesignActivity() {}
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_booking);
    // Must be assigned before any getBooking call, because getBooking casts this.booking.
    this.booking = new RequestHomeApplianceService();
    getBooking().setServiceId(getServiceId());
    getBooking().setService(MAPPER.getServiceCategory("Appliance Repair and Installation"));
    // Runs after the booking exists because it ends by writing the switched flag into the booking.
    updatePriceDTO();
    Calendar now = Calendar.getInstance();
    // Keeps the date and the hour and minute of now and appends ":00", so the seconds are dropped;
    // a time of 14:07:45 becomes "14:07:00" after the date.
    String requiredOn = DateUtils.changeFormat(this.dateFormatter.format(now.getTime()), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + " " + DateUtils.formatTime(this.dateFormatter.format(now.getTime()), "yyyy-MM-dd HH:mm:ss", "HH:mm") + ":00";
    getBooking().setPaymentMethod("BOOKING_PAYMENT_METHOD_EMPTY");
    getBooking().setRequiredOn(requiredOn);
    getBooking().setRequiredWhen("10 AM");
    // Both fragments must be set before init, which runs next.
    this.serviceFragment = Step1ApplianceRepairRedesignFragment.newInstance();
    this.serviceFragment2 = new UIDateAndTimeFragment();
    init();
  }
  
  public RequestHomeApplianceService getBooking()
  {
    // The cast holds because onCreate always stores a RequestHomeApplianceService in booking.
    return (RequestHomeApplianceService)this.booking;
  }
  
  public int getServiceId()
  {
    return ServicesUtil.getServiceId(this.service.getLabel());
  }
  
  public void setSelectedAddress(Address address)
  {
    super.setSelectedAddress(address);
    // Copies the chosen address into the booking so the request carries the same address the
    // screen shows.
    getBooking().setAddress(address);
  }
  
  public String getPrice()
  {
    // Uses the plan's minimum charge as the displayed price, and falls back to "0" when no plan
    // was resolved.
    if (this.zohoPricing != null) {
      return "" + this.zohoPricing.getMinimumCharges();
    }
    return "0";
  }
  
  public void getPrereqInfo(int i)
  {
    super.getPrereqInfo(i);
    try
    {
      // The request is posted to the handler, so it starts after the current message is handled
      // and the callback runs later.
      new Handler().post(new Runnable()
      {
        public void run()
        {
          new RequestHomeApplianceNames(true).send(new IRequestCallback()
          {
            public void onOutcome(Outcome outcome, int code, String message)
            {
              // A null outcome is ignored, so any previously loaded names and the fragment's
              // choices stay as they were.
              if (outcome != null)
              {
                ServiceHomeApplianceRedesignActivity.this.applianceNames = ((List)outcome.get());
                if (ServiceHomeApplianceRedesignActivity.this.applianceNames.size() > 0)
                {
                  List<String> names = new ArrayList<>();
                  for (HomeApplianceNames applianceName : ServiceHomeApplianceRedesignActivity.this.applianceNames) {
                    names.add(applianceName.getName());
                  }
                  // Only a non-empty name list reaches the fragment. The cast relies on onCreate
                  // having set serviceFragment to a Step1ApplianceRepairRedesignFragment.
                  if (names.size() > 0) {
                    ((Step1ApplianceRepairRedesignFragment)ServiceHomeApplianceRedesignActivity.this.serviceFragment).setUpApplianceType(names);
                  }
                }
              }
            }
          });
        }
      });
      return;
    }
    catch (NullPointerException e)
    {
      showToast("Something went wrong, Try Again");
    }
  }
  
  public Fragment getSummaryFragment()
  {
    return SummaryHomeApplianceFragment.newInstance();
  }
  
  public void showSummary(boolean z)
  {
    // Passes getPrice (minimum charge or "0") as the price, along with the summary fragment and a
    // trailing argument of 0.
    BookingSummaryActivity.start(this, this.isComplete, getServiceId(), getPrice(), getService().getBookingEvent(), getSummaryFragment(), z, 0);
  }
  
  protected void onResume()
  {
    super.onResume();
  }
  
  public void updatePrices()
  {
    updatePriceDTO();
    // The pricing is refreshed first so that updateCost works from the current plan.
    updateCost(this.isComplete, this.serviceFragment);
  }
  
  public void bookNow()
  {
    // Expects at least one attached fragment and looks only at the first; anything other than the
    // redesign summary is ignored.
    Fragment fragment = (Fragment)getSupportFragmentManager().getFragments().get(0);
    if ((fragment instanceof SummaryHomeApplianceRedesignFragment)) {
      ((SummaryHomeApplianceRedesignFragment)fragment).confirmBooking();
    }
  }
  
  public void confirmDetails()
  {
    SummaryHomeApplianceRedesignFragment summaryFragment = (SummaryHomeApplianceRedesignFragment) SummaryHomeApplianceRedesignFragment.newInstance(this.isComplete, getServiceId(), getService().getBookingEvent(), getSummaryFragment(), false);
    replaceFragment(summaryFragment, true);
  }
  
  public void updatePriceDTO()
  {
    // The flag is forced to true, so the plan lookup by service id always runs first.
    this.serviceSwitched = true;
    if (this.serviceSwitched)
    {
      this.zohoPricing = PRICING.getLWPricePlan(getServiceId());
      showWallet();
    }
    if (this.zohoPricing == null) {
      // Used only when no plan exists for the service id; the city-based JSON is looked up by the
      // service label.
      this.zohoPricing = PRICING.getCityBasedPricing(this, "PricingCityResidenceBased.json", this.service.getLabel());
    }
    getBooking().setSwitched(this.serviceSwitched);
  }
  
  public List<String> getPricingList(String type)
  {
    // Collects prices for unfurnished packages whose type matches case-insensitively. For example,
    // an unfurnished "Studio" package priced 150.0 with type "studio" yields the currency plus
    // CUtils.getInt(150.0), and furnished packages are skipped.
    ArrayList list = new ArrayList();
    int i = 0;
    while (i < this.zohoPricing.getNewPackages().size())
    {
      if ((((LWPricePlan.Packages)this.zohoPricing.getNewPackages().get(i)).getType().equalsIgnoreCase(type)) && (!((LWPricePlan.Packages)this.zohoPricing.getNewPackages().get(i)).getFurnished())) {
        list.add(USER.getCurrency() + CUtils.getInt(((LWPricePlan.Packages)this.zohoPricing.getNewPackages().get(i)).getPrice()));
      }
      i += 1;
    }
    return list;
  }
}
