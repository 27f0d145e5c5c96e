package com.renvobex.app.dal.models.cancellation_charges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Service location a cancellation-charge rule applies to (same layout as
 * BookingDetails.ServiceLocation). No field of it is read by the app beyond the id.
 */
public class ServiceLocation {

	@SerializedName("id")
	@Expose
	private Integer id;

	public Integer getId() {
		return id;
	}
}
