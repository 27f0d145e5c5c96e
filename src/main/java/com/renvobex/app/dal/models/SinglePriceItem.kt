package com.renvobex.app.dal.models

import com.google.gson.annotations.SerializedName

/**
 * One line of a price breakdown (priceListDtoList): title, key (CASH_ON_DELIVERY, PLATFORM_FEE,
 * SERVICE_SURCHARGE ...), amount and the text to show.
 */
data class SinglePriceItem(
    @SerializedName("title")
    val title: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("price_to_show")
    val price_to_show: String?
)
