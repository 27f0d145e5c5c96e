/*
 * Describes one penalty line in the list that CancellationCharges holds, as Gson maps it from the
 * JSON keys in each @SerializedName. It pairs an amount before and after tax with a nested
 * PenaltyChargeType, so parsing the parent fills this and the type in one pass. Each field has a
 * getter, a setter and a chaining with-method.
 */
package com.renvobex.app.dal.models.cancellation_charges;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PenaltyChargeDetail {

	@SerializedName("id")
	@Expose
	private Integer id;
	/**
	 * Both amounts are stored as sent; the after-tax value is not computed from this one here.
	 */
	@SerializedName("penaltyAmount")
	@Expose
	private Double penaltyAmount;
	@SerializedName("penaltyAmountAfterTax")
	@Expose
	private Double penaltyAmountAfterTax;
	/**
	 * Null when the JSON omits the key, so getPenaltyChargeType().getName() throws
	 * NullPointerException unless checked first.
	 */
	@SerializedName("penaltyChargeType")
	@Expose
	private PenaltyChargeType penaltyChargeType;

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

	public PenaltyChargeDetail withId(Integer id) {
		this.id = id;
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

	public PenaltyChargeDetail withPenaltyAmount(Double penaltyAmount) {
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

	public PenaltyChargeDetail withPenaltyAmountAfterTax(Double penaltyAmountAfterTax) {
		this.penaltyAmountAfterTax = penaltyAmountAfterTax;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The penaltyChargeType
	 */
	public PenaltyChargeType getPenaltyChargeType() {
		return penaltyChargeType;
	}

	/**
	 * 
	 * @param penaltyChargeType
	 *     The penaltyChargeType
	 */
	public void setPenaltyChargeType(PenaltyChargeType penaltyChargeType) {
		this.penaltyChargeType = penaltyChargeType;
	}

	public PenaltyChargeDetail withPenaltyChargeType(PenaltyChargeType penaltyChargeType) {
		this.penaltyChargeType = penaltyChargeType;
		return this;
	}

}
