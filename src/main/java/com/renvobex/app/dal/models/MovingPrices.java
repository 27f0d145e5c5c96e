/*
 * Plain in-memory price tables for small moves, with no Gson annotations and a setter for nearly
 * every field so they can be filled in code. A MovingPrices holds the tariff list and the
 * city-to-city transport charges; each Tariff carries Details, which split into feature groups and
 * per-home-type price tables. Tariffs can be sorted by starting price, and the screens mark one as
 * selected or expanded and store its computed finalPrice on it.
 */
package com.renvobex.app.dal.models;

import java.util.List;
import java.util.Map;

/**
 * Small-move price tables built in PRICING.getMovingPrices: the tariffs (mover tiers) and the
 * transportation charges between cities.
 */
public class MovingPrices {

    /**
     * Both lists stay null until their setters run.
     */
    private List<Tariff> tariffList;
    private List<TransportationCharges> transportationCharges;

    public List<Tariff> getTariffList() {
        return tariffList;
    }

    public void setTariffList(List<Tariff> tariffList) {
        this.tariffList = tariffList;
    }

    public List<TransportationCharges> getTransportationCharges() {
        return transportationCharges;
    }

    public void setTransportationCharges(List<TransportationCharges> transportationCharges) {
        this.transportationCharges = transportationCharges;
    }

    /**
     * A mover tier with its features and prices; selection, expansion and final price are UI
     * state set by the small-move screens.
     */
    public static class Tariff implements Comparable<Tariff> {
        private int id;
        private String name;
        private String tagline;
        private String cardType;
        private String moveProviderCatergory;
        private List<String> greatForList;
        private Details details;
        /**
         * Primitive, so it reads 0 until a screen sets the computed price.
         */
        private int finalPrice;
        /**
         * selected and expanded start false on a new tariff.
         */
        private boolean selected;
        private boolean expanded;
        /**
         * Boxed, unlike finalPrice, so it can be null; compareTo needs it set.
         */
        private Integer startingPrice;
        private String descriptiveDetails;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTagline() {
            return tagline;
        }

        public void setTagline(String tagline) {
            this.tagline = tagline;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getMoveProviderCatergory() {
            return moveProviderCatergory;
        }

        public void setMoveProviderCatergory(String moveProviderCatergory) {
            this.moveProviderCatergory = moveProviderCatergory;
        }

        public List<String> getGreatForList() {
            return greatForList;
        }

        public void setGreatForList(List<String> greatForList) {
            this.greatForList = greatForList;
        }

        public Details getDetails() {
            return details;
        }

        public void setDetails(Details details) {
            this.details = details;
        }

        public int getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(int finalPrice) {
            this.finalPrice = finalPrice;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public Integer getStartingPrice() {
            return startingPrice;
        }

        public void setStartingPrice(Integer startingPrice) {
            this.startingPrice = startingPrice;
        }

        public String getDescriptiveDetails() {
            return descriptiveDetails;
        }

        public void setDescriptiveDetails(String descriptiveDetails) {
            this.descriptiveDetails = descriptiveDetails;
        }

        /**
         * Orders tariffs by ascending starting price.
         */
        @Override
        public int compareTo(Tariff o) {
            // Integer.compareTo gives a negative result when this price is lower, so
            // Collections.sort puts a tariff starting at 300 before one at 450; equal prices give
            // 0, and the stable Collections.sort then keeps their input order. Both tariffs need a
            // non-null startingPrice, since one is the receiver and the other is unboxed as the
            // argument.
            return getStartingPrice().compareTo(o.getStartingPrice());
        }
    }

    /**
     * Features and prices of a tariff.
     */
    public static class Details {
        private List<Features> features;
        /**
         * A tariff can price several home types, one Pricing entry per type.
         */
        private List<Pricing> pricing;

        public List<Features> getFeatures() {
            return features;
        }

        public void setFeatures(List<Features> features) {
            this.features = features;
        }

        public List<Pricing> getPricing() {
            return pricing;
        }

        public void setPricing(List<Pricing> pricing) {
            this.pricing = pricing;
        }
    }

    /**
     * A feature group (title) with its perks (name to value).
     */
    public static class Features {
        private String title;
        private String value;
        /**
         * Perk names map to their values; iteration order is whatever Map implementation the
         * setter received.
         */
        private Map<String, String> perks;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public Map<String, String> getPerks() {
            return perks;
        }

        public void setPerks(Map<String, String> perks) {
            this.perks = perks;
        }
    }

    /**
     * Prices of one home type (Apartment, Villa) by size ("Studio", "1", "2" ...).
     */
    public static class Pricing {
        private String type;
        /**
         * Sizes are string keys such as "Studio" or "2"; get returns null for a size not in the
         * map, so unboxing that result to int would throw.
         */
        private Map<String, Integer> priceBySize;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Map<String, Integer> getPriceBySize() {
            return priceBySize;
        }

        public void setPriceBySize(Map<String, Integer> priceBySize) {
            this.priceBySize = priceBySize;
        }
    }

    /**
     * Transportation charge from one city to each destination city.
     */
    public static class TransportationCharges {
        private String from;
        /**
         * Keyed by destination city: the charge from one city to another is found in the entry
         * whose from equals the origin, then by to.get of the destination, which is null when that
         * pair is missing.
         */
        private Map<String, Integer> to;

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public Map<String, Integer> getTo() {
            return to;
        }

        public void setTo(Map<String, Integer> to) {
            this.to = to;
        }
    }
}
