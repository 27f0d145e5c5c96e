/*
 * Holds a provider's id and name, mapped by Gson from the JSON keys "id" and "name". It has only
 * getters and setters.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

/**
 * The partner company assigned to a booking.
 */
public class ServiceProvider {

    /**
     * Stays 0 when the JSON has no "id" key.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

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
}
