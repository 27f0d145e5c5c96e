/*
 * Builds the pricing data used for bookings: per-city service prices read from stored or bundled
 * JSON, fixed moving tariffs with inter-city transport charges, and costs and per-hour figures
 * worked out from price plans cached in Preferences. The cached plans sit under the keys
 * PRICE_PLAN, PRICE_PLAN_ followed by a service id, and SUBSCRIPTION_PRICE_PLAN. All four cost
 * methods go through getSimplifiedPricePlan, so a PRICE_PLAN entry must be cached before any of
 * them is called. The subscription lookups first turn a frequency label, English or Arabic, into a
 * package type such as Once, weekly or daily, then filter the cached plans by cleaners, hours,
 * package type and weekdays. getLWPricePlan and getPaintingPricePlan turn per-service cached plans
 * into the shared ZohoPricing shape.
 */
package com.renvobex.app.utils.app;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.renvobex.app.dal.models.MovingPrices;
import com.renvobex.app.dal.models.SimplifiedPricePlan;
import com.renvobex.app.dal.models.outcomes.LWPricePlan;
import com.renvobex.app.dal.models.outcomes.PaintingPricePlan;
import com.renvobex.app.dal.models.outcomes.PricePlan;
import com.renvobex.app.dal.models.outcomes.Profile;
import com.renvobex.app.dal.models.outcomes.SMBooking;
import com.renvobex.app.dal.models.outcomes.SubscriptionPricePlan;
import com.renvobex.app.dal.models.outcomes.ZohoPricing;
import com.renvobex.app.dal.models.requests.RequestSMBooking;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.JsonUtil;
import com.renvobex.app.utils.LOGGER;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All methods are static and the class keeps no fields. Every cached input is read from
 * Preferences again on each call, so results always reflect whatever was stored most recently.
 */
public class PRICING {

    /**
     * Finds the ZohoPricing entry whose service equals service_title, ignoring case. It looks
     * first in the current city's list and then in the Dubai list. If neither list has a match, it
     * returns a new, empty ZohoPricing.
     */
    public static ZohoPricing getCityBasedPricing(Context context, String fileName, String service_title) {
        // Preferences is read under the same name as the asset file, so a stored copy of the JSON
        // takes the place of the bundled file whenever it is not empty.
        String jleson = Preferences.getString(fileName);
        Map<String, Object> data = new HashMap<>();
        try {
            if (CUtils.isEmpty(jleson)) {
                // The bundled asset is read only when nothing usable is stored. Lines are joined
                // without separators, which keeps the JSON valid because line breaks are only
                // whitespace between tokens.
                BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
                StringBuilder sb = new StringBuilder();
                String mLine = reader.readLine();
                while (mLine != null) {
                    sb.append(mLine);
                    mLine = reader.readLine();
                }
                reader.close();
                jleson = sb.toString();
            }
            // The top level is an object keyed by city name, and each value is a list of pricing
            // entries. Parsing into a raw HashMap leaves each value untyped, so the chosen city's
            // value is serialised back to JSON and parsed again with the TypeToken list type.
            data = JsonUtil.getInstance().fromJson(jleson, HashMap.class);

            Type type = new TypeToken<List<ZohoPricing>>() {
            }.getType();
            List<ZohoPricing> pricing = new ArrayList<>();

            // Example: if the current city is Sharjah and the file has no Sharjah key, the Dubai
            // list is searched instead.
            if (data.containsKey(USER.getCurrentCity())) {
                pricing = JsonUtil.getInstance().fromJson(JsonUtil.getInstance().toJson(data.get(USER.getCurrentCity())), type);
            } else {
                pricing = JsonUtil.getInstance().fromJson(JsonUtil.getInstance().toJson(data.get("Dubai")), type);
            }

            // The null guard covers a city whose list could not be obtained. Among entries whose
            // service matches, the first one in list order is returned.
            for (int i = 0; pricing != null && i < pricing.size(); i++) {
                if (pricing.get(i).getService().equalsIgnoreCase(service_title)) {
                    return pricing.get(i);
                }
            }
        } catch (Exception ex) {
            // A failure while reading, parsing or matching is logged, and control moves on to the
            // Dubai search below using whatever data held when the failure happened.
            LOGGER.log(LocationUtils.class, ex);
        }

        // Fall back to the Dubai pricing
        Type type = new TypeToken<List<ZohoPricing>>() {
        }.getType();
        // This second search also runs when the city list was read but held no matching service.
        // When data is still the initial empty map, no list is obtained and the loop is skipped.
        List<ZohoPricing> pricing = JsonUtil.getInstance().fromJson(JsonUtil.getInstance().toJson(data.get("Dubai")), type);
        for (int i = 0; pricing != null && i < pricing.size(); i++) {
            if (pricing.get(i).getService().equalsIgnoreCase(service_title)) {
                return pricing.get(i);
            }
        }
        // Callers get an empty object here rather than null, so they have to inspect its fields to
        // tell that nothing matched.
        return  new ZohoPricing();
    }

    /**
     * Builds a new, hard-coded MovingPrices on each call. It holds three full-move tariffs with
     * features and prices by home size, plus transport charges from three origin cities to seven
     * destinations.
     */
    public static MovingPrices getMovingPrices(Context context) {
        MovingPrices movingPrices = new MovingPrices();

        //Creating tariffs
        MovingPrices.Tariff tariffStandard =  new MovingPrices.Tariff();
        tariffStandard.setId(1);
        tariffStandard.setName("Standard mover");
        tariffStandard.setTagline("Most Popular");
        // Only the standard tariff gets card type NOTICEABLE; premium and budget both use NORMAL.
        tariffStandard.setCardType("NOTICEABLE");
        tariffStandard.setMoveProviderCatergory("Standard companies");
        // Double-brace initialisation creates an anonymous ArrayList subclass whose initializer
        // adds the bullet lines. Each line already carries its leading dash for display.
        ArrayList<String> standardList = new ArrayList<String>() {{
            add("- Professionally trained team");
            add("- Standard packing and unpacking materials");
            add("- Mover with customer rating above 4 out of 5");
        }};
        tariffStandard.setGreatForList(standardList);

        MovingPrices.Details tariffStandardDetails = new MovingPrices.Details();

            MovingPrices.Features tariffStandardTeam = new MovingPrices.Features();
            tariffStandardTeam.setTitle("Team");
            tariffStandardTeam.setPerks(new HashMap<String, String>(){{ put("Trucks", "Closed"); put("Uniform", "Yes"); }});

            MovingPrices.Features tariffStandardMaterial = new MovingPrices.Features();
            tariffStandardMaterial.setTitle("Material used");
            tariffStandardMaterial.setPerks(new HashMap<String, String>(){{ put("Hanging Boxes for Clothes", "Yes"); put("Bubble Wrap", "No"); put("Boxes", "Premium Quality"); }});

            MovingPrices.Features tariffStandardService = new MovingPrices.Features();
            tariffStandardService.setTitle("Quality of service");
            tariffStandardService.setPerks(new HashMap<String, String>(){{ put("Customer Rating", "4+"); put("Warranty", "No"); }});

            // The features list keeps the order in which the entries are added: Team, Material
            // used, Quality of service. The perk maps inside are plain HashMaps, so the order of
            // their keys is not defined.
            List<MovingPrices.Features> tariffStandardFeatures = new ArrayList<MovingPrices.Features>() {{
                add(tariffStandardTeam);
                add(tariffStandardMaterial);
                add(tariffStandardService);
            }};
        tariffStandardDetails.setFeatures(tariffStandardFeatures);

            MovingPrices.Pricing tariffStandardApartment =  new MovingPrices.Pricing();
            tariffStandardApartment.setType("Apartment");
            // Price keys are bedroom counts written as strings, plus Studio, so a lookup has to
            // use the same string form. Example: a two-bedroom standard apartment is looked up
            // with "2" and costs 1900.
            tariffStandardApartment.setPriceBySize(new HashMap<String, Integer>(){{ put("1", 1300); put("2", 1900); put("3", 2650); put("4", 3500); put("Studio", 950); }});

            MovingPrices.Pricing tariffStandardVilla =  new MovingPrices.Pricing();
            tariffStandardVilla.setType("Villa");
            // Standard villa sizes start at two bedrooms and have no Studio key.
            tariffStandardVilla.setPriceBySize(new HashMap<String, Integer>(){{ put("2", 2400); put("3", 3150); put("4", 3999); put("5", 4999); }});

            List<MovingPrices.Pricing> standardPricing = new ArrayList<MovingPrices.Pricing>() {{
                add(tariffStandardApartment);
                add(tariffStandardVilla);
            }};
        tariffStandardDetails.setPricing(standardPricing);
        tariffStandard.setDetails(tariffStandardDetails);


        // The premium tariff adds a fourth feature group, Services Included, so its features list
        // has four entries where the other two tariffs have three.
        MovingPrices.Tariff tariffPremium =  new MovingPrices.Tariff();
        tariffPremium.setId(2);
        tariffPremium.setName("Premium mover");
        tariffPremium.setTagline("Peace of mind");
        tariffPremium.setCardType("NORMAL");
        tariffPremium.setMoveProviderCatergory("Premium companies");
        ArrayList<String> premiumList = new ArrayList<String>() {{
            add("- Internationally certified mover");
            add("- Premium packing and unpacking");
            add("- Mover with customer rating above 4 out of 5");
        }};
        tariffPremium.setGreatForList(premiumList);

        MovingPrices.Details tariffPremiumDetails = new MovingPrices.Details();

        MovingPrices.Features tariffPremiumTeam = new MovingPrices.Features();
        tariffPremiumTeam.setTitle("Team");
        tariffPremiumTeam.setPerks(new HashMap<String, String>(){{ put("Trucks", "Closed"); put("Uniform", "Yes"); }});

        MovingPrices.Features tariffPremiumMaterial = new MovingPrices.Features();
        tariffPremiumMaterial.setTitle("Material used");
        tariffPremiumMaterial.setPerks(new HashMap<String, String>(){{ put("Boxes", "International Quality"); put("Bubble Wrap", "Yes"); put("Hanging Boxes for Clothes", "Yes"); }});

        MovingPrices.Features tariffPremiumServices = new MovingPrices.Features();
        tariffPremiumServices.setTitle("Services Included");
        tariffPremiumServices.setPerks(new HashMap<String, String>(){{ put("Packing", "Yes"); put("Unpacking Skills", "Yes"); put("Disassembly/ Assembly", "Yes"); }});

        MovingPrices.Features tariffPremiumService = new MovingPrices.Features();
        tariffPremiumService.setTitle("Quality of service");
        tariffPremiumService.setPerks(new HashMap<String, String>(){{ put("Customer Rating", "4+"); put("Warranty", "No"); }});

        List<MovingPrices.Features> tariffPremiumFeatures = new ArrayList<MovingPrices.Features>() {{
            add(tariffPremiumTeam);
            add(tariffPremiumMaterial);
            add(tariffPremiumServices);
            add(tariffPremiumService);
        }};
        tariffPremiumDetails.setFeatures(tariffPremiumFeatures);

        MovingPrices.Pricing tariffPremiumApartment =  new MovingPrices.Pricing();
        tariffPremiumApartment.setType("Apartment");
        // Premium apartments have no Studio key, unlike the standard and budget tariffs, so a
        // studio lookup on this tariff gets null from the HashMap.
        tariffPremiumApartment.setPriceBySize(new HashMap<String, Integer>(){{ put("1", 1600); put("2", 2500); put("3", 3250); put("4", 4000); }});

        MovingPrices.Pricing tariffPremiumVilla =  new MovingPrices.Pricing();
        tariffPremiumVilla.setType("Villa");
        // Example: a four-bedroom villa costs 4750 on premium against 3999 on standard.
        tariffPremiumVilla.setPriceBySize(new HashMap<String, Integer>(){{ put("2", 3000); put("3", 3750); put("4", 4750); put("5", 5750); }});

        List<MovingPrices.Pricing> premiumPricing = new ArrayList<MovingPrices.Pricing>() {{
            add(tariffPremiumApartment);
            add(tariffPremiumVilla);
        }};
        tariffPremiumDetails.setPricing(premiumPricing);
        tariffPremium.setDetails(tariffPremiumDetails);


        MovingPrices.Tariff tariffBudget =  new MovingPrices.Tariff();
        tariffBudget.setId(3);
        tariffBudget.setName("Budget mover");
        tariffBudget.setTagline("Saver option");
        tariffBudget.setCardType("NORMAL");
        tariffBudget.setMoveProviderCatergory("Budget companies");
        ArrayList<String> budgetList = new ArrayList<String>() {{
            add("- Experienced labour");
            add("- Recycled packing materials");
            add("- Mover with customer rating above 3.5 out of 5");
        }};
        tariffBudget.setGreatForList(budgetList);

        MovingPrices.Details tariffBudgetDetails = new MovingPrices.Details();

        MovingPrices.Features tariffBudgetTeam = new MovingPrices.Features();
        tariffBudgetTeam.setTitle("Team");
        tariffBudgetTeam.setPerks(new HashMap<String, String>(){{ put("Trucks", "Open"); put("Uniform", "Yes"); }});

        MovingPrices.Features tariffBudgetMaterial = new MovingPrices.Features();
        tariffBudgetMaterial.setTitle("Material used");
        tariffBudgetMaterial.setPerks(new HashMap<String, String>(){{ put("Boxes", "Normal Quality"); put("Bubble Wrap", "No"); put("Hanging Boxes for Clothes", "No"); }});

        MovingPrices.Features tariffBudgetService = new MovingPrices.Features();
        tariffBudgetService.setTitle("Quality of service");
        tariffBudgetService.setPerks(new HashMap<String, String>(){{ put("Customer Rating", "3.5+"); put("Offers insurance?", "No"); }});

        List<MovingPrices.Features> tariffBudgetFeatures = new ArrayList<MovingPrices.Features>() {{
            add(tariffBudgetTeam);
            add(tariffBudgetMaterial);
            add(tariffBudgetService);
        }};
        tariffBudgetDetails.setFeatures(tariffBudgetFeatures);

        MovingPrices.Pricing tariffBudgetApartment =  new MovingPrices.Pricing();
        tariffBudgetApartment.setType("Apartment");
        // Budget apartment prices run from 750 for a studio to 3000 for four bedrooms.
        tariffBudgetApartment.setPriceBySize(new HashMap<String, Integer>(){{ put("1", 1000); put("2", 1500); put("3", 2350); put("4", 3000); put("Studio", 750); }});

        MovingPrices.Pricing tariffBudgetVilla =  new MovingPrices.Pricing();
        tariffBudgetVilla.setType("Villa");
        // The budget villa map is empty, so every villa size lookup on this tariff finds no price.
        tariffBudgetVilla.setPriceBySize(new HashMap<String, Integer>(){{ }});

        List<MovingPrices.Pricing> budgetPricing = new ArrayList<MovingPrices.Pricing>() {{
            add(tariffBudgetApartment);
            add(tariffBudgetVilla);
        }};
        tariffBudgetDetails.setPricing(budgetPricing);
        tariffBudget.setDetails(tariffBudgetDetails);

        // The tariffs are listed as standard, premium, budget, and their ids 1 to 3 follow that
        // order.
        List<MovingPrices.Tariff> tariffList = new ArrayList<>();
        tariffList.add(tariffStandard);
        tariffList.add(tariffPremium);
        tariffList.add(tariffBudget);

        //Creating Transportation charges list from city 1
        MovingPrices.TransportationCharges charges1 = new MovingPrices.TransportationCharges();
        // Charges are keyed first by origin and then by destination name; a move within the same
        // city costs 0. Example: Dubai to Sharjah adds 50, and Sharjah to Ajman adds 150.
        charges1.setFrom("Dubai");
        HashMap<String, Integer> city1Charges = new HashMap<>();
        city1Charges.put("Dubai", 0);
        city1Charges.put("Abu Dhabi", 300);
        city1Charges.put("Sharjah", 50);
        city1Charges.put("Ajman", 300);
        city1Charges.put("Fujairah", 500);
        city1Charges.put("Ras Al Khaimah", 300);
        city1Charges.put("Umm al Quwain", 300);
        charges1.setTo(city1Charges);

        MovingPrices.TransportationCharges charges2 = new MovingPrices.TransportationCharges();
        charges2.setFrom("Abu Dhabi");
        HashMap<String, Integer> city2Charges = new HashMap<>();
        city2Charges.put("Dubai", 300);
        city2Charges.put("Abu Dhabi", 0);
        city2Charges.put("Sharjah", 300);
        city2Charges.put("Ajman", 500);
        city2Charges.put("Fujairah", 500);
        city2Charges.put("Ras Al Khaimah", 500);
        city2Charges.put("Umm al Quwain", 500);
        charges2.setTo(city2Charges);

        MovingPrices.TransportationCharges charges3 = new MovingPrices.TransportationCharges();
        charges3.setFrom("Sharjah");
        HashMap<String, Integer> city3Charges = new HashMap<>();
        city3Charges.put("Dubai", 50);
        city3Charges.put("Abu Dhabi", 300);
        city3Charges.put("Sharjah", 0);
        city3Charges.put("Ajman", 150);
        city3Charges.put("Fujairah", 500);
        city3Charges.put("Ras Al Khaimah", 300);
        city3Charges.put("Umm al Quwain", 300);
        charges3.setTo(city3Charges);

        // Only Dubai, Abu Dhabi and Sharjah appear as origins. Ajman, Fujairah, Ras Al Khaimah and
        // Umm al Quwain appear only as destinations, so a move starting in one of them has no
        // charge row.
        List<MovingPrices.TransportationCharges> charges = new ArrayList<>();
        charges.add(charges1);
        charges.add(charges2);
        charges.add(charges3);

        movingPrices.setTariffList(tariffList);
        movingPrices.setTransportationCharges(charges);
        return movingPrices;
    }

    /**
     * Builds the small-move counterpart of getMovingPrices. It has three tariffs, each with a
     * starting price and a descriptive text instead of a Details object, plus its own transport
     * charge table.
     */
    public static MovingPrices getSmallMovingPrices(Context context) {
        MovingPrices movingPrices = new MovingPrices();

        //Creating tariffs
        MovingPrices.Tariff smallTariffStandard =  new MovingPrices.Tariff();
        smallTariffStandard.setId(1);
        smallTariffStandard.setName("Truck, driver & a helping hand");
        smallTariffStandard.setTagline("Most Popular");
        smallTariffStandard.setCardType("NOTICEABLE");
        smallTariffStandard.setMoveProviderCatergory("Budget companies");
        ArrayList<String> greatForList = new ArrayList<String>() {{
            add("\tPacking, pick up and delivery services for moving 2 to 3 pieces of furniture or 5 to 10 boxes.");
        }};
        smallTariffStandard.setGreatForList(greatForList);
        // Small-move tariffs get a starting price and never a Details object here, so code reading
        // features or size prices from them finds none set.
        smallTariffStandard.setStartingPrice(449);
        smallTariffStandard.setDescriptiveDetails("We'll help find you a delivery truck and a helping hand to help " +
                                                  "pick up the items, load them into a truck, and deliver them to their destination.");

        MovingPrices.Tariff smallTariffPremium =  new MovingPrices.Tariff();
        smallTariffPremium.setId(2);
        smallTariffPremium.setName("Truck & driver");
        smallTariffPremium.setTagline("Saver option");
        smallTariffPremium.setCardType("NORMAL");
        smallTariffPremium.setMoveProviderCatergory("Budget companies");
        // greatForList is pointed at a new list rather than cleared, so the list already handed to
        // the first tariff keeps its own entry.
        greatForList = new ArrayList<String>() {{
            add("\tPick up and delivery of a single item or a few boxes on a single trip with a driver. This doesn't include packing, heavy lifting, or assembly.");
        }};
        smallTariffPremium.setGreatForList(greatForList);
        // The starting prices are 449 for id 1, 249 for id 2 and 649 for id 3, so the cheapest
        // tariff sits second in the list.
        smallTariffPremium.setStartingPrice(249);
        smallTariffPremium.setDescriptiveDetails("We\u2019ll book a delivery truck and driver to load your items, and " +
                "deliver them to the location.");

        MovingPrices.Tariff smallTariffBudget =  new MovingPrices.Tariff();
        smallTariffBudget.setId(3);
        smallTariffBudget.setName("Truck, driver & a small crew");
        smallTariffBudget.setTagline("Smart Move");
        smallTariffBudget.setCardType("NORMAL");
        smallTariffBudget.setMoveProviderCatergory("Budget companies");
        greatForList = new ArrayList<String>() {{
            add("\tPacking, pick up, delivery, and reassembly services for moving 4 to 5 pieces of " +
                    "furniture or more than 10 boxes.");
        }};
        smallTariffBudget.setGreatForList(greatForList);
        smallTariffBudget.setStartingPrice(649);
        smallTariffBudget.setDescriptiveDetails("We'll help find you a delivery truck and a couple of helping hands " +
            "to help pick up the items, load them into a truck, and deliver them to their destination.");

        List<MovingPrices.Tariff> tariffList = new ArrayList<>();
        tariffList.add(smallTariffStandard);
        tariffList.add(smallTariffPremium);
        tariffList.add(smallTariffBudget);

        //Creating Transportation charges list from city 1
        MovingPrices.TransportationCharges charges1 = new MovingPrices.TransportationCharges();
        // The origins and destinations match getMovingPrices, but several amounts differ. Dubai to
        // Sharjah is 150 here against 50 for full moves, and Abu Dhabi to Ajman is 300 against
        // 500.
        charges1.setFrom("Dubai");
        HashMap<String, Integer> city1Charges = new HashMap<>();
        city1Charges.put("Dubai", 0);
        city1Charges.put("Abu Dhabi", 300);
        city1Charges.put("Sharjah", 150);
        city1Charges.put("Ajman", 300);
        city1Charges.put("Fujairah", 500);
        city1Charges.put("Ras Al Khaimah", 300);
        city1Charges.put("Umm al Quwain", 300);
        charges1.setTo(city1Charges);

        MovingPrices.TransportationCharges charges2 = new MovingPrices.TransportationCharges();
        charges2.setFrom("Abu Dhabi");
        HashMap<String, Integer> city2Charges = new HashMap<>();
        city2Charges.put("Dubai", 300);
        city2Charges.put("Abu Dhabi", 0);
        city2Charges.put("Sharjah", 150);
        city2Charges.put("Ajman", 300);
        city2Charges.put("Fujairah", 500);
        city2Charges.put("Ras Al Khaimah", 300);
        city2Charges.put("Umm al Quwain", 300);
        charges2.setTo(city2Charges);

        MovingPrices.TransportationCharges charges3 = new MovingPrices.TransportationCharges();
        charges3.setFrom("Sharjah");
        HashMap<String, Integer> city3Charges = new HashMap<>();
        city3Charges.put("Dubai", 150);
        city3Charges.put("Abu Dhabi", 300);
        city3Charges.put("Sharjah", 0);
        city3Charges.put("Ajman", 300);
        city3Charges.put("Fujairah", 500);
        city3Charges.put("Ras Al Khaimah", 300);
        city3Charges.put("Umm al Quwain", 300);
        charges3.setTo(city3Charges);

        List<MovingPrices.TransportationCharges> charges = new ArrayList<>();
        charges.add(charges1);
        charges.add(charges2);
        charges.add(charges3);

        movingPrices.setTariffList(tariffList);
        movingPrices.setTransportationCharges(charges);
        return movingPrices;
    }

    /**
     * Returns the cached PRICE_PLAN object itself, not a boolean, whatever the name suggests.
     */
    public static PricePlan hasPricePlan() {
        PricePlan pricePlan = Preferences.getObject("PRICE_PLAN", PricePlan.class);
        return pricePlan;
    }

    /**
     * Per-service plans are stored under PRICE_PLAN_ followed by the numeric service id, for
     * example PRICE_PLAN_181.
     */
    public static LWPricePlan hasPricePlan(int serviceId) {
        LWPricePlan lwPlan = Preferences.getObject("PRICE_PLAN_" + serviceId, LWPricePlan.class);
        return lwPlan;
    }

    /**
     * Reads the same key as hasPricePlan(int) but deserialises it as PaintingPricePlan, so one
     * cached entry can be viewed through either model depending on the caller.
     */
    public static PaintingPricePlan hasPaintingPricePlan(int serviceId) {
        PaintingPricePlan pricePlan = Preferences.getObject("PRICE_PLAN_" + serviceId, PaintingPricePlan.class);
        return pricePlan;
    }

    /**
     * Reduces the cached PRICE_PLAN to four numbers for one booking length: package id, hourly
     * rate, cleaning-material extra and Friday surcharge. It returns null when no plan is cached.
     */
    public static SimplifiedPricePlan getSimplifiedPricePlan(int bookingHours) {
        PricePlan pricePlan = Preferences.getObject("PRICE_PLAN", PricePlan.class);

        if (pricePlan != null) {
            // 50 is the rate used when no charge entry's value equals bookingHours. Example: with
            // charges {2 hours: 45, 3 hours: 40}, a 3-hour booking gets 40 and a 5-hour booking
            // gets 50; the first matching entry wins.
            int rate = 50;
            int packageId = pricePlan.getId();
            for (int i = 0; i < pricePlan.getPricePlanCharges().size(); i++) {
                if (pricePlan.getPricePlanCharges().get(i).getValue() == bookingHours) {
                    rate = pricePlan.getPricePlanCharges().get(i).getRate();
                    break;
                }
            }
            // The material and Friday amounts are the same whatever bookingHours is. The cost
            // methods add them to the hourly rate before multiplying, so they are charged per hour
            // per cleaner.
            int cleaningMaterial = pricePlan.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL();
            int fridaySurcharge = pricePlan.getPlanAdditionalChargesAsMap().getFRIDAY_SURCHARGE();

            return new SimplifiedPricePlan(packageId, rate, cleaningMaterial, fridaySurcharge);
        } else {
            return null;
        }
    }

    /**
     * Reads the same PRICE_PLAN entry as hasPricePlan() with no arguments.
     */
    public static PricePlan getPricePlan() {
        PricePlan pricePlan = Preferences.getObject("PRICE_PLAN", PricePlan.class);
        return pricePlan;
    }

    /**
     * Cost of a new booking: (rate for its hours, plus the Friday surcharge if its date is a
     * Friday, plus the material extra if equipment is wanted) times hours times cleaners. Example:
     * rate 40, surcharge 10, material 5, a Friday with equipment, 3 hours and 2 cleaners gives 55
     * × 6 = 330.
     */
    public static int calculateCost(RequestSMBooking booking) {
        // A cached PRICE_PLAN is required. Without one this gets null, and the next call on it
        // throws NullPointerException.
        SimplifiedPricePlan pricePlan = PRICING.getSimplifiedPricePlan(booking.getBookingHours());

        String bookingDate = booking.getBookingDate();
        int rate = pricePlan.getRate();

        // Whether the surcharge applies depends only on DateUtils.isFriday reading the booking's
        // date string.
        if (DateUtils.isFriday(bookingDate)) {
            rate += pricePlan.getFridaySurcharge();
        }

        int equipmentsExtra = pricePlan.getCleaningMaterial();

        int totalRate = rate + (booking.bringEquipment() ? equipmentsExtra : 0);

        int minimumBookingHours = booking.getBookingHours();
        int cleaners = booking.getBookingCleaners();

        // Integer arithmetic throughout: the result is exact, with no rounding, as long as it
        // stays within int range.
        return totalRate * (minimumBookingHours * cleaners);
    }

    /**
     * Minimum Friday price for a new booking. It always uses the 2-hour rate and always adds the
     * Friday surcharge, without reading the booking's date or hours. Example: rate 45, surcharge
     * 10, no material, 3 cleaners gives 55 × 2 × 3 = 330.
     */
    public static int calculateFridayCost(RequestSMBooking booking) {
        SimplifiedPricePlan pricePlan = PRICING.getSimplifiedPricePlan(2);

        int rate = pricePlan.getRate();

        rate += pricePlan.getFridaySurcharge();

        int equipmentsExtra = pricePlan.getCleaningMaterial();

        int totalRate = rate + (booking.bringEquipment() ? equipmentsExtra : 0);

        // The hours are fixed at 2, matching the rate looked up for 2 hours above, so the cleaner
        // count and the material flag are the only inputs taken from the booking.
        int minimumBookingHours = 2;
        int cleaners = booking.getBookingCleaners();

        return totalRate * (minimumBookingHours * cleaners);
    }

    /**
     * Same calculation as the RequestSMBooking overload, but for an existing booking, reading its
     * material flag and cleaner count through the SMBooking getters.
     */
    public static int calculateFridayCost(SMBooking booking) {
        SimplifiedPricePlan pricePlan = PRICING.getSimplifiedPricePlan(2);

        int rate = pricePlan.getRate();

        rate += pricePlan.getFridaySurcharge();

        int equipmentsExtra = pricePlan.getCleaningMaterial();

        int totalRate = rate + (booking.getNeedMaterial() ? equipmentsExtra : 0);

        int minimumBookingHours = 2;
        int cleaners = booking.getNumberOfCleaners();

        return totalRate * (minimumBookingHours * cleaners);
    }

    /**
     * Reprices an existing booking after its hours or date change. The rate and Friday check use
     * updatedHours and updatedDate, while the cleaner count and material flag still come from the
     * booking.
     */
    public static int calculateCost(SMBooking booking, int updatedHours, String updatedDate) {
        SimplifiedPricePlan pricePlan = PRICING.getSimplifiedPricePlan(updatedHours);

        // The booking's own date is not read, so the surcharge follows the new date even when only
        // the hours changed.
        String bookingDate = updatedDate;
        int rate = pricePlan.getRate();

        if (DateUtils.isFriday(bookingDate)) {
            rate += pricePlan.getFridaySurcharge();
        }

        int equipmentsExtra = pricePlan.getCleaningMaterial();

        int totalRate = rate + (booking.getNeedMaterial() ? equipmentsExtra : 0);

        int minimumBookingHours = updatedHours;
        int cleaners = booking.getNumberOfCleaners();

        return totalRate * (minimumBookingHours * cleaners);
    }

    /**
     * Returns the cached profile's wallet total, or 0 when no USER_PROFILE is cached or the
     * profile has no wallet.
     */
    public static double getWalletAmount() {
        Profile profile = Preferences.getObject("USER_PROFILE", Profile.class);
        boolean noProfile = profile == null;
        // Short-circuiting on noProfile means getWallet is only called on a non-null profile.
        boolean walletNotFound = noProfile || (profile.getWallet() == null);
        return (!noProfile && !walletNotFound) ? (profile.getWallet().getTotalAmount()) : 0;
    }

    /**
     * Rewrites a price string such as "45 per hour" into amount, currency and a short unit, for
     * example "45 AED/hr".
     */
    public static String getFormattedPrice(String price, String currency) {
        String number;

        try {
            // The first space-separated token is taken as the amount. A price with no space gives
            // back the whole string, which leaves an empty unit below.
            number = price.split(" ")[0];
        } catch (Exception e) {
            number = price;
        }

        // Removing the amount and trimming leaves the unit text, for example "per hour" or "per
        // CBM".
        String priceBy = price.replace(number, "").trim();

        // Units not listed fall to default and are kept as they are, joined straight after the
        // currency with no space. An empty unit leaves just the amount and currency.
        switch (priceBy) {
            default:
                break;

            case "per hour":
            case "per Hour":
                priceBy = "/hr";
                break;

            case "per Month":
            case "per month":
                priceBy = "/month";
                break;

            case "per Year":
            case "per year":
                priceBy = "/year";
                break;

            case "per CBM":
                priceBy = "/CBM";
                break;
       }

        // Example: price "1200 per month" with currency "AED" becomes "1200 AED/month".
        number = number + " " + currency + "" + priceBy;
        return number;
    }

    /**
     * Divides the total by cleaners and then by hours before CUtils.getInt. Example: 300 for 2
     * cleaners over 3 hours gives 50. The division is done in double, so a zero divisor gives an
     * infinite or NaN value instead of an ArithmeticException.
     */
    public static String getHourly(double totalPrice, int noOfHours, int cleaners) {
        String pricePlan = CUtils.getInt(totalPrice / cleaners / noOfHours) + "";
        return pricePlan;
    }

    /**
     * Hourly price of a subscription plan without cleaning material.
     */
    public static String getSubscriptionHourly(SubscriptionPricePlan pricePlan) {
        return getSubscriptionHourly(pricePlan, false);
    }

    /**
     * Turns a plan's monthly charge into a per-hour, per-cleaner price. Only the first plan charge
     * entry is read, and cleaning material is added only when requested and the plan has
     * additional charges.
     */
    public static String getSubscriptionHourly(SubscriptionPricePlan pricePlan, boolean materialPriceRequired) {
        double cost = pricePlan.getPlanChargesDtoList().get(0).getRate();
        cost = cost + (materialPriceRequired && pricePlan.getPlanAdditionalChargesAsMap() != null ? (pricePlan.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL()) : 0);
        double no_of_cleaners = pricePlan.getPlanChargesDtoList().get(0).getConstantJson().getNO_OF_CLEANERS();
        double no_of_hours = pricePlan.getPlanChargesDtoList().get(0).getConstantJson().getHOURS();
        // An empty WEEKDAYS array counts as one visit a week, which keeps the divisor from being
        // zero on that account.
        int weekdays = pricePlan.getPlanChargesDtoList().get(0).getConstantJson().getWEEKDAYS().length == 0 ? 1 : pricePlan.getPlanChargesDtoList().get(0).getConstantJson().getWEEKDAYS().length;
        // 4.3333335 is the float closest to 52/12, the average number of weeks in a month.
        float numberOfWeekInMonth = 4.3333335f;
        // Example: 1040 a month for one weekday, one cleaner and 4 hours gives 1040 / (1 × 1 × 4 ×
        // 4.3333335), about 60.0, shown as "60".
        String pricePlan1 = Math.round(cost / (weekdays * no_of_cleaners * no_of_hours * numberOfWeekInMonth))+ "";
        return pricePlan1;
    }

    /**
     * Takes a monthly total and assumes one visit a week. Example: 520 for 2 hours and 1 cleaner
     * gives 520 / 8.666667, about 60.
     */
    public static String getSubscriptionHourly(double totalPrice, int noOfHours, int cleaner) {
        float numberOfWeekInMonth = 4.3333335f;
        float noOfDaysBW = 1;

        int no_of_cleaners = cleaner;
        String pricePlan = Math.round(totalPrice / (no_of_cleaners * noOfDaysBW * noOfHours * numberOfWeekInMonth)) + "";
        return pricePlan;
    }

    /**
     * A noOfDays of 0 is treated as one day a week. Example: 1560 for 3 days, 1 cleaner and 2
     * hours gives 1560 / 26 = 60.
     */
    public static String getSubscriptionHourly(double totalPrice, int noOfHours, int cleaner, int noOfDays) {
        float numberOfWeekInMonth = 4.3333335f;

        int no_of_cleaners = cleaner;
        int weekdays = noOfDays == 0 ? 1 : noOfDays;
        String pricePlan = (int) Math.round(totalPrice / (no_of_cleaners * weekdays * noOfHours * numberOfWeekInMonth)) + "";
        return pricePlan;
    }

    /**
     * A null or empty days array counts as one day a week; otherwise each array entry counts as
     * one weekday.
     */
    public static String getSubscriptionHourly(double totalPrice, int noOfHours, int cleaner, int days[]) {
        float numberOfWeekInMonth = 4.3333335f;
        int no_of_cleaners = cleaner;
        int weekdays = 1;
        if (days != null && days.length > 0) {
            weekdays = days.length;
        }
        // Math.round of a double returns a long, which is cast to int before being turned into a
        // string.
        String pricePlan = (int) Math.round(totalPrice / (no_of_cleaners * weekdays * noOfHours * numberOfWeekInMonth)) + "";
        return pricePlan;
    }

    /**
     * Monthly price as a string: the first charge entry's rate, plus cleaning material when
     * requested and when the plan has additional charges.
     */
    public static String getSubscriptionMonthlyCost(SubscriptionPricePlan pricePlan, boolean materialPriceRequired) {
        String pricePlan1 = String.valueOf(pricePlan.getPlanChargesDtoList().get(0).getRate() + (materialPriceRequired && pricePlan.getPlanAdditionalChargesAsMap() != null ? (pricePlan.getPlanAdditionalChargesAsMap().getCLEANING_MATERIAL()) : 0));
        return pricePlan1;
    }

    /**
     * Filters the cached subscription plans down to one-cleaner plans matching the frequency
     * label, then marks the first one left as selected.
     */
    public static List<SubscriptionPricePlan> getSubscriptionPlans(String time) {
        List<SubscriptionPricePlan> getSubscriptionPlans = Preferences.getList("SUBSCRIPTION_PRICE_PLAN");
        String packageType = time;
        int weekdays = 0;
        // Labels not listed pass through unchanged and are compared case-insensitively, so
        // "Weekly" still matches a plan whose type is "weekly".
        switch (time){
            // Only the 5 and 6 times a week labels set weekdays. Every other label leaves it at 0,
            // so those labels only match plans whose WEEKDAYS array is empty.
            case "6 times a week":
                weekdays = 6;
                packageType = "daily";
                break;
            case "Once":
            case "مرة واحدة فقط":
            case "تصليحات كراج السيارات":
                packageType = "Once";
                break;
            case "Weekly":
                break;
            case "Every week":
            case "Every Week":
                packageType = "weekly";
                break;
            case "كل أسبوع":
                packageType = "weekly";
                break;
            case "مرة كل أسبوع":
                packageType = "weekly";
                break;
            case "عدد المرات أسبوعياً":
                packageType = "daily";
                break;
            case "عدة أيام في الأسبوع":
                packageType = "daily";
                break;
            case "5 times a week":
                packageType = "daily";
                weekdays = 5;
                break;
        }
        // Plans are removed from the list that Preferences.getList returned. The i-- after each
        // removal makes sure the element that shifted into slot i is still checked.
        for(int i = 0; getSubscriptionPlans != null && i < getSubscriptionPlans.size(); i++) {
            try {
                SubscriptionPricePlan.ConstantJson constantJson = getSubscriptionPlans.get(i).getPlanChargesDtoList().get(0).getConstantJson();
                // A plan stays only with exactly one cleaner, the required package type, and a
                // WEEKDAYS count equal to weekdays. A plan whose fields throw while being read is
                // kept, because the catch skips the removal.
                if (!(1 == constantJson.getNO_OF_CLEANERS() && packageType.equalsIgnoreCase(constantJson.getPACKAGE_TYPE())
                        && constantJson.getWEEKDAYS().length == weekdays)) {
                    getSubscriptionPlans.remove(i);
                    i--;
                }
            } catch (Exception ex) {
            }
        }
        if(getSubscriptionPlans != null && getSubscriptionPlans.size() > 0) {
            // The first plan left is pre-selected; a null or empty result has nothing to select.
            getSubscriptionPlans.get(0).setSelected(true);
        }
        return getSubscriptionPlans;
    }

    /**
     * Finds a plan by cleaners, hours, frequency and days per week. The 5 and 6 times a week
     * labels override noOfWeekDays with 5 or 6.
     */
    public static SubscriptionPricePlan getSubscriptionPlan(int noOfHours, int noOfCleaner, String frequency, int noOfWeekDays) {
        List<SubscriptionPricePlan> getSubscriptionPlans = Preferences.getList("SUBSCRIPTION_PRICE_PLAN");
        SubscriptionPricePlan pricePlanRequired = null;
        switch (frequency){
            case "Once":
            case "مرة واحدة فقط":
            case "تصليحات كراج السيارات":
                frequency = "Once";
                break;
            case "Weekly":
                frequency = "weekly";
                break;
            case "Every week":
            case "Every Week":
                frequency = "weekly";
                break;
            case "كل أسبوع":
                frequency = "weekly";
                break;
            case "مرة كل أسبوع":
                frequency = "weekly";
                break;
            case "5 times a week":
                frequency = "daily";
                noOfWeekDays = 5;
                break;
            case "6 times a week":
                frequency = "daily";
                noOfWeekDays = 6;
                break;
            case "عدد المرات أسبوعياً":
                frequency = "daily";
                break;
            case "عدة أيام في الأسبوع":
                frequency = "daily";
                break;
        }
        // More than one day a week is always a daily package
        String requiredType = "daily";
        if(noOfWeekDays <= 1) {
            requiredType = frequency;
        }

        for(int i = 0; getSubscriptionPlans != null && i < getSubscriptionPlans.size(); i++) {
            try {
                SubscriptionPricePlan.ConstantJson constantJson = getSubscriptionPlans.get(i).getPlanChargesDtoList().get(0).getConstantJson();
                // A plan matches on cleaners, hours and package type, plus either DAYS_PER_WEEK or
                // the WEEKDAYS count. The loop does not stop at a match, so the last matching plan
                // in the cached list is returned, and null if none match.
                if((noOfCleaner == constantJson.getNO_OF_CLEANERS() && noOfHours == constantJson.getHOURS())
                     && (requiredType.toLowerCase().equalsIgnoreCase(constantJson.getPACKAGE_TYPE().toLowerCase()))
                        && (constantJson.getDAYS_PER_WEEK() == noOfWeekDays
                        || constantJson.getWEEKDAYS() != null && constantJson.getWEEKDAYS().length == noOfWeekDays)) {
                    pricePlanRequired = getSubscriptionPlans.get(i);
                }
            } catch (Exception ex) {
            }
        }
        return pricePlanRequired;
    }

    /**
     * Returns the first cached plan matching hours, cleaners and package type, ignoring weekdays.
     * The 5 and 6 times a week labels are not mapped here, so they are compared with PACKAGE_TYPE
     * exactly as written.
     */
    public static SubscriptionPricePlan getSubscriptionPlan(int noOfHours, int noOfCleaner, String frequency) {
        List<SubscriptionPricePlan> getSubscriptionPlans = Preferences.getList("SUBSCRIPTION_PRICE_PLAN");
        switch (frequency){
            case "Once":
            case "مرة واحدة فقط":
            case "تصليحات كراج السيارات":
                frequency = "Once";
                break;
            case "Weekly":
                frequency = "weekly";
                break;
            case "Every week":
            case "Every Week":
                frequency = "weekly";
                break;
            case "كل أسبوع":
                frequency = "weekly";
                break;
            case "مرة كل أسبوع":
                frequency = "weekly";
                break;
            case "عدد المرات أسبوعياً":
                frequency = "daily";
                break;
            case "عدة أيام في الأسبوع":
                frequency = "daily";
                break;
        }
        for(int i = 0; getSubscriptionPlans != null && i < getSubscriptionPlans.size(); i++) {
            try {
                int noOfCleaners = getSubscriptionPlans.get(i).getPlanChargesDtoList().get(0).getConstantJson().getNO_OF_CLEANERS();
                String pType = getSubscriptionPlans.get(i).getPlanChargesDtoList().get(0).getConstantJson().getPACKAGE_TYPE();
                int hours = getSubscriptionPlans.get(i).getPlanChargesDtoList().get(0).getConstantJson().getHOURS();
                if (hours == noOfHours && noOfCleaner == noOfCleaners && frequency.equalsIgnoreCase(pType)) {
                    return getSubscriptionPlans.get(i);
                }
            } catch (Exception ex) {
            }
        }
        return null;
    }

    /**
     * Builds a "(from …/hour)" label for the given cleaner count and frequency, using the same
     * label mapping and weekday filter as getSubscriptionPlans.
     */
    public static String getHoulyPriceForSubscriptionPlan(int cleaners, String time) {
        List<SubscriptionPricePlan> getSubscriptionPlans = Preferences.getList("SUBSCRIPTION_PRICE_PLAN");
        String packageType = time;
        int weekdays = 0;
        switch (time){
            case "6 times a week":
                weekdays = 6;
                packageType = "daily";
                break;
            case "Once":
            case "مرة واحدة فقط":
            case "تصليحات كراج السيارات":
                packageType = "Once";
                break;
            case "Weekly":
                break;
            case "Every week":
            case "Every Week":
                packageType = "weekly";
                break;
            case "كل أسبوع":
                packageType = "weekly";
                break;
            case "مرة كل أسبوع":
                packageType = "weekly";
                break;
            case "عدد المرات أسبوعياً":
                packageType = "daily";
                break;
            case "عدة أيام في الأسبوع":
                packageType = "daily";
                break;
            case "5 times a week":
                packageType = "daily";
                weekdays = 5;
                break;
        }

        int noOfCleaner = cleaners;
        // The cached list is reversed in place before the search, so among matching plans the one
        // stored last is found first.
        Collections.reverse(getSubscriptionPlans);
        for(int i = 0; getSubscriptionPlans != null && i < getSubscriptionPlans.size(); i++) {
            try {
                int weeksdaysL = getSubscriptionPlans.get(i).getPlanChargesDtoList().get(0).getConstantJson().getWEEKDAYS().length;
                int noOfCleaners = getSubscriptionPlans.get(i).getPlanChargesDtoList().get(0).getConstantJson().getNO_OF_CLEANERS();
                String pType = getSubscriptionPlans.get(i).getPlanChargesDtoList().get(0).getConstantJson().getPACKAGE_TYPE();

                // Matching needs the cleaner count, package type and WEEKDAYS count all equal; a
                // plan whose fields throw is skipped.
                if (noOfCleaner == noOfCleaners && packageType.equalsIgnoreCase(pType) && weeksdaysL == weekdays) {
                    SubscriptionPricePlan pricePlan = getSubscriptionPlans.get(i);
                    // Example: with currency "AED" and an hourly price of 60 the result is "(from
                    // AED60/hour)"; no space is put between currency and amount.
                    String aedHourly = USER.getCurrency() + getSubscriptionHourly(pricePlan);
                    aedHourly = "(from " + aedHourly + "/hour)";
                    return aedHourly;
                }
            } catch (Exception ex) {
            }
        }
        // An empty string means no plan matched.
        return "";
    }

    /**
     * Turns the cached per-service plan into a ZohoPricing. Each package is sorted by its type,
     * or, when it has no type, by hours, hourly rate or inches. Returns null when no plan is
     * cached for the service.
     */
    public static ZohoPricing getLWPricePlan(int serviceId) {
        LWPricePlan lWPricePlan = PRICING.hasPricePlan(serviceId);
        ZohoPricing pricePlan = null;
        if (lWPricePlan != null) {
            pricePlan = new ZohoPricing();
            pricePlan.setService(ServicesUtil.getServiceName(serviceId));

            // Packages are copied whole into newPackages and are also sorted one by one into the
            // ZohoPricing fields below.
            if (lWPricePlan.getPlanDetail() != null && lWPricePlan.getPlanDetail().getPackages() != null && lWPricePlan.getPlanDetail().getPackages().size() > 0) {
                pricePlan.setNewPackages(lWPricePlan.getPlanDetail().getPackages());

                for(int i = 0; i < lWPricePlan.getPlanDetail().getPackages().size(); i++) {

                    if (lWPricePlan.getPlanDetail().getPackages().get(i).getType() != null) {
                        // Bed-size types are grouped into one price breakdown per cleaning method.
                        // Each breakdown maps the size to its price, with names passed through
                        // MAPPER.common.
                        switch (lWPricePlan.getPlanDetail().getPackages().get(i).getType()) {
                            case "single":
                            case "king":
                            case "queen":
                            case "pillow":
                                boolean isCreated = false;
                                int index = 0;
                                // Looks for a breakdown whose type equals the mapped method, and
                                // break leaves index on it. Example: packages (steam, single, 100)
                                // then (steam, king, 150) produce one breakdown holding both the
                                // single and king prices.
                                for (index = 0; index < pricePlan.getPriceBreakdown().size(); index++) {
                                    if (pricePlan.getPriceBreakdown().get(index).getType().equalsIgnoreCase(MAPPER.common(lWPricePlan.getPlanDetail().getPackages().get(i).getMethod()))) {
                                        isCreated = true;
                                        break;
                                    }
                                }

                                if (isCreated) {
                                    pricePlan.getPriceBreakdown().get(index).getPriceByType().put(MAPPER.common(lWPricePlan.getPlanDetail().getPackages().get(i).getType()), lWPricePlan.getPlanDetail().getPackages().get(i).getPrice());
                                }else {
                                    ZohoPricing.PriceBreakdown matress_steam = new ZohoPricing.PriceBreakdown(MAPPER.common(lWPricePlan.getPlanDetail().getPackages().get(i).getMethod()));
                                    matress_steam.getPriceByType().put(MAPPER.common(lWPricePlan.getPlanDetail().getPackages().get(i).getType()), lWPricePlan.getPlanDetail().getPackages().get(i).getPrice());
                                    pricePlan.addPriceBreakdown(matress_steam);
                                }
                                break;
                            // steam and normal packages add a flat price together with their
                            // mapped type as a package label.
                            case "steam":
                            case "normal":
                                pricePlan.addPrice(lWPricePlan.getPlanDetail().getPackages().get(i).getPrice());
                                pricePlan.addPackage(MAPPER.common(lWPricePlan.getPlanDetail().getPackages().get(i).getType()));
                                break;
                            // Apartment and villa prices are kept in separate lists, in package
                            // order.
                            case "apartment":
                                pricePlan.addApartmentPrice(lWPricePlan.getPlanDetail().getPackages().get(i).getPrice());
                                break;
                            case "villa":
                                pricePlan.addVillaPrice(lWPricePlan.getPlanDetail().getPackages().get(i).getPrice());
                                break;
                        }
                    }else if (lWPricePlan.getPlanDetail().getPackages().get(i).getHours() > 0){
                        // Hour-based packages add a per-hour price; for example, price 90 for 2
                        // hours adds 45. An hours value with a fractional part of exactly .5 adds
                        // nothing here.
                        if (!(lWPricePlan.getPlanDetail().getPackages().get(i).getHours() % 1 == 0.5)) {
                            double price = lWPricePlan.getPlanDetail().getPackages().get(i).getPrice()/lWPricePlan.getPlanDetail().getPackages().get(i).getHours();
                            pricePlan.addPrice(price);
                        }

                        // A one-hour package also sets the base rate to its price.
                        if (lWPricePlan.getPlanDetail().getPackages().get(i).getHours() == 1) {
                            pricePlan.setRate(lWPricePlan.getPlanDetail().getPackages().get(i).getPrice());
                        }
                    }else if (lWPricePlan.getPlanDetail().getPackages().get(i).getHourlyRate() > 0) {
                        // Packages with no hours but an hourly rate set the rate directly, so a
                        // later package overwrites an earlier rate.
                        pricePlan.setRate(lWPricePlan.getPlanDetail().getPackages().get(i).getHourlyRate());
                    }else if (!CUtils.isEmpty(lWPricePlan.getPlanDetail().getPackages().get(i).getInches())){
                        // Inch-sized packages add a mapped label and their price, in package
                        // order.
                        pricePlan.addPackage(MAPPER.common(lWPricePlan.getPlanDetail().getPackages().get(i).getInches()));
                        pricePlan.addPrice(lWPricePlan.getPlanDetail().getPackages().get(i).getPrice());
                    }else {
                        // A package with no type, hours, hourly rate or inches sets the single
                        // package price, taken from the list's first package.
                        pricePlan.setSinglePackagePrice(lWPricePlan.getPlanDetail().getPackages().get(0).getPrice());
                    }
                }

                // Minimum charges are copied only when they are positive.
                if (lWPricePlan.getPlanDetail().getMinCharges() > 0) {
                    pricePlan.setMinimumCharges(lWPricePlan.getPlanDetail().getMinCharges());
                }


                // Additional charges are copied only when they arrive as a List; any other shape,
                // including null, leaves the field unset.
                if (lWPricePlan.getPlanDetail().getAdditional_charges() instanceof List) {
                    List list  = (List<LWPricePlan.AdditionalCharges>) lWPricePlan.getPlanDetail().getAdditional_charges();
                    pricePlan.setNewAdditionalCharges(list);
                }

            }else if (lWPricePlan.getPlanDetail() != null && serviceId == 181){
                // Service 181 with no packages still gets its minimum charge, whatever the value,
                // while other services without packages get only the service name.
                pricePlan.setMinimumCharges(lWPricePlan.getPlanDetail().getMinCharges());
            }
        }
        return pricePlan;
    }

    /**
     * Wraps the cached painting plan for the service in a ZohoPricing, passing its packages and
     * list-shaped additional charges through unchanged. Returns null when nothing is cached.
     */
    public static ZohoPricing getPaintingPricePlan(int serviceId) {
        PaintingPricePlan paintingPricePlan = PRICING.hasPaintingPricePlan(serviceId);
        ZohoPricing pricePlan = null;
        if (paintingPricePlan != null) {
            pricePlan = new ZohoPricing();
            pricePlan.setService(ServicesUtil.getServiceName(serviceId));
            if (paintingPricePlan.getPlanDetail() != null && paintingPricePlan.getPlanDetail().getPackages() != null && paintingPricePlan.getPlanDetail().getPackages().size() > 0) {
                // Painting packages are not sorted by type; the whole list is handed over as is.
                pricePlan.setPaintingPricePlan(paintingPricePlan.getPlanDetail().getPackages());

                if (paintingPricePlan.getPlanDetail().getAdditional_charges() instanceof List) {
                    List list  = (List) paintingPricePlan.getPlanDetail().getAdditional_charges();
                    pricePlan.setPaintingAdditionalCharges(list);
                }
            }
        }
        // A cached plan without packages gives a ZohoPricing holding only the service name.
        return pricePlan;
    }
}
