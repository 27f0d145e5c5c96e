/*
 * Sends a gift card code for redemption, serialized as giftCardCode, and expects a plain String
 * reply.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class RequestRedeemGift extends Request {

	public RequestRedeemGift(String giftCardCode) {
		this.giftCardCode = giftCardCode;
	}

	@Expose
	@SerializedName("giftCardCode")
	private String giftCardCode;

	public String getGiftCardCode() {
		return giftCardCode;
	}

	public void setGiftCardCode(String giftCardCode) {
		this.giftCardCode = giftCardCode;
	}


	/**
	 * Uses getSimpleHeader, unlike the quote and price requests here, which send getUserHeader.
	 */
	@Override
	public Map<String, String> getRequestHeader() {
		return getSimpleHeader();
	}

	@Override
	public Class<?> getResponseClass() {
		return String.class;
	}

	@Override
	public int getRequestMethod() {
		return 1;
	}


	@Override
	public String getURL() {
		return "v1.0/gift-card/redeem";
	}

}
