/*
 * Wraps the nested city, country and currency objects of a service location, so Gson can fill them
 * from JSON and Android can move them as a Parcel. Each level holds one field and writes it with
 * writeValue, except the innermost, which uses writeString. Each protected constructor reads that
 * field back in the same order, so the chain is rebuilt level by level. None of the four classes
 * has a public constructor or setters, so instances come from JSON parsing or from the CREATOR
 * fields.
 */
package com.renvobex.app.dal.models.referral_invite;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Service location of a top-up configuration; the app reads the currency code through
 * cityDto.countryDto.currencyDto. Parcelable because TopupConfiguration writes it with writeValue.
 */
public class ServiceLocation implements Parcelable {

    @SerializedName("cityDto")
    @Expose
    private CityDto cityDto;

    public final static Parcelable.Creator<ServiceLocation> CREATOR = new Creator<ServiceLocation>() {

        public ServiceLocation createFromParcel(Parcel in) {
            return new ServiceLocation(in);
        }

        public ServiceLocation[] newArray(int size) {
            return (new ServiceLocation[size]);
        }
    };

    /**
     * readValue gives back null when writeValue wrote null, so a location without a city survives
     * the round trip. It loads the value with CityDto's class loader so the nested CREATOR can be
     * found.
     */
    protected ServiceLocation(Parcel in) {
        this.cityDto = (CityDto) in.readValue(CityDto.class.getClassLoader());
    }

    public CityDto getCityDto() {
        return cityDto;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor, one value per level. A new field has to be written
        // here and read there in the same position, or every later read is out of step.
        dest.writeValue(cityDto);
    }

    /**
     * Middle link of the chain. A JSON reply without countryDto leaves null here, so code walking
     * down to the currency code has to check each step.
     */
    public static class CityDto implements Parcelable {

        @SerializedName("countryDto")
        @Expose
        private CountryDto countryDto;

        public final static Parcelable.Creator<CityDto> CREATOR = new Creator<CityDto>() {

            public CityDto createFromParcel(Parcel in) {
                return new CityDto(in);
            }

            public CityDto[] newArray(int size) {
                return (new CityDto[size]);
            }
        };

        protected CityDto(Parcel in) {
            this.countryDto = (CountryDto) in.readValue(CountryDto.class.getClassLoader());
        }

        public CountryDto getCountryDto() {
            return countryDto;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(countryDto);
        }
    }

    /**
     * Holds only the currency. Its Parcel pair, writeValue and readValue, follows the same pattern
     * as CityDto.
     */
    public static class CountryDto implements Parcelable {

        @SerializedName("currencyDto")
        @Expose
        private CurrencyDto currencyDto;

        public final static Parcelable.Creator<CountryDto> CREATOR = new Creator<CountryDto>() {

            public CountryDto createFromParcel(Parcel in) {
                return new CountryDto(in);
            }

            public CountryDto[] newArray(int size) {
                return (new CountryDto[size]);
            }
        };

        protected CountryDto(Parcel in) {
            this.currencyDto = (CurrencyDto) in.readValue(CurrencyDto.class.getClassLoader());
        }

        public CurrencyDto getCurrencyDto() {
            return currencyDto;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(currencyDto);
        }
    }

    public static class CurrencyDto implements Parcelable {

        @SerializedName("code")
        @Expose
        private String code;

        public final static Parcelable.Creator<CurrencyDto> CREATOR = new Creator<CurrencyDto>() {

            public CurrencyDto createFromParcel(Parcel in) {
                return new CurrencyDto(in);
            }

            public CurrencyDto[] newArray(int size) {
                return (new CurrencyDto[size]);
            }
        };

        protected CurrencyDto(Parcel in) {
            // A plain readString, because writeToParcel uses writeString. The two calls must stay
            // paired or the parcel is read out of order.
            this.code = in.readString();
        }

        public String getCode() {
            return code;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
        }
    }
}
