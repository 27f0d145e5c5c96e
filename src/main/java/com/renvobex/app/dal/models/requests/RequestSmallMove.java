/*
 * Holds the choices for a small move and copies some of them into the inherited booking data just
 * before RequestMove builds its result. Prices and lists are kept as strings, and the tariff, cost
 * and price getters return an empty string in place of null or empty values. The setters only
 * store fields. This class writes them into data only inside getData, so values set after that
 * call reach the booking only if getData runs again.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.ZohoNewBooking;
import com.renvobex.app.utils.CUtils;

public class RequestSmallMove extends RequestMove {
    private String tarrifPlusitemsList;
    private String transportationCost;
    private String tarrifPrice;
    private String items;
    private boolean needPacking;
    private boolean needAssembling;

    private String fromCity;
    private String moveCategory;
    private String moveSizeType;
    private String toCity;
    private String movingSize;

    public void setFromCity(String fromCity) { this.fromCity = fromCity; }
    public void setMoveCategory(String moveCategory) { this.moveCategory = moveCategory; }
    public void setMoveSizeType(String moveSizeType) { this.moveSizeType = moveSizeType; }
    public void setMovingSize(String movingSize) { this.movingSize = movingSize; }
    public void setToCity(String toCity) { this.toCity = toCity; }

    public String getFromCity() { return fromCity; }
    public String getMoveCategory() { return moveCategory; }
    public String getMoveSizeType() { return moveSizeType; }
    public String getToCity() { return toCity; }
    public String getMovingSize() { return movingSize; }

    public boolean needPacking() { return needPacking; }

    public void setNeedPacking(boolean needPacking) { this.needPacking = needPacking; }

    public boolean needAssembling() { return needAssembling; }

    public void setNeedAssembling(boolean needAssembling) { this.needAssembling = needAssembling; }

    /**
     * getData reads the raw field rather than this getter, so the notes receive null when nothing
     * was set.
     */
    public String getTarrifPlusitemsList () { return tarrifPlusitemsList == null ? "" : tarrifPlusitemsList; }

    public void setTarrifPlusitemsList (String tarrifPlusitemsList) { this.tarrifPlusitemsList = tarrifPlusitemsList; }

    /**
     * Any value that CUtils.isEmpty reports as empty comes back as an empty string.
     */
    public String getTransportationCost() { return CUtils.isEmpty(transportationCost) ? "" : transportationCost; }

    public void setTransportationCost(String transportationCost) { this.transportationCost = transportationCost; }

    public String getTarrifPrice() { return CUtils.isEmpty(tarrifPrice) ? "" : tarrifPrice; }

    public void setTarrifPrice(String tarrifPrice) { this.tarrifPrice = tarrifPrice; }

    public String getItems() { return items; }

    public void setItems(String items) { this.items = items; }

    /**
     * Fills the inherited data with this move's notes, category, cities and sizes, then returns
     * what RequestMove.getData produces. Items, packing, assembling, transport cost and tariff
     * price are not copied here.
     */
    @Override
    public ZohoNewBooking.Data getData() {
        // Items and Tarrifs will go in moveRequestNotes
        data.setMoveRequestNotes(tarrifPlusitemsList);

        // Category & size will go in respective fields
        data.setMoveCategory(moveCategory);
        data.setToCity(toCity);
        data.setFromCity(fromCity);
        data.setMovingSize(movingSize);
        data.setMoveSizeType(moveSizeType);
        return super.getData();
    }
}
