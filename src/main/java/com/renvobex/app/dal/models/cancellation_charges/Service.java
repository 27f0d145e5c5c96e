package com.renvobex.app.dal.models.cancellation_charges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Service a cancellation-charge rule applies to. No field of it is read by the app beyond the id.
 */
public class Service {

	@SerializedName("id")
	@Expose
	private Integer id;

	public Integer getId() {
		return id;
	}
}
