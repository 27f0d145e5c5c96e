/*
 * Adds nothing to RequestCreateLead; painting details go in its PaintingHouseholdRequestModel.
 */
package com.renvobex.app.dal.models.requests;

public class RequestCreateLeadPainting extends RequestCreateLead {

}
