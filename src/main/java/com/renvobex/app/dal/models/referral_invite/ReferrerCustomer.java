package com.renvobex.app.dal.models.referral_invite;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The customer who referred this one. No field of it is read by the app; Parcelable because
 * Data writes it with writeValue.
 */
public class ReferrerCustomer implements Parcelable {

    public final static Parcelable.Creator<ReferrerCustomer> CREATOR = new Creator<ReferrerCustomer>() {

        public ReferrerCustomer createFromParcel(Parcel in) {
            return new ReferrerCustomer(in);
        }

        public ReferrerCustomer[] newArray(int size) {
            return (new ReferrerCustomer[size]);
        }
    };

    public ReferrerCustomer() {
    }

    protected ReferrerCustomer(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
