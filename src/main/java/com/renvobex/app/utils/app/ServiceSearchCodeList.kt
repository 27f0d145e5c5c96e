/*
 * Maps one service code from ServiceCodes to the list of search keys for that service. The lookup
 * is a single `when` on exact, case-sensitive string equality. Several codes share one list, and
 * unknown codes yield an empty list. The result is a read-only list built on each call.
 */
package com.renvobex.app.utils.app

import kotlin.jvm.JvmStatic

object ServiceSearchCodeList {
    @JvmStatic
    fun getSearchCodesList(service_code: String = ""): List<String> {
        return when (service_code) {
            ServiceCodes.SERVICE_WOMEN_SALON_CODE -> listOf("SERVICE_WOMEN_SALON")
            // All four pest-control codes return the same ten keys; for example "CK" and "AT" both
            // give the full list, not only their own key.
            ServiceCodes.SERVICE_GENERAL_PEST_CONTROL_CODE,
            ServiceCodes.SERVICE_COCKROACHES_PEST_CONTROL_CODE,
            ServiceCodes.SERVICE_BEDS_BUG_PEST_CONTROL_CODE,
            ServiceCodes.SERVICE_ANTS_PEST_CONTROL_CODE -> listOf(
                "SERVICE_PEST_CONTROL",
                "SERVICE_TERMITES_PEST_CONTROL",
                "SERVICE_RATSMICE_PEST_CONTROL",
                "SERVICE_ANNUAL_PEST_CONTROL_CONTRACT",
                "SERVICE_OTHER_PEST_CONTROL_SERVICE",
                "SERVICE_MOVE_IN_PEST_CONTROL",
                "SERVICE_COCKROACHES_PEST_CONTROL",
                "SERVICE_BED_BUGS_PEST_CONTROL",
                "SERVICE_ANTS_PEST_CONTROL",
                "SERVICE_ANTS"
            )
            ServiceCodes.SERVICE_CLEANING_AND_SANITIZATION_CODE -> listOf("SERVICE_CLEANING_AND_SANITIZATION")
            ServiceCodes.SERVICE_BABY_SITTING_CODE -> listOf("SERVICE_TYPE_BABYSITTERS")
            ServiceCodes.SERVICE_WATER_TANK_CLEANING_CODE -> listOf("SERVICE_WATER_TANK_CLEANING")
            ServiceCodes.SERVICE_FURNITURE_ASSEMBLY_CODE -> listOf("SERVICE_FURNITURE_ASSEMBLY")
            // One home-cleaning code returns six keys, covering maid, ironing, window, laundry and
            // full-time maid services.
            ServiceCodes.SERVICE_HOME_CLEANING_CODE -> listOf(
                "SERVICE_CLEANING_AND_MAID_SERVICES",
                "SERVICE_IRONING_CLEANING_AND_MAID_SERVICES",
                "SERVICE_HOME_CLEANING",
                "SERVICE_INTERIOR_WINDOW_CLEANING_CLEANING_AND_MAID_SERVICES",
                "SERVICE_LAUNDRY_CLEANING_AND_MAID_SERVICES",
                "SERVICE_FULLTIME_MAIDS"
            )
            // Local moving returns five keys, while international moving has its own separate
            // branch.
            ServiceCodes.SERVICE_MOVING_CODE -> listOf(
                "SERVICE_LOCAL_MOVE",
                "SERVICE_LOCAL_APARTMENT_MOVE",
                "SERVICE_LOCAL_VILLA_MOVE",
                "SERVICE_LOCAL_OFFICE_MOVE",
                "SERVICE_PACKING__UNPACKING_LOCAL_MOVE"
            )
            ServiceCodes.SERVICE_MASSAGE_AT_HOME_CODE -> listOf("SERVICE_SPA_AT_HOME")
            ServiceCodes.SERVICE_HANDYMAN_CODE -> listOf(
                "SERVICE_HANDYMAN_SERVICE",
                "SERVICE_MAINTENANCE"
            )
            ServiceCodes.SERVICE_LAUNDRY_CODE -> listOf("SERVICE_LAUNDRY_AND_DRY_CLEANING")
            ServiceCodes.SERVICE_LOCK_SMITH_CODE -> listOf("SERVICE_LOCKSMITH")
            ServiceCodes.SERVICE_INTERNATIONAL_MOVING_CODE -> listOf(
                "SERVICE_INTERNATIONAL_MOVE",
                "SERVICE_INTERNATIONAL_APARTMENT_MOVE",
                "SERVICE_INTERNATIONAL_VILLA_MOVE",
                "SERVICE_INTERNATIONAL_SMALL_MOVE",
                "SERVICE_PACKING__UNPACKING_INTERNATIONAL_MOVE"
            )
            ServiceCodes.SERVICE_PLUMBING_CODE -> listOf(
                "SERVICE_PLUMBING",
                "SERVICE_KITCHEN_PLUMBING",
                "SERVICE_BATHROOM_PLUMBING",
                "SERVICE_WATER_HEATERS"
            )
            // Mattress, sofa, furniture and carpet cleaning all return the same three keys. "FC"
            // gets no furniture-specific key.
            ServiceCodes.SERVICE_MATTRESS_CLEANING_CODE,
            ServiceCodes.SERVICE_SOFA_CLEANING_CODE,
            ServiceCodes.SERVICE_FURNITURE_CLEANING_CODE,
            ServiceCodes.SERVICE_CARPET_CLEANING_CODE -> listOf(
                "SERVICE_SOFA_CLEANING",
                "SERVICE_CARPET_CLEANING",
                "SERVICE_MATTRESS_CLEANING"
            )
            ServiceCodes.SERVICE_DEEP_CLEANING_CODE -> listOf(
                "SERVICE_DEEP_CLEANING_SERVICE"
            )
            ServiceCodes.SERVICE_TV_MOUNTING_CODE -> listOf("SERVICE_TV_MOUNTING")
            ServiceCodes.SERVICE_NURSE_AT_HOME_CODE -> listOf("SERVICE_NURSE_AT_HOME")
            ServiceCodes.SERVICE_DOCTOR_ON_CALL_CODE -> listOf("SERVICE_DOCTOR_AT_HOME")
            ServiceCodes.SERVICE_PCR_TEST_CODE -> listOf("SERVICE_COVID19_PCR_TEST_AT_HOME")
            ServiceCodes.SERVICE_BLOOD_TEST_CODE -> listOf("SERVICE_LAB_TESTS")
            ServiceCodes.SERVICE_CARPENTRY_CODE -> listOf("SERVICE_CARPENTRY")
            ServiceCodes.SERVICE_ELECTRICIAN_CODE -> listOf(
                "SERVICE_ELECTRICIAN",
                "SERVICE_LIGHT_FIXTURES",
                "SERVICE_INDOOR_AND_OUTDOOR_WIRING",
                "SERVICE_OUTLETS_AND_SWITCHES",
                "SERVICE_ELECTRICAL_INSTALLATIONS_AND_REPAIRS"
            )
            // Two spellings of the lighting key are both returned, so either one matches.
            ServiceCodes.SERVICE_LIGHT_BULB_INSTALLATION_CODE -> listOf(
                "SERVICE_LIGHTBULBS_LIGHTING",
                "SERVICE_LIGHTBULBS_AND_LIGHTING"
            )
            ServiceCodes.SERVICE_CURTAIN_HANGING_CODE -> listOf("SERVICE_CURTAIN_HANGING")
            ServiceCodes.SERVICE_PET_GROOMING_CODE -> listOf(
                "SERVICE_PET_GROOMING",
                "SERVICE_DOG_GROOMING",
                "SERVICE_CAT_GROOMING"
            )
            ServiceCodes.SERVICE_FITNESS_AT_HOME_CODE -> listOf(
                "SERVICE_PERSONAL_TRAINING",
                "SERVICE_FITNESS_AT_HOME"
            )
            ServiceCodes.SERVICE_MEN_SALON_CODE -> listOf("SERVICE_MEN_SALON")
            ServiceCodes.SERVICE_AC_INSTALLATION_CODE -> listOf("SERVICE_AC_INSTALLATION")
            ServiceCodes.SERVICE_AC_REPAIR_CODE -> listOf("SERVICE_AC_REPAIR")
            // WSSC returns its own key and does not include the SERVICE_WOMEN_SALON key that WS
            // returns.
            ServiceCodes.SERVICE_LUXURY_SALON_CODE -> listOf("SERVICE_SIGNATURE_COLLECTION__WOMEN_SALON")
            ServiceCodes.SERVICE_HOME_APPLIANCE_REPAIR_AND_INSTALLATION_CODE -> listOf("SERVICE_HOME_APPLIANCE_REPAIR_AND_INSTALLATION")
            else -> listOf()
        }
    }
}
