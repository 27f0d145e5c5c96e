/*
 * meTotal adds the available and applied amounts, counting null as 0.0; for example, 5.0 and null
 * give 5.0.
 */
package com.renvobex.app.dal.models

class WalletInPrice(var available: Double? = 0.0, var applied: Double? = 0.0) {
    val meTotal: Double
        get() = (available ?: 0.0) + (applied ?: 0.0)
}
