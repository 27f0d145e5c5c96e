/*
 * Builds a profile update that sets a customer's contact list to one number. The constructor wraps
 * the given number in a CustomerContactNumbers entry marked as a preferred mobile, and Gson writes
 * the id and the list under the names in the annotations. The request sends the user header, uses
 * method code 2 and reads the reply from the success element.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestUpdateCustomerPhone extends Request {
    @SerializedName("customerId")
    private String customerId;

    @SerializedName("customerContactNumbers")
    private List<CustomerContactNumbers> customerContactNumbers;

    /**
     * A null contact is still wrapped, giving a one-entry list with a null number.
     */
    public RequestUpdateCustomerPhone(String customerId, String contact) {
        this.customerId = customerId;

        customerContactNumbers = new ArrayList<>();
        customerContactNumbers.add(new CustomerContactNumbers(contact));
    }

    public String getCustomerId() { return customerId; }

    public void setCustomerId(String customerId) { this.customerId = customerId; }

    public List<CustomerContactNumbers> getCustomerContactNumbers() { return customerContactNumbers; }

    public void setCustomerContactNumbers(List<CustomerContactNumbers> customerContactNumbers) { this.customerContactNumbers = customerContactNumbers; }

    @Override
    public Map<String, String> getRequestHeader() { return getUserHeader(); }

    @Override
    public int getRequestMethod() { return 2; }

    @Override
    public String getResponseMappingElement () {
        return "success";
    }

    @Override
    public String getURL() {
        return "v1.0/customer/update-customer-profile";
    }

    /**
     * One entry of the contact list. Every field is a string, so isPreferred goes out as the text
     * "true" and not as a JSON boolean.
     */
    public static class CustomerContactNumbers {
        @SerializedName("contactType")
        private String contactType;

        @SerializedName("contactNumber")
        private String contactNumber;

        @SerializedName("isPreferred")
        private String isPreferred;

        /**
         * Only the number comes from the caller; the type defaults to "Mobile" and preferred
         * defaults to "true".
         */
        public CustomerContactNumbers(String contactNumber) {
            super();
            this.contactType = "Mobile";
            this.contactNumber = contactNumber;
            this.isPreferred = "true";
        }

        public String getContactType() { return contactType; }

        public void setContactType(String contactType) { this.contactType = contactType; }

        public String getContactNumber() { return contactNumber; }

        public void setContactNumber(String contactNumber) { this.contactNumber = contactNumber; }

        public String getIsPreferred() { return isPreferred; }

        public void setIsPreferred(String isPreferred) { this.isPreferred = isPreferred; }
    }
}
