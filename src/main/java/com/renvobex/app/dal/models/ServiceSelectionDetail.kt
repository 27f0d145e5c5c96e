/*
 * Mutable holder for a heading, a detail, an untyped value, an action title and a token.
 */
package com.renvobex.app.dal.models

data class ServiceSelectionDetail(
    var heading: String?,
    var detail: String?,
    var value: Any?,
    var action_title: String?,
    var token: String?
)
