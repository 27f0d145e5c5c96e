package com.renvobex.app.dal.models.single_booking_event_detail

/**
 * A language of a service location (same layout as referral_invite.SupportedLanguage).
 */
data class SupportedLanguage(
    val default: Int?,
    val language: String?
)
