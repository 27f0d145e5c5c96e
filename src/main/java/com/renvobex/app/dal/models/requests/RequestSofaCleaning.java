/*
 * Turns a list of sofa cleaning items into booking fields: seat totals per cleaning type and a
 * text summary of how many items of each type and material were chosen. getData writes both into
 * the inherited data before RequestCleaning finishes it. The summary walks a fixed grid of two
 * cleaning types and ten material labels. Items with other material labels are left out of the
 * summary, and items of any other type are left out of both the summary and the totals.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.ItemCleaning;
import com.renvobex.app.dal.models.ZohoNewBooking;
import com.renvobex.app.utils.CUtils;

import java.util.ArrayList;
import java.util.List;

public class RequestSofaCleaning extends RequestCleaning {
    /**
     * The setter swaps null for an empty list, so the counting loops need no null check. The
     * getter hands out this list itself, so changes made through it show in later counts.
     */
    List<ItemCleaning> cleaningItems = new ArrayList<>();

    public List<ItemCleaning> getCleaningItems() {
        return cleaningItems;
    }

    public void setCleaningItems(List<ItemCleaning> cleaningItems) {
        if(cleaningItems == null)
            this.cleaningItems = new ArrayList<>();
        else
            this.cleaningItems = cleaningItems;
    }

    @Override
    public ZohoNewBooking.Data getData() {
        data.setSteamCleaningNoOfSeats(getNoOfSeatsCount("Steam cleaning"));
        data.setShampooCleaningNoOfSeats(getNoOfSeatsCount("Shampoo cleaning"));
        data.setMoreInfo(getMoreInfo());

        return super.getData();
    }

    /**
     * Sums seats for items whose cleaning type matches, ignoring case. Every matching item adds
     * the first number in its material, read by CUtils.getInt, times its quantity. No match
     * returns "0".
     */
    public String getNoOfSeatsCount(String type) {
        int val = 0;

        for(int i=0; i< cleaningItems.size(); i++) {
            if(type.equalsIgnoreCase(cleaningItems.get(i).getCleaningType())) {
                // Example: material "Sofa (3 seats)" becomes " 3 " and then "3", so quantity 2
                // adds 6. "Sofa (10 seats)" reads as 10.
                val += (CUtils.getInt(cleaningItems.get(i).getMaterial().replaceAll("\\D+", " ").trim().split(" ")[0]) * CUtils.getInt(cleaningItems.get(i).getQuantity()));
            }
        }

        return String.valueOf(val);
    }

    /**
     * Counts items whose type and material both equal the arguments, ignoring case. Each item
     * counts once whatever its quantity, and the result is decimal text such as "0".
     */
    public String getSofaCount(String type, String material){
        int val = 0;

        for(int i=0; i< cleaningItems.size(); i++){
            if(type.equalsIgnoreCase(cleaningItems.get(i).getCleaningType()) && (material.equalsIgnoreCase(cleaningItems.get(i).getMaterial())))
                val ++;
        }

        return String.valueOf(val);
    }

    public String getStringForMoreInfo(String cleaningType, String material) {
        String res = "";

        String sofaCount = getSofaCount(cleaningType, material);

        // Skips combinations with no items, so the summary lists only chosen ones, for example
        // "Steam cleaning - Sofa (2 seats): 1" followed by a newline.
        if(!sofaCount.equalsIgnoreCase("0")) {
            res += cleaningType + " - " + material + ": " + sofaCount + "\n";

        }
        return res;
    }

    /**
     * Builds the lines in a fixed order, all steam lines before shampoo and one to ten seats
     * within each. An empty item list gives an empty string.
     */
    public String getMoreInfo(){
        String moreInfo = "";

        moreInfo += getStringForMoreInfo("Steam cleaning", "Armchair (1 seat)");
        moreInfo += getStringForMoreInfo("Steam cleaning", "Sofa (2 seats)");
        moreInfo += getStringForMoreInfo("Steam cleaning", "Sofa (3 seats)");
        moreInfo += getStringForMoreInfo("Steam cleaning", "Sofa (4 seats)");
        moreInfo += getStringForMoreInfo("Steam cleaning", "Sofa (5 seats)");
        moreInfo += getStringForMoreInfo("Steam cleaning", "Sofa (6 seats)");
        moreInfo += getStringForMoreInfo("Steam cleaning", "Sofa (7 seats)");
        moreInfo += getStringForMoreInfo("Steam cleaning", "Sofa (8 seats)");
        moreInfo += getStringForMoreInfo("Steam cleaning", "Sofa (9 seats)");
        moreInfo += getStringForMoreInfo("Steam cleaning", "Sofa (10 seats)");

        moreInfo += getStringForMoreInfo("Shampoo cleaning", "Armchair (1 seat)");
        moreInfo += getStringForMoreInfo("Shampoo cleaning", "Sofa (2 seats)");
        moreInfo += getStringForMoreInfo("Shampoo cleaning", "Sofa (3 seats)");
        moreInfo += getStringForMoreInfo("Shampoo cleaning", "Sofa (4 seats)");
        moreInfo += getStringForMoreInfo("Shampoo cleaning", "Sofa (5 seats)");
        moreInfo += getStringForMoreInfo("Shampoo cleaning", "Sofa (6 seats)");
        moreInfo += getStringForMoreInfo("Shampoo cleaning", "Sofa (7 seats)");
        moreInfo += getStringForMoreInfo("Shampoo cleaning", "Sofa (8 seats)");
        moreInfo += getStringForMoreInfo("Shampoo cleaning", "Sofa (9 seats)");
        moreInfo += getStringForMoreInfo("Shampoo cleaning", "Sofa (10 seats)");

        return moreInfo;
    }
}
