/*
 * Holds one onboarding page: the two strings pText and sText, plus the drawable resource id used
 * for the page's artwork.
 */
package com.renvobex.app.adapters.redesign

data class OnBoardData (val pText: String, val sText: String, val imageid: Int)
