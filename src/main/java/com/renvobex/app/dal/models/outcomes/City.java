/*
 * Holds one city as Gson reads it from the country-city-area JSON: its numeric id, two names and
 * the list of its areas, each an Area parsed the same way. The accessors only get and set the
 * fields, and nothing here looks up or checks entries.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * City of the country-city-area tree, with its English and localised names and its areas.
 */
public class City {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("nameLocale")
    private String nameLocale;

    @SerializedName("areas")
    private List<Area> areas;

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

    public String getNameLocale() {
        return nameLocale;
    }

    public void setNameLocale(String nameLocale) {
        this.nameLocale = nameLocale;
    }

    public List<Area> getAreas() {
        return areas;
    }

    public void setAreas(List<Area> areas) {
        this.areas = areas;
    }
}
