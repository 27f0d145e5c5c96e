/*
 * Two-answer callback: implementers handle the yes() and no() outcomes.
 */
package com.renvobex.app.dal.models.app

interface BSRatingBookAgainCallBack {
    fun yes()
    fun no()
}
