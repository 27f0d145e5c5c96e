/*
 * The handler receives the SingleOption itself, so one implementation can tell several options
 * apart.
 */
package com.renvobex.app.dal.models.app

interface SingleOptionCallback {
    fun getSingleOptionCall(singleOption: SingleOption)
}
