/*
 * Describes one bookable service: its id, texts, icon resource, the screen class to open, its
 * endpoint, tags and flags, and it can be passed between Android components as a Parcelable.
 * Constructors put a placeholder in place of an empty endpoint and build the description from the
 * name, and those given a service code also build the search-code list from it. City support comes
 * from looking up the label's locations in LocationUtils and comparing their names with a city.
 * getBookingEvent picks an event name from the stored log_event or from the label.
 */
package com.renvobex.app.dal.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvobex.app.dal.models.outcomes.BookingServiceLocation;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.LocationUtils;
import com.renvobex.app.utils.app.ServiceSearchCodeList;
import com.renvobex.app.utils.app.USER;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SupportedService implements Parcelable {
    int id;
    String name;
    String label;
    String description;
    int image;
    /**
     * The screen class to open for this service; it goes into the parcel as a Serializable.
     */
    Class activity;
    String urlEndPoint;
    String tags = "";
    String serviceCode;
    String banner_title = null;
    String log_event;
    /**
     * Starts empty; only the constructors that take a service code fill it from
     * ServiceSearchCodeList.
     */
    List<String> searchServiceCode = new ArrayList<>();

    public String getBanner_title() {
        return banner_title;
    }

    public void setBanner_title(String banner_title) {
        this.banner_title = banner_title;
    }

    public List<String> getSearchServiceCode() {
        return searchServiceCode;
    }

    public void setSearchServiceCode(ArrayList<String> searchServiceCode) {
        this.searchServiceCode = searchServiceCode;
    }

    boolean isPopular = false;

    public boolean isPopular() {
        return isPopular;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    boolean isNew = false;
    boolean isCustom = false;

    public boolean isNew() {
        return isNew;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public void setPopular(boolean popular) {
        isPopular = popular;
    }

    /**
     * Leaves serviceCode null and searchServiceCode empty. When CUtils.isEmpty reports the
     * endpoint empty, a placeholder text is stored instead, and the description is "The service is
     * " plus the name, so a null name gives "The service is null".
     */
    public SupportedService(int id, String name, String label, int image, Class activity, String urlEndPoint, String tags, String log_event) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.image = image;
        this.activity = activity;
        this.urlEndPoint = urlEndPoint;
        if (CUtils.isEmpty(urlEndPoint)) {
            this.urlEndPoint = "NO SERVICE ENDPOINT FOUND";
        }
        description = "The service is " + name;
        this.tags = tags;
        this.log_event = log_event;
    }

    public SupportedService(int id, String name, String label, int image, Class activity, String urlEndPoint, String tags, String serviceCode, String log_event) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.image = image;
        this.activity = activity;
        this.urlEndPoint = urlEndPoint;
        // The lookup uses the argument, so it gives the same result although serviceCode is
        // assigned further down.
        this.searchServiceCode = ServiceSearchCodeList.getSearchCodesList(serviceCode);
        if (CUtils.isEmpty(urlEndPoint)) {
            this.urlEndPoint = "NO SERVICE ENDPOINT FOUND";
        }
        description = "The service is " + name;
        this.tags = tags;
        this.serviceCode = serviceCode;
        this.log_event = log_event;
    }

    public SupportedService(int id, String name, String label, int image, Class activity, String urlEndPoint, String tags, String serviceCode, String banner_title, String log_event) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.image = image;
        this.banner_title = banner_title;
        this.activity = activity;
        this.urlEndPoint = urlEndPoint;
        this.searchServiceCode = ServiceSearchCodeList.getSearchCodesList(serviceCode);
        if (CUtils.isEmpty(urlEndPoint)) {
            this.urlEndPoint = "NO SERVICE ENDPOINT FOUND";
        }
        description = "The service is " + name;
        this.tags = tags;
        this.serviceCode = serviceCode;
        this.log_event = log_event;
    }

    /**
     * The only constructor that sets the popular and custom flags; a custom service counts as
     * supported in every city in both city checks below.
     */
    public SupportedService(int id, String name, String label, int image, Class activity, String urlEndPoint, String tags, boolean isPopular, boolean isCustom, String log_event) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.image = image;
        this.activity = activity;
        this.urlEndPoint = urlEndPoint;
        if (CUtils.isEmpty(urlEndPoint)) {
            this.urlEndPoint = "NO SERVICE ENDPOINT FOUND";
        }
        description = "The service is " + name;
        this.tags = tags;
        this.isPopular = isPopular;
        this.isCustom = isCustom;
        this.log_event = log_event;

    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        // Custom services show their label, others their name; a null choice becomes "" so callers
        // can call string methods on the result.
        return isCustom() ? (label != null ? label : "") : (name != null ? name : "");
    }

    public String getSimpleName() {
        return name;
    }

    public String getNameForCarousel() {
        // name must be non-null here; Electrician and Plumber, matched ignoring case, get carousel
        // wording, and other names are returned unchanged.
        if (name.equalsIgnoreCase("Electrician")) {
            return "Electrical work";
        } else if (name.equalsIgnoreCase("Plumber")) {
            return "Plumbing";
        } else {
            return name;
        }
    }

    public String getNameForInfo() {
        // Matches the label exactly, case included; every other service returns its name, not its
        // label.
        if (Objects.equals(label, "Move in pest control")) {
            return "General pest control";
        } else {
            return name;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public Class getActivity() {
        return activity;
    }

    public void setActivity(Class activity) {
        this.activity = activity;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrlEndPoint() {
        return urlEndPoint;
    }

    public void setUrlEndPoint(String urlEndPoint) {
        this.urlEndPoint = urlEndPoint;
    }


    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later value.
     */
    protected SupportedService(Parcel in) {
        id = in.readInt();
        name = in.readString();
        label = in.readString();
        image = in.readInt();
        description = in.readString();
        activity = (Class) in.readSerializable();
        urlEndPoint = in.readString();
        tags = in.readString();
        serviceCode = in.readString();
        log_event = in.readString();
        // Each boolean is one byte, where any nonzero value means true.
        isPopular = in.readByte() != 0;
        isCustom = in.readByte() != 0;
        banner_title = in.readString();
        searchServiceCode = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(label);
        dest.writeInt(image);
        dest.writeString(description);
        dest.writeSerializable(activity);
        dest.writeString(urlEndPoint);
        dest.writeString(tags);
        dest.writeString(serviceCode);
        dest.writeString(log_event);
        dest.writeByte((byte) (isPopular ? 1 : 0));
        dest.writeByte((byte) (isCustom ? 1 : 0));
        dest.writeString(banner_title);
        dest.writeStringList(searchServiceCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SupportedService> CREATOR = new Creator<SupportedService>() {
        @Override
        public SupportedService createFromParcel(Parcel in) {
            return new SupportedService(in);
        }

        @Override
        public SupportedService[] newArray(int size) {
            return new SupportedService[size];
        }
    };

    public boolean isSupportedWithCurrentCity() {
        // International Moving (by display name), the Cleaning Packages and Storage labels, and
        // custom services skip the lookup and count as supported everywhere.
        if (!getName().equalsIgnoreCase("International Moving") && !getLabel().equalsIgnoreCase("Cleaning Packages") && !getLabel().equalsIgnoreCase("Storage") && !isCustom) {
            List<BookingServiceLocation> serviceLocations = LocationUtils.getServiceLocations(getLabel());
            for (int i = 0; serviceLocations != null && i < serviceLocations.size(); i++) {
                // A location matches if its name or its localized name equals the user's current
                // city, ignoring case; the first match returns true, while a null list, an empty
                // list or no match gives false.
                if ((serviceLocations.get(i).getName() != null && serviceLocations.get(i).getName().equalsIgnoreCase(USER.getCurrentCity())) ||
                        (serviceLocations.get(i).getNameLocale() != null && serviceLocations.get(i).getNameLocale().equalsIgnoreCase(USER.getCurrentCity())))
                    return true;
            }
            return false;
        } else {
            return true;
        }


    }


    public boolean isSupportedWith(String currentCity) {
        if (isCustom) return true;
        // Unlike the current-city check, this one compares only the location's name, not its
        // localized name, and exempts only custom services.
        List<BookingServiceLocation> serviceLocations = LocationUtils.getServiceLocations(getLabel());
        for (int i = 0; serviceLocations != null && i < serviceLocations.size(); i++) {
            if (serviceLocations.get(i).getName().equalsIgnoreCase(currentCity))
                return true;
        }
        return false;
    }


    public String getSupportedCities() {
        List<BookingServiceLocation> serviceLocations = LocationUtils.getServiceLocations(getLabel());
        String supportedCities = "";
        for (int i = 0; serviceLocations != null && i < serviceLocations.size(); i++) {
            // Builds space-separated names with a trailing space; for example, locations Dubai and
            // Doha give "Dubai Doha ".
            supportedCities = supportedCities + serviceLocations.get(i).getName() + " ";
        }
        // When the lookup yields no locations the string stays empty, and a fixed list of four
        // cities is returned instead.
        return CUtils.isEmpty(supportedCities) ? "Dubai Abu Dhabi Sharjah Doha" : supportedCities;
    }


    public String getBookingEvent() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("Cleaning Packages", "Cleaning_subscription");
        // An event given at construction wins. Otherwise the Cleaning Packages label maps to
        // Cleaning_subscription, and any other label, null included, falls back to
        // Cleaning_booking.
        if (log_event != null) return log_event;
        return (hashMap.containsKey(getLabel())) ? hashMap.get(getLabel()) : "Cleaning_booking";
    }


}
