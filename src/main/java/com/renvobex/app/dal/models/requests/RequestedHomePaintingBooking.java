/*
 * A form-style model for a home-painting booking request, serialized by Gson under the names in
 * its annotations. Three choice fields start from ids looked up through MAPPER; the other ints
 * start at 0 and the strings at null. Callers fill the model through setters or through the two
 * updatePaintingDetails overloads, each of which writes a fixed group of fields in one call. No
 * method reads one field to compute another, so the object holds whatever was last written.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.utils.app.MAPPER;

public class RequestedHomePaintingBooking {
    @SerializedName("typeOfPainting")
    private int typeOfPainting = MAPPER.getConstantId("type_of_painting", "TYPE_OF_PAINT_ALL_ROOMS");
    @SerializedName("needCeilingsPainted")
    private int needCeilingsPainted = MAPPER.getConstantId("need_ceilings_painted", "CEILINGS_PAINT_NO");
    @SerializedName("waterDamagedWalls")
    private int waterDamagedWalls = MAPPER.getConstantId("walls_have_water_damage", "WATER_DAMAGE_NO");
    @SerializedName("oldWallColor")
    private int oldWallColor;
    @SerializedName("newWallColor")
    private int newWallColor;
    @SerializedName("typeOfHome")
    private int typeOfHome;
    @SerializedName("sizeOfHome")
    private int sizeOfHome;
    @SerializedName("paintAdditionalRooms")
    private String paintAdditionalRooms;
    @SerializedName("numberOfCeilingsToPaint")
    private int numberOfCeilingsToPaint;
    @SerializedName("homeFurnished")
    private int homeFurnished;
    @SerializedName("numberOfWallsToRepair")
    private int numberOfWallsToRepair;
    @SerializedName("numberOfWallsToPaint")
    private int numberOfWallsToPaint;
    @SerializedName("paintProvided")
    private int paintProvided;
    @SerializedName("hasHighCeilings")
    private int hasHighCeilings;
    @SerializedName("startDate1")
    private String startDate1;
    @SerializedName("startDate2")
    private String startDate2;

    public int getTypeOfPainting() {
        return typeOfPainting;
    }

    public void setTypeOfPainting(int typeOfPainting) {
        this.typeOfPainting = typeOfPainting;
    }

    public int getOldWallColor() {
        return oldWallColor;
    }

    public void setOldWallColor(int oldWallColor) {
        this.oldWallColor = oldWallColor;
    }

    public int getNewWallColor() {
        return newWallColor;
    }

    public void setNewWallColor(int newWallColor) {
        this.newWallColor = newWallColor;
    }

    public int getTypeOfHome() {
        return typeOfHome;
    }

    public void setTypeOfHome(int typeOfHome) {
        this.typeOfHome = typeOfHome;
    }

    public int getSizeOfHome() {
        return sizeOfHome;
    }

    public void setSizeOfHome(int sizeOfHome) {
        this.sizeOfHome = sizeOfHome;
    }

    public String getPaintAdditionalRooms() {
        return paintAdditionalRooms;
    }

    public void setPaintAdditionalRooms(String paintAdditionalRooms) {
        this.paintAdditionalRooms = paintAdditionalRooms;
    }

    public int getNeedCeilingsPainted() {
        return needCeilingsPainted;
    }

    public void setNeedCeilingsPainted(int needCeilingsPainted) {
        this.needCeilingsPainted = needCeilingsPainted;
    }

    public int getNumberOfCeilingsToPaint() {
        return numberOfCeilingsToPaint;
    }

    public void setNumberOfCeilingsToPaint(int numberOfCeilingsToPaint) {
        this.numberOfCeilingsToPaint = numberOfCeilingsToPaint;
    }

    public int getHomeFurnished() {
        return homeFurnished;
    }

    public void setHomeFurnished(int homeFurnished) {
        this.homeFurnished = homeFurnished;
    }

    public int getWaterDamagedWalls() {
        return waterDamagedWalls;
    }

    public void setWaterDamagedWalls(int waterDamagedWalls) {
        this.waterDamagedWalls = waterDamagedWalls;
    }

    public int getNumberOfWallsToRepair() {
        return numberOfWallsToRepair;
    }

    public void setNumberOfWallsToRepair(int numberOfWallsToRepair) {
        this.numberOfWallsToRepair = numberOfWallsToRepair;
    }

    public int getNumberOfWallsToPaint() {
        return numberOfWallsToPaint;
    }

    public void setNumberOfWallsToPaint(int numberOfWallsToPaint) {
        this.numberOfWallsToPaint = numberOfWallsToPaint;
    }

    public int getPaintProvided() {
        return paintProvided;
    }

    public void setPaintProvided(int paintProvided) {
        this.paintProvided = paintProvided;
    }

    public int getHasHighCeilings() {
        return hasHighCeilings;
    }

    public void setHasHighCeilings(int hasHighCeilings) {
        this.hasHighCeilings = hasHighCeilings;
    }

    public String getStartDate1() {
        return startDate1;
    }

    public void setStartDate1(String startDate1) {
        this.startDate1 = startDate1;
    }

    public String getStartDate2() {
        return startDate2;
    }

    public void setStartDate2(String startDate2) {
        this.startDate2 = startDate2;
    }


    /**
     * Overwrites home type, size, old and new wall colour and the extra-rooms text together.
     * Ceiling, wall, paint and date fields are left as they were, so this can be called after
     * those are set without losing them.
     */
    public void updatePaintingDetails(int homeType, int sizeOfHome, int oldColor, int newColor, String paintAdditionalRooms) {
        this.typeOfHome = homeType;
        this.sizeOfHome = sizeOfHome;
        this.oldWallColor = oldColor;
        this.newWallColor = newColor;
        this.paintAdditionalRooms = paintAdditionalRooms;
    }



    /**
     * Sets only the first start date and the furnished flag; startDate2 and the painting details
     * are untouched. This overload is separate from the five-argument one, so either can be called
     * in any order.
     */
    public void updatePaintingDetails(String startDate1, int homeFurnished) {
        this.startDate1 = startDate1;
        this.homeFurnished = homeFurnished;

    }

}
