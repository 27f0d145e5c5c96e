/*
 * Plain Gson holder in which "key" matches a TaxRate key and "value" is the text for it. Unlike
 * TaxRate, it is not Serializable.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

/**
 * Display name (value) of a tax key.
 */
public class TaxType {

    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
