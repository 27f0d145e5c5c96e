/*
 * Read-only Gson model of one lead and the quotes answering it. The top level holds the request
 * itself: reference, required date, status, comments, from and to addresses, an optional storage
 * part and other wanted services. allQuotes nests MainQuotes, each with its extra lines
 * (QuoteExtra) and its provider (SP), whose contact person is the nested ContactInformation. Only
 * getDateTime derives a value; every other getter returns the parsed field as is, null when the
 * key was absent.
 */
package com.renvobex.app.dal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.outcomes.Address;
import com.renvobex.app.dal.models.outcomes.Service;
import com.renvobex.app.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Details of a lead (quote request) with the quotes received for it (RequestLeadDetails).
 */
public class LeadDetails {

    @SerializedName("referenceId")
    @Expose
    private String referenceId;
    /**
     * Expected in dd-MM-yyyy form, as on Lead.
     */
    @SerializedName("requiredDateOfService")
    @Expose
    private String requiredDateOfService;
    /**
     * Raw status text from the server; getSimpleStatus hands it back unchanged.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("address")
    @Expose
    private Address address;
    @SerializedName("toAddress")
    @Expose
    private Address toAddress;
    @SerializedName("storageDetails")
    @Expose
    private StorageDetails storageDetails;
    @SerializedName("otherRequiredServices")
    @Expose
    private List<Service> otherRequiredServices;
    @SerializedName("allQuotes")
    @Expose
    private List<MainQuotes> allQuotes;

    public String getReferenceId() {
        return referenceId;
    }

    /**
     * "On &lt;EEEE, dd MMMM, yyyy&gt;", as Lead.getDateTime.
     */
    public String getDateTime() {
        // Parses the stored text with dd-MM-yyyy and re-renders it with the full weekday and month
        // names, so the result reads "On " followed by weekday, day, month name and year. What
        // happens on a missing or malformed date depends on DateUtils.
        return "On " + DateUtils.formatDate(DateUtils.parseDate(requiredDateOfService, "dd-MM-yyyy"), "EEEE, dd MMMM, yyyy");
    }

    public String getSimpleStatus() {
        return status;
    }

    public String getComments() {
        return comments;
    }

    public Address getAddress() {
        return address;
    }

    public Address getToAddress() {
        return toAddress;
    }

    public StorageDetails getStorageDetails() {
        return storageDetails;
    }

    public List<Service> getOtherRequiredServices() {
        return otherRequiredServices;
    }

    /**
     * Null when the lead has no allQuotes key; an empty list when the server sends one with no
     * entries.
     */
    public List<MainQuotes> getAllQuotes() {
        return allQuotes;
    }

    /**
     * Storage part of a storage lead; dates are yyyy-MM-dd HH:mm:ss.
     */
    public static class StorageDetails {
        /**
         * The two dates are kept as text; nothing here parses them.
         */
        @SerializedName("storeItemFromDate")
        @Expose
        private String storeItemFromDate;
        @SerializedName("storeItemTillDate")
        @Expose
        private String storeItemTillDate;
        @SerializedName("otherDetail")
        @Expose
        private String otherDetail;
        @SerializedName("sizeToBeRentedOut")
        @Expose
        private String sizeToBeRentedOut;

        public String getStoreItemFromDate() {
            return storeItemFromDate;
        }

        public String getStoreItemTillDate() {
            return storeItemTillDate;
        }

        public String getOtherDetail() {
            return otherDetail;
        }

        public String getSizeToBeRentedOut() {
            return sizeToBeRentedOut;
        }
    }

    /**
     * A quote from a service provider. Status 1 is a quote with a price, 3 a survey request.
     * Passed to QuoteDetailActivity as a Serializable extra.
     */
    public static class MainQuotes implements Serializable {
        /**
         * Primitive int, so a missing id or status reads as 0, which matches neither 1 nor 3.
         */
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("status")
        @Expose
        private int status;
        /**
         * Price and unit come as separate strings and are not combined or parsed here.
         */
        @SerializedName("quotePrice")
        @Expose
        private String quotePrice;
        @SerializedName("quoteUnit")
        @Expose
        private String quoteUnit;
        @SerializedName("additionalComments")
        @Expose
        private String additionalComments;
        @SerializedName("quoteDetailDtos")
        @Expose
        private List<QuoteExtra> quoteDetailDtos;
        /**
         * Java serialization of the quote extra walks into this provider and its contact person,
         * so SP and the nested ContactInformation must stay Serializable, as QuoteExtra must for
         * the list above.
         */
        @SerializedName("serviceProvider")
        @Expose
        private SP sP;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getQuotePrice() {
            return quotePrice;
        }

        public String getQuoteUnit() {
            return quoteUnit;
        }

        public String getAdditionalComments() {
            return additionalComments;
        }

        public List<QuoteExtra> getQuoteDetailDtos() {
            return quoteDetailDtos;
        }

        public SP getSP() {
            return sP;
        }
    }

    /**
     * One extra line of a quote (field and value).
     */
    public static class QuoteExtra implements Serializable {
        /**
         * Both parts stay strings; no type conversion happens for either.
         */
        @SerializedName("field")
        @Expose
        private String field;
        @SerializedName("value")
        @Expose
        private String value;

        public String getField() {
            return field;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The service provider behind a quote.
     */
    public static class SP implements Serializable {
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * Rating is a double and the counts are ints, so absent values read as 0 rather than null.
         */
        @SerializedName("serviceProviderRating")
        @Expose
        private double serviceProviderRating;
        @SerializedName("totalReviews")
        @Expose
        private int totalReviews;
        @SerializedName("establishedIn")
        @Expose
        private int establishedIn;
        @SerializedName("website")
        @Expose
        private String website;
        /**
         * The type here is LeadDetails.ContactInformation with name, email and phone, which
         * shadows the package-level ContactInformation of the same name; the two use different
         * JSON keys.
         */
        @SerializedName("contactInformation")
        @Expose
        private ContactInformation contactInformation;

        public String getName() {
            return name;
        }

        public double getServiceProviderRating() {
            return serviceProviderRating;
        }

        public int getTotalReviews() {
            return totalReviews;
        }

        public int getEstablishedIn() {
            return establishedIn;
        }

        public String getWebsite() {
            return website;
        }

        public ContactInformation getContactInformation() {
            return contactInformation;
        }
    }

    /**
     * Contact person of a service provider.
     */
    public static class ContactInformation implements Serializable {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("phone")
        @Expose
        private String phone;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        /**
         * Phone is kept as text, so leading zeros or a plus sign survive.
         */
        public String getPhone() {
            return phone;
        }
    }
}
