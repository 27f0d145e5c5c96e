/*
 * Carries a painting price quote parsed by Gson. Money, home size, condition answers and duration
 * are kept as raw strings, and the extra room counts sit in a nested Rooms object. Some getters
 * convert on read: getFurnished and the Rooms getters turn stored strings into ints through
 * CUtils.getInt, and getSizeOfHome substitutes "0" for a missing value. Both classes are
 * Parcelable, and the outer writeToParcel embeds Rooms through writeParcelable, so each read
 * sequence must mirror its write sequence field for field.
 */
package com.renvobex.app.dal.models.outcomes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.utils.CUtils;

public class ResponsePaintingPrice implements Parcelable
{

    /**
     * Maps the JSON key success directly, because this class has no superclass and declares its
     * own status fields.
     */
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("currency")
    private String currency;
    /**
     * total and colorPrice stay as the strings the response carried, alongside the currency
     * string, and no numeric parsing happens in this class.
     */
    @SerializedName("total")
    private String total;
    @SerializedName("colorPrice")
    private String colorPrice;
    @SerializedName("sizeOfHome")
    private String sizeOfHome;
    @SerializedName("rooms")
    private Rooms rooms;
    @SerializedName("furnished")
    private String furnished;
    @SerializedName("waterDamage")
    private String waterDamage;
    @SerializedName("walls")
    private String walls;
    @SerializedName("ceilings")
    private String ceilings;
    @SerializedName("paint")
    private String paint;
    @SerializedName("highCeilings")
    private String highCeilings;
    @SerializedName("duration")
    private String duration;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getColorPrice() {
        return colorPrice;
    }

    public void setColorPrice(String colorPrice) {
        this.colorPrice = colorPrice;
    }

    /**
     * Returns the string "0" when the JSON had no sizeOfHome, so callers can show or parse it
     * without a null check. writeToParcel writes the field itself, so a null still travels as
     * null.
     */
    public String getSizeOfHome() {
        if (sizeOfHome == null){
            return "0";
        }
        return sizeOfHome;
    }

    public void setSizeOfHome(String sizeOfHome) {
        this.sizeOfHome = sizeOfHome;
    }

    public Rooms getRooms() {
        return rooms;
    }

    public void setRooms(Rooms rooms) {
        this.rooms = rooms;
    }

    /**
     * The value is stored as a string but exposed as an int, and the conversion is left to
     * CUtils.getInt. The setter keeps the string form, so the JSON and the Parcel both hold the
     * raw text.
     */
    public int getFurnished() {
        return CUtils.getInt(furnished);
    }

    public void setFurnished(String furnished) {
        this.furnished = furnished;
    }

    public String getWaterDamage() {
        return waterDamage;
    }

    public void setWaterDamage(String waterDamage) {
        this.waterDamage = waterDamage;
    }

    public String getWalls() {
        return walls;
    }

    public void setWalls(String walls) {
        this.walls = walls;
    }

    public String getCeilings() {
        return ceilings;
    }

    public void setCeilings(String ceilings) {
        this.ceilings = ceilings;
    }

    public String getPaint() {
        return paint;
    }

    public void setPaint(String paint) {
        this.paint = paint;
    }

    public String getHighCeilings() {
        return highCeilings;
    }

    public void setHighCeilings(String highCeilings) {
        this.highCeilings = highCeilings;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is encoded as one byte, 1 or 0, and decoded as nonzero means true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        dest.writeString(this.currency);
        dest.writeString(this.total);
        dest.writeString(this.colorPrice);
        dest.writeString(this.sizeOfHome);
        // Rooms is written as a nested Parcelable at this position between sizeOfHome and
        // furnished, and the constructor must read it at the same position.
        dest.writeParcelable(this.rooms, flags);
        dest.writeString(this.furnished);
        dest.writeString(this.waterDamage);
        dest.writeString(this.walls);
        dest.writeString(this.ceilings);
        dest.writeString(this.paint);
        dest.writeString(this.highCeilings);
        dest.writeString(this.duration);
    }

    public ResponsePaintingPrice() {
    }

    protected ResponsePaintingPrice(Parcel in) {
        this.success = in.readByte() != 0;
        this.message = in.readString();
        this.currency = in.readString();
        this.total = in.readString();
        this.colorPrice = in.readString();
        this.sizeOfHome = in.readString();
        // Passing the Rooms class loader lets the nested object's class be resolved when
        // unparcelling. The whole read order here mirrors writeToParcel, and any shift would hand
        // later strings to the wrong fields.
        this.rooms = in.readParcelable(Rooms.class.getClassLoader());
        this.furnished = in.readString();
        this.waterDamage = in.readString();
        this.walls = in.readString();
        this.ceilings = in.readString();
        this.paint = in.readString();
        this.highCeilings = in.readString();
        this.duration = in.readString();
    }

    public static final Parcelable.Creator<ResponsePaintingPrice> CREATOR = new Parcelable.Creator<ResponsePaintingPrice>() {
        @Override
        public ResponsePaintingPrice createFromParcel(Parcel source) {
            return new ResponsePaintingPrice(source);
        }

        @Override
        public ResponsePaintingPrice[] newArray(int size) {
            return new ResponsePaintingPrice[size];
        }
    };


    /**
     * Holds the counts of optional extra rooms under the upper-case JSON key names. Each getter
     * returns an int through CUtils.getInt, while the setters and the parcel keep the raw strings.
     */
    public static class Rooms implements Parcelable {

        @SerializedName("ADDITIONAL_ROOM_MAID")
        private String ADDITIONAL_ROOM_MAID;
        @SerializedName("ADDITIONAL_ROOM_STUDY")
        private String ADDITIONAL_ROOM_STUDY;
        @SerializedName("ADDITIONAL_ROOM_STORE")
        private String ADDITIONAL_ROOM_STORE;
        @SerializedName("ADDITIONAL_ROOM_BALCONY")
        private String ADDITIONAL_ROOM_BALCONY;

        public int getADDITIONAL_ROOM_STORE() {
            return CUtils.getInt(ADDITIONAL_ROOM_STORE);
        }

        public void setADDITIONAL_ROOM_STORE(String ADDITIONAL_ROOM_STORE) {
            this.ADDITIONAL_ROOM_STORE = ADDITIONAL_ROOM_STORE;
        }

        public int getADDITIONAL_ROOM_BALCONY() {
            return CUtils.getInt(ADDITIONAL_ROOM_BALCONY);
        }

        public void setADDITIONAL_ROOM_BALCONY(String ADDITIONAL_ROOM_BALCONY) {
            this.ADDITIONAL_ROOM_BALCONY = ADDITIONAL_ROOM_BALCONY;
        }

        public int getADDITIONAL_ROOM_MAID() {
            return CUtils.getInt(ADDITIONAL_ROOM_MAID);
        }

        public void setADDITIONAL_ROOM_MAID(String ADDITIONAL_ROOM_MAID) {
            this.ADDITIONAL_ROOM_MAID = ADDITIONAL_ROOM_MAID;
        }

        public int getADDITIONAL_ROOM_STUDY() {
            return CUtils.getInt(ADDITIONAL_ROOM_STUDY);
        }

        public void setADDITIONAL_ROOM_STUDY(String ADDITIONAL_ROOM_STUDY) {
            this.ADDITIONAL_ROOM_STUDY = ADDITIONAL_ROOM_STUDY;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order MAID, STUDY, STORE, BALCONY must match the Rooms Parcel constructor. The
            // getters are declared in a different order, which has no effect on the parcel format.
            dest.writeString(this.ADDITIONAL_ROOM_MAID);
            dest.writeString(this.ADDITIONAL_ROOM_STUDY);
            dest.writeString(this.ADDITIONAL_ROOM_STORE);
            dest.writeString(this.ADDITIONAL_ROOM_BALCONY);
        }

        public Rooms() {
        }

        protected Rooms(Parcel in) {
            this.ADDITIONAL_ROOM_MAID = in.readString();
            this.ADDITIONAL_ROOM_STUDY = in.readString();
            this.ADDITIONAL_ROOM_STORE = in.readString();
            this.ADDITIONAL_ROOM_BALCONY = in.readString();
        }

        /**
         * The outer class's readParcelable call relies on this CREATOR to rebuild the nested Rooms
         * object.
         */
        public static final Parcelable.Creator<Rooms> CREATOR = new Parcelable.Creator<Rooms>() {
            @Override
            public Rooms createFromParcel(Parcel source) {
                return new Rooms(source);
            }

            @Override
            public Rooms[] newArray(int size) {
                return new Rooms[size];
            }
        };
    }
}
