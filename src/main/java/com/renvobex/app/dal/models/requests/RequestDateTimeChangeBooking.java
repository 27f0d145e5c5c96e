/*
 * Carries a booking's new date, time and duration for a modify-booking call. The parent takes the
 * booking and its fixed-service flag, and these fields are serialized under their JSON keys
 * alongside whatever the parent holds.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.outcomes.SMBooking;

public class RequestDateTimeChangeBooking extends RequestModifyBooking
{
	@SerializedName("newDate")
	private String newDate;
	@SerializedName("newTime")
	private String newTime;
	@SerializedName("newDuration")
	private int newDuration;
	@SerializedName("comments")
	private String comments;

	public RequestDateTimeChangeBooking(SMBooking booking, boolean isFixedService, String newDate, String newTime, int newDuration) {
		super(booking, isFixedService);
		this.newDate = newDate;
		this.newTime = newTime;
		this.newDuration = newDuration;
		// The comment defaults to a fixed label, so every request carries one unless setComments
		// replaces it.
		this.comments = "Date/Time Change Request";
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getNewDate() {
		return newDate;
	}

	public void setNewDate(String newDate) {
		this.newDate = newDate;
	}

	public int getNewDuration() {
		return newDuration;
	}

	public void setNewDuration(int newDuration) {
		this.newDuration = newDuration;
	}

	public String getNewTime() {
		return newTime;
	}

	public void setNewTime(String newTime) {
		this.newTime = newTime;
	}
}
