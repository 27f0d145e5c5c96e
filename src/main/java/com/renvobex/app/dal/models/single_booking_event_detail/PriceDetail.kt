/*
 * Holds one booking's price breakdown as immutable values; nothing here computes or checks how the
 * totals relate to each other.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

/**
 * The three charge totals, hourlyPrice and walletDebitAmount are Int while the other amounts are
 * Double; smiles_points is the only nullable property.
 */
data class PriceDetail(
        val additionalChargesDetail: List<AdditionalChargesDetail>,
        val basicServicePrice: Double,
        val currency: String,
        val discountDetail: List<DiscountDetail>,
        val hourlyPrice: Int,
        val smiles_points: SmilesPoints?,
        val subTotal: Double,
        val taxDetail: List<TaxDetail>,
        val totalAdditionalCharges: Int,
        val totalAmountToCollect: Double,
        val totalDiscount: Double,
        val totalNetPrice: Double,
        val totalNetPriceWithUnplannedAddCharges: Double,
        val totalPlannedAdditionalCharges: Int,
        val totalServicePrice: Double,
        val totalTax: Double,
        val totalUnplannedAdditionalCharges: Int,
        val version: Int,
        val walletDebitAmount: Int
)
