/*
 * Holds the logged-in customer as Gson parses it, with contact numbers, address, wallet and saved
 * cards as nested objects. Apart from first and last name, every field has only a getter, so after
 * parsing the profile changes only through those two setters. Primitive fields read 0 or false
 * when their key is absent, while the nested objects and lists read null.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The logged-in customer (customerDetails), stored as USER_PROFILE.
 */
public class Profile {

    @SerializedName("id")
    private int id;

    @SerializedName("username")
    private String username;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("email")
    private String email;

    @SerializedName("cityId")
    private int cityId;

    @SerializedName("isNewCustomer")
    private boolean isNewCustomer;

    /**
     * The JSON key isSmiles_profile_exists maps to this field, and the getter keeps the key's
     * spelling rather than the field's.
     */
    @SerializedName("isSmiles_profile_exists")
    private boolean smilesProfileExists;

    @SerializedName("contactNumbers")
    private ContactNumbers contactNumbers;

    @SerializedName("address")
    private Address address;

    @SerializedName("wallet")
    private Wallet wallet;

    /**
     * Cards here use Profile.CreditCardList, a different type from outcomes.CreditCard. Both share
     * getter names such as getLast4Char and getIsDefault, but creationDate is a Long here and a
     * String there.
     */
    @SerializedName("creditCardList")
    private List<CreditCardList> creditCardList;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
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

    public int getCityId() {
        return cityId;
    }

    public boolean getIsNewCustomer() {
        return isNewCustomer;
    }

    public boolean isSmiles_profile_exists() {
        return smilesProfileExists;
    }

    public ContactNumbers getContactNumbers() {
        return contactNumbers;
    }

    public Address getAddress() {
        return address;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public List<CreditCardList> getCreditCardList() {
        return creditCardList;
    }

    /**
     * Wallet balance of the customer.
     */
    public static class Wallet {

        /**
         * totalAmount is a primitive double, so a wallet object without it reads 0.0; an absent
         * wallet object leaves getWallet returning null instead.
         */
        @SerializedName("totalAmount")
        private double totalAmount;

        public double getTotalAmount() {
            return totalAmount;
        }
    }

    /**
     * A saved card as the profile lists it.
     */
    public static class CreditCardList {

        /**
         * Boxed Integer id, null when missing, unlike the int id of outcomes.CreditCard.
         */
        @SerializedName("id")
        private Integer id;

        @SerializedName("cardPlatform")
        private String cardPlatform;

        @SerializedName("last4Char")
        private String last4Char;

        @SerializedName("expiryDate")
        private String expiryDate;

        @SerializedName("creationDate")
        private Long creationDate;

        @SerializedName("isDefault")
        private boolean isDefault;

        public Integer getId() {
            return id;
        }

        public String getCardPlatform() {
            return cardPlatform;
        }

        public String getLast4Char() {
            return last4Char;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public Long getCreationDate() {
            return creationDate;
        }

        public boolean getIsDefault() {
            return isDefault;
        }
    }
}
