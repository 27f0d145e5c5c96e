/*
 * Holds a HouseholdRequestModel that is posted to "v1.0/request/add" to create a cleaning or
 * painting booking, and derives summary strings from it: schedule, duration, workers, fee, notes,
 * location and colors. Most getters walk from the model to its booking details and then to the
 * part-time cleaning or home painting booking, so they throw when those objects are absent.
 * Pricing comes from PRICING: the material cost and the Friday surcharge are what remains of the
 * total after the hourly rate times hours times workers is taken off. onSuccess turns the "rows"
 * element into ResponseBooking items and hands the first one, plus any "error" text, to the
 * callback.
 */
package com.renvobex.app.dal.models.requests;

import com.facebook.FacebookSdk;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.renvobex.app.R;
import com.renvobex.app.dal.models.SimplifiedPricePlan;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.CreditCard;
import com.renvobex.app.dal.models.outcomes.HouseholdRequestModel;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.models.outcomes.SubscriptionPricePlan;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.JSONParser;
import com.renvobex.app.utils.JsonUtil;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.LocaleUtils;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.PRICING;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RequestSMBooking extends Request {

    /**
     * The only field here without transient, so it is the part of this object Gson writes into the
     * request body.
     */
    @SerializedName("householdRequestModel")
    private HouseholdRequestModel householdRequestModel;
    /**
     * Transient, so it is kept out of the JSON. setPaymentMethod("CREDIT_CARD") copies it into the
     * payment detail, so set it first.
     */
    public transient CreditCard creditCard;
    /**
     * Switches getBookingNotes and getBookingFee between one-time pricing and subscription-plan
     * pricing, and adds " (subscription)" to the schedule.
     */
    transient boolean isSubscription = false;

    public RequestSMBooking(int bookingTypeId) {
        householdRequestModel = new HouseholdRequestModel(bookingTypeId);
    }

    public HouseholdRequestModel getHouseHoldModel() {
        return householdRequestModel;
    }

    /**
     * The first service id decides the cleaning or painting branch in most methods below; an empty
     * id list throws IndexOutOfBoundsException.
     */
    public int getBookingType() {
        return householdRequestModel.getServiceIds().get(0);
    }

    public boolean isSubscription() {
        return isSubscription;
    }

    public void setSubscription(boolean subscription) {
        isSubscription = subscription;
    }

    public void setHouseholdRequestModel(HouseholdRequestModel householdRequestModel) {
        this.householdRequestModel = householdRequestModel;
    }

    /**
     * Cleaning reads the start date and painting reads the first start date. Any exception, such
     * as a missing nested booking, is swallowed, and other booking types also get "".
     */
    public String getBookingDate() {
        String date = "";
        try {
            if (getBookingType() == ServicesUtil.getCleaningId())
                date = householdRequestModel.getRequestedBookingDetails().getRequestedPartTimeCleaningBooking().getBookingStartDate();
            else if (getBookingType() == ServicesUtil.getPaintingId())
                date = householdRequestModel.getRequestedBookingDetails().getRequestedHomePaintingBooking().getStartDate1();
        } catch (Exception e) {
        }
        return date;
    }

    public boolean isDateAvailable() {
        // The placeholder "Select date", in any case, counts as no date, the same as an empty
        // value.
        return !(CUtils.isEmpty(getBookingDate()) || getBookingDate().equalsIgnoreCase("Select date"));
    }

    public String getBookingTime() {
        return householdRequestModel.getRequestedBookingDetails().getRequestedPartTimeCleaningBooking().getBookingTime();
    }

    public String getBookingFrequency() {
        String frequency = "";
        // Reverse lookup: the stored map goes from frequency label to id text. The method returns
        // the first key whose value equals the request frequency, in Title Case. If nothing
        // matches it returns "", and the map must be present or the iterator call throws.
        HashMap<String, String> frequencies = Preferences.getObject("booking_frequency", HashMap.class);
        Iterator it = frequencies.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            if (((String) pair.getValue()).equalsIgnoreCase(String.valueOf(householdRequestModel.getRequestedBookingDetails().getRequestedPartTimeCleaningBooking().getRequestFrequency()))) {
                frequency = (String) pair.getKey();
                break;
            }
        }
        frequency = CUtils.toTitleCase(frequency);
        // The multi-day option is swapped for the text from getWeekDays, so callers never see that
        // raw label.
        frequency = frequency.equalsIgnoreCase("Multiple times a week") ? getWeekDays() : frequency;
        return frequency;
    }

    public String getWeekDays() {
        String[] daysEn = {"", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
        String[] daysAr = {"", "الإثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة", "السبت", "الأحد"};

        // The day tables leave index 0 empty, so day numbers run from 1 for Monday to 7 for
        // Sunday; any other number throws ArrayIndexOutOfBoundsException in the loop.
        String[] days = LocaleUtils.isRTL() ? daysAr : daysEn;
        List<Integer> weekDays = householdRequestModel.getRequestedBookingDetails()
                .getRequestedPartTimeCleaningBooking().getNumberOfWeekDays();

        String weekDaysStr = "";
        // For days [1, 3, 5] the loop builds "Every Monday, Wednesday and Friday": " and " goes
        // before the last name and ", " between the others.
        for (int index = 0; index < weekDays.size(); index++) {
            if (index == 0)
                weekDaysStr = "Every ";

            weekDaysStr += days[weekDays.get(index)];
            if (index + 2 == weekDays.size())
                weekDaysStr += " and ";
            else if (index + 1 < weekDays.size())
                weekDaysStr += ", ";
        }

        // The result reports only the count: three selected days give "3 times a week".
        return weekDays.size() + " times a week";
    }

    public int getNoOfWeekDays() {
        return householdRequestModel.getRequestedBookingDetails().getRequestedPartTimeCleaningBooking().getNumberOfWeekDays().size();
    }

    public int getBookingHours() {
        return householdRequestModel.getRequestedBookingDetails().getRequestedPartTimeCleaningBooking().getHoursRequired();
    }

    public boolean bringEquipment() {
        // The "YES" literal is on the left, so a null equipment value gives false instead of
        // throwing.
        return "YES".equalsIgnoreCase(householdRequestModel.getRequestedBookingDetails().getRequestedPartTimeCleaningBooking().getEquipmentNeeded());
    }

    public int getBookingCleaners() {
        return householdRequestModel.getRequestedBookingDetails().getRequestedPartTimeCleaningBooking().getNumberOfWorkers();
    }

    public boolean isCleaningMaterialNeeded() {
        return "YES".equalsIgnoreCase(householdRequestModel.getRequestedBookingDetails()
                .getRequestedPartTimeCleaningBooking().getEquipmentNeeded());
    }

    public Address getAddress() {
        return householdRequestModel.getAddress().getSimpleAddress();
    }

    public RequestableAddress getRequestableAddress() {
        return householdRequestModel.getAddress();
    }

    public String getBookingSchedule() {
        // Without a usable date the schedule is "". Painting gives only the reformatted date.
        // Cleaning also needs a non-empty frequency.
        if (isDateAvailable()) {
            if (getBookingType() == ServicesUtil.getCleaningId() && !CUtils.isEmpty(getBookingFrequency())) {
                String time = getBookingTime();
                String frequency = getBookingFrequency();
                // Seconds are appended before the time goes to DateUtils.formatTime. An empty
                // formatted time leaves out the " at ..." part.
                time = DateUtils.formatTime(time + ":00");
                // "Once" drops the prefix, giving just the date and time. A weekly subscription
                // gives "Weekly (subscription) starting <date> at <time>".
                return (frequency.equalsIgnoreCase("Once") ? "" : frequency + (isSubscription() ? " (subscription)" : "") + " starting ") +
                        DateUtils.changeFormat(getBookingDate()) + (CUtils.isEmpty(time) ? "" : " at " + time);
            } else if (getBookingType() == ServicesUtil.getPaintingId()) {
                return DateUtils.changeFormat(getBookingDate());
            }
        }
        return "";
    }

    public String getBookingDuration() {
        try {
            // In English the unit is plural above one: 1 gives "1 hour" and 3 gives "3 hours". In
            // RTL locales the Arabic word follows the number. On failure the bare number is
            // returned.
            return LocaleUtils.isRTL() ? getBookingHours() + " ساعات" : getBookingHours() + " hour" + (getBookingHours() > 1 ? "s" : "");
        } catch (Exception e) {
            LOGGER.log(this, e);
            return String.valueOf(getBookingHours());
        }
    }

    public String getBookingWorkers() {
        try {
            // Arabic has separate forms for one, two and more workers. English pluralises above
            // one, so 2 gives "2 cleaners".
            return LocaleUtils.isRTL() ? (getBookingCleaners() == 1 ? "عاملة نظافة واحدة" :
                    getBookingCleaners() == 2 ? "عاملتان نظافة" : getBookingCleaners() + " عاملات نظافة") : (getBookingCleaners() + " cleaner" + (getBookingCleaners() > 1 ? "s" : ""));
        } catch (Exception e) {
            LOGGER.log(this, e);
            return String.valueOf(getBookingCleaners());
        }
    }

    public String getMaterialNeeded() {
        return householdRequestModel.getRequestedBookingDetails().getRequestedPartTimeCleaningBooking().getEquipmentNeeded();
    }

    public int getHomeFurnished() {
        return householdRequestModel.getRequestedBookingDetails().getRequestedHomePaintingBooking().getHomeFurnished();
    }

    public String getBookingNotes() {
        // Only cleaning outside Saudi cities builds material or surcharge notes. In Saudi cities
        // the note is just the description. For painting, a non-zero furnished id becomes "Home is
        // <mapped value>".
        if (getBookingType() == ServicesUtil.getCleaningId() && !ServicesUtil.isSaudiCity()) {
            String materialNeeded = getMaterialNeeded();
            // A Yes or No material answer shows the material cost: the computed one-time cost, or
            // the plan's monthly CLEANING_MATERIAL charge for subscriptions when the plan has
            // additional charges. Other answers fall through to the Friday surcharge line.
            if ("Yes".equalsIgnoreCase(materialNeeded) || "No".equalsIgnoreCase(materialNeeded)) {
                if (!isSubscription()) {
                    // One time
                    String b = isCleaningMaterialNeeded() ?
                            "Cleaning material cost: " + USER.getCurrency() + (getCleaningMaterialCost()) : "Don't bring cleaning materials";
                    // The description goes on a second line, and trim removes the newline when
                    // either part is empty.
                    return (b + "\n" + getDescription()).trim();
                } else {
                    // Subscription
                    SubscriptionPricePlan subscriptionPlan = getSubscriptionPlan();
                    String b = isCleaningMaterialNeeded() && subscriptionPlan.getPlanAdditionalChargesAsMap() != null ?
                            "Cleaning material cost: " + USER.getCurrency() + subscriptionPlan.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL() + "/month"
                            : "Don't bring cleaning materials";
                    return (b + "\n" + getDescription()).trim();
                }
            }
            return ((getFridaySurcharge() > 0 ? "Friday Surcharge: " + USER.getCurrency() + getFridaySurcharge() : "") + "\n" + getDescription()).trim();
        } else {
            return ServicesUtil.isSaudiCity() ? getDescription() : (getBookingType() == ServicesUtil.getPaintingId() && getHomeFurnished() != 0 ? "Home is " + MAPPER.getValueFromId(getHomeFurnished()) : "");
        }
    }

    public SubscriptionPricePlan getSubscriptionPlan() {
        // A plan already attached to the model wins. Otherwise one is looked up by hours, cleaners
        // and the display frequency from getBookingFrequency.
        return (getHouseHoldModel().getPlan() != null ? getHouseHoldModel().getPlan() : PRICING.getSubscriptionPlan(getBookingHours(), getBookingCleaners(), getBookingFrequency()));
    }

    public int getCost() {
        // Only cleaning is priced here; every other booking type costs 0.
        return getBookingType() == ServicesUtil.getCleaningId() ? (PRICING.calculateCost(this)) : 0;
    }

    public int getCleaningMaterialCost() {
        SimplifiedPricePlan pricePlan = PRICING.getSimplifiedPricePlan(getBookingHours());
        int cost = PRICING.calculateCost(this);
        // Material cost is the total minus the rate (plus the Friday surcharge on Fridays) times
        // hours times cleaners. For example, a cost of 240, a rate of 35, 3 hours and 2 cleaners
        // on a non-Friday give 240 - 35*6 = 30.
        return cost - (DateUtils.isFriday(getBookingDate()) ? (pricePlan.getRate() + pricePlan.getFridaySurcharge()) : pricePlan.getRate()) * (getBookingHours() * getBookingCleaners());
    }

    public int getFridaySurcharge() {
        try {
            SimplifiedPricePlan pricePlan = PRICING.getSimplifiedPricePlan(getBookingHours());
            int cost = PRICING.calculateCost(this);
            // The surcharge is the total minus (rate plus material if brought) times hours times
            // cleaners. A cost of 250, a rate of 35, material of 5, 3 hours and 2 cleaners give
            // 250 - 40*6 = 10. Any exception is logged and gives 0.
            int hourly = pricePlan.getRate() + (bringEquipment() ? pricePlan.getCleaningMaterial() : 0);
            hourly = (hourly) * (getBookingHours() * getBookingCleaners());
            return cost - hourly;
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
        return 0;
    }

    public String getBookingFee() {
        if (getBookingType() == ServicesUtil.getCleaningId()) {
            if (!isSubscription) {
                // The one-time fee is per worker-hour with integer division: 240 / 3 hours / 2
                // cleaners = 40. Zero hours or cleaners throws ArithmeticException, which is not
                // caught here.
                return USER.getCurrency() + (getCost() / (getBookingHours()) / getBookingCleaners()) + LocaleUtils.getString(FacebookSdk.getApplicationContext(), R.string.p_hour);
            } else {
                SubscriptionPricePlan pricePlan = getSubscriptionPlan();
                // The subscription fee starts from the first plan charge rate, adds the material
                // charge when needed and the plan has additional charges, and is converted through
                // PRICING.getSubscriptionHourly, with the "from" text in front.
                int hourly = pricePlan.getPlanChargesDtoList().get(0).getRate();
                hourly = isCleaningMaterialNeeded() ? (pricePlan.getPlanAdditionalChargesAsMap() != null ? hourly + pricePlan.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL() : hourly) : hourly;
                return LocaleUtils.getString(FacebookSdk.getApplicationContext(), R.string.from) + USER.getCurrency() + PRICING.getSubscriptionHourly(hourly, getBookingHours(), getBookingCleaners()) + LocaleUtils.getString(FacebookSdk.getApplicationContext(), R.string.p_hour);
            }
        }
        return "";
    }

    public String getBookingLocation() {
        // Uses the formatted address; if that is empty, it falls back to the city of the first
        // service location id.
        String serviceCity = LocationUtils.getAddressString(getAddress());
        if (CUtils.isEmpty(serviceCity)) {
            serviceCity = LocationUtils.getServiceCity(getHouseHoldModel().getServiceLocationIdsToAdd().get(0));
        }

        return serviceCity;
    }

    public boolean isPhoneNoAvailable() {
        return !CUtils.isEmpty(getHouseHoldModel().getRequestedContactInformation().getPersonPhone());
    }

    public void setPhoneNo(String phoneNo) {
        // Sets the person phone and replaces the contact number list with a single entry for the
        // same number, so the two always match.
        getHouseHoldModel().getRequestedContactInformation().setPersonPhone(phoneNo);
        List<RequestedContactInformation.CustomerContactNumbers> numbers = new ArrayList<>();
        numbers.add(new RequestedContactInformation.CustomerContactNumbers(phoneNo));
        getHouseHoldModel().getRequestedContactInformation().setCustomerContactNumbers(numbers);
    }

    public String getDate() {
        return getHouseHoldModel().getRequestedBookingDetails().getRequestedPartTimeCleaningBooking().getBookingStartDate();
    }

    public void setCouponValidationModel(RequestCouponValidation requestCouponValidation) {
        getHouseHoldModel().setRequestCouponValidation(requestCouponValidation);
    }

    public void updatePaintingDetails(int oldPaintColor, int paintColorToBe, int noOfBeds, int hallSizeWidth, String noOfDays) {
        getHouseHoldModel().getRequestedBookingDetails().getRequestedHomePaintingBooking().updatePaintingDetails(oldPaintColor, paintColorToBe, noOfBeds, hallSizeWidth, noOfDays);
    }

    public void updatePaintingDetails(String days, int homeFurnished) {
        getHouseHoldModel().getRequestedBookingDetails().getRequestedHomePaintingBooking().updatePaintingDetails(days, homeFurnished);
    }

    public String getNoOfBeds() {
        return MAPPER.getValueFromId(getHouseHoldModel().getRequestedBookingDetails().getRequestedHomePaintingBooking().getSizeOfHome())
                + " " + MAPPER.getValueFromId(getHouseHoldModel().getRequestedBookingDetails().getRequestedHomePaintingBooking().getTypeOfHome());
    }

    public String getColor() {
        return "From " + getOldPaintColor() + " to " + getPaintColorToBe();
    }

    public String getPaintColorToBe() {
        String color = MAPPER.getValueFromId(getHouseHoldModel().getRequestedBookingDetails().getRequestedHomePaintingBooking().getNewWallColor());
        return "color".equalsIgnoreCase(color) ? "Different Color" : color;
    }

    public String getOldPaintColor() {
        String color = MAPPER.getValueFromId(getHouseHoldModel().getRequestedBookingDetails().getRequestedHomePaintingBooking().getOldWallColor());
        return "color".equalsIgnoreCase(color) ? "Different Color" : color;
    }

    public RequestedHomePaintingBooking getPaintBooking() {
        return getHouseHoldModel().getRequestedBookingDetails().getRequestedHomePaintingBooking();
    }

    public int getLocationId() {
        return getHouseHoldModel().getServiceLocationIdsToAdd().get(0);
    }

    public void setDescription(String description) {
        getHouseHoldModel().setDescription(description);
    }

    public String getDescription() {
        return getHouseHoldModel().getDescription() != null ? getHouseHoldModel().getDescription()
                : "";
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public void setPaymentMethod(String paymentMethod) {
        // Only the exact string "CREDIT_CARD" attaches the card; any other method gets a plain
        // payment detail. A null paymentMethod throws.
        getHouseHoldModel().getRequestedBookingDetails().setRequestedBookingPaymentDetail(
                paymentMethod.equals("CREDIT_CARD") ? new RequestedBookingPaymentDetailCC(paymentMethod, getCreditCard())
                        : new RequestedBookingPaymentDetail(paymentMethod));
    }

    public String getPaymentMethod() {
        return getHouseHoldModel().getRequestedBookingDetails().getRequestedBookingPaymentDetail().getPaymentMethod();
    }

    @Override
    public String getURL() {
        return "v1.0/request/add";
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return getUserHeader();
    }

    @Override
    public void onSuccess(Object response, String headers) {
        String elements = JSONParser.parse(response, getResponseMappingElement());
        Outcome outcome = null;
        String message = null;
        try {
            // The anonymous TypeToken keeps the generic List<ResponseBooking> type, which a plain
            // class literal cannot express because of erasure.
            Type type = new TypeToken<List<ResponseBooking>>() {
            }.getType();
            List<ResponseBooking> dto = JsonUtil.getInstance().fromJson(elements, type);
            // An empty list leaves outcome null, and the callback still fires with the message.
            if (!dto.isEmpty())
                outcome = new Outcome(dto.get(0));
            // The "error" field is read even when parsing works, so a response can carry both a
            // booking and a message.
            message = JSONParser.parse(response.toString(), "error");
        } catch (Exception e) {
            LOGGER.log(this, e);
            // When parsing fails, the server's "error" text is used if present, otherwise a fixed
            // fallback message.
            message = JSONParser.parse(response.toString(), "error");
            if (CUtils.isEmpty(message))
                message = "Couldn't parse data.";
        }
        // The callback always receives status 200 here, whatever the parse result.
        if (requestCallback != null)
            requestCallback.onOutcome(outcome, 200, message);
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }

    @Override
    public String getResponseMappingElement() {
        return "rows";
    }
}
