/*
 * Immutable worker record; rating alone is nullable, so numberOfReviews, status and both phone
 * fields are always present.
 */
package com.renvobex.app.dal.models.outcomes

data class WorkersModel(
    val workerId: Int,
    val nickName: String,
    val firstName: String,
    val lastName: String,
    val rating: Double?,
    val numberOfReviews: Int,
    val isBlacklisted: Boolean,
    val status: String,
    val isPhoneNumberVerified: Boolean,
    val phoneNumber: String
)
