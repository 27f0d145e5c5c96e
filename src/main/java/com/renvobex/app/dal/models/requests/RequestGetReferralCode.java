/*
 * Fetches the referral voucher with request method code 0 and maps the reply onto the
 * referral-invite Data class.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.referral_invite.Data;

public class RequestGetReferralCode extends Request
{

	@Override
	public Class<?> getResponseClass() {
		return Data.class;
	}

	@Override
	public int getRequestMethod() {
		return 0;
	}

	@Override
	public String getURL() {
		return "v1/referral-voucher/";
	}
}
