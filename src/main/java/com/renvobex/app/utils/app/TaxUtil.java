/*
 * Picks the tax rates that apply to a date and builds the subtotal and tax text shown with prices.
 * getApplicableTaxes keeps the stored TAX_RATES whose validity range contains the date, and
 * returns nothing when the user's city is outside the taxed countries. The kept list feeds
 * getTotalTaxRate and getTotalTax for amounts. getSubTotalKeys and getSubTotalValue produce
 * matching label and value columns, line for line.
 */
package com.renvobex.app.utils.app;

import com.renvobex.app.dal.models.outcomes.TaxRate;
import com.renvobex.app.dal.models.outcomes.TaxType;
import com.renvobex.app.preferences.Preferences;
import com.renvobex.app.utils.CUtils;
import com.renvobex.app.utils.DateUtils;
import com.renvobex.app.utils.LOGGER;
import com.renvobex.app.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TaxUtil {

    /**
     * Uses inclusive validFrom..validTo bounds compared at day precision. The date must be a
     * yyyy-MM-dd string.
     */
    public static List<TaxRate> getApplicableTaxes(String dateString) {
        List<TaxRate> list = (List<TaxRate>) Preferences.getList("TAX_RATES");
        Date currentDate = DateUtils.parseDate(dateString, "yyyy-MM-dd");

        for (int i = 0; list != null && i < list.size(); i++) {
            long currentDateL = currentDate.getTime();
            if (currentDateL < DateUtils.parseDate(list.get(i).getValidFrom(), "yyyy-MM-dd").getTime() ||
                    currentDateL > DateUtils.parseDate(list.get(i).getValidTo(), "yyyy-MM-dd").getTime()) {
                // Removes the entry from the list Preferences returned. Stepping i back keeps the
                // next element from being skipped after the shift.
                list.remove(i);
                i--;
            }
        }

        // The date filter runs first, but an empty list is returned whenever the current city is
        // not taxable. When the city is taxable and no rates are stored, the result is null.
        if (!isTaxApplicable()) {
            list = new ArrayList<>();
        }

        return list;
    }

    /**
     * Adds up the percentage values. For example, rates of 5 and 10 give 15.
     */
    public static double getTotalTaxRate(List<TaxRate> list) {
        double totalValue = 0;
        for (int i = 0; i < list.size(); i++) {
            totalValue += (list.get(i).getValue());
        }
        return totalValue;
    }

    /**
     * Applies a percentage to an amount. For example, a rate of 15 on 200 gives 30.0 before
     * rounding by CUtils.roundAsDouble.
     */
    public static double getTotalTax(double taxRate, double subTotal) {
        double finalValue = taxRate / 100 * subTotal;
        return CUtils.roundAsDouble(finalValue);
    }

    /**
     * The first line is the subtotal header, followed by one "label (value %)" line per rate with
     * no trailing newline. This lines up with getSubTotalValue.
     */
    public static String getSubTotalKeys(List<TaxRate> list) {
        String keys = "Subtotal\n";
        if (LocaleUtils.isRTL()) {
            keys = "المجموع\n";
        }

        for (int i = 0; list != null && i < list.size(); i++) {
            keys += getKeyValue(list.get(i).getKey()) + " (" + list.get(i).getValue() + " %)";
            if (i + 1 < list.size()) {
                keys += "\n";
            }
        }

        return keys;
    }

    /**
     * Gives the subtotal line followed by each rate's share. For example, a subtotal of 200 with a
     * 5% rate gives a second line of 10 with the user's currency in front.
     */
    public static String getSubTotalValue(List<TaxRate> list, double subTotal) {
        String values = USER.getCurrency() + CUtils.round(subTotal) + "\n";

        for (int i = 0; list != null && i < list.size(); i++) {
            values += USER.getCurrency() + CUtils.round((subTotal / 100) * list.get(i).getValue());
            if (i + 1 < list.size()) {
                values += "\n";
            }
        }

        return values;
    }

    /**
     * Same as the previous overload, but uses the currency passed in instead of the user's
     * currency.
     */
    public static String getSubTotalValue(List<TaxRate> list, double subTotal, String currency) {
        String values = currency + CUtils.round(subTotal) + "\n";

        for (int i = 0; list != null && i < list.size(); i++) {
            values += currency + CUtils.round((subTotal / 100) * list.get(i).getValue());
            if (i + 1 < list.size()) {
                values += "\n";
            }
        }

        return values;
    }

    /**
     * Turns a tax key into its display name from the stored TAX_TYPES, ignoring case. When nothing
     * matches, the key itself is returned.
     */
    public static String getKeyValue(String key) {
        List<TaxType> list = (List<TaxType>) Preferences.getList("TAX_TYPES");

        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.get(i).getKey().equalsIgnoreCase(key)) {
                return list.get(i).getValue();
            }
        }

        return key;
    }

    /**
     * The checks run in order. A city in "AE" counts as taxable once the current time is past the
     * fixed cutoff, and a city in "SA" is always taxable. Otherwise an event date before the
     * cutoff, or a city in neither country, gives false. Parse failures are logged and give false.
     */
    public static boolean isTaxApplicable(String datetime) {
        try {
            Date eventDate = DateUtils.parseDate(datetime, "yyyy-MM-dd");
            Date currentDate = new Date();
            if ((currentDate.getTime() > DateUtils.parseDate("2018-01-01", "yyyy-MM-dd").getTime())
                    && LocationUtils.isCityInCountry(USER.getCurrentCity(), "AE")) {
                return true;
            } else if (LocationUtils.isCityInCountry(USER.getCurrentCity(), "SA")) {
                return true;
            } else if (eventDate.getTime() < DateUtils.parseDate("2018-01-01", "yyyy-MM-dd").getTime()) {
                return false;
            } else if (!LocationUtils.isCityInCountry(USER.getCurrentCity(), "AE") &&
                    !LocationUtils.isCityInCountry(USER.getCurrentCity(), "SA")) {
                return false;
            }

            return true;
        } catch (Exception e) {
            LOGGER.log("IS_APPLICABLE", e);
        }

        return false;
    }

    /**
     * Same idea, based only on the current time and the city. Before the cutoff it returns false;
     * after it, only cities in "AE" or "SA" return true.
     */
    public static boolean isTaxApplicable() {
        try {
            Date currentDate = new Date();
            if (currentDate.getTime() < DateUtils.parseDate("2018-01-01", "yyyy-MM-dd").getTime()) {
                return false;
            } else if (LocationUtils.isCityInCountry(USER.getCurrentCity(), "AE")) {
                return true;
            } else if (LocationUtils.isCityInCountry(USER.getCurrentCity(), "SA")) {
                return true;
            }

            return false;
        } catch (Exception e) {
            LOGGER.log("IS_APPLICABLE", e);
        }

        return false;
    }
}
