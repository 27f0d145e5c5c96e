/*
 * Models a contact person for a request with Gson field names, and it can travel between Android
 * components as a Parcelable. The four-argument constructor fills first name, last name, email and
 * phone. It also seeds the contact number list with one preferred mobile entry built from the same
 * phone. The nested CustomerContactNumbers is itself Parcelable, which lets the outer writeList
 * and readList carry the list. In both classes the Parcel write and read steps list the fields in
 * the same order.
 */
package com.renvobex.app.dal.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RequestedContactInformation implements Parcelable {


    /**
     * Null after the no-argument constructor; the four-argument constructor and the Parcel
     * constructor always set a list.
     */
    @SerializedName("customerContactNumbers")
    private List<CustomerContactNumbers> customerContactNumbers;

    @SerializedName("facebookId")
    private String facebookId;

    @SerializedName("id")
    private int id;

    @SerializedName("personEmail")
    private String personEmail;

    @SerializedName("personLastName")
    private String personLastName;

    @SerializedName("personName")
    private String personName;

    @SerializedName("personPhone")
    private String personPhone;

    @SerializedName("primary")
    private boolean primary;

    @SerializedName("salutationId")
    private int salutationId;

    @SerializedName("serviceProviderContactInformationId")
    private int serviceProviderContactInformationId;


    /**
     * name2 goes to personLastName, and phoneNumber is used twice: as personPhone and as the
     * single entry in customerContactNumbers, which CustomerContactNumbers(String) marks Mobile
     * and preferred. id, salutationId and the provider id stay 0, and primary stays false.
     */
    public RequestedContactInformation(String email, String name, String name2, String phoneNumber) {
        this.personEmail = email;
        this.personName = name;
        this.personPhone = phoneNumber;
        this.personLastName = name2;
        this.customerContactNumbers = new ArrayList<>();
        customerContactNumbers.add(new CustomerContactNumbers(phoneNumber));
    }

    public List<CustomerContactNumbers> getCustomerContactNumbers() {
        return customerContactNumbers;
    }

    public void setCustomerContactNumbers(List<CustomerContactNumbers> customerContactNumbers) {
        this.customerContactNumbers = customerContactNumbers;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPersonEmail() {
        return personEmail;
    }

    public void setPersonEmail(String personEmail) {
        this.personEmail = personEmail;
    }

    public String getPersonLastName() {
        return personLastName;
    }

    public void setPersonLastName(String personLastName) {
        this.personLastName = personLastName;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonPhone() {
        return personPhone;
    }

    public void setPersonPhone(String personPhone) {
        this.personPhone = personPhone;
    }

    public boolean getPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public int getSalutationId() {
        return salutationId;
    }

    public void setSalutationId(int salutationId) {
        this.salutationId = salutationId;
    }

    public int getServiceProviderContactInformationId() {
        return serviceProviderContactInformationId;
    }

    public void setServiceProviderContactInformationId(int serviceProviderContactInformationId) {
        this.serviceProviderContactInformationId = serviceProviderContactInformationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the list first, then the scalar fields in the order the Parcel constructor reads
     * them; a new field must be written and read at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.customerContactNumbers);
        dest.writeString(this.facebookId);
        dest.writeInt(this.id);
        dest.writeString(this.personEmail);
        dest.writeString(this.personLastName);
        dest.writeString(this.personName);
        dest.writeString(this.personPhone);
        // The boolean goes out as one byte, 1 or 0, and is read back as true for any non-zero
        // byte.
        dest.writeByte(this.primary ? (byte) 1 : (byte) 0);
        dest.writeInt(this.salutationId);
        dest.writeInt(this.serviceProviderContactInformationId);
    }

    public RequestedContactInformation() {
    }

    protected RequestedContactInformation(Parcel in) {
        // A new list is made first because readList adds the parceled entries into the list it is
        // given, so after this constructor the field is never null.
        this.customerContactNumbers = new ArrayList<>();
        in.readList(this.customerContactNumbers, CustomerContactNumbers.class.getClassLoader());
        this.facebookId = in.readString();
        this.id = in.readInt();
        this.personEmail = in.readString();
        this.personLastName = in.readString();
        this.personName = in.readString();
        this.personPhone = in.readString();
        this.primary = in.readByte() != 0;
        this.salutationId = in.readInt();
        this.serviceProviderContactInformationId = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<RequestedContactInformation> CREATOR = new Parcelable.Creator<RequestedContactInformation>() {
        @Override
        public RequestedContactInformation createFromParcel(Parcel source) {
            return new RequestedContactInformation(source);
        }

        @Override
        public RequestedContactInformation[] newArray(int size) {
            return new RequestedContactInformation[size];
        }
    };

    /**
     * One phone entry of a contact, serialized by Gson under the names below and parceled through
     * its own CREATOR.
     */
    public static class CustomerContactNumbers implements Parcelable {


        @SerializedName("customerContactNumberId")
        private String customerContactNumberId;

        @SerializedName("contactNumber")
        private String contactNumber;

        @SerializedName("contactType")
        private String contactType;

        @SerializedName("isPreferred")
        private boolean isPreferred;


        public String getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public String getContactType() {
            return contactType;
        }

        public void setContactType(String contactType) {
            this.contactType = contactType;
        }

        public String getCustomerContactNumberId() {
            return customerContactNumberId;
        }

        public void setCustomerContactNumberId(String customerContactNumberId) {
            this.customerContactNumberId = customerContactNumberId;
        }

        public boolean getIsPreferred() {
            return isPreferred;
        }

        public void setIsPreferred(boolean isPreferred) {
            this.isPreferred = isPreferred;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Only contactNumber, contactType and isPreferred are written, and the Parcel constructor
         * reads those same three in this order, so customerContactNumberId comes back null after a
         * Parcel round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.contactNumber);
            dest.writeString(this.contactType);
            dest.writeByte(this.isPreferred ? (byte) 1 : (byte) 0);
        }

        public CustomerContactNumbers() {
        }

        /**
         * Builds the entry that the outer four-argument constructor uses: the given number, type
         * Mobile, and preferred set to true.
         */
        public CustomerContactNumbers(String contactNumber) {
            this.contactNumber = contactNumber;
            this.contactType = "Mobile";
            this.isPreferred = true;
        }

        /**
         * Reads the three values in the same order writeToParcel wrote them.
         */
        protected CustomerContactNumbers(Parcel in) {
            this.contactNumber = in.readString();
            this.contactType = in.readString();
            this.isPreferred = in.readByte() != 0;
        }

        /**
         * Rebuilds entries when they are read back from a Parcel, including during the outer
         * class's readList.
         */
        public static final Parcelable.Creator<CustomerContactNumbers> CREATOR = new Parcelable.Creator<CustomerContactNumbers>() {
            @Override
            public CustomerContactNumbers createFromParcel(Parcel source) {
                return new CustomerContactNumbers(source);
            }

            @Override
            public CustomerContactNumbers[] newArray(int size) {
                return new CustomerContactNumbers[size];
            }
        };
    }

}
