/*
 * Laundry booking request that copies the chosen delivery hours into the booking data's delivery
 * option before the parent's getData runs.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.ZohoNewBooking;

public class RequestLaundryService extends RequestCreateZohoBooking
{
	private int delivereyHours;

	public int getDeliveryHours() {
		return delivereyHours;
	}

	public void setDelivereyHours(int delivereyHours) {
		this.delivereyHours = delivereyHours;
	}

	@Override
	public ZohoNewBooking.Data getData() {
		data.setDeliveryOption(delivereyHours);
		return super.getData();
	}
}
