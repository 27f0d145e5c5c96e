package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Tax rates of a service city and the tax types naming them (stored as TAX_RATES / TAX_TYPES).
 */
public class TaxInfo {

    @SerializedName("taxRateList")
    private List<TaxRate> taxRateList;

    @SerializedName("taxTypeList")
    private List<TaxType> taxTypeList;

    public List<TaxRate> getTaxRateList() {
        return taxRateList;
    }

    public void setTaxRateList(List<TaxRate> taxRateList) {
        this.taxRateList = taxRateList;
    }

    public List<TaxType> getTaxTypeList() {
        return taxTypeList;
    }

    public void setTaxTypeList(List<TaxType> taxTypeList) {
        this.taxTypeList = taxTypeList;
    }
}
