/*
 * Mutable payload pairing a text credit amount with a future-use flag; every constructor argument
 * defaults to null.
 */
package com.renvobex.app.dal.models.outcomes

class AppliedWalletPayload @JvmOverloads constructor(credit_requested : String? = null,
                           use_for_future_events : Boolean? = null) {
     var credit_requested : String? = credit_requested
     var use_for_future_events : Boolean? = use_for_future_events
}
