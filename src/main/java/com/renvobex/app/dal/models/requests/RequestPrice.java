/*
 * Price lookup request, built through the parent class from a service plus a booking request, or
 * from a soft-booking response. It picks a versioned path by service code and maps the reply to
 * Price.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.Price;
import com.renvobex.app.dal.models.outcomes.RequestSoftBookingDetailsResponse;
import com.renvobex.app.dal.models.outcomes.Service;

import java.util.Map;

public class RequestPrice extends RequestBookingPrice {

	public RequestPrice(Service service, RequestCreateZohoBooking cRequestCreateBooking) {
		super(service, cRequestCreateBooking);
	}

	public RequestPrice(RequestSoftBookingDetailsResponse cRequestSoftBookingDetailsResponse) {
		super(cRequestSoftBookingDetailsResponse);
	}

	/**
	 * Service code "PM" with location "L1" gives "v2/pricePlan/price-for-service/PM/L1". Any other
	 * code uses the v1.0 pricer path. A null service code throws here.
	 */
	@Override
	public String getURL() {
		if (getServiceCode().equals("PM")) {
			return "v2/pricePlan/price-for-service/" + getServiceCode() + "/" + getServiceLocationCode();
		} else {
			return "v1.0/pricer/price-for-service/" + getServiceCode() + "/" + getServiceLocationCode();
		}
	}

	@Override
	public Class<?> getResponseClass() {
		return Price.class;
	}

	@Override
	public Map<String, String> getRequestHeader() {
		return getUserHeader();
	}

	@Override
	public int getRequestMethod() {
		return 1;
	}
}
