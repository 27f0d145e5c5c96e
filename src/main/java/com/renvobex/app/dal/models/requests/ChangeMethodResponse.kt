/*
 * Empty type that RequestChangeMethod returns as its response class.
 */
package com.renvobex.app.dal.models.requests

class ChangeMethodResponse {
}
