/*
 * Carries an optional message and caller plus a number that is never null.
 */
package com.renvobex.app.dal.models.outcomes

data class MaskedCallingModel(
    val message: String?,
    val caller: String?,
    val number: String
)
