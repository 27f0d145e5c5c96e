/*
 * Keeps the list of mattress and pillow cleaning items a customer picked and turns it into counts.
 * It gives per-type, per-size entry counts for the booking data record, and quantity totals and
 * pillow numbers for summaries. getData fills eight count fields and a readable text block from
 * the same list before delegating to RequestCleaning. The list is never made null here: the
 * constructor starts it empty and the setter replaces null with a new empty list.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.ItemCleaning;
import com.renvobex.app.dal.models.ZohoNewBooking;
import com.renvobex.app.utils.CUtils;

import java.util.ArrayList;
import java.util.List;

public class RequestMattressCleaning extends RequestCleaning {

    /**
     * Package-private, so code in the same package can reach the list directly as well as through
     * the getters.
     */
    List<ItemCleaning> cleaningItems;

    public RequestMattressCleaning()
    {
        cleaningItems = new ArrayList<>();
    }

    public List<ItemCleaning> getCleaningItems() {
        return cleaningItems;
    }

    public void setCleaningItems(List<ItemCleaning> values) {
        // The caller's list itself is stored, not a copy, so later changes to that list show up
        // here.
        if(values == null)
            cleaningItems = new ArrayList<>();
        else
        this.cleaningItems = values;
    }

    @Override
    public ZohoNewBooking.Data getData() {

        // Each setter receives the number of matching entries, not their summed quantity; matching
        // ignores case, so "Steam cleaning" also matches an entry typed "Steam Cleaning".
        data.setSteamQueenSize(getCleaningItemCountForZoho("Steam cleaning","Queen Size"));
        data.setSteamKingSize(getCleaningItemCountForZoho("Steam cleaning","King Size"));
        data.setSteamSingleSize(getCleaningItemCountForZoho("Steam cleaning","Single Size"));
        data.setSteamPillow(getCleaningItemCountForZoho("Steam cleaning","Pillow/Cushion"));

        data.setNormalQueenSize(getCleaningItemCountForZoho("Shampoo cleaning","Queen Size"));
        data.setNormalKingSize(getCleaningItemCountForZoho("Shampoo cleaning","King Size"));
        data.setNormalSingleSize(getCleaningItemCountForZoho("Shampoo cleaning","Single Size"));
        data.setNormalPillow(getCleaningItemCountForZoho("Shampoo cleaning","Pillow/Cushion"));

        // The text block is built from the same entry counts, so it agrees with the eight fields
        // set above.
        data.setMoreInfo(getMoreInfo());

        return super.getData();
    }

    /**
     * Counts entries whose type and size both match, ignoring case; quantities are not added, so
     * one entry with quantity 3 counts as 1. An entry with a null type or size just fails the
     * match, because the argument is the receiver of equalsIgnoreCase.
     */
    public String getCleaningItemCountForZoho(String cleaningType, String material){

        int itemCount = 0;

        for (int i = 0; i < cleaningItems.size(); i++) {
            if(cleaningType.equalsIgnoreCase(cleaningItems.get(i).getCleaningType()) &&
                    material.equalsIgnoreCase(cleaningItems.get(i).getMaterial()))
                itemCount++;
        }

        return String.valueOf(itemCount);
    }

    /**
     * Sums the quantities of every non-pillow entry of the given type; Queen Size with quantity 2
     * plus King Size with quantity 1 gives "3". Each entry's material must be non-null, as it is
     * the receiver of the comparison.
     */
    public String getCleaningItemCountForSummary(String cleaningType){

        int itemCount = 0;

        for (int i = 0; i < cleaningItems.size(); i++) {
            if(cleaningType.equalsIgnoreCase(cleaningItems.get(i).getCleaningType()) &&
                    !cleaningItems.get(i).getMaterial().equalsIgnoreCase("Pillow/Cushion"))
                itemCount = itemCount + cleaningItems.get(i).getQuantity();
        }

        return String.valueOf(itemCount);
    }

    /**
     * Returns the quantity of the first pillow entry of that type only, or "0" when there is none;
     * a second pillow entry of the same type is not added.
     */
    public String getNumberOfPillows(String cleaningType){

        for (int i = 0; i < cleaningItems.size(); i++) {
            if(cleaningType.equalsIgnoreCase(cleaningItems.get(i).getCleaningType()) &&
                    cleaningItems.get(i).getMaterial().equalsIgnoreCase("Pillow/Cushion"))
                return String.valueOf(cleaningItems.get(i).getQuantity());
        }

        return "0";
    }

    /**
     * Takes the first entry's type as the type of all items, and falls back to "Shampoo Cleaning"
     * when the list is empty; a null type becomes the string "null" through String.valueOf.
     */
    public String getItemsCleaningtype(){

        if(cleaningItems.size() > 0){
            return String.valueOf(cleaningItems.get(0).getCleaningType());
        }

        return "Shampoo Cleaning";
    }

    /**
     * Works like the Zoho count but sums quantities and returns an int; two matching entries with
     * quantities 2 and 1 give 3.
     */
    public int getCleaningItemCountForSM(String cleaningType, String material){

        int itemCount = 0;

        for (int i = 0; i < cleaningItems.size(); i++) {
            if(cleaningType.equalsIgnoreCase(cleaningItems.get(i).getCleaningType()) &&
                    material.equalsIgnoreCase(cleaningItems.get(i).getMaterial()))
                itemCount = itemCount + cleaningItems.get(i).getQuantity();
        }

        return itemCount;
    }

    public String getMoreInfo(){

        String moreInfoString = "";

        // Each line appears only when its count is non-zero and ends in a newline. Two steam queen
        // entries and one shampoo pillow entry give "Steam Cleaning - Queen Size: 2\nShampoo
        // Cleaning - Pillow/Cushion: 1\n", and an empty list gives an empty string.
        int steamQueenSize = CUtils.getInt(getCleaningItemCountForZoho("Steam cleaning","Queen Size"));
        moreInfoString = moreInfoString + (steamQueenSize != 0 ? "Steam Cleaning - Queen Size: " + steamQueenSize + "\n" : "");

        int steamKingSize = CUtils.getInt(getCleaningItemCountForZoho("Steam cleaning","King Size"));
        moreInfoString = moreInfoString + (steamKingSize != 0 ? "Steam Cleaning - King Size: " + steamKingSize + "\n" : "");

        int steamSingleSize = CUtils.getInt(getCleaningItemCountForZoho("Steam cleaning","Single Size"));
        moreInfoString = moreInfoString + (steamSingleSize != 0 ? "Steam Cleaning - Single Size: " + steamSingleSize + "\n" : "");

        int steamPillow = CUtils.getInt(getCleaningItemCountForZoho("Steam cleaning","Pillow/Cushion"));
        moreInfoString = moreInfoString + (steamPillow != 0 ? "Steam Cleaning - Pillow/Cushion: " + steamPillow + "\n" : "");

        int normalQueenSize = CUtils.getInt(getCleaningItemCountForZoho("Shampoo cleaning","Queen Size"));
        moreInfoString = moreInfoString + (normalQueenSize != 0 ? "Shampoo Cleaning - Queen Size: " + normalQueenSize + "\n" : "");

        int normalKingSize = CUtils.getInt(getCleaningItemCountForZoho("Shampoo cleaning","King Size"));
        moreInfoString = moreInfoString + (normalKingSize != 0 ? "Shampoo Cleaning - King Size: " + normalKingSize + "\n" : "");

        int normalSingleSize = CUtils.getInt(getCleaningItemCountForZoho("Shampoo cleaning","Single Size"));
        moreInfoString = moreInfoString + (normalSingleSize != 0 ? "Shampoo Cleaning - Single Size: " + normalSingleSize + "\n" : "");

        int normalPillow = CUtils.getInt(getCleaningItemCountForZoho("Shampoo cleaning","Pillow/Cushion"));
        moreInfoString = moreInfoString + (normalPillow != 0 ? "Shampoo Cleaning - Pillow/Cushion: " + normalPillow + "\n" : "");

        return moreInfoString;
    }
}
