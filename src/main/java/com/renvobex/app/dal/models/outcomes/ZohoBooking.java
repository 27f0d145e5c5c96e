/*
 * Holds one booking record that Gson fills from external JSON keys, and adapts it to the Booking
 * base type. Most fields stay as the raw strings received. Numbers, flags and dates are converted
 * only when a getter reads them, through CUtils and DateUtils. The service label is taken from the
 * most specific non-empty type field and passed through MAPPER, and it feeds getService,
 * getServiceName and getServiceId. Price getters switch between price and hourlyRate through
 * isHourlyService. The time checks in isReviewable and isCancellable parse requiredOn and rely on
 * getJobTimeInMillis, which moves whole-day jobs to 19:00.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.Booking;
import com.renvobex.app.dal.models.Photo;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.MAPPER;
import com.renvobex.app.utils.app.ServicesUtil;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ZohoBooking extends Booking {
    @SerializedName("id")
    private String leadId;
    @SerializedName("First_Name")
    private String firstName;
    @SerializedName("Last_Name")
    private String lastName;
    @SerializedName("Email")
    private String email;
    @SerializedName("Phone")
    private String phone;
    @SerializedName("Partner_Id")
    private String partnerId;
    @SerializedName("Requested_Worker")
    private String requestedWorker;
    @SerializedName("Requested_Partner_email")
    private String requestedPartnerEmail;
    @SerializedName("Worker")
    private String worker;
    @SerializedName("Oxyclean_charge")
    private String oxycleanCharge;
    @SerializedName("Created_Time")
    private String createdTime;
    @SerializedName("Modified_Time")
    private String modifiedTime;
    @SerializedName("Last_Activity_Time")
    private String lastActivityTime;
    @SerializedName("City")
    private String city;
    @SerializedName("More_Info")
    private String moreInfo;

    /**
     * The Apartment_Villa_Number key supplies address; getLocation joins it with area and city.
     */
    @SerializedName("Apartment_Villa_Number")
    private String address;
    @SerializedName("Area")
    private String area;
    @SerializedName("Residence_Types")
    private String locationType;
    @SerializedName("Required_when")
    private String requiredWhen;

    /**
     * price and hourlyRate are alternatives: isHourlyService treats the booking as hourly only
     * when hourlyRate is filled and price is empty, and the price getters switch on that.
     */
    @SerializedName("Price")
    private String price;
    @SerializedName("Subtotal")
    private String subtotal;
    @SerializedName("Tax")
    private String tax;

    @SerializedName("Requester_comments")
    private String comments;

    @SerializedName("Booking_Status")
    private String bookingStatus;
    /**
     * Unlike the other fields this one is protected, so subclasses can read or set it directly.
     */
    @SerializedName("Number_of_units")
    protected String numberOfUnits;
    @SerializedName("Move_request_notes")
    private String moveItemsList;
    @SerializedName("Unit_size")
    private String unitSize;

    @SerializedName("Company_Name")
    private String companyName;
    @SerializedName("Company_Phone")
    private String companyPhone;
    @SerializedName("Company_Email")
    private String companyEmail;

    @SerializedName("Voucher_Code")
    private String voucherCode;
    /**
     * The annotation value must match the incoming key character for character, or the field stays
     * null; getDiscount uses this value as the amount before discount.
     */
    @SerializedName("Orginal_Price1")
    private String originalPrice;

    @SerializedName("Payment_Method")
    private String paymentType;
    @SerializedName("Payment_Status")
    private String paymentStatus;
    @SerializedName("Auth_token")
    private String creditCardId;
    /**
     * Kept as text; getNoOfHours converts it with CUtils.getInt on every call.
     */
    @SerializedName("No_of_Hours")
    private String noOfHours;

    @SerializedName("Customer_Rating")
    private String customerRating;
    @SerializedName("Rating_Comments")
    private String ratingComments;

    @SerializedName("Service")
    private String service;

    @SerializedName("Required_on")
    private String requiredOn;

    @SerializedName("Type_of_pest_control")
    private String typeOfPestControl;

    @SerializedName("Rooms")
    private String rooms;

    @SerializedName("Hourly_rate")
    private String hourlyRate;

    @SerializedName("TV_Mounting_Size")
    private String tvSize;

    @SerializedName("Move_from")
    private String movingFrom;

    @SerializedName("Move_to")
    private String movingTo;

    @SerializedName("Move_provider_category")
    private String moveProviderCategory;

    @SerializedName("Move_size")
    private String moveSize;

    /**
     * These three flags arrive as strings, and their boolean getters return true only for the
     * exact lowercase text "true". So "True", "yes" or null all read as false.
     */
    @SerializedName("Need_a_handyman")
    private String needHandyman;

    @SerializedName("Need_tile_scrubbing")
    private String needScrubbing;

    @SerializedName("Home_furnished")
    private String isHomeFurnished;

    /**
     * typeOfWork, typeOfCleaning and typeOfPestControl are checked in that order by getService and
     * getSpecificName, and the first non-empty one wins over service.
     */
    @SerializedName("Type_of_handyman")
    private String typeOfWork;

    @SerializedName("Type_of_cleaing")
    private String typeOfCleaning;

    /**
     * Holds several entries separated by newline characters; getAttachmentsList splits them into
     * Photo objects.
     */
    @SerializedName("Attachments1")
    private String attachments;

    /**
     * The Steam_ and Normal_ counts are stored and returned as raw text with no parsing in this
     * class; the Normal_ keys fill the shampoo fields.
     */
    @SerializedName("Steam_King_Size")
    private String steamKingCount;

    @SerializedName("Steam_Queen_Size")
    private String steamQueenCount;

    @SerializedName("Steam_Pillow")
    private String steamPillowCount;

    @SerializedName("Steam_Single_Size")
    private String steamSingleCount;

    @SerializedName("Normal_King_Size")
    private String shampooKingCount;

    @SerializedName("Normal_Queen_Size")
    private String shampooQueenCount;

    @SerializedName("Normal_Pillow")
    private String shampooPillowCount;

    @SerializedName("Normal_Single_Size")
    private String shampooSingleCount;

    public String getOxycleanCharge() {
        return oxycleanCharge;
    }

    public void setOxycleanCharge(String oxycleanCharge) {
        this.oxycleanCharge = oxycleanCharge;
    }

    public String getWorker() {
        return worker;
    }

    public String getUnitSize() {
        return unitSize;
    }

    public void setUnitSize(String unitSize) {
        this.unitSize = unitSize;
    }

    public void setWorker(String worker) {
        this.worker = worker;
    }

    public String getRequestedPartnerEmail() {
        return requestedPartnerEmail;
    }

    public void setRequestedPartnerEmail(String requestedPartnerEmail) {
        this.requestedPartnerEmail = requestedPartnerEmail;
    }

    public String getRequestedWorker() {
        return requestedWorker;
    }

    public void setRequestedWorker(String requestedWorker) {
        this.requestedWorker = requestedWorker;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLastActivityTime() {
        return lastActivityTime;
    }

    public void setLastActivityTime(String lastActivityTime) {
        this.lastActivityTime = lastActivityTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getRequiredWhen() {
        return requiredWhen;
    }

    public void setRequiredWhen(String requiredWhen) {
        this.requiredWhen = requiredWhen;
    }

    /**
     * For hourly bookings this returns the hourly rate instead of price. For example, hourlyRate
     * "50" with an empty price gives "50"; if price "200" is also set, it gives "200".
     */
    public String getPrice() {
        return isHourlyService() ? hourlyRate : price;
    }

    /**
     * The discount is the original price minus the subtotal when tax applies, otherwise minus
     * getPrice, rounded to two places. For example, original "120", subtotal "100" and tax set
     * gives 20.0; with no tax and price "110" it gives 10.0. CUtils.getDouble parses the values,
     * so the result for an empty field depends on that helper.
     */
    public double getDiscount() {
        if (isTaxApplicable()) {
            return CUtils.roundAsDouble((CUtils.getDouble(getOriginalPrice()) - CUtils.getDouble(getSubtotal())), 2);
        }

        return CUtils.roundAsDouble((CUtils.getDouble(getOriginalPrice()) - CUtils.getDouble(getPrice())), 2);
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getComments() {
        return "";
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Returns the raw status passed through MAPPER.getStatus, or an empty string when none was
     * received. getStatus, getSimpleStatus and the status checks in isReviewable read this mapped
     * form.
     */
    public String getBookingStatus() {
        if (bookingStatus != null) {
            return MAPPER.getStatus(bookingStatus);
        } else {
            return "";
        }
    }

    /**
     * Returns the status exactly as received, with null turned into an empty string so callers can
     * use equalsIgnoreCase without a null check. isCancellable and one branch of isReviewable
     * compare against this raw form.
     */
    public String getRealStatus() {
        if (bookingStatus == null) {
            return "";
        } else {
            return bookingStatus;
        }
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public String getNumberOfUnits() {
        return numberOfUnits;
    }

    public void setNumberOfUnits(String numberOfUnits) {
        this.numberOfUnits = numberOfUnits;
    }

    public String getMoveItemsList() {
        return moveItemsList;
    }

    public void setMoveItemsList(String moveItemsList) {
        this.moveItemsList = moveItemsList;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getCreditCardId() {
        return creditCardId;
    }

    public void setCreditCardId(String creditCardId) {
        this.creditCardId = creditCardId;
    }

    public int getNoOfHours() {
        return CUtils.getInt(noOfHours);
    }

    public void setNoOfHours(String noOfHours) {
        this.noOfHours = noOfHours;
    }

    public String getCustomerRating() {
        return customerRating;
    }

    public void setCustomerRating(String customerRating) {
        this.customerRating = customerRating;
    }

    public String getRatingComments() {
        return ratingComments;
    }

    public void setRatingComments(String ratingComments) {
        this.ratingComments = ratingComments;
    }

    /**
     * Picks the most specific non-empty name: typeOfWork, then typeOfCleaning, then
     * typeOfPestControl, then moveSize when it equals "Small Move" ignoring case, else service.
     * The result is mapped through MAPPER.getZohoToRenvoBexName. For example, with typeOfWork
     * empty and typeOfCleaning set, the cleaning type is mapped; with all three empty and moveSize
     * "small move", moveSize is used.
     */
    public String getService() {
        return MAPPER.getZohoToRenvoBexName(
                !CUtils.isEmpty(typeOfWork) ? typeOfWork
                        : !CUtils.isEmpty(typeOfCleaning) ? typeOfCleaning
                        : !CUtils.isEmpty(typeOfPestControl) ? typeOfPestControl
                        : ("Small Move".equalsIgnoreCase(moveSize) ? moveSize : service)
        );
    }

    /**
     * Uses the same selection as getService but returns the chosen text unmapped, and getServiceId
     * relies on this raw form. Both chains must be changed together to stay in step.
     */
    public String getSpecificName() {
        return
                (
                        !CUtils.isEmpty(typeOfWork) ? typeOfWork
                                : !CUtils.isEmpty(typeOfCleaning) ? typeOfCleaning
                                : !CUtils.isEmpty(typeOfPestControl) ? typeOfPestControl
                                : ("Small Move".equalsIgnoreCase(moveSize) ? moveSize : service)
                );
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getRequiredOn() {
        return requiredOn;
    }

    /**
     * timeCheck becomes true only when the job time, as adjusted by getJobTimeInMillis, has passed
     * and either the job day is not today or it is 19:00 or later. A parse failure is logged and
     * leaves it false. In the final expression timeCheck matters only for "Accepted"; the
     * delivered statuses and the raw "Pending Delivery Confirmation" qualify at any time, provided
     * no customer rating is stored. For example, an Accepted job at 10:00 today is not reviewable
     * at 15:00 but is at 19:10.
     */
    public boolean isReviewable() {
        boolean timeCheck = true;
        try {
            // The offset is quoted literal text in the pattern, and the same pattern string is
            // used for every date parse in this class, so changes must be applied to all of them.
            Date date = DateUtils.parseDate(this.requiredOn, "yyyy-MM-dd'T'HH:mm:ss'+04:00'");
            Calendar managedTime = Calendar.getInstance();
            managedTime.setTime(date);

            Calendar currentTime = Calendar.getInstance();

            long jobTime = getJobTimeInMillis();
            long currentTimeInMillis = currentTime.getTimeInMillis();

            if (jobTime < currentTimeInMillis) {    // job time has been lapsed
                // A job counts as over on an earlier day or, on the same day, once the current hour
                // is 19 or later.
                if (!DateUtils.isSameDay(managedTime, currentTime) || currentTime.getTime().getHours() >= 19)
                    timeCheck = true;
                else
                    timeCheck = false;
            } else
                timeCheck = false;

        } catch (Exception ex) {
            LOGGER.log(this, ex);
            timeCheck = false;
        }

        // only unrated bookings can be reviewed
        return CUtils.isEmpty(getCustomerRating()) && ((timeCheck && (getStatus().equalsIgnoreCase("Delivered and Paid") || getStatus().equalsIgnoreCase("Delivered and Unpaid") || getStatus().equalsIgnoreCase("Accepted") || getRealStatus().equalsIgnoreCase("Pending Delivery Confirmation"))) || (getStatus().equalsIgnoreCase("Delivered and Paid") || getStatus().equalsIgnoreCase("Delivered and Unpaid") || getRealStatus().equalsIgnoreCase("Pending Delivery Confirmation")));
    }

    /**
     * Worked case: at 16:30, with a job tomorrow at 09:00, the gap is under one day, but the hour
     * is 16 and the job falls on tomorrow's date, so an Open booking is cancellable. At 18:05 the
     * same booking is not. A job more than 24 hours away passes whatever the clock says. The parse
     * here sits outside any try block, so a parse exception propagates to the caller.
     */
    public boolean isCancellable() {
        // Status is Open or Accepted AND ((job time - current time) > 1 day OR job is tomorrow and it is not past 17:00)
        Date date = DateUtils.parseDate(this.requiredOn, "yyyy-MM-dd'T'HH:mm:ss'+04:00'");
        Calendar managedTime = Calendar.getInstance();
        managedTime.setTime(date);

        Calendar currentTime = Calendar.getInstance();

        // Tomorrow is found by adding one day to now. Comparing YEAR and DAY_OF_YEAR together
        // keeps the match correct across a year boundary.
        Calendar tomTime = Calendar.getInstance();
        tomTime.add(Calendar.DAY_OF_YEAR, 1);

        // Uses the raw status, not the mapped one. The second branch holds while getHours() is at
        // most 17, which runs through 17:59, and only when the job's date equals
        // tomorrow's.
        return (getRealStatus().equalsIgnoreCase("Open") || getRealStatus().equalsIgnoreCase("Accepted")) && ((getJobTimeInMillis() - System.currentTimeMillis()) > TimeUnit.DAYS.toMillis(1) || ((currentTime.getTime().getHours() <= 17) && (tomTime.get(Calendar.YEAR) == managedTime.get(Calendar.YEAR) && tomTime.get(Calendar.DAY_OF_YEAR) == managedTime.get(Calendar.DAY_OF_YEAR))));
    }

    /**
     * A whole-day job, one parsed at hour 0, is moved to 19:00 on its date. If parsing throws, the
     * error is logged and the current time is returned, which makes the job look due right now to
     * isReviewable and isCancellable.
     */
    public long getJobTimeInMillis() {
        try {
            Date date = DateUtils.parseDate(this.requiredOn, "yyyy-MM-dd'T'HH:mm:ss'+04:00'");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            if (isWholeDayJob()) {
                calendar.set(Calendar.HOUR_OF_DAY, 19);
            }
            return calendar.getTimeInMillis();
        } catch (Exception e) {
            LOGGER.log(this, e);
            return Calendar.getInstance().getTimeInMillis();
        }
    }

    public void setRequiredOn(String requiredOn) {
        this.requiredOn = requiredOn;
    }

    public String getTypeOfPestControl() {
        return typeOfPestControl;
    }

    public void setTypeOfPestControl(String typeOfPestControl) {
        this.typeOfPestControl = typeOfPestControl;
    }

    public String getRooms() {
        return rooms;
    }

    public void setRooms(String rooms) {
        this.rooms = rooms;
    }

    public String getHourlyRate() {
        return hourlyRate;
    }

    public void setHourlyRate(String hourlyRate) {
        this.hourlyRate = hourlyRate;
    }

    public String getTvSize() {
        return tvSize;
    }

    public void setTvSize(String tvSize) {
        this.tvSize = tvSize;
    }

    public String getMovingFrom() {
        return movingFrom;
    }

    public void setMovingFrom(String movingFrom) {
        this.movingFrom = movingFrom;
    }

    public String getMovingTo() {
        return movingTo;
    }

    public void setMovingTo(String movingTo) {
        this.movingTo = movingTo;
    }

    public String getMoveProviderCategory() {
        return moveProviderCategory;
    }

    public void setMoveProviderCategory(String moveProviderCategory) {
        this.moveProviderCategory = moveProviderCategory;
    }

    public String getMoveSize() {
        return moveSize;
    }

    public void setMoveSize(String moveSize) {
        this.moveSize = moveSize;
    }

    public boolean needHandyman() {
        return "true".equals(needHandyman);
    }

    public void setNeedHandyman(String needHandyman) {
        this.needHandyman = needHandyman;
    }

    public boolean isHomeFurnished() {
        return "true".equals(isHomeFurnished);
    }

    public void setIsHomeFurnished(String isHomeFurnished) {
        this.isHomeFurnished = isHomeFurnished;
    }

    public boolean needTileScrubbing() {
        return "true".equals(needScrubbing);
    }

    public void setNeedScrubbing(String needScrubbing) {
        this.needScrubbing = needScrubbing;
    }

    public String getTypeOfWork() {
        return typeOfWork;
    }

    public void setTypeOfWork(String typeOfWork) {
        this.typeOfWork = typeOfWork;
    }

    public String getTypeOfCleaning() {
        return typeOfCleaning;
    }

    public void setTypeOfCleaning(String typeOfCleaning) {
        this.typeOfCleaning = typeOfCleaning;
    }

    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    /**
     * Splits on "\n". String.split drops trailing empty strings, so "a\nb\n" yields two Photo
     * entries, while "a\n\nb" yields one Photo built from an empty string. When the field is empty
     * the result is an empty list, never null.
     */
    public List<Photo> getAttachmentsList() {
        List<Photo> list = new ArrayList<>();
        if (!CUtils.isEmpty(attachments)) {
            List<String> items = Arrays.asList(attachments.split("\n"));
            for (int i = 0; i < items.size(); i++) {
                list.add(new Photo(items.get(i)));
            }
        }
        return list;
    }

    /**
     * Maps the unmapped specific name to a label with MAPPER.getZohoToRenvoBexLabel and looks that
     * label up in ServicesUtil, so it skips getService's name mapping.
     */
    @Override
    public int getServiceId() {
        return ServicesUtil.getServiceId(MAPPER.getZohoToRenvoBexLabel(getSpecificName()));
    }

    /**
     * Joins address, area and city with ", " between them; by Java string concatenation a null
     * part appears as the text "null".
     */
    public String getLocation() {
        return getAddress() + ", " + getArea() + ", " + getCity();
    }

    /**
     * Falls back to requiredWhen when requiredOn is empty or the reformatted text is empty. A
     * midnight value formats as "MMM d, yyyy | 12:00 AM", and the replace calls strip "| 12:00
     * AM", leaving the date with a trailing space. The six variants cover different AM/PM
     * spellings in the formatted output.
     */
    public String getBookingSchedule() {
        if (CUtils.isEmpty(requiredOn))
            return requiredWhen;

        String str = DateUtils.changeFormat(requiredOn, "yyyy-MM-dd'T'HH:mm:ss'+04:00'", "MMM d, yyyy | h:mm a")
                .replace("| 12:00 a.m.", "")
                .replace("| 12:00 A.M.", "")
                .replace("| 12:00 A.M", "")
                .replace("| 12:00 a.m", "")
                .replace("| 12:00 AM", "")
                .replace("| 12:00 am", "");

        if (CUtils.isEmpty(str))
            return requiredWhen;
        else
            return str;
    }

    @Override
    public String getServiceName() {
        // Only when service equals "General pest control", ignoring case, is the raw service
        // prefixed. That gives "General pest control - " followed by the mapped specific name.
        if ("General pest control".equalsIgnoreCase(service)) {
            return service + " - " + getService();
        }
        return getService();
    }

    /**
     * Prefixes the city's currency from USER to the hourly rate or the price, as isHourlyService
     * decides; the amount is the raw text, not rounded.
     */
    @Override
    public String getFinalCost() {
        return USER.getCurrencyForCity(getCity()) + (isHourlyService() ? getHourlyRate() : getPrice());
    }

    /**
     * Parses the same amount as getFinalCost and rounds it to two places with CUtils before
     * turning it back into text.
     */
    @Override
    public String getFinalCostWithoutCurrency() {
        return String.valueOf(CUtils.round(CUtils.getDouble(isHourlyService() ? getHourlyRate() : getPrice()), 2));
    }

    @Override
    public String getCurrency() {
        return USER.getCurrencyForCity(getCity());
    }

    /**
     * True only when hourlyRate is filled and price is empty; when both are filled, price wins.
     */
    @Override
    public boolean isHourlyService() {
        return !CUtils.isEmpty(hourlyRate) && CUtils.isEmpty(price);
    }

    @Override
    public String getStatus() {
        return getBookingStatus();
    }

    /**
     * Always starts with the reference id from leadId; a comments line is added only when
     * getComments returns non-empty text.
     */
    public String getBookingOtherDetails() {
        StringBuilder details = new StringBuilder();
        details.append("Reference ID: " + leadId);
        if (!CUtils.isEmpty(getComments())) details.append("\nComments: " + getComments());

        return details.toString();
    }

    /**
     * Uses requiredOn when present and createdTime otherwise, both parsed with the same pattern.
     * Any exception is logged and the current time returned. Unlike getJobTimeInMillis, this
     * applies no 19:00 shift to whole-day jobs.
     */
    @Override
    public long getDateTimeMillis() {
        try {
            if (!CUtils.isEmpty(getRequiredOn())) {
                return (DateUtils.parseDate(getRequiredOn(), "yyyy-MM-dd'T'HH:mm:ss'+04:00'").getTime());
            } else {
                return (DateUtils.parseDate(getCreatedTime(), "yyyy-MM-dd'T'HH:mm:ss'+04:00'").getTime());
            }
        } catch (Exception ex) {
            LOGGER.log(this, ex);
            return new Date().getTime();
        }
    }

    @Override
    public String getDateTime() {
        return getBookingSchedule();
    }

    @Override
    public String getSimpleStatus() {
        return getStatus();
    }

    /**
     * Only the hour is checked, so any time from 00:00 through 00:59 counts as a whole-day job.
     * The empty check runs first, so an empty requiredOn returns false without parsing.
     */
    public boolean isWholeDayJob() {
        return !CUtils.isEmpty(requiredOn) && DateUtils.parseDate(getRequiredOn(), "yyyy-MM-dd'T'HH:mm:ss'+04:00'").getHours() == 0;
    }

    /**
     * True whenever a voucher code is present; the amount saved comes separately from getDiscount.
     */
    public boolean isCouponAdded() {
        return !CUtils.isEmpty(voucherCode);
    }

    /**
     * Requires both tax and subtotal to be filled; getDiscount uses this to choose subtotal over
     * price as the amount paid.
     */
    public boolean isTaxApplicable() {
        return !CUtils.isEmpty(tax) && !CUtils.isEmpty(subtotal);
    }

    public String getSteamSingleCount() {
        return steamSingleCount;
    }

    public void setSteamSingleCount(String steamSingleCount) {
        this.steamSingleCount = steamSingleCount;
    }

    public String getSteamQueenCount() {
        return steamQueenCount;
    }

    public void setSteamQueenCount(String steamQueenCount) {
        this.steamQueenCount = steamQueenCount;
    }

    public String getSteamKingCount() {
        return steamKingCount;
    }

    public void setSteamKingCount(String steamKingCount) {
        this.steamKingCount = steamKingCount;
    }

    public String getSteamPillowCount() {
        return steamPillowCount;
    }

    public void setSteamPillowCount(String steamPillowCount) {
        this.steamPillowCount = steamPillowCount;
    }

    public String getShampooSingleCount() {
        return shampooSingleCount;
    }

    public void setShampooSingleCount(String shampooSingleCount) {
        this.shampooSingleCount = shampooSingleCount;
    }

    public String getShampooQueenCount() {
        return shampooQueenCount;
    }

    public void setShampooQueenCount(String shampooQueenCount) {
        this.shampooQueenCount = shampooQueenCount;
    }

    public String getShampooKingCount() {
        return shampooKingCount;
    }

    public void setShampooKingCount(String shampooKingCount) {
        this.shampooKingCount = shampooKingCount;
    }

    public String getShampooPillowCount() {
        return shampooPillowCount;
    }

    public void setShampooPillowCount(String shampooPillowCount) {
        this.shampooPillowCount = shampooPillowCount;
    }

    public String getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(String moreInfo) {
        this.moreInfo = moreInfo;
    }
}
