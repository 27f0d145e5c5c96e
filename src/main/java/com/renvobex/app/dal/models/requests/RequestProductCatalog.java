/*
 * Fetches the product catalog for one service code in the current location and maps the reply to
 * SKUResponseData.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.SKUResponseData;
import com.renvobex.app.utils.app.LocationUtils;

public class RequestProductCatalog extends Request {
	String serviceCode;

	public RequestProductCatalog(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	@Override
	public String getURL() {
		// The location code is read when the URL is built, not when the object is constructed, so
		// it follows later location changes.
		return "v1.0/product-catalog/" + serviceCode + "/" + LocationUtils.getLocationCode();
	}

	@Override
	public Class<?> getResponseClass() {
		return SKUResponseData.class;
	}

	@Override
	public int getRequestMethod() {
		return 0;
	}

	@Override
	public String getResponseMappingElement() {
		return null;
	}
}
