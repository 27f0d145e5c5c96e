/*
 * Describes a kind of penalty charge as Gson reads it from JSON, holding an id, name and constant
 * strings, the penaltyChargeOn string and a nested list of FeedbackReason entries. A
 * PenaltyChargeDetail points to one of these, so parsing a cancellation record fills it too.
 * Fields have getters, setters and with-methods that return this.
 */
package com.renvobex.app.dal.models.cancellation_charges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PenaltyChargeType {

	@SerializedName("id")
	@Expose
	private Integer id;
	@SerializedName("penaltyChargeOn")
	@Expose
	private String penaltyChargeOn;
	@SerializedName("name")
	@Expose
	private String name;
	/**
	 * Free text from the JSON; nothing ties it to a fixed set, so code matching on it must use the
	 * exact string sent.
	 */
	@SerializedName("constant")
	@Expose
	private String constant;
	/**
	 * Stays null when the key is absent, while an empty JSON array gives an empty list, so callers
	 * must handle both.
	 */
	@SerializedName("feedbackReasons")
	@Expose
	private List<FeedbackReason> feedbackReasons = null;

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

	public PenaltyChargeType withId(Integer id) {
		this.id = id;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The penaltyChargeOn
	 */
	public String getPenaltyChargeOn() {
		return penaltyChargeOn;
	}

	/**
	 * 
	 * @param penaltyChargeOn
	 *     The penaltyChargeOn
	 */
	public void setPenaltyChargeOn(String penaltyChargeOn) {
		this.penaltyChargeOn = penaltyChargeOn;
	}

	public PenaltyChargeType withPenaltyChargeOn(String penaltyChargeOn) {
		this.penaltyChargeOn = penaltyChargeOn;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The name
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * @param name
	 *     The name
	 */
	public void setName(String name) {
		this.name = name;
	}

	public PenaltyChargeType withName(String name) {
		this.name = name;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The constant
	 */
	public String getConstant() {
		return constant;
	}

	/**
	 * 
	 * @param constant
	 *     The constant
	 */
	public void setConstant(String constant) {
		this.constant = constant;
	}

	public PenaltyChargeType withConstant(String constant) {
		this.constant = constant;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The feedbackReasons
	 */
	public List<FeedbackReason> getFeedbackReasons() {
		return feedbackReasons;
	}

	/**
	 * 
	 * @param feedbackReasons
	 *     The feedbackReasons
	 */
	public void setFeedbackReasons(List<FeedbackReason> feedbackReasons) {
		// Keeps the caller's list object itself, not a copy.
		this.feedbackReasons = feedbackReasons;
	}

	public PenaltyChargeType withFeedbackReasons(List<FeedbackReason> feedbackReasons) {
		this.feedbackReasons = feedbackReasons;
		return this;
	}

}
