/*
 * Builds the extra detail rows of a booking detail screen. After the parent's init() runs, it
 * appends label and value rows to the inherited list, chosen from the booking's serviceDetails and
 * its service code, then hands the list to the inherited adapter. The service codes tested in the
 * blocks are all distinct strings, so at most one code-specific block runs for a booking. Hours
 * and reference rows are added whatever the code. The companion holds the row labels, each passed
 * as both of the first two ExtraDetails arguments.
 */
package com.renvobex.app.fragments.redesign

import com.renvobex.app.dal.models.ExtraDetails
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.app.MAPPER

class SMBookingDetailNewFragmentRedesign : SMBookingDetailNewFragment() {
    /**
     * Runs super.init() first, so these rows land after whatever the parent has already put in
     * list. If getBooking() or its serviceDetails is null, the whole let block is skipped and only
     * the reference row is added.
     */
    override fun init() {
        super.init()
        getBooking()?.serviceDetails?.let {
            // Hourly rate and duration rows are added only for a positive hour count, so the
            // division below never divides by zero.
            val hours: Double = it.noOfHours
            if (hours > 0) {
                // The rate is the total net price divided by the hours, placed straight after the
                // currency string. For example, totalNetPrice 300.0 over 4.0 hours shows "75.0"
                // after the currency.
                this.list.add(
                        ExtraDetails(
                                hourly_rate,
                                hourly_rate,
                                "${getBooking()?.currency}${getBooking()?.bookingPrice?.totalNetPrice?.div(hours)}"
                        )
                )
                // toInt truncates toward zero, so 2.5 hours shows "2 hours". Only counts above 1
                // get the plural "s", so 1.0 shows "1 hour".
                val hour_temp: Int = hours.toInt()
                this.list.add(
                        ExtraDetails(
                                duration,
                                duration,
                                "${hour_temp} hour${(if (hour_temp > 1) "s" else "")}"
                        )
                )
            }
            if (checkServiceCode("HARI")) {
                it.serviceType?.let { st: String ->
                    this.list.add(
                            ExtraDetails(
                                    service_type,
                                    service_type,
                                    st
                            )
                    )
                }
                it.applianceName?.let { an: String ->
                    this.list.add(
                            ExtraDetails(
                                    applianceName,
                                    applianceName,
                                    an
                            )
                    )
                }
                it.applianceType?.let { at: String ->
                    this.list.add(
                            ExtraDetails(
                                    applianceType,
                                    applianceType,
                                    at
                            )
                    )
                }

            }
            if (checkServiceCode("DH") || checkServiceCode("NH")) {
                it.no_of_patients?.let { np: String ->
                    this.list.add(
                            ExtraDetails(
                                    no_of_patients,
                                    no_of_patients,
                                    np
                            )
                    )
                }
                it.treatment_type?.let { tt: String ->
                    this.list.add(
                            ExtraDetails(
                                    treatment_type,
                                    treatment_type,
                                    tt
                            )
                    )
                }

            }
            if (checkServiceCode("ACC") ||
                    checkServiceCode("ACI") ||
                    checkServiceCode("ACR") ||
                    checkServiceCode("ACCC") ||
                    checkServiceCode("ADC")) {
                // Inside this lambda, it is the unit count, not serviceDetails. A unit row is
                // shown only when the count is above zero.
                it.noOfUnits?.let {
                    if (it > 0) {
                        this.list.add(
                                ExtraDetails(
                                        no_of_units,
                                        no_of_units,
                                        "$it"
                                )
                        )
                    }
                }
                // The Boolean is shown as "Yes" or "No", and the row is skipped when it is null.
                it.oxyCleaning?.let { oc: Boolean ->
                    this.list.add(
                            ExtraDetails(
                                    oxyCleaning,
                                    oxyCleaning,
                                    if (oc) "Yes" else "No"
                            )
                    )
                }
            }
            if (checkServiceCode("MI")) {
                it.oldColor?.let { oc: String ->
                    this.list.add(
                            ExtraDetails(
                                    olo_color,
                                    olo_color,
                                    oc
                            )
                    )
                }
                it.newColor?.let { nc: String ->
                    this.list.add(
                            ExtraDetails(
                                    new_color,
                                    new_color,
                                    nc
                            )
                    )
                }
                // A count of 0 is shown as "Studio" and a negative count adds no row. The it
                // inside still refers to serviceDetails, whose propertyType is title-cased and
                // appended, so 2 rooms gives "2 BR" followed by the title-cased type.
                it.noOfRooms?.let { nr: Int ->
                    if (nr >= 0)
                        this.list.add(
                                ExtraDetails(
                                        SMBookingDetailNewFragmentRedesign.noOfRooms,
                                        SMBookingDetailNewFragmentRedesign.noOfRooms,
                                        (if (nr == 0) "Studio" else "$nr BR") + " " + CUtils.toTitleCase(it.propertyType)
                                )
                        )
                }

                // Uses plain let rather than ?.let, so noOfCeilings is a non-null Int here. The
                // row appears only for a count above zero.
                it.noOfCeilings.let { nc: Int ->
                    if (nc > 0)
                        this.list.add(
                                ExtraDetails(
                                        noOfCeilings,
                                        noOfCeilings,
                                        "$nc"
                                )
                        )
                }

                it.isHomeFurnished?.let { hf: Boolean ->
                    this.list.add(
                            ExtraDetails(
                                    isHomeFurnished,
                                    isHomeFurnished,
                                    if (hf) "Yes" else "No"
                            )
                    )
                }


            }
            if (checkServiceCode("BS")) {
                it.noOfChildren?.let { nc: String ->
                    this.list.add(
                            ExtraDetails(
                                    noOfChildren,
                                    noOfChildren,
                                    nc
                            )
                    )
                }
                // The Int is turned into text with toString().
                it.noOfBabysitters?.let { nb: Int ->
                    this.list.add(
                            ExtraDetails(
                                    noOfBabysitters,
                                    noOfBabysitters,
                                    nb.toString()
                            )
                    )
                }
                it.isUnderAgeTwo?.let { ua: Boolean ->
                    this.list.add(
                            ExtraDetails(
                                    children_under_age_two,
                                    children_under_age_two,
                                    if (ua) "Yes" else "No"
                            )
                    )
                }
            }
            if (checkServiceCode("MV")) {
                it.movingSize?.let { ms: String ->
                    this.list.add(
                            ExtraDetails(
                                    moving_size,
                                    moving_size,
                                    moveSizeToTariffName(ms)
                            )
                    )
                }
                // fromCity only decides whether this row appears. The text shown is the booking's
                // bookingLocation, and toCity below works the same way with toAddressLocation.
                it.fromCity?.let { fc: String ->
                    this.list.add(
                            ExtraDetails(
                                    from_city,
                                    from_city,
                                    getBooking()?.bookingLocation
                            )
                    )
                }
                it.toCity?.let { tc: String ->
                    this.list.add(
                            ExtraDetails(
                                    to_city,
                                    to_city,
                                    getBooking()?.toAddressLocation
                            )
                    )
                }
            }
            if (checkServiceCode("CSN")) {
                // The Office check ignores case. Offices show the area, such as "1200 Square feet,
                // Office". Other types show "Studio" for 0 rooms, or the room count with "BR",
                // followed by the title-cased type.
                val sizeOfHomeString: String = if (it.propertyType.equals("Office", ignoreCase = true)) {
                    "${it.areaSqFt} Square feet, Office"
                } else {
                    (if (it.noOfRooms != 0) "${it.noOfRooms} BR" else "Studio") + " " + CUtils.toTitleCase(it.propertyType)
                }
                // Both cleaning rows are always added together for this code: Package first, then
                // size of home.
                this.list.add(ExtraDetails("Package", "Package", it.cleaningTypeLabel))
                this.list.add(ExtraDetails(size_of_home, size_of_home, sizeOfHomeString))
            }
            if (checkServiceCode("TM")) {
                // The size string is shown only after it passes through MAPPER.common.
                it.tvSize?.let { ts: String ->
                    this.list.add(
                            ExtraDetails(
                                    "Tv size",
                                    "Tv size:",
                                    MAPPER.common(ts)
                            )
                    )
                }
            }
        }

        // Sits outside the serviceDetails block, so every booking gets the reference row, and it
        // is the last row added.
        this.list.add(ExtraDetails(reference_id, reference_id, getBooking()?.uuid))

        // Pushed once, after all rows are appended. The safe call skips the update when the
        // adapter is null.
        this.extra_detail_adapter?.updateList(list)
    }

    /**
     * An exact, case-sensitive match on the booking's service code. It returns false whenever the
     * booking, its service or the code is null.
     */
    private fun checkServiceCode(code: String): Boolean = getBooking()?.service?.serviceCode == code

    /**
     * Only these three exact strings are translated. Any other value, including null, becomes
     * "Invalid Tariff".
     */
    private fun moveSizeToTariffName(moveSize: String?): String {
        return when (moveSize) {
            "Crew and a Truck" -> "Truck, driver & a small crew"
            "1 Man and a Truck" -> "Truck & driver"
            "2 Man and a Truck" -> "Truck, driver & a helping hand"
            else -> {
                "Invalid Tariff"
            }
        }
    }

    /**
     * Each label doubles as both the first and second ExtraDetails argument. noOfRooms and
     * size_of_home carry the same text, "Size of home:".
     */
    companion object {
        val reference_id: String = "Reference ID:"
        val hourly_rate: String = "Hourly rate:"
        val duration: String = "Duration:"
        val service_type: String = "Service Type:"
        val applianceName: String = "Application Name:"
        val applianceType: String = "Application Type:"
        val no_of_patients: String = "No. of Patients:"
        val treatment_type: String = "Treatment Type:"
        val no_of_units: String = "No. of Units:"
        val oxyCleaning: String = "Oxygen Cleaning:"
        val olo_color: String = "Old Color:"
        val new_color: String = "New Color:"
        val noOfRooms: String = "Size of home:"
        val noOfCeilings: String = "No. of Ceilings:"
        val isHomeFurnished: String = "Is Home Furnished:"
        val noOfChildren: String = "No. of Children:"
        val noOfBabysitters: String = "No. of Babysitters:"
        val children_under_age_two: String = "Children under age of two:"
        val moving_size: String = "Moving size:"
        val from_city: String = "Moving from:"
        val to_city: String = "Moving to:"
        val size_of_home: String = "Size of home:"

        @JvmStatic
        fun getInstance(): SMBookingDetailNewFragmentRedesign {
            return SMBookingDetailNewFragmentRedesign()
        }
    }
}
