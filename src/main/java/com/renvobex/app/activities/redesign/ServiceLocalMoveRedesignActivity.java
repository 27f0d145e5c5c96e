/*
 * Runs the local moving flow as a quote whose price comes from a moving-price request instead of a
 * fixed plan. onCreate creates a RequestLocalMove booking tagged with the "Moving" service id,
 * installs its fragments, resolves a price plan and turns on quote mode with the price hidden.
 * getPrereqInfo shows a stored price plan at once if one exists and still fetches a fresh one,
 * storing it in Preferences. updateCost sends a moving-price request only when both the from and
 * to addresses are set, and writes the first returned total into tvSummary.
 */
package com.renvobex.app.activities.redesign;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renvobex.app.R;
import com.renvobex.app.dal.models.outcomes.LWPricePlan;
import com.renvobex.app.dal.models.outcomes.MovingPrice;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.dal.models.outcomes.ZohoPricing;
import com.renvobex.app.dal.models.requests.RequestLWPricePlanNew;
import com.renvobex.app.dal.models.requests.RequestLocalMove;
import com.renvobex.app.dal.models.requests.RequestMovingPrice;
import com.renvobex.app.dal.network.IRequestCallback;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.fragments.SummaryLocalMoveFragment;
import com.renvobex.app.fragments.redesign.BookingRedesignFragment;
import com.renvobex.app.fragments.redesign.Step1LocalMoveRedesignFragment;
import com.renvobex.app.fragments.redesign.SummaryLocalMoveQuotesRedesignedFragment;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.ui.date_and_time.UIDateAndTimeMovingFragment;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;

import java.util.HashMap;
import java.util.List;

public class ServiceLocalMoveRedesignActivity
  extends ServiceRedesignActivity
{
  /**
   * Filled by updatePriceDTO from the stored plan, or else from the city-based JSON.
   */
  ZohoPricing zohoPricing;
  
  public ServiceLocalMoveRedesignActivity() {}
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_booking);
    // The stepper size must be set before the fragments are installed in init.
    this.stepper.setTotalSteps(this.totalStepNumbers);
    this.booking = new RequestLocalMove();
    getBooking().setServiceId(getServiceId());
    getBooking().setService(MAPPER.getRenvoBexToZohoName("Moving"));
    this.serviceFragment = Step1LocalMoveRedesignFragment.newInstance();
    this.serviceFragment2 = new UIDateAndTimeMovingFragment();
    this.serviceSwitched = true;
    // Must run after the booking exists because it writes the switched flag into the booking.
    updatePriceDTO();
    init();
    hidePrice();
    setQuote(true);
  }
  
  public void confirmDetails()
  {
    SummaryLocalMoveQuotesRedesignedFragment summaryFragment = (SummaryLocalMoveQuotesRedesignedFragment) SummaryLocalMoveQuotesRedesignedFragment.newInstance(this.isComplete, getServiceId(), getService().getBookingEvent(), getSummaryFragment(), false);
    replaceFragment(summaryFragment, true);
  }
  
  public RequestLocalMove getBooking()
  {
    return (RequestLocalMove)this.booking;
  }
  
  public String getPrice()
  {
    return getBooking().getPrice();
  }
  
  public void getPrereqInfo(int i)
  {
    HashMap params = new HashMap();
    try
    {
      // The fixed "MV" service code and the current location code identify the plan to request.
      params.put("PARAM_PRICING_SERVICE", "MV");
      params.put("PARAM_PRICING_CITY", LocationUtils.getLocationCode());
      RequestLWPricePlanNew request = new RequestLWPricePlanNew();
      request.addAllParams(params);
      // With a stored plan, details are shown at once and the request below only refreshes them;
      // without one, a wait dialog covers the request.
      if (PRICING.hasPricePlan(getServiceId()) == null) {
        showWaitDialog();
      } else {
        setLWPricePlan(PRICING.hasPricePlan(getServiceId()));
        showDetails(R.anim.slide_in_right);
      }
      request.send(new IRequestCallback()
      {
        public void onOutcome(Outcome outcome, int code, String message)
        {
          // The dialog is hidden on both success and failure.
          ServiceLocalMoveRedesignActivity.this.hideWaitDialog();
          // Details are shown here only when no cached price plan was shown before the request
          boolean firstLoad = PRICING.hasPricePlan(ServiceLocalMoveRedesignActivity.this.getServiceId()) == null;
          if ((outcome != null) && (outcome.get() != null))
          {
            LWPricePlan plan = (LWPricePlan)outcome.get();
            // Stored under "PRICE_PLAN_" plus the service id, so a later getPrereqInfo can show it
            // without waiting.
            Preferences.update("PRICE_PLAN_" + ServiceLocalMoveRedesignActivity.this.getServiceId(), plan);
            ServiceLocalMoveRedesignActivity.this.setLWPricePlan(plan);
            ServiceLocalMoveRedesignActivity.this.updatePrices();
            if (firstLoad) {
              ServiceLocalMoveRedesignActivity.this.showDetails(R.anim.slide_in_right);
            }
          }
          else if (firstLoad)
          {
            // On failure, details are still shown with the server message if nothing was shown
            // before; otherwise the failure is silent.
            ServiceLocalMoveRedesignActivity.this.showLongToast(message);
            ServiceLocalMoveRedesignActivity.this.showDetails(R.anim.slide_in_right);
          }
        }
      });
    }
    catch (NullPointerException e)
    {
      CUtils.showToast(this, "Something went wrong, Try Again");
    }
  }
  
  public int getServiceId()
  {
    // Always uses the "Moving" label, so the id does not depend on this.service.
    return ServicesUtil.getServiceId("Moving");
  }
  
  public Fragment getSummaryFragment()
  {
    return SummaryLocalMoveFragment.newInstance();
  }
  
  public void updateCost(boolean isComplete, BookingRedesignFragment fragment)
  {
    this.isComplete = isComplete;
    // The continue button follows completeness even when the price cannot be requested yet.
    CUtils.enableButton(this.btnContinue, this.isComplete);
    // Both addresses are required before pricing, so a move with only one end set shows no price.
    if ((getBooking().getAddress() == null) || (getBooking().getToAddress() == null)) {
      return;
    }
    Service service = ServicesUtil.getService(getServiceId());
    RequestMovingPrice request = new RequestMovingPrice(service, getBooking());
    request.send(new IRequestCallback()
    {
      public void onOutcome(Outcome outcome, int code, String message)
      {
        if (outcome != null)
        {
          List prices = (List)outcome.get();
          if ((prices != null) && (!prices.isEmpty())) {
            // Only the first returned price is shown, as its currency, a space and its total
            // service price; a null or empty list leaves the text unchanged.
            ServiceLocalMoveRedesignActivity.this.tvSummary.setText(((MovingPrice)prices.get(0)).getPrice().getCurrency() + " " + ((MovingPrice)prices.get(0)).getPrice().getTotalServicePrice());
          }
        }
      }
    });
  }
  
  public void updatePriceDTO()
  {
    this.serviceSwitched = true;
    // The stored plan for the Moving id comes first; the city file keyed by the service label is
    // only a fallback.
    this.zohoPricing = PRICING.getLWPricePlan(getServiceId());
    if (this.zohoPricing == null) {
      this.zohoPricing = PRICING.getCityBasedPricing(this, "PricingCityResidenceBased.json", this.service.getLabel());
    }
    getBooking().setSwitched(true);
  }
  
  public void updatePrices()
  {
    // Unlike other flows, this does not call updateCost; the price updates only when updateCost is
    // called.
    updatePriceDTO();
  }
}
