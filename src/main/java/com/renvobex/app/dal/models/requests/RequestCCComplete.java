/*
 * Completes a card addition by posting md, pares and the holder name to
 * v2/creditCards/add-complete with method code 1, expecting an AddCCCardNewResponse.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.outcomes.AddCCCardNewResponse;

import java.util.Map;

public class RequestCCComplete extends Request {

    @Expose
    @SerializedName("pares")
    private String pares;
    @Expose
    @SerializedName("md")
    private String md;

    @Expose
    @SerializedName("cardHolderName")
    private String cardHolderName;

    /**
     * pares is not set here; call setPares before sending or it stays null.
     */
    public RequestCCComplete(String md, String cardHolderName) {
        this.md = md;
        this.cardHolderName = cardHolderName;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    @Override
    public Class<?> getResponseClass() {
        return AddCCCardNewResponse.class;
    }

    @Override
    public Map<String, String> getRequestHeader() {
        // Uses the user header map, with its logged-in flag, customer id and access token, instead
        // of an Authorization header.
        return getUserHeader();
    }

    public String getPares() {
        return pares;
    }

    public void setPares(String pares) {
        this.pares = pares;
    }

    public String getMd() {
        return md;
    }

    public void setMd(String md) {
        this.md = md;
    }

    @Override
    public int getRequestMethod() {
        return 1;
    }

    @Override
    public String getURL() {
        return "v2/creditCards/add-complete";
    }
}
