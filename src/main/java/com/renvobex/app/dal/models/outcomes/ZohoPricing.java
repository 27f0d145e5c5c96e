/*
 * Holds pricing data for several home services, read from JSON through Gson field names, and turns
 * customer item selections into totals. Packages and prices are parallel lists matched by index.
 * Villa and apartment lists are indexed by house size, and priceBreakdown maps each cleaning type
 * to per-material prices. The mattress, sofa and carpet whole-order totals are raised to
 * minimumCharges, but the per-type variants are not. The add methods create their list or map on
 * first use, so pricing can be built in code as well as deserialised.
 */
package com.renvobex.app.dal.models.outcomes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvobex.app.dal.models.ItemCarpetCleaning;
import com.renvobex.app.dal.models.ItemCleaning;
import com.renvobex.app.utils.CUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZohoPricing {

    /**
     * Parallel to prices: the name at index i is priced by prices at index i. The package lookups
     * depend on this alignment, and getTVMountingPrice also checks that both lists have the same
     * length.
     */
    @SerializedName("packages")
    private List<String> packages;

    @SerializedName("prices")
    private List<Double> prices;

    /**
     * Read by getPestControlPrice and getDeepCleaningPrice, which index this list by house size
     * minus one.
     */
    @SerializedName("villa")
    private List<Double> villa;

    /**
     * Indexed by house size as given, unlike villa, so index 0 corresponds to a house size of
     * zero.
     */
    @SerializedName("apartment")
    private List<Double> apartment;

    /**
     * Floor for the whole-order mattress, sofa and carpet totals; totals below it are replaced by
     * it.
     */
    @SerializedName("minimum_charges")
    private int minimumCharges;

    /**
     * Fallback returned by getRate(int) when the size has no matching entry in prices.
     */
    @SerializedName("rate")
    private double rate;

    /**
     * Single fixed price, read and written through getSinglePackagePrice and
     * setSinglePackagePrice.
     */
    @SerializedName("price")
    private double price;

    @SerializedName("service")
    private String service;

    @SerializedName("price_breakdown")
    private List<PriceBreakdown> priceBreakdown;

    @SerializedName("misc")
    private Map<String, Integer> miscCharges;

    @SerializedName("newPackages")
    private List<LWPricePlan.Packages> newPackages;

    @SerializedName("newAdditionalCharges")
    private List<LWPricePlan.AdditionalCharges> newAdditionalCharges;

    private List<PaintingPricePlan.Packages> paintingPricePlan;
    private List<PaintingPricePlan.AdditionalCharges> paintingAdditionalCharges;

    public void setPaintingAdditionalCharges(List<PaintingPricePlan.AdditionalCharges> paintingAdditionalCharges) {
        this.paintingAdditionalCharges = paintingAdditionalCharges;
    }

    public void setPaintingPricePlan(List<PaintingPricePlan.Packages> paintingPricePlan) {
        this.paintingPricePlan = paintingPricePlan;
    }

    public List<PaintingPricePlan.AdditionalCharges> getPaintingAdditionalCharges() {
        return paintingAdditionalCharges;
    }
    public List<PaintingPricePlan.Packages> getPaintingPricePlan() {
        return paintingPricePlan;
    }
    public List<LWPricePlan.AdditionalCharges> getNewAdditionalCharges() {
        return newAdditionalCharges;
    }

    public void setNewAdditionalCharges(List<LWPricePlan.AdditionalCharges> newAdditionalCharges) {
        this.newAdditionalCharges = newAdditionalCharges;
    }

    public List<LWPricePlan.Packages> getNewPackages() {
        return newPackages;
    }

    public void setNewPackages(List<LWPricePlan.Packages> newPackages) {
        this.newPackages = newPackages;
    }

    public Map<String, Integer> getMiscCharges() {
        return miscCharges;
    }

    /**
     * Creates the map on the first call; adding an existing service name replaces its earlier
     * price.
     */
    public void addMiscCharges(String serviceName, int price) {
        if (miscCharges == null) {
            miscCharges = new HashMap<>();
        }
        miscCharges.put(serviceName, price);
    }

    public void setMiscCharges(Map<String, Integer> miscCharges) {
        this.miscCharges = miscCharges;
    }

    /**
     * Never returns null, because it stores an empty list on first access. The villa, apartment,
     * packages and prices getters can still return null.
     */
    public List<PriceBreakdown> getPriceBreakdown() {
        if (priceBreakdown == null) {
            priceBreakdown = new ArrayList<>();
        }
        return priceBreakdown;
    }

    public void addPriceBreakdown(PriceBreakdown price) {
        if (priceBreakdown == null) {
            priceBreakdown = new ArrayList<>();
        }

        priceBreakdown.add(price);
    }

    public void setPriceBreakdown(List<PriceBreakdown> priceBreakdown) {
        this.priceBreakdown = priceBreakdown;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public List<Double> getVilla() {
        return villa;
    }

    public void addVillaPrice(double villaPrice) {
        if (villa == null) {
            villa = new ArrayList<>();
        }
        villa.add(villaPrice);
    }

    public void setVilla(List<Double> villa) {
        this.villa = villa;
    }

    public List<Double> getApartment() {
        return apartment;
    }

    public void addApartmentPrice(double apartmentPrice) {
        if (apartment == null) {
            apartment = new ArrayList<>();
        }
        apartment.add(apartmentPrice);
    }

    public void setApartment(List<Double> apartment) {
        this.apartment = apartment;
    }

    public double getRate() {
        return rate;
    }

    /**
     * Sizes 1 to 8 map to prices at size minus one when the list is long enough; otherwise rate is
     * returned. Example: size 3 with five prices returns prices.get(2), while size 9 returns rate.
     */
    public double getRate(int size) {
        if (size >= 1 && size <= 8) {
            if (getPrices() != null && getPrices().size() >= size) {
                return prices.get(size - 1);
            }
        }
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getMinimumCharges() {
        return minimumCharges;
    }

    public void setMinimumCharges(int minimumCharges) {
        this.minimumCharges = minimumCharges;
    }

    public List<String> getPackages() {
        return packages;
    }

    public void setPackages(List<String> packages) {
        this.packages = packages;
    }

    public void addPackage(String packageName) {
        if (packages == null) {
            packages = new ArrayList<>();
        }
        packages.add(packageName);
    }

    public List<Double> getPrices() {
        return prices;
    }

    /**
     * Widens the int to double so the list holds only Double values.
     */
    public void addPrice(int price) {
        if (prices == null) {
            prices = new ArrayList<>();
        }
        prices.add((double) price);
    }

    public void addPrice(double price) {
        if (prices == null) {
            prices = new ArrayList<>();
        }
        prices.add(price);
    }

    public void setPrices(List<Double> prices) {
        this.prices = prices;
    }

    /**
     * Any houseType other than "Apartment" (case-insensitive), including null, uses the villa list
     * shifted by one. Example: apartment size 2 reads apartment.get(2), villa size 2 reads
     * villa.get(1). A null list or out-of-range size throws.
     */
    public int getPestControlPrice(String houseType, int houseSize) {
        List<Double> charges;
        int price;
        if ("Apartment".equalsIgnoreCase(houseType)) {
            charges = getApartment();
        } else {
            charges = getVilla();
            houseSize -= 1;
        }
        price = CUtils.getInt(charges.get(houseSize).doubleValue());
        return price;
    }

    /**
     * Uses the same lookup and indexing as getPestControlPrice, on the same villa and apartment
     * lists.
     */
    public int getDeepCleaningPrice(String houseType, int houseSize) {
        List<Double> charges;
        int price;
        if ("Apartment".equalsIgnoreCase(houseType)) {
            charges = getApartment();
        } else {
            charges = getVilla();
            houseSize -= 1;
        }
        price = CUtils.getInt(charges.get(houseSize).doubleValue());
        return price;
    }

    /**
     * Returns the price of the first package whose name matches case-insensitively. It returns 0
     * when nothing matches or when the two lists differ in length.
     */
    public int getTVMountingPrice(String packageName) {
        int price = 0;
        if (packages != null) {
            for (int i = 0; i < packages.size(); i ++) {
                if (packages.get(i).equalsIgnoreCase(packageName)) {
                    if (prices != null && prices.size() == packages.size()) {
                        price = CUtils.getInt(prices.get(i).doubleValue());
                    }
                    break;
                }
            }
        }
        return price;
    }

    public int getSinglePackagePrice() {
        return CUtils.getInt(price);
    }

    public void setSinglePackagePrice(double price) {
        this.price = price;
    }

    /**
     * For each item, adds the material's price from every breakdown entry whose type matches the
     * item's cleaning type; quantity is ignored. The field is read directly, so breakdowns must be
     * set first. The int cast truncates after each addition: two matching items at 150.5 give 150,
     * then 300. With minimumCharges 350 the method returns 350.
     */
    public int getMattressCleaningPrice(List<ItemCleaning> items) {
        int totalPrice = 0;
        for (int i = 0; i < items.size(); i++) {
            for (int k = 0; k < priceBreakdown.size(); k ++) {
                if (items.get(i).getCleaningType().equalsIgnoreCase(priceBreakdown.get(k).getType())) {
                    totalPrice = (int) (totalPrice + priceBreakdown.get(k).getPriceByType().get(items.get(i).getMaterial()));
                }
            }
        }
        if (totalPrice < minimumCharges) {
            return minimumCharges;
        } else {
            return totalPrice;
        }
    }

    /**
     * Same matching as getMattressCleaningPrice, but each material price is multiplied by the
     * item's quantity. Example: price 120 with quantity 3 adds 360.
     */
    public int getMattressCleaningPriceRedesign(List<ItemCleaning> items) {
        int totalPrice = 0;
        for (int i = 0; i < items.size(); i++) {
            for (int k = 0; k < priceBreakdown.size(); k ++) {
                if (items.get(i).getCleaningType().equalsIgnoreCase(priceBreakdown.get(k).getType())) {
                    totalPrice = (int) (totalPrice + priceBreakdown.get(k).getPriceByType().get(items.get(i).getMaterial()) * items.get(i).getQuantity());
                }
            }
        }
        if (totalPrice < minimumCharges) {
            return minimumCharges;
        } else {
            return totalPrice;
        }
    }

    /**
     * The seat count is the text between '(' and the next space after it. For example, a material
     * of "Fabric (3 Seater)" yields 3, which is priced per seat by getIndividualSofaPrice.
     */
    public int getSofaCleaningPrice(List<ItemCleaning> items) {
        int totalPrice = 0;

        for (int i = 0; i < items.size(); i ++) {
            String seatCount = items.get(i).getMaterial().substring(items.get(i).getMaterial().indexOf('(') + 1, items.get(i).getMaterial().indexOf(' ', items.get(i).getMaterial().indexOf('('))).trim();
            int seats = CUtils.getInt(seatCount);
            totalPrice = totalPrice + getIndividualSofaPrice(items.get(i).getCleaningType(), seats);
        }

        if (totalPrice < minimumCharges) {
            return minimumCharges;
        } else {
            return totalPrice;
        }
    }

    /**
     * Reads the seat count from the text before the first space, for example 3 from "3 Seater". It
     * multiplies that sofa's price by quantity before adding it to the total.
     */
    public int getSofaCleaningPriceRedesign(List<ItemCleaning> items) {
        int totalPrice = 0;

        for (int i = 0; i < items.size(); i ++) {
            String seatCount = items.get(i).getMaterial().substring(0, items.get(i).getMaterial().indexOf(' ')).trim();
            int seats = CUtils.getInt(seatCount);
            totalPrice = totalPrice + getIndividualSofaPrice(items.get(i).getCleaningType(), seats) * items.get(i).getQuantity();
        }

        if (totalPrice < minimumCharges) {
            return minimumCharges;
        } else {
            return totalPrice;
        }
    }

    /**
     * Multiplies the matched package's price by the seat count. Example: a package price of 50
     * with 3 seats gives 150. Returns 0 when no package matches or prices is null.
     */
    public int getIndividualSofaPrice(String cleaningType, int seats) {
        int individualPrice = 0;

        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).equalsIgnoreCase(cleaningType)) {
                    if (prices != null) {
                        individualPrice = CUtils.getInt(prices.get(i).doubleValue()) * seats;
                    }
                    break;
                }
            }
        }

        return individualPrice;
    }

    /**
     * Counts items whose cleaning type and material both match, then multiplies by the
     * per-material price. If several breakdown entries match, the last one sets the price. No
     * minimum is applied.
     */
    public int getMattressCleaningPrice(List<ItemCleaning> items, String cleaningType, String shortFormType) {
        int mattressCount = 0;
        for (int i = 0; i < items.size(); i ++) {
            if (cleaningType.equalsIgnoreCase(items.get(i).getCleaningType()) && shortFormType.equalsIgnoreCase(items.get(i).getMaterial())) {
                mattressCount = mattressCount + 1;
            }
        }
        double individualPrice = 0;
        for (int k = 0; k < priceBreakdown.size(); k++) {
            if (cleaningType.equalsIgnoreCase(priceBreakdown.get(k).getType())) {
                individualPrice = priceBreakdown.get(k).getPriceByType().get(shortFormType);
            }
        }
        return CUtils.getInt(individualPrice) * mattressCount;
    }

    /**
     * Totals only the items matching both the cleaning type and the material text, using the same
     * seat parsing as getSofaCleaningPrice. It skips the minimumCharges floor.
     */
    public int getSofaCleaningPrice(List<ItemCleaning> items, String cleaningType, String shortFormType) {
        int totalPrice = 0;

        for (int i = 0; i < items.size(); i ++) {
            if (items.get(i).getCleaningType().equalsIgnoreCase(cleaningType) && items.get(i).getMaterial().equalsIgnoreCase(shortFormType)) {
                String seatCount = items.get(i).getMaterial().substring(items.get(i).getMaterial().indexOf('(') + 1, items.get(i).getMaterial().indexOf(' ', items.get(i).getMaterial().indexOf('('))).trim();
                int seats = CUtils.getInt(seatCount);
                totalPrice = totalPrice + getIndividualSofaPrice(items.get(i).getCleaningType(), seats);
            }
        }

        return totalPrice;
    }

    /**
     * Returns the price of the first case-insensitive name match. Returns 0 if no name matches or
     * prices is null.
     */
    public int getPackagePrice(String packageName) {
        int individualPrice = 0;

        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).equalsIgnoreCase(packageName)) {
                    if (prices != null) {
                        individualPrice = CUtils.getInt(prices.get(i).doubleValue());
                    }
                    break;
                }
            }
        }

        return individualPrice;
    }

    /**
     * Skips carpets with zero width or length. Each remaining carpet adds its size times its
     * cleaning type's package price. The minimum is compared before rounding. Example: size 6 at
     * price 10 totals 60, so a minimum of 100 returns 100.0.
     */
    public double getCarpetCleaningPrice(List<ItemCarpetCleaning> items) {
        double totalPrice = 0;
        for (int i = 0; i < items.size(); i ++) {
            if (items.get(i).getWidth() != 0 && items.get(i).getLength() != 0) {
                totalPrice = totalPrice + items.get(i).getCarpetSize() * getPackagePrice(items.get(i).getCleaningType());
            }
        }

        if (totalPrice < minimumCharges) {
            return minimumCharges;
        } else {
            return CUtils.roundAsDouble(totalPrice);
        }
    }

    /**
     * Same per-carpet calculation as getCarpetCleaningPrice, for one item and with no minimum.
     */
    public double getSingleCarpetCleaningPrice(ItemCarpetCleaning item) {
        double totalPrice = 0.0;
        if (item.getWidth() != 0 && item.getLength() != 0) {
            totalPrice = totalPrice + item.getCarpetSize() * getPackagePrice(item.getCleaningType());
        }
        return CUtils.roundAsDouble(totalPrice);
    }

    /**
     * One cleaning type paired with a map from material to price, matched against ItemCleaning
     * type and material.
     */
    public static class PriceBreakdown {

        @Expose
        @SerializedName("price_by_type")
        private Map<String, Double> priceByType;

        @SerializedName("type")
        private String type;

        public PriceBreakdown(String type) {
            this.type = type;
        }

        /**
         * Creates and stores an empty map on first access, so callers can add entries directly and
         * never receive null.
         */
        public Map<String, Double> getPriceByType() {
            if (priceByType == null) {
                priceByType = new HashMap<>();
            }
            return priceByType;
        }

        public void setPriceByType(Map<String, Double> priceByType) {
            this.priceByType = priceByType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
