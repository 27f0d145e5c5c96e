/*
 * Plain holder for one cleaning item: a material, a cleaning type and a count. It carries no Gson
 * annotations.
 */
package com.renvobex.app.dal.models;

public class ItemCleaning {
    String material, cleaningType;
    int quantity;

    /**
     * Leaves quantity at the int default of 0; use the three-argument form or setQuantity when a
     * count matters.
     */
    public ItemCleaning(String material, String clean_type) {
        this.material=material;
        this.cleaningType = clean_type;
    }
    public ItemCleaning(String material, String clean_type, int quantity) {
        this.material=material;
        this.cleaningType = clean_type;
        this.quantity = quantity;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getCleaningType() {
        return cleaningType;
    }

    public void setCleaningType(String cleaningType) {
        this.cleaningType = cleaningType;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int q) {
        this.quantity = q;
    }
}
