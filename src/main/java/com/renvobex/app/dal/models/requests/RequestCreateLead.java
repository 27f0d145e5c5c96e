/*
 * Builds the body for creating a service request and handles the reply. The outer object holds one
 * HouseholdRequestModel. That model nests a ContactInformationModel, pre-filled from the current
 * USER profile, and an optional PaintingHouseholdRequestModel, each written to JSON under its
 * @SerializedName key. Callers fill the body through getHouseholdRequestModel, which creates the
 * model on first use. onSuccess takes the "rows" element of the reply, parses it as a list of
 * ResponseBooking, wraps the first entry in an Outcome and passes it with any error text to
 * requestCallback.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.renvobex.app.dal.models.outcomes.ResponseBooking;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.JSONParser;
import com.renvobex.app.utils.JsonUtil;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.app.USER;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestCreateLead extends Request
{
    /**
     * Field initializers read USER when an instance is built, so the contact data is a snapshot of
     * the profile at that moment; later profile changes reach it only through the setters.
     */
    public static class ContactInformationModel {

        @SerializedName("personEmail")
        @Expose
        private String personEmail = USER.getProfile() != null ? USER.getProfile().getEmail() : "";

        @SerializedName("personPhone")
        @Expose
        private String personPhone = (USER.getProfile() != null && USER.getProfile().getContactNumbers()!=null) ? USER.getProfile().getContactNumbers().getMobile() : "";

        @SerializedName("personName")
        @Expose
        private String personName = USER.getFullName();

        public String getPersonEmail() {
            return personEmail;
        }

        public void setPersonEmail(String personEmail) {
            this.personEmail = personEmail;
        }

        public String getPersonPhone() {
            return personPhone;
        }

        public void setPersonPhone(String personPhone) {
            this.personPhone = personPhone;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

    }

    /**
     * Stores home size and type as strings for the JSON body while offering int accessors, so
     * setSizeOfHome(4) stores "4" and getSizeOfHome then returns 4.
     */
    public static class PaintingHouseholdRequestModel {

        @SerializedName("startDate1")
        @Expose
        private String startDate1;
        @SerializedName("sizeOfHome")
        @Expose
        private String sizeOfHome;
        @SerializedName("typeOfHome")
        @Expose
        private String typeOfHome;

        public String getStartDate1() {
            return startDate1;
        }

        public void setStartDate1(String startDate1) {
            this.startDate1 = startDate1;
        }

        /**
         * Integer.valueOf throws NumberFormatException when the stored string is null or not a
         * whole number, so a size must be set before this is read.
         */
        public int getSizeOfHome() {
            return Integer.valueOf(sizeOfHome);
        }

        public void setSizeOfHome(int s) {
            this.sizeOfHome = String.valueOf(s);
        }

        public void setSizeOfHome(String sizeOfHome) {
            this.sizeOfHome = sizeOfHome;
        }

        /**
         * Same rule as getSizeOfHome: a numeric type must have been set first.
         */
        public int getTypeOfHome() {
            return Integer.valueOf(typeOfHome);
        }

        public void setTypeOfHome(int s) {
            this.typeOfHome = String.valueOf(s);
        }


        public void setTypeOfHome(String typeOfHome) {
            this.typeOfHome = typeOfHome;
        }

    }

    /**
     * serviceIds, serviceLocationIdsToAdd and contactInformationModel start non-null so callers
     * can fill them directly, while address and paintingHouseholdRequestModel stay null until set
     * or, for the painting model, fetched.
     */
    public static class HouseholdRequestModel {

        @SerializedName("customerId")
        @Expose
        private int customerId;
        @SerializedName("address")
        @Expose
        private RequestableAddress address;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("serviceRequestTime")
        @Expose
        private String serviceRequestTime;
        @SerializedName("movingSizeId")
        @Expose
        private String movingSizeId;
        @SerializedName("serviceIds")
        @Expose
        private List<Integer> serviceIds = new ArrayList<>();
        @SerializedName("contactInformationModel")
        @Expose
        private ContactInformationModel contactInformationModel = new ContactInformationModel();
        @SerializedName("paintingHouseholdRequestModel")
        @Expose
        private PaintingHouseholdRequestModel paintingHouseholdRequestModel;

        public int getHoursRequired() {
            return hoursRequired;
        }

        public void setHoursRequired(int hoursRequired) {
            this.hoursRequired = hoursRequired;
        }

        @SerializedName("hoursRequired")
        private int hoursRequired;

        @SerializedName("letMovesouqChoseProviders")
        @Expose
        private int letMovesouqChoseProviders = 1;
        public int getLetMovesouqChoseProviders() {
            return letMovesouqChoseProviders;
        }

        public void setLetMovesouqChoseProviders(int letMovesouqChoseProviders) {
            this.letMovesouqChoseProviders = letMovesouqChoseProviders;
        }

        /**
         * Creates an empty painting model on first call, so merely reading it makes the field
         * non-null and part of the serialized body from then on.
         */
        public PaintingHouseholdRequestModel getPaintingHouseholdRequestModel() {
            if (paintingHouseholdRequestModel == null)
                paintingHouseholdRequestModel = new PaintingHouseholdRequestModel();
            return paintingHouseholdRequestModel;
        }

        public void setPaintingHouseholdRequestModel(PaintingHouseholdRequestModel paintingHouseholdRequestModel) {
            this.paintingHouseholdRequestModel = paintingHouseholdRequestModel;
        }

        public String getServiceRequestTime() {
            return serviceRequestTime;
        }

        public void setServiceRequestTime(String serviceRequestTime) {
            this.serviceRequestTime = serviceRequestTime;
        }

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public List<Integer> getServiceLocationIdsToAdd() {
            return serviceLocationIdsToAdd;
        }

        public void setServiceLocationIdsToAdd(List<Integer> serviceLocationIdsToAdd) {
            this.serviceLocationIdsToAdd = serviceLocationIdsToAdd;
        }

        @SerializedName("serviceLocationIdsToAdd")
        @Expose
        private List<Integer> serviceLocationIdsToAdd = new ArrayList<>();

        public RequestableAddress getAddress() {
            return address;
        }

        public void setAddress(RequestableAddress address) {
            this.address = address;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<Integer> getServiceIds() {
            return serviceIds;
        }

        public void setServiceIds(List<Integer> serviceIds) {
            this.serviceIds = serviceIds;
        }

        public ContactInformationModel getContactInformationModel() {
            return contactInformationModel;
        }

        public void setContactInformationModel(ContactInformationModel contactInformationModel) {
            this.contactInformationModel = contactInformationModel;
        }


        public String getMovingSizeId() {
            return movingSizeId;
        }

        public void setMovingSizeId(String movingSizeId) {
            this.movingSizeId = movingSizeId;
        }

        /**
         * Marked transient, so Gson skips it and the value stays on the client; the painting
         * model's own sizeOfHome is the one that is sent.
         */
        private transient String sizeOfHome;

        public String getSizeOfHome() {
            return sizeOfHome;
        }

        public void setSizeOfHome(String sizeOfHome) {
            this.sizeOfHome = sizeOfHome;
        }
    }

    @SerializedName("householdRequestModel")
    @Expose
    private HouseholdRequestModel householdRequestModel;

    /**
     * Lazily creates the model so callers can chain setters without a null check; the field stays
     * null until this getter or the setter runs.
     */
    public HouseholdRequestModel getHouseholdRequestModel() {
        if (householdRequestModel == null)
            householdRequestModel = new HouseholdRequestModel();
        return householdRequestModel;
    }

    public void setHouseholdRequestModel(HouseholdRequestModel householdRequestModel) {
        this.householdRequestModel = householdRequestModel;
    }

    @Override
    public int getRequestMethod()
    {
        return 1;
    }

    @Override
    public String getResponseMappingElement() {
        // onSuccess uses this key to pull the bookings array out of the reply before parsing it.
        return "rows";
    }

    @Override
    public Class<?> getResponseClass() {
        return super.getResponseClass();
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return getUserHeader();
    }

    @Override
    public void onSuccess(Object respBody, String eMessage) {
        String response = JSONParser.parse(respBody, getResponseMappingElement());
        // Stays null when rows is empty or parsing fails, and the callback then receives a null
        // outcome.
        Outcome bk=null;
        try
        {
            // The anonymous TypeToken subclass keeps the List<ResponseBooking> element type, which
            // erasure would otherwise lose.
            Type listType = new TypeToken<List<ResponseBooking>>() {}.getType();
            List<ResponseBooking> bookings = JsonUtil.getInstance().fromJson(response,listType);
            // Only the first booking becomes the outcome; further entries in rows are not used.
            if(!bookings.isEmpty()) {
                ResponseBooking bId = bookings.get(0);
                bk=new Outcome(bId);
            }
            // On the success path too, the incoming eMessage is replaced by the reply's "error"
            // element.
            eMessage = JSONParser.parse(respBody.toString(), "error");

        }
        catch (Exception e) {
            LOGGER.log(this, e);
            // When parsing throws, the "error" element is tried, and a fixed message is used if
            // that comes back empty.
            eMessage = JSONParser.parse(respBody.toString(), "error");
            if (CUtils.isEmpty(eMessage)){
                eMessage = "Couldn't parse data.";
            }
        }
        // The callback always gets status 200 from here, whether or not a booking was parsed, so
        // callers must check the outcome and the message themselves.
        if (requestCallback != null)
            requestCallback.onOutcome(bk, 200, eMessage);
    }

    @Override
    public String getURL()
    {
        // A path without a host, unlike RequestCreateZohoBooking, which returns a full URL and
        // overrides hasCompleteURL.
        return "v1.0/request/add";
    }
}
