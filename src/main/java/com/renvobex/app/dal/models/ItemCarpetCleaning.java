/*
 * Holds one carpet's cleaning type, unit and two dimensions parsed from text. It converts the
 * dimensions to an area in square meters for display.
 */
package com.renvobex.app.dal.models;

import com.renvobex.app.utils.CUtils;

public class ItemCarpetCleaning {
    String cleaningType;
    String unit;
    double width, length;

    public ItemCarpetCleaning(String clean_type, String unit, String w, String h) {
        this.cleaningType = clean_type;
        this.unit = unit;
        width = CUtils.getDouble(w);
        length = CUtils.getDouble(h);
    }

    public String getCleaningType() {
        return cleaningType;
    }

    public void setCleaningType(String cleaningType) {
        this.cleaningType = cleaningType;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


    /**
     * Converts each dimension to meters before multiplying. For example, 200 by 300 in cm gives 2
     * × 3 = 6, and 10 by 10 in feet gives 3.048 × 3.048 ≈ 9.29. Unit matching is case-sensitive,
     * so any other unit string keeps width × length unchanged. A null unit makes the switch throw
     * NullPointerException.
     */
    public double getCarpetSize() {
        double s = width * length;
        switch (unit) {
            case "feet":
                // 1 ft = 0.3048M 1 square feet = 0.092903 Square Meter
                s = (width * 0.3048) * (length * 0.3048);
                break;
            case "inches":
                s = (width * 0.0254) * (length * 0.0254);
                break;
            case "cm":
                s = (width / 100) * (length / 100);
                break;
        }
        return s;
    }

    public String getCarpetName() {
        double se = getCarpetSize();
        return CUtils.round(se, 1) + " sq meter";
    }
}
