/*
 * Fetches wallet transactions filtered by the status passed as `type`. It uses method code 0 with
 * no body, maps the whole reply to `DigitalWalletCodes`, and changes only the Accept header for
 * one type.
 */
package com.renvobex.app.dal.models.requests

import com.renvobex.app.dal.models.outcomes.DigitalWalletCodes

class RequestWalletTransactions(var type: String) : Request() {

    override fun getRequestMethod(): Int {
        return 0
    }

    override fun getURL(): String {
        return "v2/wallet/transactions?status=$type"
    }

    override fun getResponseClass(): Class<*>? {
        return DigitalWalletCodes::class.java
    }

    override fun getResponseMappingElement(): String? {
        return null
    }

    /**
     * The parent's headers are kept. Only `CUSTOMER_ACTIVE_WALLET_DEAL` overrides Accept with the
     * v2.1 media type; every other type is sent with the parent's Accept.
     */
    override fun getRequestHeader(): MutableMap<String, String> {

        return super.getRequestHeader().also {
            if (type == "CUSTOMER_ACTIVE_WALLET_DEAL") {
                it["Accept"] = "application/com.movesouq.wallet.transactions.v2.1+json"
            }
        }
    }
}
