/*
 * Gathers a booking's contact, addresses, schedule, service, coupon, payment, tax and points or
 * wallet extras in plain fields, then copies them into a ZohoNewBooking.Data when the request is
 * sent. getRequestPayload calls getData, wraps the result in a ZohoNewBooking, serializes it with
 * JsonUtil and returns an org.json JSONObject. One Data instance is reused and refilled on every
 * getData call, so values written only under a condition, such as tax, can carry over from an
 * earlier call or from setData. Other helpers format the schedule, location and tax date. The
 * request goes to a full URL on a configurable host, with versioned JSON headers and the user's
 * token.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.Photo;
import com.renvobex.app.dal.models.ZohoNewBooking;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.AppliedWalletPayload;
import com.renvobex.app.dal.models.outcomes.AuthToken;
import com.renvobex.app.dal.models.outcomes.CreditCard;
import com.renvobex.app.dal.models.outcomes.LWPricePlan;
import com.renvobex.app.dal.models.outcomes.PaintingPricePlan;
import com.renvobex.app.dal.models.outcomes.ResponseZohoBooking;
import com.renvobex.app.dal.models.outcomes.SmilesPoints;
import com.renvobex.app.dal.network.IRequest;
import com.renvobex.app.preferences.WebConstants;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.JsonUtil;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.TaxUtil;
import com.renvobex.app.utils.app.USER;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RequestCreateZohoBooking extends Request
{
    /**
     * smilesPoints and appliedWalletPayload are passed through to Data unchanged by getData.
     */
    private SmilesPoints smilesPoints;
    private AppliedWalletPayload appliedWalletPayload;
    public AppliedWalletPayload getAppliedWalletPayload() { return appliedWalletPayload; }

    public SmilesPoints getSmilesPoints() {
        return smilesPoints;
    }

    public void setSmilesPoints(SmilesPoints smilesPoints) {
        this.smilesPoints = smilesPoints;
    }

    public void setAppliedWalletPayload(AppliedWalletPayload appliedWalletPayload) { this.appliedWalletPayload = appliedWalletPayload; }

    protected RequestedContactInformation contactInformation;
    protected Integer softbookingID;
    protected int bookingReference;
    protected String service;
    protected int serviceId;
    PaintingPricePlan paintingPricePlan;
    LWPricePlan pricePlan;
    protected Address toAddress;
    public Address address;

    private Boolean confirmationPage = false;


    public Boolean getConfirmationPage() {
        return confirmationPage;
    }

    public void setConfirmationPage(Boolean confirmationPage) {
        this.confirmationPage = confirmationPage;
    }

    protected String requiredOn;

    protected String requiredWhen;


    protected int locationId;

    protected BookAgainPayLoad bookAgainPayLoad;

    public Boolean getCustom_time() {
        return custom_time;
    }

    public void setCustom_time(Boolean custom_time) {
        this.custom_time = custom_time;
    }

    protected Boolean custom_time;

    public Boolean getCustom_date() {
        return custom_date;
    }

    public void setCustom_date(Boolean custom_date) {
        this.custom_date = custom_date;
    }

    protected Boolean custom_date;

    public BookAgainPayLoad getBookAgainPayLoad() {
        return bookAgainPayLoad;
    }

    public void setBookAgainPayLoad(BookAgainPayLoad bookAgainPayLoad) {
        this.bookAgainPayLoad = bookAgainPayLoad;
    }

    public LWPricePlan getPricePlan() {
        return pricePlan;
    }

    public void setPricePlan(LWPricePlan pricePlan) {
        this.pricePlan = pricePlan;
    }

    public void setPaintingPricePlan(PaintingPricePlan paintingPricePlan) {
        this.paintingPricePlan = paintingPricePlan;
    }

    public PaintingPricePlan getPaintingPricePlan() {
        return paintingPricePlan;
    }

    protected int pricePlanId;

    public int getPricePlanId() {
        return pricePlanId;
    }

    public void setPricePlanId(int pricePlanId) {this.pricePlanId = pricePlanId;}

    protected String bookingStatus = "Open";
    protected String residenceType;
    /**
     * Neither frequency nor bookingStatus is converted: frequency is not copied into Data by
     * getData, while bookingStatus is sent as it stands.
     */
    protected String frequency = "ONCE";

    boolean isQuote = false;

    public boolean isQuote() {
        return isQuote;
    }

    public void setQuote(boolean quote) {
        isQuote = quote;
    }

    protected String comments = "";
    protected String couponCode = "";
    /**
     * isCouponAdded decides whether couponCode, redemptionId and the original price reach Data at
     * all.
     */
    protected boolean isCouponAdded = false;
    protected String discountedPrice = "";
    protected String redemptionId = "";
    /**
     * Must be set whenever paymentMethod is "CREDIT_CARD", since getData then calls
     * creditCard.getId().
     */
    protected CreditCard creditCard = null;
    public String paymentMethod = "CREDIT_CARD";
    protected String subtotal = "";
    protected String tax = "";
    protected boolean bookAgain = false;

    public boolean isBookAgain() {
        return bookAgain;
    }

    public void setBookAgain(boolean bookAgain) {
        this.bookAgain = bookAgain;
    }

    /**
     * Sent as a single string in attachments1, while attachmentsList is transient and never copied
     * into Data.
     */
    protected String attachments = "";
    protected transient List<Photo> attachmentsList = null;

    public String getLastBookingId() {
        return lastBookingId;
    }

    public int getBookingReference() {
        return bookingReference;
    }

    public void setBookingReference(int bookingReference) {
        this.bookingReference = bookingReference;
    }

    protected String lastBookingId = "";

    public Integer getSoftbookingID() {
        return softbookingID;
    }

    public void setSoftbookingID(Integer softbookingID) {
        this.softbookingID = softbookingID;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setLastBookingId(String lastBookingId) {
        this.lastBookingId = lastBookingId;
    }

    private static final String UTF8 = "UTF-8";

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setToAddress(Address toAddress) {
        this.toAddress = toAddress;
    }

    public Address getToAddress() {
        return toAddress;
    }

    public String getRequiredWhen() {
        return requiredWhen;
    }

    public void setRequiredWhen(String requiredWhen) {
        this.requiredWhen = requiredWhen;
    }

    public String getRequiredOn() {
        return requiredOn;
    }

    @Override
    public Object getRequestPayload() {
        ZohoNewBooking zohoNewBooking = new ZohoNewBooking();
        // getData runs twice here; both calls refill the same Data object, and since getData sets
        // istest to false the trigger is false as well.
        zohoNewBooking.setData(getData());
        zohoNewBooking.setTrigger(getData().getIstest());
        try
        {
            // Converts the Gson text into a JSONObject; on any failure the exception is logged and
            // null is returned as the payload.
            JSONObject json = new JSONObject(JsonUtil.getInstance().toJson(zohoNewBooking));
            return json;
        }
        catch (Exception e) {
            LOGGER.log(this, e);
        }
        return null;
    }

    /**
     * Cuts requiredOn down to its yyyy-MM-dd part for TaxUtil; when requiredOn is unparsable, the
     * conversion throws or the result is empty, the hard-coded fallback date is returned instead.
     */
    public String getDateForTax() {
        String dt="2018-01-01";
        try {
            if (DateUtils.isDateParsable(getRequiredOn())) {
                String dtf = DateUtils.changeFormat(requiredOn, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                dt = CUtils.isEmpty(dtf) ? dt : dtf;
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
        return dt;
    }

    /**
     * Turns requiredOn into whole seconds since the epoch, dividing milliseconds by 1000 with
     * truncation (1,999 ms gives 1); when requiredOn can't be parsed, the current time is used.
     */
    public String getEpoch() {
        try {
            if (DateUtils.isDateParsable(getRequiredOn())) {
                return String.valueOf((DateUtils.parseDate(getRequiredOn(),"yyyy-MM-dd HH:mm:ss").getTime()/1000));
            }
        } catch (Exception e) {
            LOGGER.log(this, e);
        }
        return String.valueOf(new Date().getTime()/1000);
    }

    public void setRequiredOn(String requiredOn) {
        this.requiredOn = requiredOn;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public RequestedContactInformation getContactInformation() {
        return contactInformation;
    }

    public void setContactInformation(RequestedContactInformation contactInformation) {
        this.contactInformation = contactInformation;
    }

    public String getResidenceType() {
        // The "Apartment" default exists only in this getter; getData reads the raw field and
        // sends a residence type only when a non-empty one was set.
        return residenceType == null ?  "Apartment": residenceType;
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    /**
     * Keeps isCouponAdded in step with the code: an empty code clears the flag, and any other code
     * sets it.
     */
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
        setCouponAdded(!CUtils.isEmpty(couponCode));
    }

    public boolean isCouponAdded() {
        return isCouponAdded;
    }

    public void setCouponAdded(boolean couponAdded) {
        isCouponAdded = couponAdded;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    /**
     * Records the code, which sets the coupon flag, and stores the discounted price as a string
     * after CUtils.round.
     */
    public void applyCoupon(String couponCode, double discountedPrice) {
        setCouponCode(couponCode);
        this.discountedPrice = String.valueOf(CUtils.round(discountedPrice));
    }

    /**
     * Clears the flag but keeps couponCode and redemptionId, which getData then sends as empty
     * strings because the flag is false; discountedPrice is reset to getOriginalPrice, which is
     * empty in this class.
     */
    public void removeCoupon() {
        setCouponAdded(false);
        this.discountedPrice = getOriginalPrice();
    }

    public String getRedemptionId() {
        return redemptionId;
    }

    public void setRedemptionId(String redemptionId) {
        this.redemptionId = redemptionId;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentMethodMetaData() {

        // Matches "CREDIT_CARD" in any letter case to the "Card" meta key and every other method
        // to "Cash"; a null paymentMethod throws.
        return MAPPER.getMetaValue(paymentMethod.equalsIgnoreCase("CREDIT_CARD") ? "Card" : "Cash");

    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public List<Photo> getAttachmentsList() {
        return attachmentsList;
    }

    public void setAttachmentsList(List<Photo> attachmentsList) {
        this.attachmentsList = attachmentsList;
    }

    /**
     * Reused by every getData call; setData swaps in another instance, whose fields getData then
     * overwrites.
     */
    ZohoNewBooking.Data data=new ZohoNewBooking.Data();

    public void setData(ZohoNewBooking.Data data) {
        this.data = data;
    }

    /**
     * Copies the request's fields into data each time it is called and returns that same instance.
     */
    public ZohoNewBooking.Data getData() {
        data.setBookingStatus(bookingStatus);
        // Contact fields are copied only when contactInformation is set; otherwise data keeps
        // whatever it already held.
        if(contactInformation!=null) {
            data.setFirstName(contactInformation.getPersonName());
            // With no last name given, the person's name is used for both first and last name.
            if (!CUtils.isEmpty(contactInformation.getPersonLastName())) {
                data.setLastName(contactInformation.getPersonLastName());
            }
            else {
                data.setLastName(contactInformation.getPersonName());
            }
            data.setEmail(contactInformation.getPersonEmail());
            data.setPhone(contactInformation.getPersonPhone());

        }
        if(!CUtils.isEmpty(residenceType)) {
            data.setResidenceTypes(residenceType);
        }
        if(address!=null) {
            // Joins apartment and building with a comma and a space, so apartment 12 in building B
            // gives "12, B".
            data.setApartmentVillaNumber(address.getApartment() + ", " + address.getBuilding());
            data.setArea(address.getArea());
            data.setCity(address.getCity());
        }

        // Applied after address, so a set toAddress overwrites the apartment, area and city copied
        // from address.
        if(toAddress!=null) {
            data.setApartmentVillaNumber(toAddress.getApartment() + ", " + toAddress.getBuilding());
            data.setArea(toAddress.getArea());
            data.setCity(toAddress.getCity());
        }
        data.setRequiredWhen(requiredWhen);
        // Rewrites requiredOn in ISO form with a fixed +04:00 offset text; the clock time stays as
        // written and is not shifted between zones.
        data.setRequiredOn(DateUtils.changeFormat(requiredOn,"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd'T'HH:mm:ss'+04:00'"));
        data.setRequesterComments(comments);
        data.setAttachments1(attachments);
        data.setService(service);
        data.setLeadSource("Android");
        data.setAppVersion("7.1.2");
        // The coupon fields are filled only while isCouponAdded is true and are sent as empty
        // strings otherwise.
        data.setRedemptionId(isCouponAdded ? redemptionId : "");
        data.setOrginalPrice1(isCouponAdded ? getOriginalPrice() : "");
        data.setVoucherCode(isCouponAdded ? getCouponCode() : "");
        data.setIscouponapplied(String.valueOf(isCouponAdded));
        data.setUserid(String.valueOf(USER.getUserId()));
        data.setPaymentMethod(isPaymentMethodCC() ? "Credit card" : "Cash on delivery");

        data.setPaymentStatus(isPaymentMethodCC() ? "Pending" : "");
        // Paying by card requires creditCard to be non-null, because getId is called on it.
        data.setCreditCardId(isPaymentMethodCC() ? String.valueOf(creditCard.getId()) : "");
        // Subtotal and tax are written only when tax applies on the booking date; otherwise data
        // keeps its earlier values for them.
        if (TaxUtil.isTaxApplicable(getDateForTax())) {
            data.setSubtotal(subtotal);
            data.setTax(tax);
        }
        // USER.getCurrency must not return null, since trim is called on it.
        data.setCurrency(USER.getCurrency().trim());
        data.setIstest(false);
        data.setBookAgain(isBookAgain());
        data.setSmilesPoints(getSmilesPoints());
        data.setAppliedWalletPayload(getAppliedWalletPayload());

        return data;
    }

    public boolean isPaymentMethodCC() {
        // An exact, case-sensitive match, so any other spelling, including lowercase, is sent as
        // cash on delivery by getData.
        return paymentMethod.equals("CREDIT_CARD");
    }

    /**
     * Formats requiredOn like "MMM d, yyyy | h:mm a" and strips a midnight time so that date-only
     * bookings show just the date; the several replace calls cover the AM marker with or without
     * dots and in either case.
     */
    public String getBookingSchedule() {
        if (CUtils.isEmpty(requiredOn)) {
            return "";
        } else {
            String val = DateUtils.changeFormat(requiredOn, "yyyy-MM-dd HH:mm:ss", "MMM d, yyyy | h:mm a");
            val = val.replace("| 12:00 a.m.","");
            val = val.replace("| 12:00 A.M.","");
            val = val.replace("| 12:00 A.M","");
            val = val.replace("| 12:00 a.m","");
            val = val.replace("| 12:00 AM","");
            val = val.replace("| 12:00 am","");
            // When formatting yields an empty string, requiredWhen is shown instead.
            return CUtils.isEmpty(val) ? requiredWhen : val;
        }
    }

    /**
     * Prefers the full address string and falls back to the city for locationId when no address is
     * set.
     */
    public String getBookingLocation() {
        return address != null
                ? LocationUtils.getAddressString(address)
                : LocationUtils.getServiceCity(locationId);
    }

    public String getBookingNotes() {
        return comments;
    }

    @Override
    public Class<?> getResponseClass() {
        // Replies are mapped to ResponseZohoBooking rather than the base class's default.
        return ResponseZohoBooking.class;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        // Authorization is added only when a non-empty access token exists, built as the token
        // type, a space, then the token; Content-Type and Accept are always sent.
        Map<String, String> headers = new HashMap<>();
        AuthToken authToken = USER.getAuthToken();
        if (authToken != null && !CUtils.isEmpty(authToken.getAccessToken()))
            headers.put("Authorization", authToken.getTokenType() + " " + authToken.getAccessToken());
        headers.put("Content-Type", "application/vnd.sm.api.v2+json");
        headers.put("Accept", "application/vnd.sm.api.v2+json");
        return headers;
    }

    @Override
    public IRequest.FORMAT getFormat() {
        return IRequest.FORMAT.JSON;
    }


    boolean isSwitched = false;

    public boolean isSwitched() {
        return isSwitched;
    }

    public void setSwitched(boolean switched) {
        isSwitched = switched;
    }

    /**
     * Returns empty here; removeCoupon and getData use it as the original price, and being public
     * and non-final, a subclass can return a real value.
     */
    public String getOriginalPrice() {
        return "";
    }

    @Override
    public boolean hasCompleteURL() {
        // Marks the value from getURL as a full address rather than a path.
        return true;
    }

    @Override
    public int getRequestMethod()
    {
        return 1;
    }

    @Override
    public String getResponseMappingElement() {
        // No mapping element is named, unlike the "rows" key in RequestCreateLead.
        return null;
    }

    @Override
    public String getURL()
    {
        // The host is read from WebConstants under HOST_ZOHO_LEADS, with a built-in default, and
        // the create path is appended to it.
        return WebConstants.getHost("HOST_ZOHO_LEADS", "https://api.company.example/") + "zoho/leads/create";
    }
}
