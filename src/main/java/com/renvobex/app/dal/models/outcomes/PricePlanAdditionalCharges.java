package com.renvobex.app.dal.models.outcomes;

/**
 * Additional charge of a price plan. No field of it is read by the app (the charges are read
 * through PricePlan.getPlanAdditionalChargesAsMap).
 */
public class PricePlanAdditionalCharges {
}
