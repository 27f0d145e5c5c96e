/*
 * Defines the app's catalogue of bookable services as SupportedService records and opens their
 * booking screens. Each getMe… factory builds a new record on every call. getAllServices,
 * getAvailableHeadServices and getCategoryServiceList group those records, and the lookup methods
 * search the groups in list order. The open methods check isSupportedWithCurrentCity and log
 * analytics through logBeforeStart. They then start the record's activity with the record in the
 * "SERVICE" extra, or show a not-available-in-city alert. Shared state is the companion's context
 * and the "BOOKABLE_SERVICES" preference read by getServices; setContext must run before
 * getSubserviceName can use its catalogue fallback.
 */
package com.renvobex.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.renvobex.app.R
import com.renvobex.app.activities.BaseActivity
import com.renvobex.app.activities.ServiceSaudiCleaningActivity
import com.renvobex.app.activities.SkuServiceActivity
import com.renvobex.app.activities.redesign.LeadPaintingRedesignActivity
import com.renvobex.app.activities.redesign.ServiceACRedesignActivity
import com.renvobex.app.activities.redesign.ServiceAcInstallationRedesignActivity
import com.renvobex.app.activities.redesign.ServiceAcRepairRedesignActivity
import com.renvobex.app.activities.redesign.ServiceBabySittingActivity
import com.renvobex.app.activities.redesign.ServiceCarpentryActivity
import com.renvobex.app.activities.redesign.ServiceCleaningRedesignActivity
import com.renvobex.app.activities.redesign.ServiceDoctorAtHomeActivity
import com.renvobex.app.activities.redesign.ServiceElectricianRedesignActivity
import com.renvobex.app.activities.redesign.ServiceHandymanRedesignActivity
import com.renvobex.app.activities.redesign.ServiceHomeApplianceRedesignActivity
import com.renvobex.app.activities.redesign.ServiceInternationalMoveRedesignActivity
import com.renvobex.app.activities.redesign.ServiceLeadHandymanRedesignActivity
import com.renvobex.app.activities.redesign.ServiceLocalMoveRedesignActivity
import com.renvobex.app.activities.redesign.ServiceLocksmithActivity
import com.renvobex.app.activities.redesign.ServiceMigratedPaintingRedesignActivity
import com.renvobex.app.activities.redesign.ServiceNurseAtHomeActivity
import com.renvobex.app.activities.redesign.ServicePlumberRedesignActivity
import com.renvobex.app.activities.redesign.ServiceSanitizationRedesignActivity
import com.renvobex.app.activities.redesign.ServiceSmallMoveRedesignActivity
import com.renvobex.app.activities.redesign.ServiceStorageRedesignActivity
import com.renvobex.app.activities.redesign.ServiceTVMountingRedesignActivity
import com.renvobex.app.activities.redesign.ServiceWaterTankCleaningRedesignActivity
import com.renvobex.app.dal.models.PromoBannersData
import com.renvobex.app.dal.models.SupportedService
import com.renvobex.app.dal.models.local.ServiceCategory
import com.renvobex.app.dal.models.outcomes.BookableServices
import com.renvobex.app.dal.models.outcomes.HeadService
import com.renvobex.app.dal.models.outcomes.SMBooking
import com.renvobex.app.dal.models.outcomes.Service
import com.renvobex.app.preferences.Preferences
import com.renvobex.app.ui.bookagain.BookAgainActivity
import com.renvobex.app.utils.app.ServicesUtil
import com.renvobex.app.utils.app.USER

class ServiceProvider {

    companion object {

        /**
         * Context captured by setContext; it stays null until then. Only getSubserviceName reads
         * it, to fall back to a catalogue lookup by id.
         */
        private var context: Context? = null

        @JvmStatic
        fun setContext(context: Context) {
            // Overwrites any earlier value, so the most recent caller's context is the one
            // getSubserviceName uses.
            this.context = context
        }

        /**
         * Furniture cleaning entry, opened through the generic SkuServiceActivity. openBookAgain
         * returns this same record for past bookings labelled "Carpet Cleaning", "Sofa Cleaning"
         * or "Mattress Cleaning", so all three rebook through one screen.
         */
        @JvmStatic
        fun getMeFurnitureCleaning(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Furniture Cleaning"),
                    "Furniture Cleaning (Sofa, Carpet, Mattress)",
                    "Furniture Cleaning",
                    R.drawable.card_furniture_cleaning,
                    SkuServiceActivity::class.java,
                    "furniture-cleaning",
                    "Sofa Cleaning, Mattress Cleaning, Carpet Cleaning",
                    "FC",
                    "furniture_cleaning"
            )
        }

        /**
         * First of four pest entries, with ants, bed bugs and general pest control. All four share
         * the id lookup by "General pest control", the slug "move-in", the code "MP" and
         * SkuServiceActivity. They differ only in title, drawable, keywords and last argument, so
         * they all resolve to one service id.
         */
        @JvmStatic
        fun getMeCockroachesService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("General pest control"),
                    "Cockroaches",
                    "General pest control",
                    R.drawable.card_pest_cockroaches,
                    SkuServiceActivity::class.java,
                    "move-in",
                    "fumigation, infestation, pest control, pesticide, cockroaches, cockroach treatment, cockroach control, cockroaches control",
                    "MP",
                    "cockroaches"
            )
        }

        /**
         * Ants variant of the shared pest record; openBookAgain maps a past booking labelled
         * "Ants" straight back to it.
         */
        @JvmStatic
        fun getMeAntsService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("General pest control"),
                    "Ants",
                    "General pest control",
                    R.drawable.card_pest_ants,
                    SkuServiceActivity::class.java,
                    "move-in",
                    "fumigation, infestation, pest control, pesticide, ants, ant, ant control, ant treatment, ant infestation",
                    "MP",
                    "ants"
            )
        }

        /**
         * Bed-bugs variant of the shared pest record. openBookAgain matches the label "Bed Bugs"
         * with a capital B, while this record's own title is "Bed bugs".
         */
        @JvmStatic
        fun getMeBedBugsService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("General pest control"),
                    "Bed bugs",
                    "General pest control",
                    R.drawable.card_pest_beg_bugs,
                    SkuServiceActivity::class.java,
                    "move-in",
                    "fumigation, infestation, pest control, pesticide, bed bug control, bed bug treatment, bed bugs, bugs bed",
                    "MP",
                    "bed_bugs"
            )
        }

        /**
         * General pest control entry, returned first by openBookAgain for bookings labelled
         * "General pest control". Its id comes from ServicesUtil.getServiceId, whereas this
         * class's own getServiceId maps that name straight to 141.
         */
        @JvmStatic
        fun getMePestControlService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("General pest control"),
                    "General pest control",
                    "General pest control",
                    R.drawable.card_pest_control,
                    SkuServiceActivity::class.java,
                    "move-in",
                    "fumigation, infestation, pest control, pesticide, move-in pest control, move in pest control, house pest control",
                    "MP",
                    "movein_pest"
            )
        }

        /**
         * Deep cleaning entry on SkuServiceActivity. Its id is one of three that addOtherServices
         * tests first, so a deep-cleaning id gets a suggestion list that includes deep cleaning
         * itself.
         */
        @JvmStatic
        fun getMeDeepCleaningService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Deep cleaning"),
                    "Deep Cleaning",
                    "Deep cleaning",
                    R.drawable.card_deep_cleaning,
                    SkuServiceActivity::class.java,
                    "deep-cleaning",
                    "clean, cleaner, cleaning, maid, maids, deep cleaning services, move in cleaning, new house cleaning, move out cleaning, move-in cleaning, move-out cleaning, moving out cleaning, moving in cleaning, deep clean, deep cleaning, deepcleaning, steam cleaning,",
                    "DC",
                    "deep_cleaning"
            )
        }

        /**
         * Uses this class's getServiceId, not ServicesUtil's. "PCR Test" is not in its fixed
         * table, so the id comes from the stored bookable services and is 0 when none matches by
         * label, code or name. The drawable comes from getBannerImage keyed by "PCR", not from a
         * fixed resource.
         */
        @JvmStatic
        fun getMePCRService(): SupportedService {
            return SupportedService(
                    getServiceId("PCR Test"),
                    "PCR Test at Home",
                    "PCR Test",
                    getBannerImage("PCR"),
                    SkuServiceActivity::class.java,
                    "pcr-covid-test-at-home-office",
                    "General Fitness, Yoga, Body Building, Boxing",
                    "PCR",
                    "PCRTest"
            )
        }

        /**
         * Pet grooming entry. It is the only member of the "Pet Grooming" group in both
         * getAllServices and getAvailableHeadServices, and it is in no category of
         * getCategoryServiceList.
         */
        @JvmStatic
        fun getMePetGroomingService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Pet Grooming"),
                    "Pet Grooming",
                    "Pet Grooming",
                    R.drawable.card_dog_grooming,
                    SkuServiceActivity::class.java,
                    "pet-grooming",
                    "subscription, packages, clean, cleaner, cleaners, cleaning, cleaning companies, cleaning services, domestic helper, house cleaning, house keeping, house maids, household cleaning, housekeeper, housekeeping, housemaid, housemaids, maid, maids, maid agencies, maid agency, maid service, one off cleaning, one-off cleaning, part time cleaner, part time clean",
                    "PEG",
                    "petGrooming"
            )
        }

        /**
         * Like the PCR entry, takes its id from the local getServiceId (stored services, 0 when
         * nothing matches) and its drawable from getBannerImage("WS").
         */
        @JvmStatic
        fun getMeWomenSalonService(): SupportedService {
            return SupportedService(
                    getServiceId("Women Salon"),
                    "Women Salon",
                    "Women Salon",
                    getBannerImage("WS"),
                    SkuServiceActivity::class.java,
                    "home-salon-services",
                    "home salon services, salon services at home, home salon services dubai, salon home service dubai, nails home service dubai, home salon dubai, salon at home, salon at home dubai, beauty services at home, home beauty services dubai, home spa dubai, nails at home service, nails at home dubai, spa at home dubai, home salon, hair cut at home, hair cut at home service, hair services at home",
                    "WS",
                    "Women_salon"
            )
        }

        /**
         * Massage entry, titled "Massage at Home" but looked up under the name "Spa at Home". Its
         * id therefore depends on ServicesUtil resolving that name.
         */
        @JvmStatic
        fun getMeMassageAtHomeService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Spa at Home"),
                    "Massage at Home",
                    "Spa at Home",
                    R.drawable.card_spa,
                    SkuServiceActivity::class.java,
                    "spa-massage-at-home",
                    "home salon services, salon services at home, home salon services dubai, salon home service dubai, nails home service dubai, home salon dubai, salon at home, salon at home dubai, beauty services at home, home beauty services dubai, home spa dubai, nails at home service, nails at home dubai, spa at home dubai, home salon, hair cut at home, hair cut at home service, hair services at home",
                    "SPA",
                    "SPA_at_Home"
            )
        }

        /**
         * Men's salon entry, built with a fixed drawable and a ServicesUtil id lookup. The women's
         * and luxury salon entries instead use banner images and the local id lookup.
         */
        @JvmStatic
        fun getMeMenSalonService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Men Salon"),
                    "Men Salon",
                    "Men Salon",
                    R.drawable.card_men_saloon,
                    SkuServiceActivity::class.java,
                    "home-salon-services-for-men",
                    "home salon services, salon services at home, home salon services dubai, salon home service dubai, nails home service dubai, home salon dubai, salon at home, salon at home dubai, beauty services at home, home beauty services dubai, home spa dubai, nails at home service, nails at home dubai, spa at home dubai, home salon, hair cut at home, hair cut at home service, hair services at home",
                    "MENS",
                    "Men_salon"
            )
        }

        /**
         * Personal training entry. It is the only service in getAllServices' "Wellness at Home"
         * group and is absent from getAvailableHeadServices and getCategoryServiceList, so only
         * full-catalogue lookups reach it.
         */
        @JvmStatic
        fun getMeFitnessService(): SupportedService {
            return SupportedService(
                    getServiceId("Personal Training at Home"),
                    "Personal Training at Home",
                    "Personal Training at Home",
                    getBannerImage("FITN"),
                    SkuServiceActivity::class.java,
                    "personal-trainer-at-home",
                    "General Fitness, Yoga, Body Building, Boxing",
                    "FITN",
                    "start_personal_training"
            )
        }

        /**
         * Titled "Luxury Salon at Home" but resolved as "Signature Salon at Home" by the local
         * getServiceId and as "WSSC" by getBannerImage.
         */
        @JvmStatic
        fun getMeLuxuryService(): SupportedService {
            return SupportedService(
                    getServiceId("Signature Salon at Home"),
                    "Luxury Salon at Home",
                    "Signature Salon at Home",
                    getBannerImage("WSSC"),
                    SkuServiceActivity::class.java,
                    "signature-luxury-salon-services-at-home",
                    "home salon services, salon services at home, home salon services dubai, salon home service dubai, nails home service dubai, home salon dubai, salon at home, salon at home dubai, beauty services at home, home beauty services dubai, home spa dubai, nails at home service, nails at home dubai, spa at home dubai, home salon, hair cut at home, hair cut at home service, hair services at home",
                    "WSSC",
                    "start_luxury_salon"
            )
        }

        /**
         * Id looked up under "Blood Tests" through the local getServiceId, while the third
         * argument reads "Lab Tests"; the banner key is "LT".
         */
        @JvmStatic
        fun getMeBloodTestService(): SupportedService {
            return SupportedService(
                    getServiceId("Blood Tests"),
                    "Blood Tests",
                    "Lab Tests",
                    getBannerImage("LT"),
                    SkuServiceActivity::class.java,
                    "lab-tests-home",
                    "General Fitness, Yoga, Body Building, Boxing",
                    "LT",
                    "start_labtests"
            )
        }

        /**
         * Laundry entry. getAllServices lists it in both the "Cleaning" and "Laundry" groups, so
         * flattened lists from getSupportedServices contain it twice.
         */
        @JvmStatic
        fun getMeLaundryService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Laundry and Dry cleaning"),
                    "Laundry & Dry Cleaning",
                    "Laundry and Dry cleaning",
                    R.drawable.card_laundry,
                    SkuServiceActivity::class.java,
                    "laundry-dry-cleaning",
                    "Laundry and Dry cleaning",
                    "LDR",
                    "dry_cleaning"
            )
        }

        /**
         * Uses the ten-argument constructor form, with an extra "NEW" before the last argument.
         * The id and drawable come from the local getServiceId and getBannerImage("DT").
         */
        @JvmStatic
        fun getMeIvDripTreatmentService(): SupportedService {
            return SupportedService(
                    getServiceId("IV Drip Treatments"),
                    "IV Drip Treatments",
                    "IV Drip Treatments",
                    getBannerImage("DT"),
                    SkuServiceActivity::class.java,
                    "iv-drip-at-home",
                    "General Fitness, Yoga, Body Building, Boxing",
                    "DT",
                    "NEW",
                    "start_iv_drip_therapy"
            )
        }

        /**
         * Eight-argument form with no code string. Its id comes from ServicesUtil.getPaintingId,
         * the same id the painting-quote entry uses. Within the "Painting" group this entry comes
         * first, so an id lookup reaching that group returns it before the quote entry.
         */
        @JvmStatic
        fun getMePaintingService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getPaintingId(),
                    "Move Out Painting",
                    "Move in move out painting",
                    R.drawable.card_painting,
                    ServiceMigratedPaintingRedesignActivity::class.java,
                    "painters",
                    "home painting, apartment painting, home painting, house color, house interior color, house painting, interior painting, paint, painters, painting, painting contractors, painting services, residential painting services, villa painting, wall painting",
                    "Painting_booking"
            )
        }

        /**
         * Custom-request variant for painting, opening the lead painting activity. Where other
         * entries pass a hyphenated slug it passes null, and it adds the booleans false then true;
         * the maintenance entry repeats that shape.
         */
        @JvmStatic
        fun getMePaintingQuoteService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getPaintingId(),
                    "Have a custom request?",
                    "Painting",
                    R.drawable.painting,
                    LeadPaintingRedesignActivity::class.java,
                    null,
                    "home painting, apartment painting, home painting, house color, house interior color, house painting, interior painting, paint, painters, painting, painting contractors, painting services, residential painting services, villa painting, wall painting",
                    false,
                    true,
                    "painting"
            )
        }

        /**
         * Custom-request entry for maintenance, with the same null slug and false/true flags as
         * the painting quote. It sits in the handyman groups of getAllServices and
         * getAvailableHeadServices but in no category.
         */
        @JvmStatic
        fun getMeMaintenanceService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Maintenance"),
                    "Have a custom request?",
                    "Maintenance",
                    R.drawable.handy,
                    ServiceLeadHandymanRedesignActivity::class.java,
                    null,
                    "handyman, handymen, maintenance, technicians, technicians",
                    false,
                    true,
                    "maintenance"
            )
        }

        /**
         * Book-a-truck entry looked up under "Small Move" through ServicesUtil; this class's own
         * getServiceId would give that name the fixed 130. It uses the eight-argument form without
         * a code string.
         */
        @JvmStatic
        fun getMeBookATruckService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Small Move"),
                    "Book a Truck",
                    "Small Move",
                    R.drawable.card_small_move,
                    ServiceSmallMoveRedesignActivity::class.java,
                    "book-truck",
                    "moving, move, truck, packer, mover, small move, driver, transport, moving truck, moving service, truck for hire, delivery, pick up",
                    "small_moving"
            )
        }

        /**
         * Storage entry in the eight-argument form; its keyword string is just "Storage".
         */
        @JvmStatic
        fun getMeStorageCompaniesService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Storage"),
                    "Storage",
                    "Storage",
                    R.drawable.card_storage,
                    ServiceStorageRedesignActivity::class.java,
                    "storage-companies",
                    "Storage",
                    "storage"
            )
        }

        /**
         * AC cleaning entry, with its id from ServicesUtil.getACServicingId. It is placed in the
         * "Cleaning" and "AC Services" groups and in categories 3 and 6. Flattened lists therefore
         * hold it more than once, and categoryIcons gives it category 3's icon.
         */
        @JvmStatic
        fun getMeACCleaningService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getACServicingId(),
                    "AC Cleaning",
                    "AC cleaning",
                    R.drawable.card_ac,
                    ServiceACRedesignActivity::class.java,
                    "ac-cleaning",
                    "ac cleaning, ac maintenance, ac servicing, air conditioning preventative maintenance, annual air conditioner maintenance, chiller cleaning, ac",
                    "ACC",
                    "ac_cleaning"
            )
        }

        /**
         * Titled "Sanitization" but looked up as "Cleaning and Sanitization". It shares deep
         * cleaning's keyword string yet is grouped under health at home, not cleaning.
         */
        @JvmStatic
        fun getMeCleaningAndSanitizationService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Cleaning and Sanitization"),
                    "Sanitization",
                    "Cleaning and Sanitization",
                    R.drawable.card_sanitization,
                    ServiceSanitizationRedesignActivity::class.java,
                    "cleaning-and-sanitization",
                    "clean, cleaner, cleaning, maid, maids, deep cleaning services, move in cleaning, new house cleaning, move out cleaning, move-in cleaning, move-out cleaning, moving out cleaning, moving in cleaning, deep clean, deep cleaning, deepcleaning, steam cleaning,",
                    "CSN",
                    "sanitization"
            )
        }

        /**
         * Doctor entry with its own activity. The id comes from the local getServiceId("Doctor on
         * Call"), while the third argument reads "Doctor at Home"; the banner key is "DH".
         */
        @JvmStatic
        fun getMeDoctorOnCallService(): SupportedService {
            return SupportedService(
                    getServiceId("Doctor on Call"),
                    "Doctor on Call",
                    "Doctor at Home",
                    getBannerImage("DH"),
                    ServiceDoctorAtHomeActivity::class.java,
                    "home-doctor-services",
                    "General Fitness, Yoga, Body Building, Boxing",
                    "DH",
                    "start_doctor"
            )
        }

        /**
         * Built like the doctor entry: local id lookup, getBannerImage("NH") and a dedicated
         * activity.
         */
        @JvmStatic
        fun getMeNurseAtHomeService(): SupportedService {
            return SupportedService(
                    getServiceId("Nurse at Home"),
                    "Nurse at Home",
                    "Nurse at Home",
                    getBannerImage("NH"),
                    ServiceNurseAtHomeActivity::class.java,
                    "home-nurse-services",
                    "General Fitness, Yoga, Body Building, Boxing",
                    "NH",
                    "start_nurse"
            )
        }

        /**
         * Carpentry entry with its own activity. It is included in getAllServices' handyman group
         * and in category 3, but not in getAvailableHeadServices.
         */
        @JvmStatic
        fun getMeCarpentryService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Carpentry"),
                    "Carpentry",
                    "Carpentry",
                    R.drawable.card_carpentry,
                    ServiceCarpentryActivity::class.java,
                    "carpenters",
                    "handyman, handymen, maintenance, technicians, technicians",
                    "CP",
                    "carpentry"
            )
        }

        /**
         * One of four entries, with lighting, handyman and furniture assembly, that open
         * ServiceHandymanRedesignActivity. Each receives its own record through the "SERVICE"
         * extra.
         */
        @JvmStatic
        fun getMeCurtainHangingService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Curtain Hanging"),
                    "Curtain Hanging",
                    "Curtain Hanging",
                    R.drawable.card_curtains,
                    ServiceHandymanRedesignActivity::class.java,
                    "curtain-fixing",
                    "curtain hanging, curtain fixing, hanging curtains, curtain installation, installing curtains, fixing curtains, handyman, maintenance",
                    "CH",
                    "curtain_hanging"
            )
        }

        /**
         * Lighting entry on the shared handyman activity. It is in the full catalogue and category
         * 3 but absent from getAvailableHeadServices.
         */
        @JvmStatic
        fun getMeLightInstallation(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Lightbulbs Lighting"),
                    "Lightbulbs and Lighting",
                    "Lightbulbs Lighting",
                    R.drawable.card_lighing,
                    ServiceHandymanRedesignActivity::class.java,
                    "light-installation",
                    "lightbulbs, lighting, fix lighting, install lights, install lightbulbs, ceiling lights, install ceiling light, light ceiling, light fixing, light installation, bulb change, bulb fixing, lightbulb change, handyman, maintenance, electrician",
                    "LL",
                    "lightbulbs"
            )
        }

        /**
         * Main handyman entry. addOtherServices offers it in six of its named branches and in its
         * default list.
         */
        @JvmStatic
        fun getMeHandyManService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Handyman"),
                    "Handyman",
                    "Handyman",
                    R.drawable.card_handyman,
                    ServiceHandymanRedesignActivity::class.java,
                    "maintenance-handyman-companies",
                    "handyman, handymen, maintenance, technicians, technicians",
                    "HS",
                    "handyman"
            )
        }

        /**
         * Locksmith entry with a dedicated activity. Its id is one of three that select
         * addOtherServices' list of home cleaning, AC cleaning, moving and pest control.
         */
        @JvmStatic
        fun getMeLockSmithService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Locksmith"),
                    "Locksmith",
                    "Locksmith",
                    R.drawable.card_locksmith,
                    ServiceLocksmithActivity::class.java,
                    "locksmiths",
                    "handyman, handymen, maintenance, technicians, technicians",
                    "LS",
                    "locksmith"
            )
        }

        /**
         * Water tank cleaning entry; the last named branch of addOtherServices matches its id.
         */
        @JvmStatic
        fun getMeWaterTankCleaningService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Water Tank Cleaning"),
                    "Water Tank Cleaning",
                    "Water Tank Cleaning",
                    R.drawable.card_water_tank,
                    ServiceWaterTankCleaningRedesignActivity::class.java,
                    "water-tank-cleaning",
                    "Water Tank Cleaning",
                    "WT",
                    "tank_cleaning"
            )
        }

        /**
         * Home cleaning entry for non-Saudi cities, with its id from ServicesUtil.getCleaningId
         * and the extra "HOT RATES" string in the ten-argument form. It passes "PM", the same code
         * openBookAgain checks to route rebooking to BookAgainActivity.
         */
        @JvmStatic
        fun getMeHomeCleaningService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getCleaningId(),
                    "Home Cleaning",
                    "Part-time Cleaning Service",
                    R.drawable.card_cleaning,
                    ServiceCleaningRedesignActivity::class.java,
                    "cleaning-maid-services",
                    "subscription, packages, clean, cleaner, cleaners, cleaning, cleaning companies, cleaning services, domestic helper, house cleaning, house keeping, house maids, household cleaning, housekeeper, housekeeping, housemaid, housemaids, maid, maids, maid agencies, maid agency, maid service, one off cleaning, one-off cleaning, part time cleaner, part time clean",
                    "PM"
                    , "HOT RATES"
                    , "Cleaning_booking"
            )
        }

        /**
         * Saudi variant of home cleaning, with the same id, titles, slug and keywords. It differs
         * in a separate drawable, ServiceSaudiCleaningActivity and no extra label string.
         * getAvailableHeadServices returns it as the only service when ServicesUtil.isSaudiCity()
         * is true; getAllServices and getCategoryServiceList never include it.
         */
        @JvmStatic
        fun getMeHomeCleaningServiceSaudi(): SupportedService {
            return SupportedService(
                    ServicesUtil.getCleaningId(),
                    "Home Cleaning",
                    "Part-time Cleaning Service",
                    R.drawable.card_cleaning_saudi,
                    ServiceSaudiCleaningActivity::class.java,
                    "cleaning-maid-services",
                    "subscription, packages, clean, cleaner, cleaners, cleaning, cleaning companies, cleaning services, domestic helper, house cleaning, house keeping, house maids, household cleaning, housekeeper, housekeeping, housemaid, housemaids, maid, maids, maid agencies, maid agency, maid service, one off cleaning, one-off cleaning, part time cleaner, part time clean",
                    "PM"
                    , "Cleaning_booking"
            )
        }

        /**
         * Appliance repair entry, grouped with TV mounting under "TV and appliances" in both
         * head-service lists.
         */
        @JvmStatic
        fun getMeHomeApplianceRepairAndInstallation(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Home Appliance Repair and Installation"),
                    "Appliance Repair and Installation",
                    "Home Appliance Repair and Installation",
                    R.drawable.home_appliance,
                    ServiceHomeApplianceRedesignActivity::class.java,
                    "home-appliance-repair-installation",
                    "handyman, handymen, maintenance, technicians, technicians",
                    "HARI",
                    "home_appliance"
            )
        }

        /**
         * Furniture assembly entry on the shared handyman activity; it appears in both
         * head-service lists and in category 3.
         */
        @JvmStatic
        fun getMeFurnitureAssemblyService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Furniture Assembly"),
                    "Furniture Assembly",
                    "Furniture Assembly",
                    R.drawable.card_furniture,
                    ServiceHandymanRedesignActivity::class.java,
                    "furniture-assembly",
                    "furniture assembly, handyman, assemble furniture, IKEA furniture, IKEA assembly, fixing furniture, furniture fixing",
                    "FA",
                    "furniture_assembly"
            )
        }

        /**
         * Babysitting entry with its own activity, grouped under health at home. It reuses the
         * keyword string of home cleaning and pet grooming.
         */
        @JvmStatic
        fun getMeBabySittingService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Baby sitting services"),
                    "Babysitting",
                    "Baby sitting services",
                    R.drawable.card_babysitting,
                    ServiceBabySittingActivity::class.java,
                    "babysitters",
                    "subscription, packages, clean, cleaner, cleaners, cleaning, cleaning companies, cleaning services, domestic helper, house cleaning, house keeping, house maids, household cleaning, housekeeper, housekeeping, housemaid, housemaids, maid, maids, maid agencies, maid agency, maid service, one off cleaning, one-off cleaning, part time cleaner, part time clean",
                    "BS",
                    "babysitting"
            )
        }

        /**
         * TV mounting entry. addOtherServices tests its id in the first branch, alongside the
         * cleaning ids, so it gets the cleaning-type suggestions.
         */
        @JvmStatic
        fun getMeTvMountingService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("TV Mounting"),
                    "TV Mounting",
                    "TV Mounting",
                    R.drawable.card_tv_mounting,
                    ServiceTVMountingRedesignActivity::class.java,
                    "tv-wall-mounting",
                    "tv mounting, mount tv, tv mount, wall mounting, wall tv, wall tv mounting, fixing tv wall, tv installation, installation tv, installing tv, tv installing, handyman, maintenance, electrician",
                    "TM",
                    "tv_mounting"
            )
        }

        /**
         * International move entry looked up through ServicesUtil; this class's getServiceId would
         * map "International Move" to 15.
         */
        @JvmStatic
        fun getMeInternationMoving(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("International Move"),
                    "International Moving",
                    "International Move",
                    R.drawable.card_int_move,
                    ServiceInternationalMoveRedesignActivity::class.java,
                    "international-movers",
                    "international, moving, move, truck, packer, mover, small move, driver, transport, moving truck, moving service, truck for hire, delivery, pick up",
                    "IM",
                    "intl_moving"
            )
        }

        /**
         * Plumber entry with the longest keyword string. Its id shares a suggestion branch with
         * the electrician's in addOtherServices.
         */
        @JvmStatic
        fun getMePlumberService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Plumbing"),
                    "Plumber",
                    "Plumbing",
                    R.drawable.card_plumbing,
                    ServicePlumberRedesignActivity::class.java,
                    "plumbers",
                    "Water Heaters plumber, plumbing, water, water heaters, geezer, water boiler, boiler, geyser, install water heater, water heater repair, repair water heater, Bathroom Plumbing plumber, plumbing, fixing leaks, leaks, leak, leak fixing, fixing sink, fixing pipe, broken pipe, fix pipe, fix leak, toilet, bath, shower, toilet leak, bath leak, shower leak, spray leak, spray, faucet, fix sink, fix toilet, fix bathtub, fix bath, fix shower, fix spray, fix faucet, bathroom plumbing, plumbing bathroom, bathroom, water, washing machine, washing machine repair, Kitchen Plumbing plumber, plumbing, sink, dishwasher, fridge, fix sink, kitchen plumbing, kitchen, fix dishwasher, fix fridge, fridge leaking, water, washing machine, washing machine repair, Fixing Leaks, plumber, plumbing, fixing leaks, leaks, leak, leak fixing, fixing sink, fixing pipe, broken pipe, fix pipe, fix leak, toilet, bath, shower, toilet leak, bath leak, shower leak, spray leak, spray, faucet, fix sink, fix toilet, fix bathtub, fix bath, fix shower, fix spray, fix faucet, water, washing machine, washing machine repair, leaking washing machine, ",
                    "PL",
                    "plumbing"
            )
        }

        /**
         * Local move entry, titled "Moving". This class's getServiceId gives "Local Move" the
         * fixed 110, while the record itself takes ServicesUtil's id.
         */
        @JvmStatic
        fun getMeMovingService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Local Move"),
                    "Moving",
                    "Local Move",
                    R.drawable.card_move_new,
                    ServiceLocalMoveRedesignActivity::class.java,
                    "local-movers",
                    "apartment movers, furniture movers, home movers, house movers, house shifting, local moving, man with a van, mover, movers, movers and packers, moving relocation, moving companies, office move, office mover, office moving, pack, packaging, packer, packers, packers and movers, packing shifting house, relocation, removal removals, removal, removals, shift, shifter, shifters, shifting, transport, transporter, truck, villa movers, man, van",
                    "MV",
                    "fullhome_moving"
            )
        }

        /**
         * AC installation entry. It is in the "AC Services" group of both head-service lists and
         * in category 3.
         */
        @JvmStatic
        fun getMeACInstallationService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("AC installation"),
                    "AC Installation",
                    "AC installation",
                    R.drawable.card_ac_install,
                    ServiceAcInstallationRedesignActivity::class.java,
                    "ac-installation",
                    "appliance installation ac installation, chiller installation, air conditioner installation, install ac, install air conditioner, chiller installation, ac",
                    "ACI",
                    "ac_installation"
            )
        }

        /**
         * AC repair entry with its own activity, listed next to AC cleaning and installation in
         * every AC group.
         */
        @JvmStatic
        fun getMeACRepairingService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("AC repair"),
                    "AC Repair",
                    "AC repair",
                    R.drawable.card_ac_repair,
                    ServiceAcRepairRedesignActivity::class.java,
                    "ac-repair",
                    "ac repair, ac repair and service, ac repairing, ac service repair, air conditioner fixing, air conditioner maintenance, air conditioning repair, chiller repair, fixing air conditioner, ac",
                    "ACR",
                    "ac_repair"
            )
        }

        /**
         * Electrician entry. It is in both handyman groups and category 3, and it shares a
         * suggestion branch with plumbing in addOtherServices.
         */
        @JvmStatic
        fun getMeElectricianService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("Electrician"),
                    "Electrician",
                    "Electrician",
                    R.drawable.card_electrician,
                    ServiceElectricianRedesignActivity::class.java,
                    "electrician-services",
                    "light fixtures, installing light fixtures, installing lights, install lightbulb fixtures, lightbulb, lightbulb fixtures, light fixing, ceiling lights, install ceiling lights, electrician, Indoor and Outdoor Wiring, home wiring, house wiring, electrical wiring, cabling, house cabling, home cabling indoor wiring, wiring, outdoor wiring, electrician, wiring work, electrical sockets, electrical switches Outlets and Switches, electrician, outlets, switches, light switches, power switches, outlets and switches, power outlets, fuse, fused outlet, fused switch, Installations and Repairs, electrician, installation and repairs, electrical repairs, fuse, electrical fuse, lighting, wiring work, dryer",
                    "EL",
                    "electrician"
            )
        }

        /**
         * Duct cleaning shares drawable, activity, slug, keywords and last argument with AC
         * cleaning. Its id lookup and code both use "ADC". Only getAllServices' "AC Services"
         * group and category 3 include it.
         */
        @JvmStatic
        fun getMeACDuctCleaning(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("ADC"),
                    "AC Duct cleaning",
                    "AC Duct cleaning",
                    R.drawable.card_ac,
                    ServiceACRedesignActivity::class.java,
                    "ac-cleaning",
                    "ac cleaning, ac maintenance, ac servicing, air conditioning preventative maintenance, annual air conditioner maintenance, chiller cleaning, ac",
                    "ADC",
                    "ac_cleaning"
            )
        }

        /**
         * Coil cleaning, built the same way with "ACCC". It appears only in getAllServices' "AC
         * Services" group.
         */
        @JvmStatic
        fun getMeACCoilCleaningService(): SupportedService {
            return SupportedService(
                    ServicesUtil.getServiceId("ACCC"),
                    "AC Coil cleaning",
                    "AC Coil cleaning",
                    R.drawable.card_ac,
                    ServiceACRedesignActivity::class.java,
                    "ac-cleaning",
                    "ac cleaning, ac maintenance, ac servicing, air conditioning preventative maintenance, annual air conditioner maintenance, chiller cleaning, ac",
                    "ACCC",
                    "ac_cleaning"
            )
        }

        /**
         * Scans every service in every getAllServices group and overwrites the result on each
         * match. It therefore returns the last entry whose searchServiceCode contains code, or
         * null if none does. Since getAllServices lists laundry and AC cleaning twice, the later
         * copy is the one returned.
         */
        @JvmStatic
        fun getMeServiceDetailBySearchServiceCode(context: Context, code: String): SupportedService? {
            var supportedService: SupportedService? = null
            getAllServices(context).forEach { headService ->
                headService.supportedServiceList.forEach { service ->
                    if (service.searchServiceCode.contains(code)) {
                        supportedService = service
                    }
                }
            }
            return supportedService
        }

        /**
         * Resolves a service name to an id. A fixed table of names is checked first, ignoring
         * case: "small move" gives 130, and both "International Move" and "International Apartment
         * Move" give 15. Any other name is matched against the stored bookable services by label,
         * service code or name, ignoring case, and the first match's id is returned. With no
         * stored data or no match the result is 0.
         */
        fun getServiceId(service: String): Int {
            return when {
                // Fixed ids are returned without reading preferences, so these names resolve even
                // before any bookable services have been stored.
                service.equals("Local Move", ignoreCase = true) -> 110
                service.equals("Local Apartment Move", ignoreCase = true) -> 11
                service.equals("Local Villa Move", ignoreCase = true) -> 12
                service.equals("Small Move", ignoreCase = true) -> 130
                service.equals("Local Small Move", ignoreCase = true) -> 13
                service.equals("International Move", ignoreCase = true) -> 15
                service.equals("International Apartment Move", ignoreCase = true) -> 15
                service.equals("International Villa Move", ignoreCase = true) -> 16
                service.equals("Personal Storage", ignoreCase = true) -> 70
                service.equals("Commercial Storage", ignoreCase = true) -> 71
                service.equals("General pest control", ignoreCase = true) -> 141
                else -> {
                    // getServices returns null when no "BOOKABLE_SERVICES" object is stored;
                    // filtered is then null and the next line yields 0.
                    val filtered = getServices()?.filter {
                        it.label.equals(service, ignoreCase = true)
                                || it.serviceCode.equals(service, ignoreCase = true)
                                || it.name.equals(service, ignoreCase = true)
                    }
                    // isNullOrEmpty covers both the missing-preference case and an empty match
                    // list before filtered[0] is read.
                    if (!filtered.isNullOrEmpty()) filtered[0].id else 0
                }
            }
        }

        /**
         * Flattens getAllServices into one list in group order, skipping any group whose name is
         * in types; with no types every group is kept. Entries listed in several groups appear
         * several times. Callers using firstOrNull get the copy from the earliest group.
         */
        fun getSupportedServices(context: Context, vararg types: String): List<SupportedService> {
            return arrayListOf<SupportedService>().apply {
                getAllServices(context).filterNot { types.contains(it.name) }.forEach { service ->
                    addAll(service.supportedServiceList)
                }
            }
        }

        /**
         * Matches serviceCode ignoring case over the full flattened catalogue, whatever the
         * current city, and returns the first hit or null.
         */
        @JvmStatic
        fun findServiceByServiceCode(context: Context, code: String): SupportedService? {
            return getSupportedServices(context).firstOrNull { it.serviceCode.equals(code, ignoreCase = true) }
        }

        /**
         * Looks up by id when id is given, otherwise by exact, case-sensitive serviceCode; id wins
         * if both are passed. With neither, the return inside the lambda is a non-local return
         * because filter is inline. The function then returns null as soon as the first element is
         * tested.
         */
        @JvmStatic
        fun findSupportedServiceWithIdOrCode(context: Context, id: Int? = null, code: String? = null): SupportedService? {
            return getSupportedServices(context).filter { service ->
                when {
                    id != null -> service.id == id
                    code != null -> service.serviceCode == code
                    else -> return null
                }
            }.firstOrNull()
        }

        /**
         * Starts the booking screen for service when it is non-null and supported in the current
         * city. Otherwise it shows an alert, but only if activity is non-null, since the alert is
         * given an Activity. Any exception in the whole flow is caught and logged, so callers
         * never see a failure.
         */
        @JvmStatic
        fun openBookingService(
                context: Context
                , service: SupportedService?
                , code: String?
                , activity: Activity?) {
            try {
                // The null test comes first, so isSupportedWithCurrentCity is only called on a
                // real record.
                if (service != null && service.isSupportedWithCurrentCity()) {
                    logBeforeStart(context, service)
                    // service.activity is the class passed to the factory, so this opens the
                    // screen that each getMe… entry named.
                    val intent = Intent(context, service.activity)
                    // The whole record travels as the "SERVICE" extra, which requires
                    // SupportedService to be one of the types putExtra accepts, such as
                    // Serializable or Parcelable.
                    intent.putExtra("SERVICE", service)
                    // A non-null code is saved as "last_promo" before the activity starts, so the
                    // opened screen can read it. A null code leaves any earlier stored value in
                    // place.
                    code?.apply {
                        Preferences.update("last_promo", code)
                    }
                    context.startActivity(intent)
                } else {
                    // A null service also lands here, so it too is reported as unavailable in the
                    // current city.
                    activity?.apply {
                        showCustomAlert(
                                this,
                                context.getString(R.string.uh_oh),
                                context.resources
                                        .getString(R.string.not_avaiable_current_in_city, USER.getCurrentCity())
                        )
                    }
                }
            } catch (e: Exception) {
                // Logged under this companion and swallowed; the caller gets no result or error.
                LOGGER.log(this, e)
            }
        }

        /**
         * Rebooks a past booking. The record is resolved in this order: a fixed table of pest and
         * furniture labels, then ServicesUtil.getServiceDetails by the service's name, then by its
         * id, then a scan of the current city's head services by label. If every step gives null,
         * the method does nothing.
         */
        @JvmStatic
        fun openBookAgain(item: SMBooking, context: Activity) {
            // serviceName is ServicesUtil.getService's result for the booking's serviceId; both
            // its name and id feed the later lookups.
            val serviceName = ServicesUtil.getService(item.serviceId)
            // The elvis after the when applies to the whole expression. Only the else branch can
            // yield null, because the named labels always produce a record.
            val supportedService = when(item.service.label) {
                "General pest control" -> getMePestControlService()
                "Carpet Cleaning" -> getMeFurnitureCleaning()
                "Cockroaches" -> getMeCockroachesService()
                "Ants" -> getMeAntsService()
                "Sofa Cleaning" -> getMeFurnitureCleaning()
                "Bed Bugs" -> getMeBedBugsService()
                "Mattress Cleaning" -> getMeFurnitureCleaning()
                else -> ServicesUtil.getServiceDetails(context, serviceName.name)
            } ?: ServicesUtil.getServiceDetails(context, serviceName.id)
            ?: kotlin.run {
                // Keeps the last head-service entry whose label equals the booking's label. The
                // scan is limited to getAvailableHeadServices, so in a Saudi city only the Saudi
                // cleaning entry can match.
                var hService: SupportedService? = null
                for (i in getAvailableHeadServices(context)) {
                    val service = i.supportedServiceList.firstOrNull { it.label == item.service.label }
                    service?.let { hService = it }
                }
                hService
            }
            supportedService?.let { service ->
                if (service.isSupportedWithCurrentCity()) {
                    logBeforeStart(context, service)
                    // Home cleaning ("PM") rebooking goes to BookAgainActivity without a "SERVICE"
                    // extra. Every other service reopens its own booking screen with the record
                    // attached.
                    val intent = if (service.serviceCode == "PM") {
                        Intent(context, BookAgainActivity::class.java)
                    } else Intent(context, service.activity).apply {
                        putExtra("SERVICE", service)
                    }
                    // Every rebook intent carries the whole booking as Gson JSON plus its event id
                    // and service code, whichever activity receives it.
                    intent.putExtra("smbooking", Gson().toJson(item))
                    intent.putExtra("EVENT_ID", item.bookingEventId)
                    intent.putExtra("SERVICE_CODE", service.serviceCode)
                    context.startActivity(intent)
                } else {
                    // The cast requires context to be a BaseActivity. Any other Activity here
                    // throws ClassCastException, which this method does not catch.
                    val activity = (context as BaseActivity)
                    activity.showAlert(
                            context.getString(R.string.uh_oh),
                            activity.resources
                                    .getString(R.string.not_avaiable_current_in_city, USER.getCurrentCity())
                    )
                }
            }
        }

        /**
         * Runs the same city check and logging as openBookingService, but takes no promo code and
         * has no exception handling. For an unsupported city the alert title is the literal
         * "Uh-oh!", not the R.string.uh_oh resource used by the other open methods.
         */
        @JvmStatic
        fun openService(context: Activity, service: SupportedService) {
            if (service.isSupportedWithCurrentCity()) {
                logBeforeStart(context, service)
                val starter = Intent(context, service.activity)
                starter.putExtra("SERVICE", service)
                context.startActivity(starter)
                // Called after startActivity so the fade-in applies to the launch just made.
                BaseActivity.setTransition(context, R.anim.fade_in)
            } else showCustomAlert(
                    context,
                    "Uh-oh!",
                    context.resources.getString(R.string.not_avaiable_current_in_city, USER.getCurrentCity())
            )
        }

        /**
         * Makes three analytics calls before a booking screen opens. It sets a "Bookings" user
         * property to the service name, logs a usability event named "start_" plus the
         * bookingEvent, and logs a content-view page event with value 0.0. Each open method in
         * this class calls it only after the city check passes.
         */
        @JvmStatic
        fun logBeforeStart(context: Context, service: SupportedService) {
            AnalyticsUtils.setUserProperty(context, "Bookings", service.name)
            AnalyticsUtils.logUsabilityEvent(context, "start_" + service.bookingEvent)
            AnalyticsUtils.logFacebookPageView(context, "fb_mobile_content_view", service.bookingEvent, 0.0)
        }

        /**
         * Builds the home-screen promo banners. The promo_smiles_connect banner is added for
         * guests or users whose smiles profile flag is unset, and the new-customer banner for
         * guests or new customers; nine fixed banners follow. Because || short-circuits,
         * getProfile is read only for logged-in users. The 9 to 11 items then go through
         * sortBannersList.
         */
        @JvmStatic
        fun getBannerDataList(): List<PromoBannersData> {
            return arrayListOf<PromoBannersData>().apply {
                if (!USER.isLoggedIn() || !USER.getProfile().isSmiles_profile_exists)
                    add(PromoBannersData(R.drawable.promo_smiles_connect, "promo_smiles_connect"))
                if (!USER.isLoggedIn() || USER.getProfile().isNewCustomer)
                    add(PromoBannersData(R.drawable.pb_cleaninig, "New to RenvoBex?"))
                add(PromoBannersData(R.drawable.pb_laundry, "Dirty Clothes, Dry Cleaning"))
                add(PromoBannersData(R.drawable.pb_salon, "Glam it up!"))
                add(PromoBannersData(R.drawable.pb_massage, "Spaathome=SPA50"))
                add(PromoBannersData(R.drawable.pb_handyman, "Need a handyman?"))
                add(PromoBannersData(R.drawable.pb_blood_tests, "promo_blood_test"))
                add(PromoBannersData(R.drawable.pb_iv_drips, "promo_iv_drip"))
                add(PromoBannersData(R.drawable.pb_pet, "promo_pet_grooming"))
                add(PromoBannersData(R.drawable.pb_pest_control, "promo_pest_cotnrol"))
                add(PromoBannersData(R.drawable.pb_ac_cleaning, "promo_ac_cleaning"))
            }.run { sortBannersList(this) }
        }

        /**
         * Builds the home-screen categories from scratch on each call. Categories are appended in
         * the order 1, 9, 2, 3, 5, 6, 7, 8, 4, so list position and category id differ. Searches
         * such as categoryIcons see them in this order.
         */
        fun getCategoryServiceList(): List<ServiceCategory> {

            val services: MutableList<ServiceCategory> = arrayListOf()

            // The home cleaning category holds only the non-Saudi entry; the Saudi variant is
            // never added to any category.
            services.add(ServiceCategory(
                    1,
                    "Home\nCleaning",
                    R.drawable.ic_cleaning_ctgry,
                    mutableListOf(
                            getMeHomeCleaningService()
                    ), true, null
            ))

            // Laundry is placed second though its id is 9. It is the only category passing the
            // string "NEW" as the last argument.
            services.add(ServiceCategory(
                    9,
                    "Laundry &\nDry cleaning",
                    R.drawable.ic_laundry_ctgry,
                    mutableListOf(
                            getMeLaundryService()
                    ), true, "NEW"
            ))

            services.add(ServiceCategory(
                    2,
                    "Salon & Spa\nat home",
                    R.drawable.ic_salon_ctgry,
                    mutableListOf(
                            getMeWomenSalonService()
                            , getMeLuxuryService()
                            , getMeMenSalonService()
                            , getMeMassageAtHomeService()
                    ), false
            ))

            /**
             * handyman
             */

            services.add(ServiceCategory(
                    3,
                    "Handyman &\nMaintenance",
                    R.drawable.ic_maintenance_ctgry,
                    mutableListOf(
                            getMeHandyManService()
                            , getMePlumberService()
                            , getMeElectricianService()
                            , getMeLightInstallation()
                            , getMeHomeApplianceRepairAndInstallation()
                            , getMeACCleaningService()
                            , getMeACInstallationService()
                            , getMeACRepairingService()
                            , getMeACDuctCleaning()
                            , getMeTvMountingService()
                            , getMeFurnitureAssemblyService()
                            , getMeCarpentryService()
                            , getMeCurtainHangingService()
                            , getMeLockSmithService()
                            , getMePaintingService()
                    ), false
            ))

            services.add(ServiceCategory(
                    5,
                    "Pest\nControl",
                    R.drawable.ic_pest_control_ctgry,
                    mutableListOf(
                            getMePestControlService()
                            , getMeCockroachesService()
                            , getMeAntsService()
                            , getMeBedBugsService()
                    ), true
            ))

            // Repeats AC cleaning, which category 3 already holds, so that service belongs to two
            // categories.
            services.add(ServiceCategory(
                    6,
                    "Furniture &\nDeep cleaning",
                    R.drawable.ic_general_cleaning_ctgry,
                    mutableListOf(
                            getMeFurnitureCleaning()
                            , getMeDeepCleaningService()
                            , getMeACCleaningService()
                            , getMeWaterTankCleaningService()
                    ), false
            ))

            services.add(ServiceCategory(
                    7,
                    "Health\nat home",
                    R.drawable.ic_health_ctgry,
                    mutableListOf(
                            getMeDoctorOnCallService()
                            , getMeNurseAtHomeService()
                            , getMeBloodTestService()
                            , getMeIvDripTreatmentService()
                            , getMeBabySittingService()
                            , getMePCRService()
                            , getMeCleaningAndSanitizationService()
                    ), false
            ))

            // This category has an empty service list, so categoryIcons never matches it.
            services.add(ServiceCategory(
                    8,
                    "All Services",
                    R.drawable.ic_all_services_ctgry,
                    arrayListOf(), false
            ))

            // Moving & Storage is appended last although its id is 4.
            services.add(ServiceCategory(
                    4,
                    "Moving &\nStorage",
                    R.drawable.ic_moving_ctgry,
                    mutableListOf(
                            getMeMovingService()
                            , getMeInternationMoving()
                            , getMeBookATruckService()
                            , getMeStorageCompaniesService()
                    ), false
            ))

            return services
        }

        /**
         * Returns the name of the custom sub-service with this id. Failing that, it returns the
         * name of the catalogue entry with this id found through the stored context, and failing
         * both, "". Without an earlier setContext the middle step is skipped.
         */
        @JvmStatic
        fun getSubserviceName(id: Int): String {
            return ServicesUtil
                    .getCustomSubServices()?.firstOrNull { it.id == id }
                    ?.name ?: context?.let {
                        findSupportedServiceWithIdOrCode(it, id)?.name
                    } ?: ""
        }

        /**
         * Returns the groups offered in the current city. Outside Saudi cities there are ten
         * groups, narrower than getAllServices: no "Wellness at Home" or "Laundry" group, and
         * fewer handyman, health and AC entries. In a Saudi city there is a single group holding
         * only the Saudi home-cleaning entry.
         */
        @JvmStatic
        fun getAvailableHeadServices(context: Context): List<HeadService> {
            return arrayListOf<HeadService>().apply {
                // isSaudiCity is read on each call, so the result follows the city selected at
                // call time.
                if (!ServicesUtil.isSaudiCity()) {
                    add(HeadService(
                            "Cleaning", mutableListOf(
                            getMeHomeCleaningService()
                            , getMeLaundryService()
                            , getMeFurnitureCleaning()
                            , getMeDeepCleaningService()
                            , getMeACCleaningService()
                            , getMeWaterTankCleaningService()
                    )))
                    add(HeadService("Salon & Spa at Home", mutableListOf(
                            getMeWomenSalonService()
                            , getMeLuxuryService()
                            , getMeMassageAtHomeService()
                            , getMeMenSalonService()
                    )))
                    add(HeadService("Handyman Services", mutableListOf(
                            getMeHandyManService()
                            , getMePlumberService()
                            , getMeElectricianService()
                            , getMeFurnitureAssemblyService()
                            , getMeLockSmithService()
                            , getMeMaintenanceService()
                    )))
                    add(HeadService("Health at Home", mutableListOf(
                            getMeBabySittingService()
                            , getMeBloodTestService()
                            , getMeIvDripTreatmentService()
                            , getMeDoctorOnCallService()
                            , getMeNurseAtHomeService()
                    )))
                    add(HeadService("Moving and Storage services", mutableListOf(
                            getMeMovingService()
                            , getMeInternationMoving()
                            , getMeBookATruckService()
                            , getMeStorageCompaniesService()
                    )))
                    add(HeadService("AC Services", mutableListOf(
                            getMeACCleaningService()
                            , getMeACRepairingService()
                            , getMeACInstallationService()
                    )))
                    add(HeadService("TV and appliances", mutableListOf(
                            getMeTvMountingService()
                            , getMeHomeApplianceRepairAndInstallation()
                    )))
                    add(HeadService("Pest Control", mutableListOf(
                            getMeCockroachesService()
                            , getMeAntsService()
                            , getMeBedBugsService()
                            , getMePestControlService()
                    )))
                    add(HeadService("Pet Grooming", mutableListOf(getMePetGroomingService())))
                    add(HeadService("Painting", mutableListOf(
                            getMePaintingService()
                            , getMePaintingQuoteService())))
                }else {
                    // Inside also, the unqualified add still targets the outer list from apply, so
                    // the single HeadService lands in the result; services is the list that group
                    // carries. The extra true argument is passed only for this group.
                    arrayListOf<SupportedService>().also { services ->
                        services.add(getMeHomeCleaningServiceSaudi())
                        add(HeadService(context.getString(R.string.cleaning_services), services, true))
                    }
                }
            }
        }

        /**
         * Returns the full catalogue of twelve groups, whatever the city. Some entries repeat
         * across groups: laundry in "Cleaning" and "Laundry", and AC cleaning in "Cleaning" and
         * "AC Services". getSupportedServices and the search lookups all build on this list.
         */
        @JvmStatic
        fun getAllServices(context: Context): List<HeadService> {
            val services: MutableList<HeadService> = arrayListOf()

            services.add(HeadService(
                    "Cleaning"
                    , mutableListOf(
                    getMeHomeCleaningService()
                    , getMeLaundryService()
                    , getMeFurnitureCleaning()
                    , getMeDeepCleaningService()
                    , getMeACCleaningService()
                    , getMeWaterTankCleaningService()
            )
            ))
            services.add(HeadService(
                    "Salon & Spa at Home"
                    , mutableListOf(
                    getMeWomenSalonService()
                    , getMeLuxuryService()
                    , getMeMassageAtHomeService()
                    , getMeMenSalonService()
            )
            ))
            services.add(HeadService(
                    "Handyman Services"
                    , mutableListOf(
                    getMeHandyManService()
                    , getMePlumberService()
                    , getMeElectricianService()
                    , getMeFurnitureAssemblyService()
                    , getMeLockSmithService()
                    , getMeCarpentryService()
                    , getMeCurtainHangingService()
                    , getMeLightInstallation()
                    , getMeMaintenanceService()
            )
            ))
            services.add(HeadService(
                    "Health at Home"
                    , mutableListOf(
                    getMeDoctorOnCallService()
                    , getMeIvDripTreatmentService()
                    , getMeBabySittingService()
                    , getMeNurseAtHomeService()
                    , getMeBloodTestService()
                    , getMePCRService()
                    , getMeCleaningAndSanitizationService()
            )
            ))
            // This is the only group that includes the personal training entry.
            services.add(HeadService(
                    "Wellness at Home"
                    , mutableListOf(getMeFitnessService())
            ))
            services.add(HeadService(
                    "Moving and Storage services"
                    , mutableListOf(
                    getMeMovingService()
                    , getMeInternationMoving()
                    , getMeBookATruckService()
                    , getMeStorageCompaniesService()
            )
            ))
            // Repeats the laundry entry already listed under "Cleaning".
            services.add(HeadService(
                    "Laundry"
                    , mutableListOf(
                    getMeLaundryService()
            )
            ))
            // The only group with both duct and coil cleaning; coil cleaning appears in no other
            // group or category.
            services.add(HeadService(
                    "AC Services"
                    , mutableListOf(
                    getMeACCleaningService()
                    , getMeACRepairingService()
                    , getMeACInstallationService()
                    , getMeACDuctCleaning()
                    , getMeACCoilCleaningService()
            )
            ))
            services.add(HeadService(
                    "TV and appliances"
                    , mutableListOf(
                    getMeTvMountingService()
                    , getMeHomeApplianceRepairAndInstallation()
            )
            ))
            services.add(HeadService(
                    "Pest Control"
                    , mutableListOf(
                    getMeCockroachesService()
                    , getMeAntsService()
                    , getMeBedBugsService()
                    , getMePestControlService()
            )
            ))
            services.add(HeadService(
                    "Pet Grooming"
                    , mutableListOf(
                    getMePetGroomingService()
            )
            ))
            services.add(HeadService(
                    "Painting"
                    , mutableListOf(
                    getMePaintingService()
                    , getMePaintingQuoteService()
            )
            ))

            return services
        }

        /**
         * Works like logBeforeStart, except the caller supplies the usability event name instead
         * of it being built from the bookingEvent.
         */
        @JvmStatic
        fun logsEvents(context: Context, service: SupportedService, event: String) {
            AnalyticsUtils.setUserProperty(context, "Bookings", service.name)
            AnalyticsUtils.logUsabilityEvent(context, event)
            AnalyticsUtils.logFacebookPageView(context, "fb_mobile_content_view", service.bookingEvent, 0.0)
        }

        // Wraps the list with its last item in front and its first item at the end.
        private fun sortBannersList(list: List<PromoBannersData>): List<PromoBannersData> {
            // Reads list[0] and the last item, so an empty list would throw; getBannerDataList
            // always passes at least nine banners. Example: [A, B, C] becomes [C, A, B, C, A],
            // five items.
            arrayListOf<PromoBannersData>().let {
                it.add(list[list.size - 1])
                list.forEach { item -> it.add(item) }
                it.add(list[0])
                return it
            }
        }

        /**
         * Returns four suggested services to offer alongside the service with this id. Each branch
         * compares id with ServicesUtil.getServiceId of several names, recomputed on every call.
         * Branches are tried top to bottom and the first match wins, so an id matching names in
         * two branches gets the earlier list. An id matching none gets home cleaning,
         * international moving, handyman and pest control.
         */
        @JvmStatic
        fun addOtherServices(id: Int): List<SupportedService> {
            return if(id == ServicesUtil.getServiceId("Part-time Cleaning Service")
                    || id == ServicesUtil.getServiceId("Deep cleaning")
                    || id == ServicesUtil.getServiceId("TV Mounting")) {
                listOf(getMeACCleaningService()
                        , getMeFurnitureCleaning()
                        , getMeCleaningAndSanitizationService()
                        , getMeDeepCleaningService())
            } else if(id == ServicesUtil.getServiceId("Local Move") || id == ServicesUtil.getServiceId("Moving")) {
                listOf(getMeHandyManService()
                        , getMeHomeCleaningService()
                        , getMePaintingService()
                        , getMePestControlService())
            } else if(id == ServicesUtil.getServiceId("Handyman")
                    || id == ServicesUtil.getServiceId("Locksmith")
                    || id == ServicesUtil.getServiceId("Carpentry")) {
                listOf(getMeHomeCleaningService()
                        , getMeACCleaningService()
                        , getMeMovingService()
                        , getMePestControlService())
            } else if(id == ServicesUtil.getServiceId("Cleaning and Sanitization")) {
                listOf(getMeACCleaningService()
                        , getMeHomeCleaningService()
                        , getMeDeepCleaningService()
                        , getMeFurnitureCleaning())
            } else if(id == ServicesUtil.getServiceId("Pest Control")
                    || id == ServicesUtil.getServiceId("General pest control")) {
                // A "General pest control" id is caught here. The later cockroach/ants/bed bugs
                // branch returns the same four services.
                listOf(getMeHandyManService()
                        , getMeHomeCleaningService()
                        , getMeCleaningAndSanitizationService()
                        , getMeMovingService())
            } else if(id == ServicesUtil.getServiceId("Laundry and Dry cleaning")) {
                listOf(getMeHomeCleaningService()
                        , getMeHandyManService()
                        , getMeFurnitureCleaning()
                        , getMeDeepCleaningService())
            } else if(id == ServicesUtil.getServiceId("AC cleaning")
                    || id == ServicesUtil.getServiceId("AC Duct cleaning")
                    || id == ServicesUtil.getServiceId("AC Coil cleaning")) {
                listOf(getMeHomeCleaningService()
                        , getMeFurnitureCleaning()
                        , getMeDeepCleaningService()
                        , getMeCleaningAndSanitizationService())
            } else if(id == ServicesUtil.getServiceId("Plumbing")
                    || id == ServicesUtil.getServiceId("Electrician")) {
                listOf(getMeHomeCleaningService()
                        , getMeFurnitureCleaning()
                        , getMeMovingService()
                        , getMePestControlService())
            } else if(id == ServicesUtil.getServiceId("Plumbing")
                    || id == ServicesUtil.getServiceId("Book a Truck")
                    || id == ServicesUtil.getServiceId("Storage")) {
                listOf(getMeHandyManService()
                        , getMeHomeCleaningService()
                        , getMePaintingService()
                        , getMePestControlService())
            } else if(id == ServicesUtil.getServiceId("International Move")
                    || id == ServicesUtil.getServiceId("International Apartment Move")
                    || id == ServicesUtil.getServiceId("International Villa Move")) {
                listOf(getMeStorageCompaniesService()
                        , getMePaintingService()
                        , getMeHomeCleaningService()
                        , getMePestControlService())
            } else if(id == ServicesUtil.getServiceId("Cockroaches")
                    || id == ServicesUtil.getServiceId("Ants")
                    || id == ServicesUtil.getServiceId("Pest Control")
                    || id == ServicesUtil.getServiceId("Bed Bugs")) {
                listOf(getMeHandyManService()
                        , getMeHomeCleaningService()
                        , getMeCleaningAndSanitizationService()
                        , getMeMovingService())
            } else if(id == ServicesUtil.getServiceId("Move in move out painting")) {
                listOf(getMeMovingService()
                        , getMeHandyManService()
                        , getMeHomeCleaningService()
                        , getMeCleaningAndSanitizationService())
            } else if(id == ServicesUtil.getServiceId("Water Tank Cleaning")) {
                listOf(getMeACCleaningService()
                        , getMeHomeCleaningService()
                        , getMeCleaningAndSanitizationService()
                        , getMeFurnitureCleaning())
            } else {
                listOf(getMeHomeCleaningService()
                        , getMeInternationMoving()
                        , getMeHandyManService()
                        , getMePestControlService())
            }
        }

        /**
         * Maps a backend status string to the label shown to the user, by exact, case-sensitive
         * match. Several raw values collapse into one label: "Verified" and "Open" both give
         * "Request received", "Pending Payment" gives "Delivered" and "Junk" gives "Cancelled". An
         * unlisted key is returned unchanged.
         */
        @JvmStatic
        fun getStatus(key: String): String {
            return when (key) {
                "No answer", "No answer/Phone switched Off", "Verified" ->
                    "Request received"
                "Open", "Pending", "Contacted/ asked to be called back later", "Contacted" ->
                    "Request received"
                "Pending Booking Confirmation" -> "Request received"
                "ON HOLD BOOKING" -> "OnHold"
                "Pending Payment" -> "Delivered"
                "Change Requested" -> "Change Requested"
                "Partial Quotes Sent" -> "In progress"
                "Pending Reschedule" -> "To be rescheduled"
                "BOOKING_EVENT_QUOTE_STATUS_NEGOTIATION" -> "To be rescheduled"
                "In progress" -> "In progress"
                "Allocated to Partners" -> "Sent to partners"
                "Quotes sent" -> "In progress"
                "Booking Event Cancelled and Paid" -> "Cancelled"
                "Booking Confirmed" -> "Confirmed"
                "Booking Event Delivered and Paid" -> "Delivered"
                "Pending Delivery Confirmation" -> "Confirmed"
                "Booking Event Pending Delivery Confirmation" -> "Confirmed"
                "Rejected" -> "Cancelled"
                "Sent to partners" -> "Sent to partners"
                "Booking Event Delivered and Unpaid" -> "Delivered"
                "Junk" -> "Cancelled"
                "BOOKING_EVENT_STATUS_PLANNED" -> "Scheduled"
                "Payment method not verified" -> "Payment method not verified"
                "Contacted/On Hold" -> "Request on hold"
                "Cancelled and Paid" -> "Cancelled"
                "Delivered and Paid" -> "Delivered"
                "Payment Authorization" -> "Booking received"
                "Cancelled and Un-Paid" -> "Cancelled"
                "Planned" -> "Scheduled"
                "Cancelled and unpaid" -> "Cancelled"
                "Booking Event Planned" -> "Scheduled"
                "Scheduled" -> "Scheduled"
                "Delivered and Unpaid" -> "Delivered"
                "Could not be reached and closed" -> "Cancelled"
                "Allocated to Movers" -> "Sent to partners"
                else -> key
            }
        }

        /**
         * Returns the icon of the first category, in getCategoryServiceList order, that holds a
         * service whose serviceCode equals code exactly. Unknown codes get the home cleaning
         * category icon. AC cleaning sits in categories 3 and 6 and takes category 3's icon,
         * because 3 is appended first.
         */
        @JvmStatic
        fun categoryIcons(code: String): Int {
            return getCategoryServiceList()
                    .firstOrNull {
                        it.services_list.firstOrNull { s -> s.serviceCode == code } != null
                    }?.image ?: R.drawable.ic_cleaning_ctgry
        }

        /**
         * Reads the stored BookableServices object under "BOOKABLE_SERVICES" and returns its
         * servicesList, or null when nothing is stored. The preference is read twice, once to test
         * and once to use.
         */
        private fun getServices(): List<Service>? {
            return if (Preferences.getObject("BOOKABLE_SERVICES", BookableServices::class.java) != null)
                Preferences.getObject("BOOKABLE_SERVICES", BookableServices::class.java).servicesList
            else null
        }
    }
}
