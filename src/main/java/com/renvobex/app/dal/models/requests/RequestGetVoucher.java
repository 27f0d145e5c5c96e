/*
 * Looks up one voucher code on the voucher host, sending app id and app token headers. Its own
 * onSuccess parses the whole reply into Voucher, reads any "error" field as the message and always
 * reports code 200. onFailure passes the failing code with a null outcome.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.outcomes.Voucher;
import com.renvobex.app.dal.network.Outcome;
import com.renvobex.app.preferences.WebConstants;
import com.renvobex.app.utils.JSONParser;
import com.renvobex.app.utils.JsonUtil;
import com.renvobex.app.utils.LOGGER;

import java.util.HashMap;
import java.util.Map;

public class RequestGetVoucher extends Request
{
	String voucher;

	public RequestGetVoucher(String voucher)
	{
		this.voucher = voucher;
	}

	public String getVoucher() {
		return voucher;
	}

	public void setVoucher(String voucher) {
		this.voucher = voucher;
	}

	@Override
	public String getURL() {
		return WebConstants.getHost("HOST_VOUCHERIFY", "https://api.voucherify.io/") + "v1/vouchers/" + getVoucher();
	}

	@Override
	public boolean hasCompleteURL() {
		return true;
	}

	@Override
	public Class<?> getResponseClass() {
		return Voucher.class;
	}

	@Override
	public Map<String, String> getRequestHeader()
	{
		Map<String, String> headers = new HashMap<>();
		headers.put("X-App-Id", "YOUR_VOUCHERIFY_APP_ID");
		headers.put("X-App-Token", "YOUR_VOUCHERIFY_APP_TOKEN");

		return headers;
	}

	@Override
	public void onSuccess(Object object, String errorMsg)
	{
		String response = null;
		Outcome outcome = null;
		try {
			// The mapping element is null here, so the whole object's text is parsed.
			response = getResponseMappingElement() == null ? object.toString() : JSONParser.parse(object, getResponseMappingElement());

			outcome = new Outcome(JsonUtil.fromJson(response, getResponseClass()));
			errorMsg = JSONParser.parse(object, "error");
		} catch (Exception e) {
			LOGGER.log (this, e);
			errorMsg = "";
		}

		// Without a callback, the result is dropped.
		if(requestCallback != null)
			requestCallback.onOutcome (outcome, 200, errorMsg);
	}

	@Override
	public void onFailure(String errorMsg, int responseCode)
	{
		if(requestCallback != null)
			requestCallback.onOutcome (null, responseCode, errorMsg);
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
