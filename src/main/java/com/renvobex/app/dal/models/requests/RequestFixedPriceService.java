/*
 * Booking request for a fixed-price service; it writes the final price into the booking data
 * before the parent builds the rest.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.ZohoNewBooking;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.app.TaxUtil;

public class RequestFixedPriceService extends RequestCreateZohoBooking
{
	protected String price;

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	@Override
	public ZohoNewBooking.Data getData() {
		String price = "";
		if (isCouponAdded)
			price = getDiscountedPrice();
		else
			price = this.price;

		// When tax applies for the booking date, the tax is added numerically, so "1000" plus
		// "180" becomes "1180.0".
		if (TaxUtil.isTaxApplicable(getDateForTax()))
			price = String.valueOf(CUtils.getDouble(price) + CUtils.getDouble(tax));

		data.setPrice(price);
		return super.getData();
	}

	@Override
	public String getOriginalPrice() {
		return getPrice();
	}
}
