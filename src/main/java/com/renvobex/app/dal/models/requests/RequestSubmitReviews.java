/*
 * Sends worker reviews as a JSON array built from a list of Review objects, with an empty header
 * map and method code 1. The response is read from the success element.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.Review;
import com.renvobex.app.dal.models.outcomes.Maid;
import com.renvobex.app.utils.JsonUtil;
import com.renvobex.app.utils.LOGGER;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class RequestSubmitReviews extends Request {

	private List<Review>	reviewsList;

	public List<Review> getReviewsList() {
		return reviewsList;
	}

	public void setReviewsList(List<Review> reviewsList) {
		this.reviewsList = reviewsList;
	}

	public RequestSubmitReviews (Review review) {
		super();
		reviewsList = new ArrayList<Review>();
		reviewsList.add(review);
	}

	/**
	 * Copies the review once per maid and ties each copy to that maid's id. With a null or empty
	 * maid list, the single review is sent as given, so the list always holds at least one entry.
	 */
	public RequestSubmitReviews (Review review, List<Maid> maids) {
		super();

		reviewsList = new ArrayList<Review>();

		for (int i = 0; maids != null && i < maids.size(); i++) {
			Review r = new Review (maids.get(i).getId(), review);
			reviewsList.add(r);
		}
		if (maids==null || maids.isEmpty())
			reviewsList.add(review);
	}

	public Map<String, String> getRequestHeader() {
		return new HashMap<String, String>();
	}

	/**
	 * Serializes the list with the shared JsonUtil and parses the text back into a JSONArray. If
	 * either step throws, the error is logged and null is returned.
	 */
	public JSONArray getRequestPayload () {
		JSONArray j_obj = null;
		try {
			j_obj= new JSONArray(JsonUtil.getInstance().toJson(getReviewsList()));
		} catch (Exception e) {
			LOGGER.log(this, e);
		}
		return j_obj;
	}

	@Override
	public int getRequestMethod() {
		return 1;
	}

	@Override
	public String getResponseMappingElement () {
		return "success";
	}

	@Override
	public String getURL() {
		return "v1.0/customer/workerReview";
	}
}
