/*
 * An empty class with no properties, so instances carry no data.
 */
package com.renvobex.app.dal.models.outcomes

class SmilesData
