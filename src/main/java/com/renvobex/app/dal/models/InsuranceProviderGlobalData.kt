/*
 * Keeps one process-wide list of insurance providers and an updated-once flag in companion
 * statics, which every caller shares. updatedList replaces the stored list. getList returns that
 * list, but when it is empty it first stores a fixed list of ten entries, so getList never returns
 * an empty list.
 */
package com.renvobex.app.dal.models

import com.renvobex.app.dal.models.outcomes.InsuranceProviderSingleItem

class InsuranceProviderGlobalData {

    companion object {
        private var is_updated_once = false
        private var data = listOf<InsuranceProviderSingleItem>()
        /**
         * Only stored here; nothing in this class reads the flag itself.
         */
        var isUpdatedOnce
            get() = is_updated_once
            set(value) {
                is_updated_once = value
            }

        fun updatedList(list: List<InsuranceProviderSingleItem>) {
            data = list
        }

        fun getList(): List<InsuranceProviderSingleItem> {
            // An empty list passed to updatedList is therefore replaced with the ten fixed entries
            // on the next getList call.
            if (data.isEmpty()) {
                val list = mutableListOf<InsuranceProviderSingleItem>()
                list.add(InsuranceProviderSingleItem(null, null, "Aster Homes", null, null))
                list.add(InsuranceProviderSingleItem(null, null, "Sapphire", null, null))
                list.add(InsuranceProviderSingleItem(null, null, "Vesta Care", null, null))
                list.add(InsuranceProviderSingleItem(null, null, "AMC", null, null))
                list.add(InsuranceProviderSingleItem(null, null, "First Response", null, null))

                list.add(InsuranceProviderSingleItem(null, null, "Aster Homes", null, null))
                list.add(InsuranceProviderSingleItem(null, null, "Sapphire", null, null))
                list.add(InsuranceProviderSingleItem(null, null, "Vesta Care", null, null))
                list.add(InsuranceProviderSingleItem(null, null, "AMC", null, null))
                list.add(InsuranceProviderSingleItem(null, null, "First Response", null, null))
                data = list
            }
            return data
        }
    }
}
