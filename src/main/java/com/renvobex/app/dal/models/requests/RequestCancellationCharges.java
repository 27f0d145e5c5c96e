/*
 * Fetches the penalty charges for a booking or for one booking event with method code 0. The data
 * element of the reply is mapped as a list of CancellationCharges.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.reflect.TypeToken;
import com.renvobex.app.dal.models.cancellation_charges.CancellationCharges;

import java.lang.reflect.Type;
import java.util.List;

public class RequestCancellationCharges extends Request {

    private String chargeType;
    private String idType;
    private String bookingId;

    public RequestCancellationCharges(String chargeType, String idType, String bookingId){
        this.chargeType = chargeType;
        this.idType = idType;
        this.bookingId = bookingId;
    }
    public String getChargeType(){
        return this.chargeType;
    }
    public String getIdType(){
        return this.idType;
    }
    public String getBookingId(){
        return this.bookingId;
    }

    @Override
    public String getURL() {
        // Only the exact idType BOOKING_ID selects the booking path, and any other value selects
        // the booking-event path. For example, idType BOOKING_ID, id 42 and chargeType X give
        // v1.0/penalty-charges/booking/42?chargeType=X. A null idType throws NullPointerException
        // here.
        if(getIdType().equals("BOOKING_ID"))
            return "v1.0/penalty-charges/booking/" + getBookingId() + "?chargeType=" + getChargeType();
        else
            return "v1.0/penalty-charges/booking-event/" + getBookingId() + "?chargeType=" + getChargeType();
    }

    /**
     * The anonymous TypeToken subclass keeps the generic list type for Gson.
     */
    @Override
    public Type getResponseListType() {
        return new TypeToken<List<CancellationCharges>>() {
        }.getType();
    }

    @Override
    public Class<?> getResponseClass() {
        return CancellationCharges.class;
    }

    @Override
    public int getRequestMethod() {
        return 0;
    }

    @Override
    public String getResponseMappingElement() {
        return "data";
    }

    @Override
    public boolean isList() {
        return true;
    }
}
