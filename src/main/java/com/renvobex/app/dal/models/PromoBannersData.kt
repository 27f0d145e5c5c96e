/*
 * Pairs an integer image id with the promo text for a banner.
 */
package com.renvobex.app.dal.models

data class PromoBannersData(
    val imageID: Int,
    val pText: String
)
