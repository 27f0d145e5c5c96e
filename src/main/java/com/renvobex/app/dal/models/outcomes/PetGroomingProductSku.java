package com.renvobex.app.dal.models.outcomes;

/**
 * SKU entry held by the pet-grooming and women's-salon requests. No field of it is read by the app.
 */
public class PetGroomingProductSku {
}
