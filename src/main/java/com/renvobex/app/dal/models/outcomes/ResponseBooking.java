/*
 * Holds the outcome of a booking request, parsed from JSON by Gson through the SerializedName
 * keys, and lets it be passed between Android components as a Parcelable. Gson fills the fields
 * through the no-argument constructor. The protected Parcel constructor rebuilds an instance by
 * reading the fields back in exactly the order writeToParcel wrote them, so the two lists must
 * always change together.
 */
package com.renvobex.app.dal.models.outcomes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ResponseBooking extends Response implements Parcelable
{
    @SerializedName("requestId")
    private int requestId;
    @SerializedName("requestUuid")
    private String requestUuid;
    @SerializedName("message")
    private String message;
    @SerializedName("bookingId")
    private int bookingId;
    @SerializedName("profileCreated")
    private boolean profileCreated;
    @SerializedName("serialTimeCode")
    private String serialTimeCode;

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public String getRequestUuid() {
        return requestUuid;
    }

    public void setRequestUuid(String requestUuid) {
        this.requestUuid = requestUuid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getBookingId() {
        return bookingId;
    }

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    public boolean getProfileCreated() {
        return profileCreated;
    }

    public void setProfileCreated(boolean profileCreated) {
        this.profileCreated = profileCreated;
    }

    public String getSerialTimeCode() {
        return serialTimeCode;
    }

    public void setSerialTimeCode(String serialTimeCode) {
        this.serialTimeCode = serialTimeCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: requestId, requestUuid, message, bookingId,
        // profileCreated, serialTimeCode. The Parcel constructor reads the same sequence.
        dest.writeInt(this.requestId);
        dest.writeString(this.requestUuid);
        dest.writeString(this.message);
        dest.writeInt(this.bookingId);
        // The flag is written as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.profileCreated ? (byte) 1 : (byte) 0);
        dest.writeString(this.serialTimeCode);
    }

    public ResponseBooking() {
    }

    protected ResponseBooking(Parcel in) {
        this.requestId = in.readInt();
        this.requestUuid = in.readString();
        this.message = in.readString();
        this.bookingId = in.readInt();
        // Any nonzero byte reads back as true, which matches the 1/0 encoding in writeToParcel.
        this.profileCreated = in.readByte() != 0;
        this.serialTimeCode = in.readString();
    }

    /**
     * The platform looks up this public static field by name when it unparcels a ResponseBooking
     * or an array of them.
     */
    public static final Parcelable.Creator<ResponseBooking> CREATOR = new Parcelable.Creator<ResponseBooking>() {
        @Override
        public ResponseBooking createFromParcel(Parcel source) {
            return new ResponseBooking(source);
        }

        @Override
        public ResponseBooking[] newArray(int size) {
            return new ResponseBooking[size];
        }
    };
}
