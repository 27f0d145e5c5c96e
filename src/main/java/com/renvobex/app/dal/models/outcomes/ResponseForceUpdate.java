package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the force-update check: whether this app version must be updated.
 */
public class ResponseForceUpdate {

    @SerializedName("forceUpdate")
    private boolean forceUpdate;

    public boolean getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
