package com.renvobex.app.dal.models

/**
 * One "what's next" line of the thank-you checklist.
 */
data class ServiceDetail(
    val value: String
)
