/*
 * Carpet cleaning booking request that keeps a list of carpet items. When getData is called, it
 * turns them into per-type square-meter totals and a text summary before the parent classes add
 * their own fields. The helpers count or sum items whose cleaning type matches a given name,
 * ignoring case.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.ItemCarpetCleaning;
import com.renvobex.app.dal.models.ZohoNewBooking;
import com.renvobex.app.utils.CUtils;

import java.util.ArrayList;
import java.util.List;

public class RequestCarpetCleaning extends RequestCleaning{

    private String numberOfCarpets="0";
    private String cleaningType;
   List<ItemCarpetCleaning> cleaningItems = new ArrayList<>();

    public List<ItemCarpetCleaning> getCleaningItems() {
        return cleaningItems;
    }

    /**
     * A null list becomes an empty one, so the loops below see zero items instead of failing.
     */
    public void setCleaningItems(List<ItemCarpetCleaning> cleaningItems) {
        if(cleaningItems == null)
            this.cleaningItems = new ArrayList<>();
        else
            this.cleaningItems = cleaningItems;
    }

    public void setNumberOfCarpets(String number){
        this.numberOfCarpets = number;
    }

    public String getNumberOfCarpets(){
        return this.numberOfCarpets;
    }

    public String getCleaningType() {
        return cleaningType;
    }

    public void setCleaningType(String cleaningType) {
        this.cleaningType = cleaningType;
    }

    /**
     * Fills the carpet fields on the shared data object first, then lets RequestCleaning and its
     * parents add their fields and return the object.
     */
    @Override
    public ZohoNewBooking.Data getData() {
        data.setSteamCleaningNoOfSqMeter(getNoOfSquareMeter("Steam cleaning"));
        data.setShampooCleaningNoOfSqMeter(getNoOfSquareMeter("Shampoo cleaning"));
        data.setNumberOfCarpets(getNumberOfCarpets());
        data.setCleaningType(getCleaningType());
        data.setMoreInfo(getMoreInfo());
        return super.getData();
    }

    /**
     * Counts items whose cleaning type equals type, ignoring case; two steam cleaning items and
     * one shampoo item give "2" for Steam cleaning.
     */
    public String getCarpetCount(String type){
        int count = 0;
        for (int i = 0; i < cleaningItems.size(); i++) {
            if(type.equalsIgnoreCase(cleaningItems.get(i).getCleaningType()))
                count++;
        }
        return String.valueOf(count);
    };

    /**
     * Returns an empty string when no item matches; otherwise the result looks like "Steam
     * cleaning - Rug: 2" followed by a newline.
     */
    public String getStringForMoreInfo(String type, String ctName){
        String numCarpets = getCarpetCount(type);
        return (numCarpets.equalsIgnoreCase("0")) ? "": type + " - "  + ctName + ": " + numCarpets + "\n";
    }

    /**
     * Adds one line per item; for example, an item named Rug with type Steam cleaning adds "Rug
     * carpet : Steam cleaning".
     */
    public String getMoreInfo(){

        String moreInfo = "";
        for(int i=0;i<getCleaningItems().size();i++){
            moreInfo+= getCleaningItems().get(i).getCarpetName()+" carpet : "+getCleaningItems().get(i).getCleaningType()+"\n";
        }
        return moreInfo;
    }

    /**
     * Sums the carpet sizes of matching items and formats the total through CUtils.round; the
     * method below returns the same sum unrounded.
     */
    public String getNoOfSquareMeter(String cleaningType){
        double count = 0;
        for(int i=0;i<getCleaningItems().size();i++){
            if(getCleaningItems().get(i).getCleaningType().equalsIgnoreCase(cleaningType)) {
                count+=getCleaningItems().get(i).getCarpetSize();
            }
        }
        return CUtils.round(count);
    }

    public double getNoOfSquareMeterForSM(String cleaningType){
        double count = 0;
        for(int i=0;i<getCleaningItems().size();i++){
            if(getCleaningItems().get(i).getCleaningType().equalsIgnoreCase(cleaningType)) {
                count+=getCleaningItems().get(i).getCarpetSize();
            }
        }
        return count;
    }
}
