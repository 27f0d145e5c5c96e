/*
 * Models sheet states as a sealed type: idle, or a Boolean material update.
 */
package com.renvobex.app.ui.bookagain.states

sealed class BookAgainModelStates<T>(val data : T? = null) {

    object NothingHappens : BookAgainModelStates<Nothing>()
    class UpdateMaterial(data : Boolean) : BookAgainModelStates<Boolean>(data)
}
