/*
 * Pairs a fixed id with a mutable quantity, name and price; category stays immutable and defaults
 * to null.
 */
package com.renvobex.app.dal.models.cancellation_charges

data class Slug(val id: String, var quantity: Int, var name: String="", var price: Double=0.0, val category: String?=null)
