/*
 * Defines short string codes, one per bookable service. ServiceSearchCodeList matches on them to
 * pick search keys. Because they are const vals, they can be used directly as `when` branch
 * values. Each value must stay unique: if two codes were equal, a `when` would always take the
 * first matching branch and never reach the later one.
 */
package com.renvobex.app.utils.app

/**
 * All members are compile-time string constants; codes are two to four upper-case letters.
 */
object ServiceCodes {
    const val SERVICE_WOMEN_SALON_CODE: String = "WS"
    const val SERVICE_GENERAL_PEST_CONTROL_CODE: String = "MP"
    const val SERVICE_CLEANING_AND_SANITIZATION_CODE: String = "CSN"
    const val SERVICE_BABY_SITTING_CODE: String = "BS"
    const val SERVICE_WATER_TANK_CLEANING_CODE: String = "WT"
    const val SERVICE_FURNITURE_ASSEMBLY_CODE: String = "FA"
    const val SERVICE_CODE_DUCT_CLEANING: String = "ADC"
    const val SERVICE_HOME_CLEANING_CODE: String = "PM"
    const val SERVICE_MOVING_CODE: String = "MV"
    const val SERVICE_MASSAGE_AT_HOME_CODE: String = "SPA"
    const val SERVICE_HANDYMAN_CODE: String = "HS"
    const val SERVICE_LAUNDRY_CODE: String = "LDR"
    const val SERVICE_IV_DRIP_THERAPY_CODE: String = "DT"
    const val SERVICE_LOCK_SMITH_CODE: String = "LS"
    const val SERVICE_INTERNATIONAL_MOVING_CODE: String = "IM"
    const val SERVICE_PLUMBING_CODE: String = "PL"
    const val SERVICE_MATTRESS_CLEANING_CODE: String = "BC"
    const val SERVICE_DEEP_CLEANING_CODE: String = "DC"
    const val SERVICE_FURNITURE_CLEANING_CODE: String = "FC"
    const val SERVICE_CARPET_CLEANING_CODE: String = "CU"
    const val SERVICE_TV_MOUNTING_CODE: String = "TM"
    const val SERVICE_SOFA_CLEANING_CODE: String = "SC"
    const val SERVICE_ANTS_PEST_CONTROL_CODE: String = "AT"
    const val SERVICE_NURSE_AT_HOME_CODE: String = "NH"
    const val SERVICE_DOCTOR_ON_CALL_CODE: String = "DH"
    const val SERVICE_BEDS_BUG_PEST_CONTROL_CODE: String = "BB"
    const val SERVICE_PCR_TEST_CODE: String = "PCR"
    const val SERVICE_BLOOD_TEST_CODE: String = "LT"
    const val SERVICE_CARPENTRY_CODE: String = "CP"
    const val SERVICE_COCKROACHES_PEST_CONTROL_CODE: String = "CK"
    const val SERVICE_ELECTRICIAN_CODE: String = "EL"
    const val SERVICE_MOVE_IN_MOVE_OUT_PAINTING: String = "MI"
    const val SERVICE_LIGHT_BULB_INSTALLATION_CODE: String = "LL"
    const val SERVICE_CURTAIN_HANGING_CODE: String = "CH"
    const val SERVICE_PET_GROOMING_CODE: String = "PEG"
    /**
     * ACC, ACI, ACR and ACCC share prefixes. Matching compares whole strings, so "ACC" never
     * matches "ACCC".
     */
    const val SERVICE_AC_CLEANING_CODE: String = "ACC"
    const val SERVICE_AC_INSTALLATION_CODE: String = "ACI"
    const val SERVICE_AC_REPAIR_CODE: String = "ACR"
    const val SERVICE_FITNESS_AT_HOME_CODE: String = "FITN"
    const val SERVICE_HOME_APPLIANCE_REPAIR_AND_INSTALLATION_CODE: String = "HARI"
    const val SERVICE_COIL_CLEANING_CODE: String = "ACCC"
    /**
     * The men's and luxury salon codes are separate from WS, so each gets its own search keys.
     */
    const val SERVICE_MEN_SALON_CODE: String = "MENS"
    const val SERVICE_LUXURY_SALON_CODE: String = "WSSC"

}
