/*
 * Holds one country as Gson reads it: id, name, country code and its cities, so that a Country,
 * its City list and each City's Area list form the whole tree. The accessors only get and set; an
 * absent key leaves id at 0 and the other fields null.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top level of the country-city-area tree (stored as COUNTRY_CITY_AREA).
 */
public class Country {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("cities")
    private List<City> cities;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
