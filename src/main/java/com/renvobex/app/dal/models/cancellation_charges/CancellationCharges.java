/*
 * Holds one cancellation-charge record as Gson maps it from JSON, each field bound to the key
 * named in its @SerializedName, with @Expose letting it take part when Gson is set to handle only
 * exposed fields. A Service, a ServiceLocation and a list of PenaltyChargeDetail entries hang off
 * it, so one parse fills the whole tree. Each field has a getter, a setter and a with-method that
 * sets the value and returns this for chaining.
 */
package com.renvobex.app.dal.models.cancellation_charges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CancellationCharges {

	/**
	 * All fields use wrapper types, so a key missing from the JSON leaves null rather than 0;
	 * callers must check before unboxing.
	 */
	@SerializedName("id")
	@Expose
	private Integer id;
	@SerializedName("bookingEventId")
	@Expose
	private Integer bookingEventId;
	@SerializedName("service")
	@Expose
	private Service service;
	@SerializedName("serviceLocation")
	@Expose
	private ServiceLocation serviceLocation;
	/**
	 * Read as a whole number; a JSON value such as 2.5 makes Gson's integer parsing fail rather
	 * than round.
	 */
	@SerializedName("thresholdInHours")
	@Expose
	private Integer thresholdInHours;
	@SerializedName("penaltyChargeOf")
	@Expose
	private String penaltyChargeOf;
	/**
	 * Starts as null and Gson replaces it only when the key is present, so an absent key stays
	 * null while [] gives an empty list.
	 */
	@SerializedName("penaltyChargeDetails")
	@Expose
	private List<PenaltyChargeDetail> penaltyChargeDetails = null;

	/**
	 * 
	 * @return
	 *     The id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * 
	 * @param id
	 *     The id
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Returns this, so new CancellationCharges().withId(5).withThresholdInHours(24) sets both
	 * values on one object.
	 */
	public CancellationCharges withId(Integer id) {
		this.id = id;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The bookingEventId
	 */
	public Integer getBookingEventId() {
		return bookingEventId;
	}

	/**
	 * 
	 * @param bookingEventId
	 *     The bookingEventId
	 */
	public void setBookingEventId(Integer bookingEventId) {
		this.bookingEventId = bookingEventId;
	}

	public CancellationCharges withBookingEventId(Integer bookingEventId) {
		this.bookingEventId = bookingEventId;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The service
	 */
	public Service getService() {
		return service;
	}

	/**
	 * 
	 * @param service
	 *     The service
	 */
	public void setService(Service service) {
		this.service = service;
	}

	public CancellationCharges withService(Service service) {
		this.service = service;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The serviceLocation
	 */
	public ServiceLocation getServiceLocation() {
		return serviceLocation;
	}

	/**
	 * 
	 * @param serviceLocation
	 *     The serviceLocation
	 */
	public void setServiceLocation(ServiceLocation serviceLocation) {
		this.serviceLocation = serviceLocation;
	}

	public CancellationCharges withServiceLocation(ServiceLocation serviceLocation) {
		this.serviceLocation = serviceLocation;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The thresholdInHours
	 */
	public Integer getThresholdInHours() {
		return thresholdInHours;
	}

	/**
	 * 
	 * @param thresholdInHours
	 *     The thresholdInHours
	 */
	public void setThresholdInHours(Integer thresholdInHours) {
		this.thresholdInHours = thresholdInHours;
	}

	public CancellationCharges withThresholdInHours(Integer thresholdInHours) {
		this.thresholdInHours = thresholdInHours;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The penaltyChargeOf
	 */
	public String getPenaltyChargeOf() {
		return penaltyChargeOf;
	}

	/**
	 * 
	 * @param penaltyChargeOf
	 *     The penaltyChargeOf
	 */
	public void setPenaltyChargeOf(String penaltyChargeOf) {
		this.penaltyChargeOf = penaltyChargeOf;
	}

	public CancellationCharges withPenaltyChargeOf(String penaltyChargeOf) {
		this.penaltyChargeOf = penaltyChargeOf;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The penaltyChargeDetails
	 */
	public List<PenaltyChargeDetail> getPenaltyChargeDetails() {
		// Hands back the stored list itself, so changes the caller makes to it change this object.
		return penaltyChargeDetails;
	}

	/**
	 * 
	 * @param penaltyChargeDetails
	 *     The penaltyChargeDetails
	 */
	public void setPenaltyChargeDetails(List<PenaltyChargeDetail> penaltyChargeDetails) {
		// Keeps the caller's list reference, not a copy.
		this.penaltyChargeDetails = penaltyChargeDetails;
	}

	public CancellationCharges withPenaltyChargeDetails(List<PenaltyChargeDetail> penaltyChargeDetails) {
		this.penaltyChargeDetails = penaltyChargeDetails;
		return this;
	}

}
