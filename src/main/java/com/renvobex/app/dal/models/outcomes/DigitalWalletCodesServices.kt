/*
 * One service a deal applies to; unlike DigitalWalletCodesDeals, all four fields are non-null.
 */
package com.renvobex.app.dal.models.outcomes

data class DigitalWalletCodesServices(
    val id: Int,
    val name: String,
    val serviceCode: String,
    val label: String)
