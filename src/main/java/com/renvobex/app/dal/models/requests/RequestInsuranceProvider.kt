/*
 * Fetches the health-services insurance provider list with method code 0 and reads it into an
 * InsuranceProvidersModel.
 */
package com.renvobex.app.dal.models.requests

import com.renvobex.app.dal.models.outcomes.InsuranceProvidersModel

class RequestInsuranceProvider:Request() {
    override fun getURL(): String {
       return "v1.0/custom-services/health-services-insurance-providers"
    }
    override fun getRequestMethod(): Int {
        return 0
    }
    override fun getResponseClass(): Class<*>? {
       return InsuranceProvidersModel::class.java
    }
    /**
     * Returning null replaces whatever mapping element the inherited class would supply.
     */
    override fun getResponseMappingElement(): String? {
        return null
    }
}
