/*
 * Maps the painting part of a booking from JSON, which Gson fills through the @SerializedName
 * keys, and offers two derived display strings. NewSMBooking reads startDate1 for its schedule,
 * date and timestamp, duration for its booking duration, and getHomeDetails and getColor for its
 * summaries. The fields carry no @Expose, so they rely on Gson's default field mapping and would
 * be skipped by an instance built with excludeFieldsWithoutExposeAnnotation. Counts come as a mix
 * of int fields, which default to 0, and String fields, which stay null when absent.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

public class PaintingBooking {
    /**
     * Primitive ints here (id and the counts) stay 0 when the key is absent or null, so a real 0
     * cannot be told apart from a missing value.
     */
    @SerializedName("id")
    private int id;
    /**
     * Descriptive choices are kept as free text exactly as sent; nothing in this class validates
     * or normalises them.
     */
    @SerializedName("typeOfPainting")
    private String typeOfPainting;
    @SerializedName("oldWallColor")
    private String oldWallColor;
    @SerializedName("newWallColor")
    private String newWallColor;
    /**
     * typeOfHome and sizeOfHome are joined by getHomeDetails.
     */
    @SerializedName("typeOfHome")
    private String typeOfHome;
    @SerializedName("sizeOfHome")
    private String sizeOfHome;
    @SerializedName("paintAdditionalRooms")
    private String paintAdditionalRooms;
    @SerializedName("needCeilingsPainted")
    private String needCeilingsPainted;
    /**
     * This count is an int, while numberOfCeilingsPerRoom and numberOfRoomsToPaint below are
     * Strings. A non-numeric JSON value fails parsing for the int fields but is accepted as is by
     * the String ones.
     */
    @SerializedName("numberOfCeilingsToPaint")
    private int numberOfCeilingsToPaint;
    @SerializedName("homeFurnished")
    private String homeFurnished;
    @SerializedName("waterDamagedWalls")
    private String waterDamagedWalls;
    @SerializedName("numberOfWallsToRepair")
    private int numberOfWallsToRepair;
    @SerializedName("numberOfWallsToPaint")
    private int numberOfWallsToPaint;
    @SerializedName("paintProvided")
    private String paintProvided;
    @SerializedName("hasHighCeilings")
    private String hasHighCeilings;
    @SerializedName("numberOfCeilingsPerRoom")
    private String numberOfCeilingsPerRoom;
    @SerializedName("numberOfRoomsToPaint")
    private String numberOfRoomsToPaint;
    /**
     * Expected as yyyy-MM-dd: NewSMBooking appends " 00:00:00" and parses it with yyyy-MM-dd
     * HH:mm:ss, and also shows it in its schedule and date text.
     */
    @SerializedName("startDate1")
    private String startDate1;
    @SerializedName("startDate2")
    private String startDate2;
    /**
     * The confirmed date and time come as separate strings; nothing here joins or parses them.
     */
    @SerializedName("confirmedDate")
    private String confirmedDate;
    @SerializedName("confirmedTime")
    private String confirmedTime;
    @SerializedName("cancellationDate")
    private String cancellationDate;
    /**
     * Passed through unchanged as NewSMBooking's booking duration when a painting booking is
     * attached.
     */
    @SerializedName("duration")
    private String duration;
    /**
     * Drives the suffix in getHomeDetails: a value above 0 adds the "with N additional room"
     * phrase, and a value above 1 also adds the plural "s".
     */
    @SerializedName("numberOfAdditionalRooms")
    private int numberOfAdditionalRooms;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypeOfPainting() {
        return typeOfPainting;
    }

    public void setTypeOfPainting(String typeOfPainting) {
        this.typeOfPainting = typeOfPainting;
    }

    public String getOldWallColor() {
        return oldWallColor;
    }

    public void setOldWallColor(String oldWallColor) {
        this.oldWallColor = oldWallColor;
    }

    public String getNewWallColor() {
        return newWallColor;
    }

    public void setNewWallColor(String newWallColor) {
        this.newWallColor = newWallColor;
    }

    public String getTypeOfHome() {
        return typeOfHome;
    }

    public void setTypeOfHome(String typeOfHome) {
        this.typeOfHome = typeOfHome;
    }

    public String getSizeOfHome() {
        return sizeOfHome;
    }

    public void setSizeOfHome(String sizeOfHome) {
        this.sizeOfHome = sizeOfHome;
    }

    public String getPaintAdditionalRooms() {
        return paintAdditionalRooms;
    }

    public void setPaintAdditionalRooms(String paintAdditionalRooms) {
        this.paintAdditionalRooms = paintAdditionalRooms;
    }

    public String getNeedCeilingsPainted() {
        return needCeilingsPainted;
    }

    public void setNeedCeilingsPainted(String needCeilingsPainted) {
        this.needCeilingsPainted = needCeilingsPainted;
    }

    public int getNumberOfCeilingsToPaint() {
        return numberOfCeilingsToPaint;
    }

    public void setNumberOfCeilingsToPaint(int numberOfCeilingsToPaint) {
        this.numberOfCeilingsToPaint = numberOfCeilingsToPaint;
    }

    public String getHomeFurnished() {
        return homeFurnished;
    }

    public void setHomeFurnished(String homeFurnished) {
        this.homeFurnished = homeFurnished;
    }

    public String getWaterDamagedWalls() {
        return waterDamagedWalls;
    }

    public void setWaterDamagedWalls(String waterDamagedWalls) {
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

    public String getPaintProvided() {
        return paintProvided;
    }

    public void setPaintProvided(String paintProvided) {
        this.paintProvided = paintProvided;
    }

    public String getHasHighCeilings() {
        return hasHighCeilings;
    }

    public void setHasHighCeilings(String hasHighCeilings) {
        this.hasHighCeilings = hasHighCeilings;
    }

    public String getNumberOfCeilingsPerRoom() {
        return numberOfCeilingsPerRoom;
    }

    public void setNumberOfCeilingsPerRoom(String numberOfCeilingsPerRoom) {
        this.numberOfCeilingsPerRoom = numberOfCeilingsPerRoom;
    }

    public String getNumberOfRoomsToPaint() {
        return numberOfRoomsToPaint;
    }

    public void setNumberOfRoomsToPaint(String numberOfRoomsToPaint) {
        this.numberOfRoomsToPaint = numberOfRoomsToPaint;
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

    public String getConfirmedDate() {
        return confirmedDate;
    }

    public void setConfirmedDate(String confirmedDate) {
        this.confirmedDate = confirmedDate;
    }

    public String getConfirmedTime() {
        return confirmedTime;
    }

    public void setConfirmedTime(String confirmedTime) {
        this.confirmedTime = confirmedTime;
    }

    public String getCancellationDate() {
        return cancellationDate;
    }

    public void setCancellationDate(String cancellationDate) {
        this.cancellationDate = cancellationDate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getNumberOfAdditionalRooms() {
        return numberOfAdditionalRooms;
    }

    public void setNumberOfAdditionalRooms(int numberOfAdditionalRooms) {
        this.numberOfAdditionalRooms = numberOfAdditionalRooms;
    }

    public String getHomeDetails()
    {
        // Examples with size "Large" and type "Villa": 2 rooms gives "Large Villa with 2
        // additional rooms", 1 gives "Large Villa with 1 additional room", and 0 or a negative
        // count gives "Large Villa". A null size or type is rendered by String.format as the text
        // "null".
        return String.format("%s %s%s%s", sizeOfHome, typeOfHome, numberOfAdditionalRooms > 0 ? " with " + numberOfAdditionalRooms + " additional room" : "", (numberOfAdditionalRooms > 1 ? "s" : ""));
    }

    public String getColor()
    {
        // String concatenation turns a null colour into the text "null", for example "From null to
        // White".
        return "From " + oldWallColor + " to " + newWallColor;
    }
}
