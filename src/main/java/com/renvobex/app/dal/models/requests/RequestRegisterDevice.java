/*
 * Registers or unregisters the device for notifications. The constructor flag picks between two
 * request methods, and the URL appends the player id read from preferences each time getURL is
 * called.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.preferences.Preferences;

import java.util.Map;

public class RequestRegisterDevice extends Request {

    /**
     * Transient, so Gson leaves it out of any serialized body; it only selects the request method.
     */
    transient boolean registerDevice;

    public RequestRegisterDevice(boolean registerDevice) {
        this.registerDevice = registerDevice;
    }

    @Override
    public int getRequestMethod() {
        return registerDevice ? 2 : 3;
    }

    @Override
    public String getURL() {
        return "v1.0/notification/register/device/" + Preferences.getString("ONESIGNAL_PLAYER_ID");
    }

    @Override
    public Map<String, String> getRequestHeader() {
        return super.getRequestHeader();
    }

    @Override
    public String getResponseMappingElement() {
        return "success";
    }
}
