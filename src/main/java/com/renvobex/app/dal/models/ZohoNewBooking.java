/*
 * Builds the JSON body for a new booking: an outer object holding a trigger list and a list of
 * Data records, which Gson writes using the @SerializedName keys rather than the Java field names.
 * A caller fills a Data through its setters, wraps it with one of the setData overloads, and calls
 * setTrigger to decide whether the "workflow" entry goes out, then hands the wrapper to Gson. The
 * price, tax, subtotal and original-price setters pass their input through CUtils.round before
 * storing it. Fields without @Expose and the transient booking reference are handled by Gson's
 * exclusion rules, noted at those fields.
 */
package com.renvobex.app.dal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.cancellation_charges.Slug;
import com.renvobex.app.dal.models.outcomes.AppliedWalletPayload;
import com.renvobex.app.dal.models.outcomes.SmilesPoints;
import com.renvobex.app.utils.CUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Written as an object with two array members, "trigger" and "data". With Gson's default null
 * handling, a wrapper whose setters were never called serializes to {} because both lists start
 * null.
 */
public class ZohoNewBooking {

	/**
	 * Stays null, and so absent from the JSON under default Gson settings, until setTrigger runs.
	 */
	@SerializedName("trigger")
	@Expose
	private List<String> trigger = null;
	
	/**
	 * Hands out the live list, so anything a caller adds to it is serialized too.
	 */
	public List<String> getTrigger() {
		return trigger;
	}

	// Outside test mode the "workflow" trigger is sent
	public void setTrigger(boolean isTest) {

		// Each branch allocates a fresh list, so a second call discards what the first produced
		// rather than appending. For example, setTrigger(false) then setTrigger(true) leaves an
		// empty list, written as "trigger":[] rather than omitted.
		if (!isTest) {
			trigger = new ArrayList<>();
			trigger.add("workflow");
		} else {
			trigger = new ArrayList<>();
		}
	}
	
	/**
	 * Null until one of the setData overloads runs.
	 */
	@SerializedName("data")
	@Expose
	private List<Data> data = null;

	public List<Data> getData() {
		return data;
	}

	/**
	 * Replaces any earlier list with a new one-element list, so calling this twice keeps only the
	 * second record. Passing null gives a list holding one null element rather than clearing the
	 * field.
	 */
	public void setData(Data data) {
		this.data = new ArrayList<>();
		this.data.add(data);
	}

	/**
	 * Keeps the caller's list itself, so later changes the caller makes to it show up in the
	 * serialized output; passing null clears data.
	 */
	public void setData(List<Data> data) {
		this.data = data;
	}

	/**
	 * Static, so it can be built without a wrapper instance, and its implicit no-arg constructor
	 * lets Gson create it with field initializers such as the empty patients list applied.
	 */
	public static class Data {

		/**
		 * Most values here are Strings even where they carry counts or amounts, so the caller
		 * decides their format and they are sent exactly as set. Primitive booleans default to
		 * false and are always written, while a String left null is skipped under Gson's default
		 * settings.
		 */
		@SerializedName("UserId")
		@Expose
		private String userid;
		@Expose
		@SerializedName("Partner_Id")
		private String partnerId;
		@Expose
		@SerializedName("First_Name")
		private String firstName;
		@Expose
		@SerializedName("Last_Name")
		private String lastName;
		@Expose
		@SerializedName("Moving_SM_Commission")
		private String movingSmCommission;
		@Expose
		@SerializedName("Email")
		private String email;
		@Expose
		@SerializedName("Phone")
		private String phone;
		@Expose
		@SerializedName("Service")
		private String service;
		@Expose
		@SerializedName("Move_size")
		private String moveSize;
		@Expose
		@SerializedName("Area")
		private String area;
		@Expose
		@SerializedName("Unit_size")
		private String unitSize;
		@Expose
		@SerializedName("Number_of_units")
		private String numberOfUnits;
		@Expose
		@SerializedName("Materials_Charge")
		private String materialsCharge;
		/**
		 * Being a primitive, this has no unset state: a booking that never calls the setter still
		 * sends false.
		 */
		@Expose
		@SerializedName("Need_pick_up_and_delivery")
		private boolean needPickUpAndDelivery;
		@Expose
		@SerializedName("Furnished")
		private String furnished;
		@Expose
		@SerializedName("Payment_Method")
		private String paymentMethod;
		@Expose
		@SerializedName("Payment_Status")
		private String paymentStatus;
		@Expose
		@SerializedName("Requester_comments")
		private String requesterComments;
		@Expose
		@SerializedName("Oxyclean")
		private boolean oxyclean;
		@Expose
		@SerializedName("Oxyclean_charge")
		private String oxycleanCharge;
		@Expose
		@SerializedName("Shampoo_Cleaning_no_of_seats")
		private String shampooCleaningNoOfSeats;
		@Expose
		@SerializedName("Type_of_handyman")
		private String typeOfHandyman;
		@Expose
		@SerializedName("Type_of_pest_control")
		private String typeOfPestControl;
		@Expose
		@SerializedName("Move_request_notes")
		private String moveRequestNotes;
		@Expose
		@SerializedName("Need_a_handyman")
		private boolean needAHandyman;
		@Expose
		@SerializedName("Rating_Comments")
		private String ratingComments;
		@Expose
		@SerializedName("Required_when")
		private String requiredWhen;
		@Expose
		@SerializedName("Required_date")
		private String requiredDate;
		@Expose
		@SerializedName("Required_on")
		private String requiredOn;
		@Expose
		@SerializedName("Rooms")
		private String rooms;
		@Expose
		@SerializedName("Residence_Types")
		private String residenceTypes;
		@Expose
		@SerializedName("Storage_Provider_category")
		private String storageProviderCategory;
		@Expose
		@SerializedName("Agent_Name_Storage")
		private String agentNameStorage;
		/**
		 * The key string is sent verbatim, so the receiving side only matches it if it stays
		 * exactly as written. The Java field can be renamed freely because the annotation, not the
		 * field name, fixes the key.
		 */
		@Expose
		@SerializedName("Type_of_cleaing")
		private String typeOfCleaing;
		@Expose
		@SerializedName("Redemption_Id")
		private String redemptionId;
		@Expose
		@SerializedName("Moving_Agent_Name")
		private String movingAgentName;
		@Expose
		@SerializedName("Store_From")
		private String storeFrom;
		@Expose
		@SerializedName("Store_Till")
		private String storeTill;
		@Expose
		@SerializedName("Home_furnished")
		private boolean homeFurnished;
		@Expose
		@SerializedName("Price")
		private String price;
		@Expose
		@SerializedName("Voucher_Code")
		private String voucherCode;
		/**
		 * Declared as a String rather than a boolean, so whatever text the caller passes is sent
		 * unchanged.
		 */
		@Expose
		@SerializedName("isCouponApplied")
		private String iscouponapplied;
		/**
		 * Only set through setOrginalPrice1, which stores the rounded form of its argument.
		 */
		@Expose
		@SerializedName("Orginal_Price1")
		private String orginalPrice1;
		@Expose
		@SerializedName("Currency")
		private String currency;
		@Expose
		@SerializedName("Tax")
		private String tax;
		@Expose
		@SerializedName("Subtotal")
		private String subtotal;
		@Expose
		@SerializedName("Booking_Status")
		private String bookingStatus;
		@Expose
		@SerializedName("Moving_reminder_sent")
		private boolean movingReminderSent;
		@Expose
		@SerializedName("Need_Scrubbing")
		private String needScrubbing;
		@Expose
		@SerializedName("Need_tile_scrubbing")
		private boolean needTileScrubbing;
		@Expose
		@SerializedName("Book_again")
		private boolean bookAgain;
		/**
		 * Gson keys are case-sensitive, so this "No_of_Hours" String and the Double under
		 * "no_of_hours" further down are two separate JSON members, each set through its own
		 * accessor.
		 */
		@Expose
		@SerializedName("No_of_Hours")
		private String noOfHours;
		@Expose
		@SerializedName("Move_from")
		private String moveFrom;
		@Expose
		@SerializedName("Move_to")
		private String moveTo;
		@Expose
		@SerializedName("City")
		private String city;
		@Expose
		@SerializedName("Move_provider_category")
		private String moveProviderCategory;
		@Expose
		@SerializedName("Apartment_Villa_Number")
		private String apartmentVillaNumber;
		@Expose
		@SerializedName("First_Visited_URL")
		private String firstVisitedUrl;
		@Expose
		@SerializedName("Hourly_rate")
		private String hourlyRate;
		@Expose
		@SerializedName("Monthly_Price")
		private String monthlyPrice;
		@Expose
		@SerializedName("Lead_Source")
		private String leadSource;
		@Expose
		@SerializedName("Attachments1")
		private String attachments1;
		@Expose
		@SerializedName("Company_Name")
		private String companyName;
		@Expose
		@SerializedName("Company_Email")
		private String companyEmail;
		@Expose
		@SerializedName("Company_Phone")
		private String companyPhone;
		@SerializedName("Requested_Partner_email")
		private String requestedPartnerEmail;
		@SerializedName("Requested_Worker")
		private String requestedWorker;
		@Expose
		@SerializedName("Last_Visited_Time")
		private String lastVisitedTime;
		@Expose
		@SerializedName("Normal_Single_Size")
		private String normalSingleSize;
		@Expose
		@SerializedName("Normal_Queen_Size")
		private String normalQueenSize;
		@Expose
		@SerializedName("Normal_King_Size")
		private String normalKingSize;
		@Expose
		@SerializedName("Normal_Pillow")
		private String normalPillow;
		@Expose
		@SerializedName("Steam_Single_Size")
		private String steamSingleSize;
		@Expose
		@SerializedName("Steam_Queen_Size")
		private String steamQueenSize;
		@Expose
		@SerializedName("Steam_King_Size")
		private String steamKingSize;
		@Expose
		@SerializedName("Steam_Pillow")
		private String steamPillow;
		@Expose
		@SerializedName("Need_packing")
		private boolean needPacking;
		@Expose
		@SerializedName("App_version")
		private String appVersion;
		@Expose
		@SerializedName("Customer_Rating")
		private String customerRating;
		@Expose
		@SerializedName("Handyman_Total_price")
		private String handymanTotalPrice;
		/**
		 * Set only through setIstest. setTrigger on the wrapper does not touch it, and this flag
		 * does not change the trigger list, so the two are set independently.
		 */
		@Expose
		@SerializedName("isTest")
		private boolean istest;
		@Expose
		@SerializedName("More_Info")
		private String moreInfo;
		@Expose
		@SerializedName("Steam_cleaning_no_of_seats")
		private String steamCleaningNoOfSeats;
		@Expose
		@SerializedName("Steam_cleaning_no_of_sq_meter")
		private String steamCleaningNoOfSqMeter;
		@Expose
		@SerializedName("TV_Mounting_Size")
		private String tvMountingSize;

		/**
		 * The accessors for this field are getAuthToken and setCreditCardId; the class has no
		 * setAuthToken, so search for both names when changing it.
		 */
		@Expose
		@SerializedName("Auth_token")
		private String authToken; // credit_card_id

        @SerializedName("Worker")
        private String worker;

        public String getWorker() {
            return worker;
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

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyEmail() {
			return companyEmail;
		}

		public void setCompanyEmail(String companyEmail) {
			this.companyEmail = companyEmail;
		}

		public String getPartnerId() {
			return partnerId;
		}

		public void setPartnerId(String partnerId) {
			this.partnerId = partnerId;
		}

		public boolean getBookAgain() {
			return bookAgain;
		}

		public void setBookAgain(boolean bookAgain) {
			this.bookAgain = bookAgain;
		}

		public String getShampooCleaningNoOfSeats() {
			return shampooCleaningNoOfSeats;
		}

		public void setShampooCleaningNoOfSeats(String shampooCleaningNoOfSeats) {
			this.shampooCleaningNoOfSeats = shampooCleaningNoOfSeats;
		}

		public String getMovingSmCommission() {
			return movingSmCommission;
		}

		public void setMovingSmCommission(String movingSmCommission) {
			this.movingSmCommission = movingSmCommission;
		}

		public String getUnitSize() {
			return unitSize;
		}

		public void setUnitSize(String unitSize) {
			this.unitSize = unitSize;
		}

		public String getUserid() {
			return userid;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public String getLastName() {
			return lastName;
		}

		public void setLastName(String lastName) {
			this.lastName = lastName;
		}

		public String getAttachments1() {
			return attachments1;
		}

		public void setAttachments1(String Attachments1) {
			this.attachments1 = Attachments1;
		}

		public String getAuthToken() {
			return authToken;
		}

		/**
		 * Writes authToken, which Gson emits under "Auth_token".
		 */
		public void setCreditCardId(String authToken) {
			this.authToken = authToken;
		}

		public String getService() {
			return service;
		}

		public void setService(String service) {
			this.service = service;
		}

		public String getSteamKingSize() {
			return steamKingSize;
		}

		public void setSteamKingSize(String steamKingSize) {
			this.steamKingSize = steamKingSize;
		}

		public String getCompanyPhone() {
			return companyPhone;
		}

		public void setCompanyPhone(String companyPhone) {
			this.companyPhone = companyPhone;
		}

		public String getRatingComments() {
			return ratingComments;
		}

		public void setRatingComments(String ratingComments) {
			this.ratingComments = ratingComments;
		}

		public String getRequiredDate() {
			return requiredDate;
		}

		public void setRequiredDate(String requiredDate) {
			this.requiredDate = requiredDate;
		}

		public boolean getMovingReminderSent() {
			return movingReminderSent;
		}

		public void setMovingReminderSent(boolean movingReminderSent) {
			this.movingReminderSent = movingReminderSent;
		}

		public String getApartmentVillaNumber() {
			return apartmentVillaNumber;
		}

		public void setApartmentVillaNumber(String apartmentVillaNumber) {
			this.apartmentVillaNumber = apartmentVillaNumber;
		}

		public String getMoveTo() {
			return moveTo;
		}

		public void setMoveTo(String moveTo) {
			this.moveTo = moveTo;
		}

		public String getCustomerRating() {
			return customerRating;
		}

		public void setCustomerRating(String customerRating) {
			this.customerRating = customerRating;
		}

		public boolean getNeedAHandyman() {
			return needAHandyman;
		}

		public void setNeedAHandyman(boolean needAHandyman) {
			this.needAHandyman = needAHandyman;
		}

		public String getNormalKingSize() {
			return normalKingSize;
		}

		public void setNormalKingSize(String normalKingSize) {
			this.normalKingSize = normalKingSize;
		}

		public String getResidenceTypes() {
			return residenceTypes;
		}

		public void setResidenceTypes(String residenceTypes) {
			this.residenceTypes = residenceTypes;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getNormalPillow() {
			return normalPillow;
		}

		public void setNormalPillow(String normalPillow) {
			this.normalPillow = normalPillow;
		}

		public String getPaymentStatus() {
			return paymentStatus;
		}

		public void setPaymentStatus(String paymentStatus) {
			this.paymentStatus = paymentStatus;
		}

		public String getFirstName() {
			return firstName;
		}

		public void setFirstName(String firstName) {
			this.firstName = firstName;
		}

		public String getFurnished() {
			return furnished;
		}

		public void setFurnished(String furnished) {
			this.furnished = furnished;
		}

		public String getRequesterComments() {
			return requesterComments;
		}

		public void setRequesterComments(String requesterComments) {
			this.requesterComments = requesterComments;
		}

		public String getMaterialsCharge() {
			return materialsCharge;
		}

		public void setMaterialsCharge(String materialsCharge) {
			this.materialsCharge = materialsCharge;
		}

		/**
		 * Reads the message field declared further down; Java lets methods refer to fields
		 * declared after them.
		 */
		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public String getNormalSingleSize() {
			return normalSingleSize;
		}

		public void setNormalSingleSize(String normalSingleSize) {
			this.normalSingleSize = normalSingleSize;
		}

		public String getNoOfHours() {
			return noOfHours;
		}

		public void setNoOfHours(String noOfHours) {
			this.noOfHours = noOfHours;
		}

		public String getPrice() {
			return price;
		}

		/**
		 * Stores the result of CUtils.round for the given amount, not the amount itself, so
		 * getPrice returns that result. How null or non-numeric input is handled is decided by
		 * CUtils.round.
		 */
		public void setPrice(String amount) {
            price = CUtils.round(amount);
		}

		public String getArea() { return area; }

		public void setArea(String area) {
			this.area = area;
		}

		public String getMoveSize() {
			return moveSize;
		}

		public void setMoveSize(String moveSize) {
			this.moveSize = moveSize;
		}

		public String getCity() { return city; }

		public void setCity(String city) { this.city = city;	}

		public String getIscouponapplied() {
			return iscouponapplied;
		}

		public void setIscouponapplied(String iscouponapplied) {
			this.iscouponapplied = iscouponapplied;
		}

		public String getSteamSingleSize() {
			return steamSingleSize;
		}

		public void setSteamSingleSize(String steamSingleSize) {
			this.steamSingleSize = steamSingleSize;
		}

		public String getNormalQueenSize() {
			return normalQueenSize;
		}

		public void setNormalQueenSize(String normalQueenSize) {
			this.normalQueenSize = normalQueenSize;
		}

        public String getTvMountingSize() {
            return tvMountingSize;
        }

        public void setTvMountingSize(String tvMountingSize) {
            this.tvMountingSize = tvMountingSize;
        }

        public String getTax() {
			return tax;
		}

		/**
		 * Goes through the same CUtils.round step as setPrice, so getTax returns the rounded
		 * string.
		 */
		public void setTax(String amount) {
            tax = CUtils.round(amount);
        }

        public String getBookingStatus() {
			return bookingStatus;
		}

		public void setBookingStatus(String bookingStatus) {
			this.bookingStatus = bookingStatus;
		}

		public boolean getNeedPickUpAndDelivery() {
			return needPickUpAndDelivery;
		}

		public void setNeedPickUpAndDelivery(boolean needPickUpAndDelivery) {
			this.needPickUpAndDelivery = needPickUpAndDelivery;
		}

		public String getEmail() {
			return email;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public String getRedemptionId() {
			return redemptionId;
		}

		public void setRedemptionId(String redemptionId) {
			this.redemptionId = redemptionId;
		}

		public String getLeadSource() {
			return leadSource;
		}

		public void setLeadSource(String leadSource) {
			this.leadSource = leadSource;
		}

		public boolean getIstest() {
			return istest;
		}

		public void setIstest(boolean istest) {
			this.istest = istest;
		}

		public String getNeedScrubbing() {
			return needScrubbing;
		}

		public void setNeedScrubbing(String needScrubbing) {
			this.needScrubbing = needScrubbing;
		}

		public String getRequiredWhen() {
			return requiredWhen;
		}

		public void setRequiredWhen(String requiredWhen) {
			this.requiredWhen = requiredWhen;
		}

		public String getRooms() {
			return rooms;
		}

		public void setRooms(String rooms) {
			this.rooms = rooms;
		}

		public String getHandymanTotalPrice() {
			return handymanTotalPrice;
		}

		public void setHandymanTotalPrice(String handymanTotalPrice) {
			this.handymanTotalPrice = handymanTotalPrice;
		}

		public String getMovingAgentName() {
			return movingAgentName;
		}

		public void setMovingAgentName(String movingAgentName) {
			this.movingAgentName = movingAgentName;
		}

		public String getNumberOfUnits() {
			return numberOfUnits;
		}

		public void setNumberOfUnits(String numberOfUnits) {
			this.numberOfUnits = numberOfUnits;
		}

		public boolean getNeedTileScrubbing() {
			return needTileScrubbing;
		}

		public void setNeedTileScrubbing(boolean needTileScrubbing) {
			this.needTileScrubbing = needTileScrubbing;
		}

		public String getRequiredOn() {
			return requiredOn;
		}

		public void setRequiredOn(String requiredOn) {
			this.requiredOn = requiredOn;
		}

		public String getTypeOfCleaing() {
			return typeOfCleaing;
		}

		public void setTypeOfCleaing(String typeOfCleaing) {
			this.typeOfCleaing = typeOfCleaing;
		}

		public boolean getHomeFurnished() {
			return homeFurnished;
		}

		public void setHomeFurnished(boolean homeFurnished) {
			this.homeFurnished = homeFurnished;
		}

		public String getTypeOfPestControl() {
			return typeOfPestControl;
		}

		public void setTypeOfPestControl(String typeOfPestControl) {
			this.typeOfPestControl = typeOfPestControl;
		}

		public String getLastVisitedTime() {
			return lastVisitedTime;
		}

		public void setLastVisitedTime(String lastVisitedTime) {
			this.lastVisitedTime = lastVisitedTime;
		}

		public String getAgentNameStorage() {
			return agentNameStorage;
		}

		public void setAgentNameStorage(String agentNameStorage) {
			this.agentNameStorage = agentNameStorage;
		}

		public String getSteamCleaningNoOfSeats() {
			return steamCleaningNoOfSeats;
		}

		public void setSteamCleaningNoOfSeats(String steamCleaningNoOfSeats) {
			this.steamCleaningNoOfSeats = steamCleaningNoOfSeats;
		}

		public String getStoreFrom() {
			return storeFrom;
		}

		public void setStoreFrom(String storeFrom) {
			this.storeFrom = storeFrom;
		}

		public String getStorageProviderCategory() {
			return storageProviderCategory;
		}

		public void setStorageProviderCategory(String storageProviderCategory) {
			this.storageProviderCategory = storageProviderCategory;
		}

		public String getAppVersion() {
			return appVersion;
		}

		public void setAppVersion(String appVersion) {
			this.appVersion = appVersion;
		}

		public boolean getOxyclean() {
			return oxyclean;
		}

		public void setOxyclean(boolean oxyclean) {
			this.oxyclean = oxyclean;
		}

		public String getOxycleanCharge() {
			return oxycleanCharge;
		}

		public void setOxycleanCharge(String oxycleanCharge) {
			this.oxycleanCharge = oxycleanCharge;
		}

		public String getMoveRequestNotes() {
			return moveRequestNotes;
		}

		public void setMoveRequestNotes(String moveRequestNotes) {
			this.moveRequestNotes = moveRequestNotes;
		}

		public String getMoreInfo() {
			return moreInfo;
		}

		public void setMoreInfo(String moreInfo) {
			this.moreInfo = moreInfo;
		}

		public String getPaymentMethod() {
			return paymentMethod;
		}

		public void setPaymentMethod(String paymentMethod) {
			this.paymentMethod = paymentMethod;
		}

		public String getSubtotal() {
			return subtotal;
		}

		/**
		 * Stores the CUtils.round result, as the price and tax setters do.
		 */
		public void setSubtotal(String amount) {
            subtotal = CUtils.round(amount);
        }

        public String getSteamCleaningNoOfSqMeter() {
			return steamCleaningNoOfSqMeter;
		}

		public void setSteamCleaningNoOfSqMeter(String steamCleaningNoOfSqMeter) {
			this.steamCleaningNoOfSqMeter = steamCleaningNoOfSqMeter;
		}

		public String getStoreTill() {
			return storeTill;
		}

		public void setStoreTill(String storeTill) {
			this.storeTill = storeTill;
		}

		public String getFirstVisitedUrl() {
			return firstVisitedUrl;
		}

		public void setFirstVisitedUrl(String firstVisitedUrl) {
			this.firstVisitedUrl = firstVisitedUrl;
		}

		public boolean getNeedPacking() {
			return needPacking;
		}

		public void setNeedPacking(boolean needPacking) {
			this.needPacking = needPacking;
		}

		public String getMoveFrom() {
			return moveFrom;
		}

		public void setMoveFrom(String moveFrom) {
			this.moveFrom = moveFrom;
		}

		public String getMoveProviderCategory() {
			return moveProviderCategory;
		}

		public void setMoveProviderCategory(String moveProviderCategory) {
			this.moveProviderCategory = moveProviderCategory;
		}

		public String getSteamPillow() {
			return steamPillow;
		}

		public void setSteamPillow(String steamPillow) {
			this.steamPillow = steamPillow;
		}

		public String getTypeOfHandyman() {
			return typeOfHandyman;
		}

		public void setTypeOfHandyman(String typeOfHandyman) {
			this.typeOfHandyman = typeOfHandyman;
		}

		public String getCurrency() {
			return currency;
		}

		public void setCurrency(String currency) {
			this.currency = currency;
		}

		public String getVoucherCode() {
			return voucherCode;
		}

		public void setVoucherCode(String voucherCode) {
			this.voucherCode = voucherCode;
		}

		public String getHourlyRate() {
			return hourlyRate;
		}

		public void setHourlyRate(String hourlyRate) {
			this.hourlyRate = hourlyRate;
		}

		public String getShampooCleaningNoOfSqMeter() {
			return shampooCleaningNoOfSqMeter;
		}

		public void setShampooCleaningNoOfSqMeter(String shampooCleaningNoOfSqMeter) {
			this.shampooCleaningNoOfSqMeter = shampooCleaningNoOfSqMeter;
		}

		public String getMonthlyPrice() {
			return monthlyPrice;
		}

		public void setMonthlyPrice(String monthlyPrice) {
			this.monthlyPrice = monthlyPrice;
		}

		public String getOrginalPrice1() {
			return orginalPrice1;
		}

		/**
		 * Rounded through CUtils.round like the other money setters; setMonthlyPrice and
		 * setHandymanTotalPrice, by contrast, store their input unchanged.
		 */
		public void setOrginalPrice1(String amount) {
            orginalPrice1 = CUtils.round(amount);
        }

        public String getSteamQueenSize() {
			return steamQueenSize;
		}

		public void setSteamQueenSize(String steamQueenSize) {
			this.steamQueenSize = steamQueenSize;
		}
		 
		/**
		 * Declared after its accessors, but Gson still writes it under "Message".
		 */
		@Expose
		@SerializedName("Message")
		private String message;
		 
		/**
		 * Serialized under "Shampoo_Cleaning_no_of_sq_meter"; its accessors appear earlier in the
		 * class.
		 */
		@Expose
		@SerializedName("Shampoo_Cleaning_no_of_sq_meter")
		private String shampooCleaningNoOfSqMeter;

		@SerializedName("service_type")
		private String serviceType;

		@SerializedName("appliance_type")
		private String applianceType;

		/**
		 * Boxed Double, so an unset area is null and omitted under default Gson settings instead
		 * of being sent as 0.0.
		 */
		@SerializedName("area_sq_ft")
		private Double areaSqFt;

		@SerializedName("old_Color")
		private String oldColor;

		public void setApplianceName(String applianceName) {
			this.applianceName = applianceName;
		}

		public String getApplianceType() {
			return applianceType;
		}

		public String getApplianceName() {
			return applianceName;
		}

		/**
		 * Declared after the accessors that use it; serialized as "appliance_name".
		 */
		@SerializedName("appliance_name")
		private String applianceName;

		@SerializedName("new_color")
		private String newColor;

		/**
		 * Boxed Integer, so it stays null until set, unlike the primitive fields that always send
		 * a value.
		 */
		@SerializedName("no_of_ceilings")
		private Integer noOfCeilings;
        @Expose
        @SerializedName("pcr_type")
        private String pcrType;

		public String getOldColor() {
			return oldColor;
		}
        /**
         * Starts as an empty list, so "patients":[] is written even when no tester is added. Only
         * setPatients(null) removes the key under default Gson settings.
         */
        @Expose
        @SerializedName("patients")
        private List<PCRTesters> patients = new ArrayList<>();

		public String getNewColor() {
			return newColor;
		}

		public void setOldColor(String oldColor) {
			this.oldColor = oldColor;
		}

		public void setNoOfCeilings(Integer noOfCeilings) {
			this.noOfCeilings = noOfCeilings;
		}

		public void setNewColor(String newColor) {
			this.newColor = newColor;
		}

		public Integer getNoOfCeilings() {
			return noOfCeilings;
		}

		@SerializedName("cleaning_type")
		private String cleaningType;

		@SerializedName("cleaning_type_label")
		private String cleaningTypeLabel;

		/**
		 * This "is_home_furnished" value is separate from the "Home_furnished" field, and each is
		 * written as its own JSON member.
		 */
		@SerializedName("is_home_furnished")
		private boolean isHomeFurnished;

		@SerializedName("property_type")
		private String propertyType;

		/**
		 * Integer "no_of_rooms" is separate from the String "Rooms" field; the two keys differ, so
		 * both can appear in one record.
		 */
		@SerializedName("no_of_rooms")
		private Integer noOfRooms;

		public boolean isHomeFurnished() {
			return homeFurnished;
		}

		/**
		 * The parameter shares its name with the homeFurnished field and shadows it, so this
		 * assignment copies the argument into isHomeFurnished only. "Home_furnished" changes only
		 * through setHomeFurnished.
		 */
		public void setIsHomeFurnished(boolean homeFurnished) {
			isHomeFurnished = homeFurnished;
		}

		public void setCleaningType(String cleaningType) {
			this.cleaningType = cleaningType;
		}

		public void setAreaSqFt(Double areaSqFt) {
			this.areaSqFt = areaSqFt;
		}

		public void setCleaningTypeLabel(String cleaningTypeLabel) {
			this.cleaningTypeLabel = cleaningTypeLabel;
		}

		public void setNoOfRooms(Integer noOfRooms) {
			this.noOfRooms = noOfRooms;
		}

		public void setPropertyType(String propertyType) {
			this.propertyType = propertyType;
		}

		public Double getAreaSqFt() {
			return areaSqFt;
		}

		public Integer getNoOfRooms() {
			return noOfRooms;
		}

		public String getCleaningType() {
			return cleaningType;
		}

		public String getCleaningTypeLabel() {
			return cleaningTypeLabel;
		}

		public String getPropertyType() {
			return propertyType;
		}

        /**
         * Gson skips transient fields by default, so this value stays in memory and never reaches
         * the JSON; it reads 0 until set.
         */
        private transient int bookingReference;

        public int getBookingReference() {
            return bookingReference;
        }

        public void setBookingReference(int bookingReference) {
            this.bookingReference = bookingReference;
        }

        /**
         * Null until setSlugs runs, so under default settings "slug" is absent from records that
         * never set it.
         */
        @Expose
        @SerializedName("slug")
        private List<Slug> slugs;

        public List<Slug> getSlugs() {
            return slugs;
        }

        public void setSlugs(List<Slug> slugs) {
            this.slugs = slugs;
        }

        @SerializedName("ear_cleaning")
        @Expose
        private String earCleaning;

        @SerializedName("")

        public String isEarCleaning() {
            return earCleaning;
        }

        @SerializedName("grooming_service")
        @Expose
        private String groomingService;

        @SerializedName("nail_trimming")
        @Expose
        private String nailTrimming;

        @SerializedName("pet")
        @Expose
        private String pet;

        @SerializedName("pet_breed")
        @Expose
        private String petBreed;

        @SerializedName("pet_name")
        @Expose
        private String petName;

        @SerializedName("pet_size")
        @Expose
        private String petSize;

        @SerializedName("teeth_cleaning")
        @Expose
        private String teethCleaning;

        public void setEarCleaning(String earCleaning) {
            this.earCleaning = earCleaning;
        }

        public void setGroomingService(String groomingService) {
            this.groomingService = groomingService;
        }

        public void setNailTrimming(String nailTrimming) {
            this.nailTrimming = nailTrimming;
        }

        public void setPet(String pet) {
            this.pet = pet;
        }

        public void setPetBreed(String petBreed) {
            this.petBreed = petBreed;
        }

        public void setPetName(String petName) {
            this.petName = petName;
        }

        public void setPetSize(String petSize) {
            this.petSize = petSize;
        }

        public void setTeethCleaning(String teethCleaning) {
            this.teethCleaning = teethCleaning;
        }

        public String getNailTrimming() {
            return nailTrimming;
        }

        public String getTeethCleaning() {
            return teethCleaning;
        }

        public String getGroomingService() {
            return groomingService;
        }

        public String getPet() {
            return pet;
        }

        public String getPetBreed() {
            return petBreed;
        }

        public String getPetName() {
            return petName;
        }

        public String getPetSize() {
            return petSize;
        }

        /**
         * A primitive, so "children_under_age_two" is always written, as false when never set.
         */
        @SerializedName("children_under_age_two")
        @Expose
        private boolean underTwo;

        /**
         * Kept as a String, so the count is sent exactly as the caller formats it.
         */
        @SerializedName("no_of_children")
        @Expose
        private String noOfChildren;

        public String getNoOfChildren() {
            return noOfChildren;
        }

        public void setNoOfChildren(String noOfChildren) {
            this.noOfChildren = noOfChildren;
        }

        public void setUnderTwo(boolean underTwo) {
            this.underTwo = underTwo;
        }

        public boolean isUnderTwo() {
            return underTwo;
        }

        public String getPcrType() {
			return pcrType;
		}

		public void setPcrType(String pcrType) {
			this.pcrType = pcrType;
		}

		/**
		 * Reads no_of_persons, declared a few lines below. It is boxed, so it returns null until
		 * setNoOfPersons runs.
		 */
		public Integer getNoOfPersons() {
				return no_of_persons;
			}

			public void setNoOfPersons(Integer noOfPersons) {
				this.no_of_persons = noOfPersons;
			}

			/**
			 * Serialized as "no_of_persons"; the Java field keeps the same underscored form as its
			 * key.
			 */
			@Expose
			@SerializedName("no_of_persons")
			private Integer no_of_persons;

			/**
			 * Returns the live list, so testers added through it are serialized without a call to
			 * setPatients.
			 */
			public List<PCRTesters> getPatients() {
					return patients;
				}

				public void setPatients(List<PCRTesters> patients) {
					this.patients = patients;
				}

		public Integer getDeliveryOption() {
			return delivery_option;
		}

		public void setDeliveryOption(Integer deliveryOption) {
			this.delivery_option = deliveryOption;
		}

		@SerializedName("delivery_option")
		private Integer delivery_option;

		/**
		 * Kept as a String, so the carpet count is sent in whatever form the caller gives.
		 */
		@SerializedName("number_of_carpets")
		private String numberOfCarpets;

		public String getCarpetCleaningtype() {
			return carpetCleaningtype;
		}

		public String getNumberOfCarpets() {
			return numberOfCarpets;
		}

		public void setCarpetCleaningtype(String carpetCleaningType) {
			this.carpetCleaningtype = carpetCleaningType;
		}

		public void setNumberOfCarpets(String numberOfCarpets) {
			this.numberOfCarpets = numberOfCarpets;
		}

		/**
		 * Its setter's parameter is spelled carpetCleaningType, but it writes this field, keyed
		 * "carpet_cleaning_type".
		 */
		@SerializedName("carpet_cleaning_type")
		private String carpetCleaningtype;

		/**
		 * Primitive, so "bring_equipment" is always written, as false by default, while duration
		 * and no_of_cleaners below are boxed and stay null until set.
		 */
		@SerializedName("bring_equipment")
		private boolean bringEquipment;

		@SerializedName("duration")
		private Integer duration;

		@SerializedName("no_of_cleaners")
		private Integer no_of_cleaners;

		public boolean getBringEquipment() {
			return bringEquipment;
		}

		public Integer getDuration() {
			return duration;
		}

		public Integer getNo_of_cleaners() {
			return no_of_cleaners;
		}

		public void setBringEquipment(boolean bringEquipment) {
			this.bringEquipment = bringEquipment;
		}

		public void setNo_of_cleaners(Integer no_of_cleaners) {
			this.no_of_cleaners = no_of_cleaners;
		}

		public void setDuration(Integer duration) {
			this.duration = duration;
		}

		public String getMoveCategory() {
			return moveCategory;
		}

		public String getMoveSizeType() {
			return moveSizeType;
		}

		public void setMoveCategory(String moveCategory) {
			this.moveCategory = moveCategory;
		}

		public void setMoveSizeType(String moveSizeType) {
			this.moveSizeType = moveSizeType;
		}

		public void setMovingSize(String movingSize) {
			this.movingSize = movingSize;
		}

		public String getMovingSize() {
			return movingSize;
		}

		public String getToCity() {
			return toCity;
		}

		/**
		 * "move_size" and the earlier "Move_size" differ only in case, so movingSize and moveSize
		 * are written as two separate members. setMovingSize fills only "move_size", and
		 * setMoveSize fills only "Move_size".
		 */
		@SerializedName("move_category")
		private String moveCategory;
		@SerializedName("move_size_type")
		private String moveSizeType;
		@SerializedName("move_size")
		private String movingSize;
		/**
		 * "to_city" and "from_city" are written apart from the single "City" field; setting one
		 * does not fill the others.
		 */
		@SerializedName("to_city")
		private String toCity;

		public void setToCity(String toCity) {
			this.toCity = toCity;
		}

		public void setFromCity(String fromCity) {
			this.fromCity = fromCity;
		}

		public String getFromCity() {
			return fromCity;
		}

		@SerializedName("from_city")
		private String fromCity;

		/**
		 * Pairs with the Double under "no_of_hours". getNoOfHours and setNoOfHours handle the
		 * separate "No_of_Hours" String instead.
		 */
		public Double getNo_OfHours() {
			return no_OfHours;
		}

		public void setNo_OfHours(Double no_OfHours) {
			this.no_OfHours = no_OfHours;
		}

		/**
		 * Boxed Double, so it is omitted under default settings until set.
		 */
		@SerializedName("no_of_hours")
		private Double no_OfHours;

		public void setServiceType(String serviceType) {
			this.serviceType = serviceType;
		}

		public String getServiceType() {
			return serviceType;
		}

		public void setApplianceType(String applianceType) {
			this.applianceType = applianceType;
		}

		@Expose
		@SerializedName("wallet")
		private AppliedWalletPayload appliedWalletPayload;

		@SerializedName("smiles_points")
		private SmilesPoints smilesPoints;

		public SmilesPoints getSmilesPoints() {
			return smilesPoints;
		}

		public void setSmilesPoints(SmilesPoints smilesPoints) {
			this.smilesPoints = smilesPoints;
		}

		public AppliedWalletPayload getAppliedWalletPayload() {
			return appliedWalletPayload;
		}

		public void setAppliedWalletPayload(AppliedWalletPayload appliedWalletPayload) {
			this.appliedWalletPayload = appliedWalletPayload;
		}
	}
	
}
