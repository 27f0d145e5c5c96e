/*
 * Gson model of one area, holding its numeric id, which reads 0 when the key is missing, and its
 * display title; both can also be set in code.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

/**
 * Area of a city in the country-city-area tree.
 */
public class Area {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
