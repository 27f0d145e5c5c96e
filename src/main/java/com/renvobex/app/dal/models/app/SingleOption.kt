/*
 * Bundles an option's text, color, callback and an icon that defaults to null.
 */
package com.renvobex.app.dal.models.app

data class SingleOption(val text: String, val color: Int, val singleOptionCallback: SingleOptionCallback, val icon: Int?= null)
