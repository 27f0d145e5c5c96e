/*
 * Carries one penalty charge as Gson reads it from JSON, each field tied to the key in its
 * @SerializedName. It keeps the amount before and after tax as separate values, along with ids,
 * payment method, the party charged and status, as raw strings or boxed numbers with no checks.
 * Getters and setters give plain access, and each with-method sets one field and returns this for
 * chained building.
 */
package com.renvobex.app.dal.models.cancellation_charges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PenaltyCharge {

	@SerializedName("bookingEventPenaltyChargeId")
	@Expose
	private Integer bookingEventPenaltyChargeId;
	/**
	 * String fields take any text the JSON holds; no value set is enforced here, so comparisons
	 * elsewhere depend on the exact strings sent.
	 */
	@SerializedName("penaltyChargeFromType")
	@Expose
	private String penaltyChargeFromType;
	/**
	 * A Double, so sums can carry binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004; round
	 * before showing an amount.
	 */
	@SerializedName("penaltyAmount")
	@Expose
	private Double penaltyAmount;
	/**
	 * Held apart from penaltyAmount; nothing here derives one from the other, so both come from
	 * the JSON or must be set by hand.
	 */
	@SerializedName("penaltyAmountAfterTax")
	@Expose
	private Double penaltyAmountAfterTax;
	@SerializedName("paymentMethod")
	@Expose
	private String paymentMethod;
	@SerializedName("penaltyChargeOf")
	@Expose
	private String penaltyChargeOf;
	/**
	 * Null when the key is missing, and a JSON number beyond the int range makes Gson's parse
	 * fail.
	 */
	@SerializedName("transactionId")
	@Expose
	private Integer transactionId;
	/**
	 * Null unless the JSON supplies it; a switch on a null String throws NullPointerException, so
	 * callers must check first.
	 */
	@SerializedName("penaltyStatus")
	@Expose
	private String penaltyStatus;

	/**
	 * 
	 * @return
	 *     The bookingEventPenaltyChargeId
	 */
	public Integer getBookingEventPenaltyChargeId() {
		return bookingEventPenaltyChargeId;
	}

	/**
	 * 
	 * @param bookingEventPenaltyChargeId
	 *     The bookingEventPenaltyChargeId
	 */
	public void setBookingEventPenaltyChargeId(Integer bookingEventPenaltyChargeId) {
		this.bookingEventPenaltyChargeId = bookingEventPenaltyChargeId;
	}

	/**
	 * Returns this, so new PenaltyCharge().withPenaltyAmount(10.0).withPenaltyAmountAfterTax(11.8)
	 * builds one object with both amounts set.
	 */
	public PenaltyCharge withBookingEventPenaltyChargeId(Integer bookingEventPenaltyChargeId) {
		this.bookingEventPenaltyChargeId = bookingEventPenaltyChargeId;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The penaltyChargeFromType
	 */
	public String getPenaltyChargeFromType() {
		return penaltyChargeFromType;
	}

	/**
	 * 
	 * @param penaltyChargeFromType
	 *     The penaltyChargeFromType
	 */
	public void setPenaltyChargeFromType(String penaltyChargeFromType) {
		this.penaltyChargeFromType = penaltyChargeFromType;
	}

	public PenaltyCharge withPenaltyChargeFromType(String penaltyChargeFromType) {
		this.penaltyChargeFromType = penaltyChargeFromType;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The penaltyAmount
	 */
	public Double getPenaltyAmount() {
		return penaltyAmount;
	}

	/**
	 * 
	 * @param penaltyAmount
	 *     The penaltyAmount
	 */
	public void setPenaltyAmount(Double penaltyAmount) {
		this.penaltyAmount = penaltyAmount;
	}

	public PenaltyCharge withPenaltyAmount(Double penaltyAmount) {
		this.penaltyAmount = penaltyAmount;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The penaltyAmountAfterTax
	 */
	public Double getPenaltyAmountAfterTax() {
		return penaltyAmountAfterTax;
	}

	/**
	 * 
	 * @param penaltyAmountAfterTax
	 *     The penaltyAmountAfterTax
	 */
	public void setPenaltyAmountAfterTax(Double penaltyAmountAfterTax) {
		this.penaltyAmountAfterTax = penaltyAmountAfterTax;
	}

	public PenaltyCharge withPenaltyAmountAfterTax(Double penaltyAmountAfterTax) {
		this.penaltyAmountAfterTax = penaltyAmountAfterTax;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The paymentMethod
	 */
	public String getPaymentMethod() {
		return paymentMethod;
	}

	/**
	 * 
	 * @param paymentMethod
	 *     The paymentMethod
	 */
	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public PenaltyCharge withPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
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

	public PenaltyCharge withPenaltyChargeOf(String penaltyChargeOf) {
		this.penaltyChargeOf = penaltyChargeOf;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The transactionId
	 */
	public Integer getTransactionId() {
		return transactionId;
	}

	/**
	 * 
	 * @param transactionId
	 *     The transactionId
	 */
	public void setTransactionId(Integer transactionId) {
		this.transactionId = transactionId;
	}

	public PenaltyCharge withTransactionId(Integer transactionId) {
		this.transactionId = transactionId;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The penaltyStatus
	 */
	public String getPenaltyStatus() {
		return penaltyStatus;
	}

	/**
	 * 
	 * @param penaltyStatus
	 *     The penaltyStatus
	 */
	public void setPenaltyStatus(String penaltyStatus) {
		this.penaltyStatus = penaltyStatus;
	}

	public PenaltyCharge withPenaltyStatus(String penaltyStatus) {
		this.penaltyStatus = penaltyStatus;
		return this;
	}

}
