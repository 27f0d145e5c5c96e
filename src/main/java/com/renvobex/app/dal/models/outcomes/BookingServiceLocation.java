/*
 * Gson model of one bookable city and the services it offers, also Parcelable so it can travel
 * inside BookableServices. Each location lists ParentService entries, and each of those lists the
 * integer ids of its sub-services. The Parcel code writes a marker byte before each list so that
 * null and an empty list come back as they went out, and it also carries the selected flag that
 * Gson skips as transient.
 */
package com.renvobex.app.dal.models.outcomes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A city the services are booked in (part of BookableServices), with the ids of the services
 * offered there grouped by parent service. Parcelable because BookableServices is.
 */
public class BookingServiceLocation implements Parcelable {

    /**
     * The id is a string here, while ParentService ids are ints.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("nameLocale")
    private String nameLocale;

    @SerializedName("code")
    private String code;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("parentServices")
    private List<ParentService> parentServices;

    /**
     * UI selection state only; not part of the JSON.
     */
    private transient boolean selected;

    /**
     * For a location built in code from a name only: nameLocale gets the same text so either field
     * can be displayed, and id, code, phone and services stay null.
     */
    public BookingServiceLocation(String name) {
        this.name = name;
        this.nameLocale = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameLocale() {
        return nameLocale;
    }

    public void setNameLocale(String nameLocale) {
        this.nameLocale = nameLocale;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public List<ParentService> getParentServices() {
        return parentServices;
    }

    public void setParentServices(List<ParentService> parentServices) {
        this.parentServices = parentServices;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    protected BookingServiceLocation(Parcel in) {
        id = in.readString();
        name = in.readString();
        nameLocale = in.readString();
        code = in.readString();
        phoneNumber = in.readString();
        // 0x01 means a list follows; readList needs an existing list to fill, so a fresh ArrayList
        // is created first. Any other byte leaves the field null, mirroring writeToParcel.
        if (in.readByte() == 0x01) {
            parentServices = new ArrayList<>();
            in.readList(parentServices, ParentService.class.getClassLoader());
        } else {
            parentServices = null;
        }
        // The selected byte comes last, as it is written last.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(nameLocale);
        dest.writeString(code);
        dest.writeString(phoneNumber);
        if (parentServices == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            // writeList writes each ParentService with its class name, which is why the reader
            // passes ParentService's class loader.
            dest.writeList(parentServices);
        }
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 since no file descriptors are written.
        return 0;
    }

    public static final Creator<BookingServiceLocation> CREATOR = new Creator<BookingServiceLocation>() {
        @Override
        public BookingServiceLocation createFromParcel(Parcel in) {
            return new BookingServiceLocation(in);
        }

        @Override
        public BookingServiceLocation[] newArray(int size) {
            return new BookingServiceLocation[size];
        }
    };

    /**
     * A parent service offered in the location, with the ids of its sub-services.
     */
    public static class ParentService implements Parcelable {

        /**
         * ParentService has no selected flag; its Parcel form is the id followed by the same
         * marker-and-list pattern for its sub-service ids.
         */
        @SerializedName("id")
        private int id;

        @SerializedName("subServices")
        private List<Integer> subServices;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<Integer> getSubServices() {
            return subServices;
        }

        public void setSubServices(List<Integer> subServices) {
            this.subServices = subServices;
        }

        protected ParentService(Parcel in) {
            id = in.readInt();
            if (in.readByte() == 0x01) {
                subServices = new ArrayList<>();
                // The sub-service ids are boxed Integers, written as values by writeList and read
                // back the same way.
                in.readList(subServices, Integer.class.getClassLoader());
            } else {
                subServices = null;
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            if (subServices == null) {
                dest.writeByte((byte) 0x00);
            } else {
                dest.writeByte((byte) 0x01);
                dest.writeList(subServices);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable needs this public static CREATOR to rebuild ParentService entries inside the
         * outer Parcel.
         */
        public static final Creator<ParentService> CREATOR = new Creator<ParentService>() {
            @Override
            public ParentService createFromParcel(Parcel in) {
                return new ParentService(in);
            }

            @Override
            public ParentService[] newArray(int size) {
                return new ParentService[size];
            }
        };
    }
}
