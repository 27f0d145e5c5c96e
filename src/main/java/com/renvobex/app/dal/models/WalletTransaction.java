/*
 * Gson model for one wallet entry read from JSON. Each field maps to the key in its SerializedName
 * annotation and carries Expose, so it is kept when Gson is set to honour only exposed fields.
 */
package com.renvobex.app.dal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletTransaction {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    /**
     * Unlike the other fields this one is package-private, so classes in the same package can read
     * it without the getter.
     */
    @SerializedName("expiryDate")
    @Expose
    String expiryDate;
    @SerializedName("walletActivityType")
    @Expose
    private String walletActivityType;
    /**
     * Both dates stay raw strings; this class does no date parsing and no time zone handling.
     */
    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;
    /**
     * The amount is an int, so a JSON number with a fractional part, such as 12.5, makes Gson fail
     * the parse rather than round it.
     */
    @SerializedName("amount")
    @Expose
    private int amount;
    @SerializedName("bookingId")
    @Expose
    private int bookingId;

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    /**
     * @return The bookingId
     */
    public int getBookingId() {
        return bookingId;
    }

    /**
     * @param bookingId The bookingId
     */
    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    /**
     * @return The uuid
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * @param uuid The uuid
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * @return The walletActivityType
     */
    public String getWalletActivityType() {
        return walletActivityType;
    }

    /**
     * @param walletActivityType The walletActivityType
     */
    public void setWalletActivityType(String walletActivityType) {
        this.walletActivityType = walletActivityType;
    }

    /**
     * @return The amount
     */
    public int getAmount() {
        return amount;
    }

    /**
     * @param amount The amount
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

}
