/*
 * Runs booking for hourly handyman-type services and for TV Mounting, chosen by the service name.
 * onCreate creates an hourly booking, sets the type of work except for Electrician and Plumbing,
 * resolves pricing and seeds a timestamp for now with a default slot. updatePrices(serviceName)
 * can switch the service; updateBasicBookingData then rebuilds the booking as hourly or TV
 * Mounting, keeps the address and coupon, and recomputes pricing and cost. Hourly summaries pass
 * the hourly rate for the chosen hours as the price, and TV Mounting uses the base summary path.
 */
package com.renvobex.app.activities.redesign;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.activities.BookingSummaryActivity;
import com.renvobex.app.activities.LoginActivity;
import com.renvobex.app.dal.models.SupportedService;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.ZohoPricing;
import com.renvobex.app.dal.models.requests.RequestCreateZohoBooking;
import com.renvobex.app.dal.models.requests.RequestHourlyService;
import com.renvobex.app.dal.models.requests.RequestTVMounting;
import com.renvobex.app.fragments.SummaryHandymanHourlyFragment;
import com.renvobex.app.fragments.SummaryTVMountingFragment;
import com.renvobex.app.fragments.redesign.Step1LocksmithFragment;
import com.renvobex.app.fragments.redesign.SummaryHandymanRedesignedFragment;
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

public class ServiceLocksmithActivity
  extends ServiceRedesignActivity
{
  /**
   * The same pattern both formats the current time and parses it back in onCreate.
   */
  private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  /**
   * Used without null checks by getHourlyRate and getMinimumPrice, so those need a resolved plan.
   */
  ZohoPricing zohoPricing;
  
  public ServiceLocksmithActivity() {}
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_booking);
    this.booking = new RequestHourlyService();
    getBooking().setServiceId(getServiceId());
    getBooking().setService(MAPPER.getServiceCategory(this.service.getName()));
    // Electrician and Plumbing bookings are left without a type of work; every other service gets
    // its mapped name.
    if ((!this.service.getLabel().equalsIgnoreCase("Electrician")) && (!this.service.getLabel().equalsIgnoreCase("Plumbing"))) {
      getHourlyBooking().setTypeOfWork(MAPPER.getRenvoBexToZohoName(this.service.getName()));
    }
    updatePriceDTO();
    // getPrice always returns "0" here, so the hourly rate stored at creation is "0".
    getHourlyBooking().setHourlyRate(getPrice());
    Calendar now = Calendar.getInstance();
    String requiredOn = DateUtils.changeFormat(this.dateFormatter.format(now.getTime()), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + " " + DateUtils.formatTime(this.dateFormatter.format(now.getTime()), "yyyy-MM-dd HH:mm:ss", "HH:mm") + ":00";
    getBooking().setPaymentMethod("BOOKING_PAYMENT_METHOD_EMPTY");
    getBooking().setRequiredOn(requiredOn);
    getBooking().setRequiredWhen("10 AM");
    this.serviceFragment = Step1LocksmithFragment.newInstance();
    this.serviceFragment2 = new UIDateAndTimeFragment();
    init();
  }
  
  public RequestCreateZohoBooking getBooking()
  {
    return (RequestCreateZohoBooking)this.booking;
  }
  
  public RequestHourlyService getHourlyBooking()
  {
    return (RequestHourlyService)this.booking;
  }
  
  public String getHourlyRate()
  {
    // The rate depends on the number of hours in the booking, so it can change as the user picks
    // hours.
    return String.valueOf(this.zohoPricing.getRate(getHourlyBooking().getNumberOfHours()));
  }
  
  public String getMinimumPrice()
  {
    return String.valueOf(this.zohoPricing.getMinimumCharges());
  }
  
  public String getPricingType()
  {
    // Picks the city JSON file for hourly or package pricing, and is used only as a fallback in
    // updatePriceDTO.
    if (isHourly()) {
      return "PricingCityHourlyServices.json";
    }
    return "PricingCityPackageBasedServices.json";
  }
  
  public List<String> getPricingList()
  {
    try
    {
      List prices = this.zohoPricing.getPrices();
      ArrayList list = new ArrayList();
      String currency = USER.getCurrency();
      // The first entry is left blank, and the hour options follow from index 1 on.
      list.add("");
      if (prices == null)
      {
        // Without a price list, the flat rate is offered for each of the 8 hour options
        for (int i = 0; i < 8; i++) {
          // With no price list, the flat rate is shown for each of the 8 options, e.g. eight
          // copies of the currency plus CUtils.getInt(rate) plus "/hr".
          list.add(currency + CUtils.getInt(this.zohoPricing.getRate()) + "/hr");
        }
      }
      else
      {
        for (int i = 0; i < prices.size(); i++) {
          // Each listed price becomes one option, so [25.0, 22.5] gives "", then the currency with
          // CUtils.getInt(25.0) and "/hr", then the same for 22.5.
          list.add(currency + CUtils.getInt(((Double)prices.get(i)).doubleValue()) + "/hr");
        }
      }
      return list;
    }
    catch (Exception e)
    {
      // Any failure, such as a null plan or an element that is not a Double, yields an empty list
      // instead of a partial one.
      return new ArrayList();
    }
  }
  
  public Fragment getSummaryFragment()
  {
    if (!isHourly()) {
      // TV Mounting is the only non-hourly service and gets its own summary fragment.
      return SummaryTVMountingFragment.newInstance();
    }
    return SummaryHandymanHourlyFragment.newInstance();
  }
  
  public void confirmDetails()
  {
    SummaryHandymanRedesignedFragment summaryFragment = (SummaryHandymanRedesignedFragment) SummaryHandymanRedesignedFragment.newInstance(this.isComplete, getServiceId(), getService().getBookingEvent(), getSummaryFragment(), false);
    replaceFragment(summaryFragment, true);
  }
  
  public String getPrice()
  {
    return "0";
  }
  
  public RequestTVMounting getTVMountingBooking()
  {
    // This cast only holds after updateBasicBookingData has built a TV Mounting booking;
    // getHourlyBooking holds only for hourly bookings.
    return (RequestTVMounting)this.booking;
  }
  
  public int getServiceId()
  {
    return ServicesUtil.getServiceId(this.service.getLabel());
  }
  
  public boolean isHourly()
  {
    return !this.service.getName().equalsIgnoreCase("TV Mounting");
  }
  
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK; for request code 102 an "ADDRESS" extra is read, and a non-null
    // address is applied before moving to the next step.
    if ((resultCode == -1) && (requestCode == 102))
    {
      Address address = (Address)data.getParcelableExtra("ADDRESS");
      if (address != null)
      {
        setSelectedAddress(address);
        onNext();
      }
    }
  }
  
  public void setSelectedAddress(Address address)
  {
    super.setSelectedAddress(address);
    getBooking().setAddress(address);
  }
  
  public void showSignInUpOrContinue()
  {
    // Users who are not logged in go to login and stay there; the booking steps open only for
    // users who are logged in.
    if (!USER.isLoggedIn())
    {
      LoginActivity.start(this);
      setTransition(R.anim.slide_in_right);
      return;
    }
    // Shows the button section, drops the top back-stack entry, fills in the profile address when
    // there is one and then opens step one.
    findViewById(R.id.btnSection).setVisibility(0);
    getSupportFragmentManager().popBackStackImmediate();
    if (USER.getProfile().getAddress() != null) {
      setSelectedAddress(USER.getProfile().getAddress());
    }
    replaceFragment(this.serviceFragment);
  }
  
  public void showSummary(boolean z)
  {
    if (isHourly())
    {
      // Hourly services use the rate for the chosen hours as the summary price; TV Mounting goes
      // through the superclass.
      BookingSummaryActivity.start(this, this.isComplete, getServiceId(), getHourlyRate(), getService().getBookingEvent(), getSummaryFragment(), z);
      return;
    }
    super.showSummary(z);
  }
  
  public void updateBasicBookingData()
  {
    // The coupon is saved first because the booking is replaced below.
    String couponCode = getBooking().getCouponCode();
    if (!this.service.getName().equalsIgnoreCase("TV Mounting"))
    {
      this.booking = new RequestHourlyService();
      getBooking().setServiceId(getServiceId());
      getBooking().setService(MAPPER.getServiceCategory(this.service.getName()));
      getBooking().setAddress(this.selectedAddress);
      if ((!this.service.getLabel().equalsIgnoreCase("Electrician")) && (!this.service.getLabel().equalsIgnoreCase("Plumbing"))) {
        getHourlyBooking().setTypeOfWork(MAPPER.getRenvoBexToZohoName(this.service.getName()));
      }
      // getPricePlan calls updatePrices, so pricing and cost run here and again after the branch.
      getPricePlan();
      getHourlyBooking().setHourlyRate(getPrice());
    }
    else
    {
      this.booking = new RequestTVMounting();
      getBooking().setServiceId(getServiceId());
      getBooking().setService("TV Mounting");
      getBooking().setAddress(this.selectedAddress);
      getPricePlan();
    }
    updatePriceDTO();
    updateCost(this.isComplete, this.serviceFragment);
    // The coupon is put back after the rebuild, and an empty coupon is not copied.
    if (!CUtils.isEmpty(couponCode)) {
      getBooking().setCouponCode(couponCode);
    }
  }
  
  public void updatePrices()
  {
    updatePriceDTO();
    updateCost(this.isComplete, this.serviceFragment);
  }
  
  public void updatePrices(String serviceName)
  {
    SupportedService serviceDetails = ServicesUtil.getServiceDetails(this, serviceName);
    // An unknown service name keeps the current service but still rebuilds the booking.
    this.service = serviceDetails == null ? this.service : serviceDetails;
    updateBasicBookingData();
  }
  
  public void updatePriceDTO()
  {
    // With the flag forced true, the plan is looked up by service id, and getPricingType picks the
    // city file when that lookup gives null.
    this.serviceSwitched = true;
    if (this.serviceSwitched)
    {
      this.zohoPricing = PRICING.getLWPricePlan(getServiceId());
      showWallet();
    }
    else
    {
      this.zohoPricing = PRICING.getCityBasedPricing(this, getPricingType(), this.service.getLabel());
    }
    if (this.zohoPricing == null) {
      this.zohoPricing = PRICING.getCityBasedPricing(this, getPricingType(), this.service.getLabel());
    }
    getBooking().setSwitched(this.serviceSwitched);
  }
  
  public void getPrereqInfo(int i)
  {
    // No network request is made; details open at once, then pricing and cost are computed from
    // stored data.
    showDetails(R.anim.slide_in_right);
    updatePrices();
  }
  
  public void getPricePlan()
  {
    updatePrices();
  }
  
  public void bookNow()
  {
    // Expects at least one attached fragment and confirms only if the first one is the handyman
    // summary fragment.
    Fragment fragment = (Fragment)getSupportFragmentManager().getFragments().get(0);
    if ((fragment instanceof SummaryHandymanRedesignedFragment)) {
      ((SummaryHandymanRedesignedFragment)fragment).confirmBooking();
    }
  }
}
