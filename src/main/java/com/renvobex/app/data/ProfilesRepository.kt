/*
 * Supplies a fixed set of doctor profiles from memory rather than from any request or storage. A
 * single companion function builds the profiles. Each profile has identity and display fields plus
 * a list of OtherSpecs label and value pairs for extra details. Some values contain HTML
 * line-break tags and a character entity, and two affiliation labels end in a double colon. These
 * strings are passed on exactly as written. Nothing is stored between calls, and no other call has
 * to come first.
 */
package com.renvobex.app.data

import com.renvobex.app.adapters.OtherSpecs
import com.renvobex.app.adapters.ProfilesData

/**
 * The class declares no instance members. Callers reach the data through the companion, as
 * ProfilesRepository.localData(), without creating an instance.
 */
class ProfilesRepository {


    /**
     * Every list here comes from listOf and is then cast to MutableList. The cast succeeds at
     * runtime because Kotlin maps MutableList to java.util.List, and a non-empty listOf is backed
     * by a fixed-size array list. Replacing an element with set works. Adding or removing an
     * element throws UnsupportedOperationException, on both the outer profile list and each inner
     * specs list. The profiles hold different numbers of specs, four in two cases and three in the
     * others, so callers must not assume a fixed count or a fixed label set.
     */
    companion object {
        /**
         * Always returns the same four hard-coded profiles. Each call builds new instances, so
         * changes to one result do not affect later calls.
         */
        fun localData(): MutableList<ProfilesData> {
            // Entries keep the order written here, not id order. The displayed order follows
            // this list.
            return listOf(
                ProfilesData(
                    id = 39496,
                    name = "Dr. Hana Lorent",
                    designation = "General Practitioner",
                    experience = "8 years of experience",
                    image_url = "https://media.example/uploads/doctor_1.jpg",
                    city_code = "DXB",
                    list = listOf(
                        OtherSpecs(
                            "License No:",
                            "65387748-001"
                        ),
                        OtherSpecs(
                            "Education",
                            "MD in Paediatrics"
                        ),
                        OtherSpecs(
                            "Affiliated With:",
                            "Northwind Medical Group"
                        ),
                        OtherSpecs(
                            "Speciality:",
                            "Paediatrics"
                        )
                    ) as MutableList<OtherSpecs>
                ),

                ProfilesData(
                    id = 39499,
                    name = "Dr. Karim Voss",
                    designation = "General Practitioner",
                    experience = "12 years of experience",
                    image_url = "https://media.example/uploads/doctor_2.jpg",
                    city_code = "DXB",
                    list = listOf(
                        OtherSpecs(
                            "License No:",
                            "00233503-001"
                        ),
                        OtherSpecs(
                            "Affiliated With:",
                            "Bluebay Medical"
                        ),
                        OtherSpecs(
                            "Speciality:",
                            "Medicine"
                        )
                    ) as MutableList<OtherSpecs>
                ),

                ProfilesData(
                    id = 39483,
                    name = "Dr. Mira Castell",
                    designation = "General Practitioner",
                    experience = "4 years of experience",
                    image_url = "https://media.example/uploads/doctor_3.jpg",
                    city_code = "DXB",
                    list = listOf(
                        OtherSpecs(
                            "License No:",
                            "19060494-002"
                        ),
                        OtherSpecs(
                            "Education",
                            "MBBS<br/>MRCP Internal Medicine &#8211; RCP UK (pursuing)"
                        ),
                        OtherSpecs(
                            "Affiliated With::",
                            "Greenfield Nursing"
                        ),
                        OtherSpecs(
                            "Speciality:",
                            "Homecare<br/>Geriatric<br/>Internal Medicine<br/>Womens Health (Gynecology)"
                        )
                    ) as MutableList<OtherSpecs>
                ),

                ProfilesData(
                    id = 39498,
                    name = "Dr. Tessa Brunel",
                    designation = "General Practitioner",
                    experience = "17 years of experience",
                    image_url = "https://media.example/uploads/doctor_4.jpg",
                    city_code = "DXB",
                    list = listOf(
                        OtherSpecs(
                            "License No:",
                            "00052371-001"
                        ),
                        OtherSpecs(
                            "Affiliated With::",
                            "Bluebay Medical"
                        ),
                        OtherSpecs(
                            "Speciality:",
                            "Medicine"
                        )
                    ) as MutableList<OtherSpecs>
                ),
            ) as MutableList<ProfilesData>
        }
    }
}
