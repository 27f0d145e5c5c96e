/*
 * Reports either that something opened or that nothing did, with a key and a reason.
 */
package com.renvobex.app.callbacks

interface ZendeskAndWhatsappCallBack {
    fun opened()
    fun nothingOpen( key: String, reason: String )
}
