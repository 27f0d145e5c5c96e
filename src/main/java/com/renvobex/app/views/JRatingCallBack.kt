/*
 * Receives rating taps: either a new rating or a repeat of the current one.
 */
package com.renvobex.app.views

public interface JRatingCallBack {
    fun onSameRating(star: Int)
    fun onChangeRating(star: Int)
}
