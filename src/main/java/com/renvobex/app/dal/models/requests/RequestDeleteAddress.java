/*
 * Removes one of the current customer's addresses. It takes the address id from the params entry
 * "id", uses address headers and request method code 3, and reads the "success" element of the
 * reply.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.utils.app.USER;

import java.util.Map;

public class RequestDeleteAddress extends Request
{

	@Override
	public String getURL() {
		return "v1.0/customer/" + USER.getCustomerId() + "/removeAddress?addressId=" + getParams().get("id");
	}

	@Override
	public Map<String, String> getRequestHeader() {
		return super.getAddressHeader();
	}

	@Override
	public int getRequestMethod() {
		return 3;
	}

	@Override
	public String getResponseMappingElement() {
		return "success";
	}
}
