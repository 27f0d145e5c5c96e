/*
 * Carries bookable service locations and sub-services read from JSON, and lets Android pass them
 * between components as a Parcelable. writeToParcel writes a flag byte then the list for each
 * field, and the Parcel constructor reads them back in that same order, so both must change
 * together.
 */
package com.renvobex.app.dal.models.outcomes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BookableServices  implements Parcelable{

    @SerializedName("bookingServiceLocation")
    private List<BookingServiceLocation> bookingServiceLocation;
    /**
     * Filled from the JSON key subService and read back through getServicesList.
     */
    @SerializedName("subService")
    private List<Service> service;

    public List<BookingServiceLocation> getBookingServiceLocation() {
        return bookingServiceLocation;
    }

    public void setBookingServiceLocation(List<BookingServiceLocation> bookingServiceLocation) {
        this.bookingServiceLocation = bookingServiceLocation;
    }

    public List<Service> getServicesList() {
        return service;
    }

    public void setService(List<Service> service) {
        this.service = service;
    }

    protected BookableServices(Parcel in) {
        // Flag 0x01 means a list follows; any other byte leaves the field null. An empty list was
        // written with 0x01, so it comes back empty, not null.
        if (in.readByte() == 0x01) {
            bookingServiceLocation = new ArrayList<BookingServiceLocation>();
            // The class loader lets readList rebuild elements of the BookingServiceLocation type.
            in.readList(bookingServiceLocation, BookingServiceLocation.class.getClassLoader());
        } else {
            bookingServiceLocation = null;
        }
        if (in.readByte() == 0x01) {
            service = new ArrayList<Service>();
            in.readList(service, Service.class.getClassLoader());
        } else {
            service = null;
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (bookingServiceLocation == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(bookingServiceLocation);
        }
        if (service == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(service);
        }
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<BookableServices> CREATOR = new Parcelable.Creator<BookableServices>() {
        @Override
        public BookableServices createFromParcel(Parcel in) {
            // Android calls this to rebuild an object from a Parcel written by writeToParcel.
            return new BookableServices(in);
        }

        @Override
        public BookableServices[] newArray(int size) {
            return new BookableServices[size];
        }
    };
}
