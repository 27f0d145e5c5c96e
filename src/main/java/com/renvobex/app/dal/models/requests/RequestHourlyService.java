/*
 * Booking request for work billed per hour. getData derives an hourly rate and, when hours are
 * positive, a total price, adding tax to each when it applies. It then records the type of work
 * and the hours before the parent's getData runs.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.ZohoNewBooking;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.TaxUtil;

public class RequestHourlyService extends RequestCreateZohoBooking
{
	private String hourlyRate;
	private String typeOfWork;
	private int numberOfHours = 1;

	public String getHourlyRate() {
		return hourlyRate;
	}

	public void setHourlyRate(String hourlyRate) {
		this.hourlyRate = hourlyRate;
	}

	public String getTypeOfWork() {
		return typeOfWork;
	}

	public void setTypeOfWork(String typeOfWork) {
		this.typeOfWork = typeOfWork;
	}

	public int getNumberOfHours() {
		return numberOfHours;
	}

	public void setNumberOfHours(String numberOfHours) {
		this.numberOfHours = CUtils.getInt(numberOfHours);
	}

	@Override
	public ZohoNewBooking.Data getData()
	{
		String hourlyPrice = "";
		if (isCouponAdded)
			hourlyPrice = getDiscountedHourlyPrice();
		else
			hourlyPrice = this.hourlyRate;

		if (TaxUtil.isTaxApplicable(getDateForTax()))
			hourlyPrice = String.valueOf(CUtils.round(CUtils.getDouble(hourlyPrice) + CUtils.getDouble(tax)));
		this.data.setHourlyRate(hourlyPrice);


		// With 3 hours at "500" and no coupon or tax, price becomes "1500.0" and the hourly rate
		// is reset to "500", replacing the taxed rate set above.
		if (numberOfHours > 0) {
			String price = "";
			if (isCouponAdded)
				price = getDiscountedPrice();
			else
				price = String.valueOf(getEstimatedPrice());

			if (TaxUtil.isTaxApplicable(getDateForTax()))
				price = String.valueOf(CUtils.getDouble(price) + CUtils.getDouble(tax));

			this.data.setPrice(price);

			this.data.setHourlyRate(isCouponAdded ? getDiscountedHourlyPrice() : this.hourlyRate);
		}

		this.data.setTypeOfHandyman(typeOfWork);
		this.data.setNoOfHours(numberOfHours > 0 ? String.valueOf(numberOfHours) : "");

		return super.getData();
	}

	public String getDiscountedHourlyPrice() {
		if (CUtils.isEmpty(discountedPrice))
			return this.hourlyRate;

		// A discounted total of "900" over 3 hours gives a rounded 300 per hour; with zero hours
		// the discounted total is returned as is.
		return numberOfHours > 0 ? CUtils.round(CUtils.getDouble(discountedPrice) / numberOfHours) : discountedPrice;
	}

	@Override
	public String getOriginalPrice() {
		// With no hours, the hourly rate is returned as the original price.
		return numberOfHours > 0 ? String.valueOf(getEstimatedPrice()) : getHourlyRate();
	}

	public double getEstimatedPrice()
	{
		return numberOfHours * CUtils.getDouble(hourlyRate);
	}
}
