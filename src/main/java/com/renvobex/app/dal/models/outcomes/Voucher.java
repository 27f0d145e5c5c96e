package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

/**
 * A voucher as the voucher service returns it (RequestGetVoucher); dates are
 * yyyy-MM-dd'T'HH:mm:ss'Z' strings, either may be missing.
 */
public class Voucher {

    @SerializedName("id")
    private String id;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("expiration_date")
    private String expirationDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }
}
