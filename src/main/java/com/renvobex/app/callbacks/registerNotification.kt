package com.renvobex.app.callbacks

/**
 * Hooks the push-notification registration calls back into the screen that started it.
 */
interface registerNotification {
    fun hideNotification()
    fun finishActivity()
}
