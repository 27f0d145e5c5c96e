/*
 * Builds and sends a quote request for a move or a storage job. A constructor assembles a
 * RequestModel from contact details, the move or storage details, the customer id and one or two
 * service location ids, and that model goes into the body under requestModel. The many transient
 * fields are local form values that Gson skips. On reply, onSuccess pulls out the rows array,
 * keeps the first ResponseBooking as the outcome, reads any error text, and reports both to the
 * callback with status 200.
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
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.USER;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestQuotes extends Request {
    /**
     * transient makes Gson skip every field from here through whatToStore, so values set on them
     * never reach the serialized body by themselves.
     */
    private transient String date;
    private transient String addressFrom;
    private transient String addressTo;
    private transient String countryFrom;
    private transient String countryTo;
    /**
     * These defaults hold until a setter runs: an untouched form reports "Apartment" and a
     * noOfBeds of "1".
     */
    private transient String residenceType = "Apartment";
    private transient String noOfBeds = "1";
    private transient String additionalComments;
    /**
     * Created empty so addOtherServices and addWhatToStore work without an earlier set call.
     * Passing null to either setter makes the matching add method throw NullPointerException.
     */
    private transient List<String> otherServices = new ArrayList<>();
    private transient String storageType;
    private transient String storageSize;
    private transient String storageReason;
    private transient String storeFrom;
    private transient String storeTill;
    private transient List<String> whatToStore = new ArrayList<>();

    /**
     * The only field in this class not marked transient, and it carries the body content. It stays
     * null with the no-argument constructor until setRequestModel is called.
     */
    @Expose
    @SerializedName("requestModel")
    private RequestModel requestModel;

    /**
     * Defers to Request. onSuccess below does its own parsing into ResponseBooking and does not
     * consult this value.
     */
    @Override
    public Class<?> getResponseClass() {
        return super.getResponseClass();
    }

    /**
     * Sends the user-specific header set from the base class.
     */
    @Override
    public Map<String, String> getRequestHeader() {
        return getUserHeader();
    }

    /**
     * Replaces the base success handling. It extracts rows, deserializes them into a list of
     * ResponseBooking, wraps the first one in an Outcome, then reads the error field. The callback
     * always gets status 200, with a null outcome when nothing parsed.
     */
    @Override
    public void onSuccess(Object data, String header) {
        // getResponseMappingElement returns "rows", so this isolates that part of the reply as a
        // JSON string.
        String rows = JSONParser.parse(data, getResponseMappingElement());
        Outcome mOutCome = null;
        String mData;

        try {
            // The anonymous TypeToken subclass captures List<ResponseBooking>, so Gson can see the
            // element type despite generic erasure.
            Type type = new TypeToken<List<ResponseBooking>>() {
            }.getType();
            List<ResponseBooking> mRowsObject;

            mRowsObject = JsonUtil.getInstance().fromJson(rows, type);

            // An empty rows array leaves mOutCome null. Only the first element is kept, so with
            // three rows the other two are dropped. If fromJson yields null, isEmpty throws and
            // the catch branch takes over.
            if (!mRowsObject.isEmpty()) {
                mOutCome = new Outcome(mRowsObject.get(0));
            }

            // The reply's error field is read even after a good parse, so the callback can receive
            // both an outcome and an error text.
            mData = JSONParser.parse(data.toString(), "error");
        } catch (Exception e) {
            // Every failure in the block lands here. The error text is read again and replaced by
            // a fixed message when CUtils.isEmpty reports it empty, so on this path the callback
            // always gets some text.
            LOGGER.log(this, e);
            mData = JSONParser.parse(data.toString(), "error");
            if (CUtils.isEmpty(mData)) {
                mData = "Couldn't parse data.";
            }
        }

        // Without a registered callback, the parsed result is dropped silently.
        if (requestCallback != null) {
            requestCallback.onOutcome(mOutCome, 200, mData);
        }
    }

    /**
     * Leaves requestModel null until setRequestModel is called.
     */
    public RequestQuotes() {
    }

    /**
     * Domestic-move form. moveRequestModel must be present with both addresses, or the location
     * lines throw NullPointerException. Each city string goes through CUtils.getInt and then
     * LocationUtils.getServiceCityIdForCity, and is stored as a string, from-city first and
     * to-city second. The same city twice gives two equal entries, since nothing removes
     * duplicates.
     */
    public RequestQuotes(ContactInformationModel contactInformationModel, MoveRequestModel moveRequestModel, String otherDetails) {
        requestModel = new RequestModel();
        requestModel.setOtherDetails(otherDetails);
        requestModel.setContactInformationModel(contactInformationModel);
        requestModel.setMoveRequestModel(moveRequestModel);
        requestModel.setCustomerId(USER.getCustomerId());
        requestModel.setServiceLocations(new ArrayList<String>());
        // Reads the move model back through requestModel, so setMoveRequestModel above must run
        // first. An Address made with the country constructor has a null city at this point.
        requestModel.getServiceLocations().add(String.valueOf(LocationUtils.getServiceCityIdForCity(CUtils.getInt(requestModel.getMoveRequestModel().getFromAddress().getCity()))));
        requestModel.getServiceLocations().add(String.valueOf(LocationUtils.getServiceCityIdForCity(CUtils.getInt(requestModel.getMoveRequestModel().getToAddress().getCity()))));
    }


    /**
     * Move overload that takes a boolean. Instead of mapping the two addresses, it adds one
     * location, the user's current city id, so the addresses here need no city.
     */
    public RequestQuotes(ContactInformationModel contactInformationModel, MoveRequestModel moveRequestModel, String otherDetails, boolean isInternationalMove) {
        requestModel = new RequestModel();
        requestModel.setOtherDetails(otherDetails);
        requestModel.setContactInformationModel(contactInformationModel);
        requestModel.setMoveRequestModel(moveRequestModel);
        requestModel.setCustomerId(USER.getCustomerId());
        requestModel.setServiceLocations(new ArrayList<String>());
        requestModel.getServiceLocations().add(String.valueOf(USER.getCurrentCityId()));
    }


    /**
     * Storage counterpart of the overload above. It fills storageRequestModel, leaves
     * moveRequestModel null, and again uses the current city as the only location.
     */
    public RequestQuotes(ContactInformationModel contactInformationModel, StorageRequestModel storageRequestModel, String otherDetails, boolean isInternationalMove) {
        requestModel = new RequestModel();
        requestModel.setOtherDetails(otherDetails);
        requestModel.setContactInformationModel(contactInformationModel);
        requestModel.setStorageRequestModel(storageRequestModel);
        requestModel.setCustomerId(USER.getCustomerId());
        requestModel.setServiceLocations(new ArrayList<String>());
        requestModel.getServiceLocations().add(String.valueOf(USER.getCurrentCityId()));
    }

    public String getStorageType() {
        return storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public String getStorageSize() {
        return storageSize;
    }

    public void setStorageSize(String storageSize) {
        this.storageSize = storageSize;
    }

    public String getStorageReason() {
        return storageReason;
    }

    public void setStorageReason(String storageReason) {
        this.storageReason = storageReason;
    }

    public String getStoreFrom() {
        return storeFrom;
    }

    public void setStoreFrom(String storeFrom) {
        this.storeFrom = storeFrom;
    }

    public String getStoreTill() {
        return storeTill;
    }

    public void setStoreTill(String storeTill) {
        this.storeTill = storeTill;
    }

    public String getResidenceType() {
        return residenceType;
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    public String getNoOfBeds() {
        return noOfBeds;
    }

    public void setNoOfBeds(String noOfBeds) {
        this.noOfBeds = noOfBeds;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public String getCountryFrom() {
        return countryFrom;
    }

    public void setCountryFrom(String countryFrom) {
        this.countryFrom = countryFrom;
    }

    public String getAddressFrom() {
        return addressFrom;
    }

    public void setAddressFrom(String addressFrom) {
        this.addressFrom = addressFrom;
    }

    public String getCountryTo() {
        return countryTo;
    }

    public void setCountryTo(String countryTo) {
        this.countryTo = countryTo;
    }

    public String getAddressTo() {
        return addressTo;
    }

    public void setAddressTo(String addressTo) {
        this.addressTo = addressTo;
    }

    public List<String> getOtherServices() {
        return otherServices;
    }

    public void setOtherServices(List<String> otherServices) {
        this.otherServices = otherServices;
    }

    /**
     * Appends to the transient string list only. It adds no OtherServices entry to requestModel,
     * so the body is unchanged.
     */
    public void addOtherServices(String additionalServices) {
        this.otherServices.add(additionalServices);
    }

    public List<String> getWhatToStore() {
        return whatToStore;
    }

    public void setWhatToStore(List<String> whatToStore) {
        this.whatToStore = whatToStore;
    }

    /**
     * Appends to the transient list. Nothing in this class copies that list into the body.
     */
    public void addWhatToStore(String whatToStore) {
        this.whatToStore.add(whatToStore);
    }

    public String getAdditionalComments() {
        return additionalComments;
    }

    public void setAdditionalComments(String additionalComments) {
        this.additionalComments = additionalComments;
    }

    public RequestModel getRequestModel() {
        return requestModel;
    }

    public void setRequestModel(RequestModel requestModel) {
        this.requestModel = requestModel;
    }

    /**
     * Same method code, 1, as the price and gift-card requests here; RequestProductCatalog uses 0.
     */
    @Override
    public int getRequestMethod() {
        return 1;
    }

    /**
     * The key that onSuccess passes to JSONParser to pull out the booking rows.
     */
    @Override
    public String getResponseMappingElement() {
        return "rows";
    }

    @Override
    public String getURL() {
        return "v1.0/request/add";
    }


    public static class RequestModel {
        @Expose
        @SerializedName("customerOtherDetails")
        private String otherDetails;
        /**
         * A primitive, so an unset id is sent as 0 rather than left out.
         */
        @Expose
        @SerializedName("customerId")
        private int customerId;
        @Expose
        @SerializedName("serviceLocationIdsToAdd")
        private List<String> serviceLocations;
        @Expose
        @SerializedName("otherRequiredServiceModels")
        private List<OtherServices> otherServices;
        /**
         * Each constructor sets only one of moveRequestModel and storageRequestModel; the other
         * stays null.
         */
        @Expose
        @SerializedName("moveRequestModel")
        private MoveRequestModel moveRequestModel;
        @Expose
        @SerializedName("storageRequestModel")
        private StorageRequestModel storageRequestModel;
        @Expose
        @SerializedName("contactInformationModel")
        private ContactInformationModel contactInformationModel;


        public String getOtherDetails() {
            return otherDetails;
        }

        public void setOtherDetails(String otheDetails) {
            this.otherDetails = otheDetails;
        }

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public List<String> getServiceLocations() {
            return serviceLocations;
        }

        public void setServiceLocations(List<String> serviceLocations) {
            this.serviceLocations = serviceLocations;
        }

        /**
         * On null this returns a new empty list that is not stored, so anything added to it is
         * lost. addOtherServices is the way to add, because it creates the list and keeps it.
         */
        public List<OtherServices> getOtherServices() {
            return otherServices == null ? new ArrayList<OtherServices>() : otherServices;
        }

        public void setOtherServices(List<OtherServices> otherServices) {
            this.otherServices = otherServices;
        }

        /**
         * Creates the list on first use and keeps it in the field, so later calls append to the
         * same list.
         */
        public void addOtherServices(OtherServices otherServices) {
            if (this.otherServices == null) {
                this.otherServices = new ArrayList<>();
            }
            this.otherServices.add(otherServices);
        }

        public MoveRequestModel getMoveRequestModel() {
            return moveRequestModel;
        }

        public void setMoveRequestModel(MoveRequestModel moveRequestModel) {
            this.moveRequestModel = moveRequestModel;
        }

        public StorageRequestModel getStorageRequestModel() {
            return storageRequestModel;
        }

        public void setStorageRequestModel(StorageRequestModel storageRequestModel) {
            this.storageRequestModel = storageRequestModel;
        }

        public ContactInformationModel getContactInformationModel() {
            return contactInformationModel;
        }

        public void setContactInformationModel(ContactInformationModel contactInformationModel) {
            this.contactInformationModel = contactInformationModel;
        }
    }

    /**
     * One entry of otherRequiredServiceModels. The id is held as an int but read back as a string.
     * String inputs go through CUtils.getInt, so "7" is stored as 7 and getServiceId returns "7".
     */
    public static class OtherServices {

        @Expose
        @SerializedName("serviceId")
        private int serviceId;


        public String getServiceId() {
            return String.valueOf(serviceId);
        }


        public void setServiceId(String serviceId) {
            this.serviceId = CUtils.getInt(serviceId);
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public OtherServices(String serviceId) {
            this.serviceId = CUtils.getInt(serviceId);
        }

        public OtherServices(int serviceId) {
            this.serviceId = serviceId;
        }

    }

    /**
     * Unlike StorageRequestModel, serviceId here is a String and is sent exactly as given.
     */
    public static class MoveRequestModel {
        // under moveRequest
        @Expose
        @SerializedName("moveDateFinal")
        private boolean moveDateFinal;
        @Expose
        @SerializedName("expectedMoveDate")
        private String expectedMoveDate;
        @Expose
        @SerializedName("toAddress")
        private Address toAddress;
        @Expose
        @SerializedName("fromAddress")
        private Address fromAddress;
        /**
         * The field moveSizeId goes out under the key movingSizeId.
         */
        @Expose
        @SerializedName("movingSizeId")
        private String moveSizeId;
        @Expose
        @SerializedName("serviceId")
        private String serviceId;

        public boolean getMoveDateFinal() {
            return moveDateFinal;
        }

        public void setMoveDateFinal(boolean moveDateFinal) {
            this.moveDateFinal = moveDateFinal;
        }

        //region get,set expectedMoveDate
        public String getExpectedMoveDate() {
            return expectedMoveDate;
        }

        public void setExpectedMoveDate(String expectedMoveDate) {
            this.expectedMoveDate = expectedMoveDate;
        }
        //endregion

        //region get,set Address toAddress
        public Address getToAddress() {
            return toAddress;
        }

        public void setToAddress(Address toAddress) {
            this.toAddress = toAddress;
        }
        //endregion

        //region get,set Address fromAddress
        public Address getFromAddress() {
            return fromAddress;
        }

        public void setFromAddress(Address fromAddress) {
            this.fromAddress = fromAddress;
        }
        //endregion

        //region get,set moveSizeId
        public String getMoveSizeId() {
            return moveSizeId;
        }

        public void setMoveSizeId(String moveSizeId) {
            this.moveSizeId = moveSizeId;
        }
        //endregion

        //region get,set serviceId
        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }
        //endregion
    }

    /**
     * The constructor takes email, name and phone in that order, which differs from the field
     * order. Swapped arguments would send values under the wrong keys without any error.
     */
    public static class ContactInformationModel {
        @Expose
        @SerializedName("personPhone")
        private String personPhone;
        @Expose
        @SerializedName("personEmail")
        private String personEmail;
        @Expose
        @SerializedName("personName")
        private String personName;


        public ContactInformationModel(String personEmail, String personName, String personPhone) {
            this.personPhone = personPhone;
            this.personEmail = personEmail;
            this.personName = personName;
        }

        //region get,set personPhone
        public String getPersonPhone() {
            return personPhone;
        }

        public void setPersonPhone(String personPhone) {
            this.personPhone = personPhone;
        }
        //endregion

        //region get,set personEmail
        public String getPersonEmail() {
            return personEmail;
        }

        public void setPersonEmail(String personEmail) {
            this.personEmail = personEmail;
        }
        //endregion

        //region get,set personName
        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;

        }
        //endregion
    }

    /**
     * Each constructor sets only one of city and countryId and leaves the other null. countryId
     * arrives as an int but is stored as a string, so 5 becomes "5".
     */
    public static class Address {
        @Expose
        @SerializedName("city")
        private String city;
        @Expose
        @SerializedName("countryId")
        private String countryId;
        /**
         * Sent under the key addressLine1.
         */
        @Expose
        @SerializedName("addressLine1")
        private String address;


        public Address(String city, String address) {
            this.city = city;
            this.address = address;
        }

        public Address(int countryId, String address) {
            this.countryId = String.valueOf(countryId);
            this.address = address;
        }


        //region get,set countryId
        public String getCountryId() {
            return countryId;
        }

        public void setCountryId(int countryId) {
            this.countryId = String.valueOf(countryId);
        }
        //endregion

        //region get,set city
        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
        //endregion

        //region get,set address
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
        //endregion
    }

    /**
     * Storage details sent under storageRequestModel. storageLocationCityId and serviceId are
     * primitives, so they go out as 0 when never set.
     */
    public static class StorageRequestModel {
        @Expose
        @SerializedName("toAddress")
        private Address toAddress;
        @Expose
        @SerializedName("fromAddress")
        private Address fromAddress;
        @Expose
        @SerializedName("storageLocationCityId")
        private int storageLocationCityId;
        @Expose
        @SerializedName("expectedMoveDate")
        private String expectedMoveDate;
        @Expose
        @SerializedName("serviceId")
        private int serviceId;
        @Expose
        @SerializedName("otherDetail")
        private String otherDetail;
        @Expose
        @SerializedName("storeItemTillDate")
        private String storeItemTillDate;
        @Expose
        @SerializedName("storageReason")
        private String storageReason;
        @Expose
        @SerializedName("sizeToBeRentedOut")
        private String sizeToBeRentedOut;

        //region get,set Address toAddress
        public Address getToAddress() {
            return toAddress;
        }

        public void setToAddress(Address toAddress) {
            this.toAddress = toAddress;
        }
        //endregion

        //region get,set Address fromAddress

        public Address getFromAddress() {
            return fromAddress;
        }

        public void setFromAddress(Address fromAddress) {
            this.fromAddress = fromAddress;
        }
        //endregion

        //region get,set storageLocationCityId
        public int getStorageLocationCityId() {
            return storageLocationCityId;
        }

        public void setStorageLocationCityId(int storageLocationCityId) {
            this.storageLocationCityId = storageLocationCityId;
        }
        //endregion

        //region get,set expectedMoveDate
        public String getExpectedMoveDate() {
            return expectedMoveDate;
        }

        public void setExpectedMoveDate(String expectedMoveDate) {
            this.expectedMoveDate = expectedMoveDate;
        }
        //endregion

        //region get,set serviceId
        public int getServiceId() {
            return serviceId;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }
        //endregion

        //region get,set otherDetail
        public String getOtherDetail() {
            return otherDetail;
        }

        public void setOtherDetail(String otherDetail) {
            this.otherDetail = otherDetail;
        }
        //endregion

        //region get,set storeItemTillDate
        public String getStoreItemTillDate() {
            return storeItemTillDate;
        }

        public void setStoreItemTillDate(String storeItemTillDate) {
            this.storeItemTillDate = storeItemTillDate;
        }
        //endregion

        //region get,set storageReason
        public String getStorageReason() {
            return storageReason;
        }

        public void setStorageReason(String storageReason) {
            this.storageReason = storageReason;
        }
        //endregion

        //region get,set sizeToBeRentedOut
        public String getSizeToBeRentedOut() {
            return sizeToBeRentedOut;
        }

        public void setSizeToBeRentedOut(String sizeToBeRentedOut) {
            this.sizeToBeRentedOut = sizeToBeRentedOut;
        }
        //endregion
    }


}
