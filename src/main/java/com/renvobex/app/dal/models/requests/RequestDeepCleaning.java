/*
 * Extends a cleaning request with deep-cleaning options and copies them into the inherited booking
 * data on each getData call, before the parent's getData runs.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.ZohoNewBooking;

public class RequestDeepCleaning extends RequestCleaning
{
	private String noOfRooms;
	private boolean isHomeFurnished;
	private boolean needGroutCleaning;
	private boolean needSteamCleaning;

	public String getNoOfRooms() {
		return noOfRooms;
	}

	public void setNoOfRooms(String noOfRooms) {
		this.noOfRooms = noOfRooms;
	}

	public boolean getIsHomeFurnished() {
		return isHomeFurnished;
	}

	public void setIsHomeFurnished(boolean isHomeFurnished) {
		this.isHomeFurnished = isHomeFurnished;
	}

	public boolean getNeedGroutCleaning() {
		return needGroutCleaning;
	}

	public void setNeedGroutCleaning(boolean needGroutCleaning) {
		this.needGroutCleaning = needGroutCleaning;
	}

	public boolean isNeedSteamCleaning() {
		return needSteamCleaning;
	}

	public void setNeedSteamCleaning(boolean needSteamCleaning) {
		this.needSteamCleaning = needSteamCleaning;
	}

	@Override
	public ZohoNewBooking.Data getData()
	{
		// The room count stays a string and is passed through unparsed.
		data.setRooms(noOfRooms);
		data.setHomeFurnished(isHomeFurnished);
		// The furnished flag is stored twice, as a boolean and as its text "true" or "false".
		data.setFurnished(String.valueOf(isHomeFurnished));
		// Grout cleaning is sent in the tile-scrubbing field.
		data.setNeedTileScrubbing(needGroutCleaning);
		return super.getData();
	}
}
