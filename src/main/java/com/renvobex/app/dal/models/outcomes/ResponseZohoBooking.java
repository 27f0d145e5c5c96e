/*
 * Holds the reply of a Zoho lead create or update and carries it between screens as a Parcelable.
 * Gson fills data, and then writeToParcel and the Parcel constructor mirror each other. A marker
 * byte says whether the list exists, the list is written element by element, each Data writes its
 * Details, and each Details writes its id string. Only data is parcelled; writeToParcel writes
 * nothing inherited from Response.
 */
package com.renvobex.app.dal.models.outcomes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of a Zoho lead create/update: one data entry per record, each with the record details (id).
 * Passed to ThankyouActivity as the RESPONSE_BOOKING extra, hence Parcelable.
 */
public class ResponseZohoBooking extends Response implements Parcelable {

    @SerializedName("data")
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public ResponseZohoBooking() {
    }

    protected ResponseZohoBooking(Parcel in) {
        // Reads in the same order writeToParcel writes: first the 0x01 or 0x00 marker, then the
        // list only when the marker is 0x01. Changing one side without the other misreads every
        // later value in the parcel.
        if (in.readByte() == 0x01) {
            data = new ArrayList<>();
            // readList needs a class loader that can load Data, because each Parcelable element is
            // written with its class name; Data's own loader is passed for that.
            in.readList(data, Data.class.getClassLoader());
        } else {
            data = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as the 0x00 marker alone, so it comes back as null rather than as
        // an empty list.
        if (data == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(data);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild the object. Data and Details each
     * carry their own CREATOR for readList and readParcelable.
     */
    public static final Creator<ResponseZohoBooking> CREATOR = new Creator<ResponseZohoBooking>() {
        @Override
        public ResponseZohoBooking createFromParcel(Parcel in) {
            return new ResponseZohoBooking(in);
        }

        @Override
        public ResponseZohoBooking[] newArray(int size) {
            return new ResponseZohoBooking[size];
        }
    };

    public static class Data implements Parcelable {

        @SerializedName("details")
        private Details details;

        public Details getDetails() {
            return details;
        }

        public void setDetails(Details details) {
            this.details = details;
        }

        protected Data(Parcel in) {
            details = in.readParcelable(Details.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(details, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }

    public static class Details implements Parcelable {

        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        protected Details(Parcel in) {
            id = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Details> CREATOR = new Creator<Details>() {
            @Override
            public Details createFromParcel(Parcel in) {
                return new Details(in);
            }

            @Override
            public Details[] newArray(int size) {
                return new Details[size];
            }
        };
    }
}
