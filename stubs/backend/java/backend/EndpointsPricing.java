/*
 * The backend stand-in's endpoints (part of the stand-in in BackendServer): price plans, prices and
 * tax computed from the request and the seed plans, time slots, vouchers and coupons.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static backend.BackendServer.arr;
import static backend.BackendServer.data;
import static backend.BackendServer.error;
import static backend.BackendServer.num;
import static backend.BackendServer.o;
import static backend.BackendServer.obj;
import static backend.BackendServer.round2;
import static backend.BackendServer.str;
import static backend.BackendServer.whole;
import static backend.Endpoints.array;

final class EndpointsPricing {

    private EndpointsPricing() {
    }

    static void register(BackendServer s) {
        plans(s);
        prices(s);
        timeSlots(s);
        codes(s);
    }

    // ---- seed look-ups ---------------------------------------------------------------------------

    /** The seed service (id, label, name, serviceCode) with this id or code. */
    static JsonObject service(BackendServer s, String idOrCode) {
        for (JsonElement e : array(s.seed.getAsJsonObject("bookableServices").get("subService"))) {
            JsonObject sv = e.getAsJsonObject();
            if (str(sv, "id").equals(idOrCode) || str(sv, "serviceCode").equalsIgnoreCase(idOrCode)) return sv;
        }
        // the custom services (the quote-only kinds, such as the painting ones)
        for (JsonElement e : array(s.seed.getAsJsonObject("customServices").get("subServices"))) {
            if (str(e.getAsJsonObject(), "id").equals(idOrCode)) return e.getAsJsonObject();
        }
        return o("id", 0, "name", idOrCode, "label", idOrCode, "serviceCode", idOrCode);
    }

    /** The seed service location (id, name, code) with this id or code; Dubai when unknown. */
    static JsonObject location(BackendServer s, String idOrCode) {
        JsonArray all = array(s.seed.getAsJsonObject("bookableServices").get("bookingServiceLocation"));
        for (JsonElement e : all) {
            JsonObject l = e.getAsJsonObject();
            if (str(l, "id").equals(idOrCode) || str(l, "code").equalsIgnoreCase(idOrCode)) return l;
        }
        return all.get(0).getAsJsonObject();
    }

    static String currency(BackendServer s, String locationCode) {
        return str(obj(s.seed.getAsJsonObject(), "currencies"), str(location(s, locationCode), "code"));
    }

    static JsonObject plan(BackendServer s, String serviceCode) {
        JsonObject plans = obj(s.seed.getAsJsonObject(), "pricePlans");
        return plans.has(serviceCode) ? plans.getAsJsonObject(serviceCode) : plans.getAsJsonObject("DEFAULT");
    }

    // ---- D13-D15: price plans ----------------------------------------------------------------------

    /**
     * One plan answer for both parsers of the same path: PricePlan (planChargesDtoList, the
     * additional-charges map) and LWPricePlan (subscription, planDetail.packages, currencyDto).
     */
    static JsonObject pricePlan(BackendServer s, String serviceCode, String location) {
        JsonObject p = plan(s, serviceCode);
        String type = str(p, "type");
        double rate = num(p, "rate", 0);
        JsonArray charges = new JsonArray();
        JsonArray packages = new JsonArray();
        for (int n = 1; n <= 8; n++) {
            // PricePlanCharges: the hourly rate for a booking of n hours (PRICING prices rate x hours x cleaners)
            charges.add(o("value", n, "rate", (int) Math.round(rate)));
            JsonObject pkg = o("price", round2(rate * n), "price_per_hour", rate, "type", type);
            if ("unit".equals(type)) pkg.addProperty("units", n);
            else if ("rooms".equals(type)) pkg.addProperty("rooms", n);
            else pkg.addProperty("hours", n);
            if ("rooms".equals(type)) pkg.addProperty("price", round2(rate + num(p, "perRoom", 0) * (n - 1)));
            packages.add(pkg);
        }
        JsonObject currency = o("id", 1, "code", currency(s, location), "name", currency(s, location));
        return o("id", (int) num(p, "id", 0), "planName", str(p, "planName"),
                "planChargesDtoList", charges, "planAdditionalChargesDtoList",
                arr(o("key", "CLEANING_MATERIAL", "value", (int) num(p, "material", 0)),
                        o("key", "FRIDAY_SURCHARGE", "value", (int) num(p, "fridaySurcharge", 0))),
                "planAdditionalChargesAsMap", o("FRIDAY_SURCHARGE", (int) num(p, "fridaySurcharge", 0),
                        "CLEANING_MATERIAL", (int) num(p, "material", 0)),
                "subscription", false, "currencyDto", currency,
                "planDetail", o("additional_charges", arr(), "packages", packages, "min_charges", (int) num(p, "min", 0)));
    }

    private static void plans(BackendServer s) {
        s.open("GET", "v1\\.0/pricePlan/subscription/([^/]+)/([^/]+)/1", call -> {
            JsonObject plans = obj(s.seed.getAsJsonObject(), "subscriptionPlans");
            String code = str(service(s, call.path.group(1)), "serviceCode");
            return data(plans.has(code) ? plans.get(code) : arr());
        });
        s.open("GET", "v1\\.0/pricePlan/([^/]+)/([^/]+)", call -> data(pricePlan(s,
                str(service(s, call.path.group(1)), "serviceCode"), str(location(s, call.path.group(2)), "code"))));
        s.open("GET", "v2/pricePlan/([^/]+)/([^/]+)", call -> data(pricePlan(s, call.path.group(1), call.path.group(2))));
    }

    // ---- D16-D19: prices ---------------------------------------------------------------------------

    /** The service's base price from the booking's service_detail and the seed plan. */
    static double basePrice(BackendServer s, String serviceCode, JsonObject booking) {
        JsonObject d = obj(booking, "service_detail");
        // a small move (book a truck) is priced from the small-move plan, by its truck package (move size)
        if ("small".equalsIgnoreCase(str(d, "move_size_type"))) serviceCode = "SC";
        JsonObject p = plan(s, serviceCode);
        double rate = num(p, "rate", 0);
        double base;
        switch (String.valueOf(str(p, "type"))) {
            case "cleaning":
                base = rate * num(d, "duration", 120) / 60.0 * Math.max(1, num(d, "no_of_cleaners", 1));
                break;
            case "hourly":
                base = rate * Math.max(1, num(d, "no_of_hours", 1));
                break;
            case "children":
                base = rate * Math.max(1, num(d, "no_of_hours", 1)) * Math.max(1, num(d, "no_of_children", 1));
                break;
            case "unit":
                base = rate * Math.max(1, num(d, "no_of_units", 1));
                break;
            case "rooms":
                base = rate + num(p, "perRoom", 0) * Math.max(0, num(d, "no_of_rooms", 1) - 1);
                for (JsonElement e : array(p.get("categories"))) {
                    String size = str(e.getAsJsonObject(), "move_size");
                    if (size != null && size.equals(str(d, "move_size"))) base *= num(e.getAsJsonObject(), "factor", 1);
                }
                break;
            case "painting":
                // as the app's own painting rule: the rooms, each ceiling, a furnished home, and a
                // new colour only when it differs from the old one
                base = rate + num(p, "perRoom", 0) * Math.max(0, num(d, "no_of_rooms", 1) - 1)
                        + num(p, "ceiling", 0) * num(d, "no_of_ceilings", 0)
                        + (d.has("is_home_furnished") && d.get("is_home_furnished").getAsBoolean() ? num(p, "furnished", 0) : 0)
                        + (String.valueOf(str(d, "new_color")).equalsIgnoreCase(String.valueOf(str(d, "old_color"))) ? 0 : num(p, "newColor", 0));
                break;
            case "seats":
                base = rate * (num(d, "no_of_seat_for_steam_cleaning", 0) + num(d, "no_of_seat_for_shampoo_cleaning", 0));
                break;
            case "mattress": {
                double n = 0;
                for (String k : d.keySet()) if (k.startsWith("no_of_")) n += num(d, k, 0);
                base = rate * n;
                break;
            }
            case "area":
                base = rate * (num(d, "carpet_area_for_steam_cleaning", 0) + num(d, "carpet_area_for_shampoo_cleaning", 0)
                        + num(d, "area_sq_ft", 0));
                break;
            case "slug": {
                base = 0;
                for (JsonElement e : array(d.get("slug"))) {
                    base += num(e.getAsJsonObject(), "price", 0) * Math.max(1, num(e.getAsJsonObject(), "quantity", 1));
                }
                break;
            }
            default:
                base = rate;
        }
        return round2(Math.max(base, num(p, "min", 0)));
    }

    /**
     * The Price answer for a booking body (RequestBookingPrice fields): base from the plan, the
     * cleaning material, the promo code (coupon or voucher), wallet credit and Smiles points asked
     * for, and VAT of the location.
     */
    static JsonObject price(BackendServer s, String serviceCode, String locationCode, JsonObject body,
                            BackendServer.Customer c) {
        JsonObject booking = obj(body, "booking");
        JsonObject p = plan(s, serviceCode);
        JsonObject detail = obj(booking, "service_detail");
        String currency = currency(s, locationCode);
        double base = basePrice(s, serviceCode, booking);
        JsonArray additional = new JsonArray();
        JsonArray priceList = new JsonArray();
        priceList.add(o("title", "Service charges", "key", "SERVICE_CHARGES", "amount", base,
                "price_to_show", currency + " " + base));
        double extra = 0;
        boolean equipment = detail.has("bring_equipment") ? detail.get("bring_equipment").getAsBoolean()
                : obj(booking, "home_cleaning_specific_details").has("bring_equipment")
                && obj(booking, "home_cleaning_specific_details").get("bring_equipment").getAsBoolean();
        if ("cleaning".equals(str(p, "type")) && equipment) {
            double material = round2(num(p, "material", 0) * num(detail, "duration", 120) / 60.0
                    * Math.max(1, num(detail, "no_of_cleaners", 1)));
            additional.add(o("field", "CLEANING_MATERIAL", "charges", material, "discountApplicable", true));
            priceList.add(o("title", "Cleaning material", "key", "CLEANING_MATERIAL", "amount", material,
                    "price_to_show", currency + " " + material));
            extra += material;
        }
        if ("CASH_ON_DELIVERY".equals(str(obj(body, "payment"), "paymentMethod"))) {
            double cod = num(obj(s.seed.getAsJsonObject(), "constants").getAsJsonObject("constants"), "cashOnDeliveryFee", 0);
            priceList.add(o("title", "Cash on delivery fee", "key", "CASH_ON_DELIVERY", "amount", cod,
                    "price_to_show", currency + " " + cod));
            extra += cod;
        }
        double subTotal = round2(base + extra);

        // promo code: coupon (cleaning) or voucher (other services)
        String code = str(obj(body, "coupon"), "couponCode");
        if (code == null) code = str(obj(body, "voucher"), "code");
        JsonObject voucher = code == null || code.isEmpty() ? null : voucher(s, code, serviceCode, subTotal);
        double discount = voucher != null && voucher.get("valid").getAsBoolean()
                ? voucher.get("finalDiscountAmountOff").getAsDouble() : 0;

        if (discount > 0) {
            priceList.add(o("title", "Discount (" + code + ")", "key", "DISCOUNT", "amount", -round2(discount),
                    "price_to_show", "- " + currency + " " + round2(discount)));
        }

        double taxRate = num(obj(obj(s.seed.getAsJsonObject(), "tax"), "rates"), str(location(s, locationCode), "id"), 0);
        double net = round2(subTotal - discount);
        double walletAvailable = c == null ? 0 : c.wallet;
        double walletRequested = Math.min(num(obj(body, "wallet"), "credit_requested", 0), walletAvailable);
        // a legacy request/add booking takes the wallet off before VAT, as its summary shows it
        double walletBeforeTax = obj(body, "wallet").has("before_tax") ? Math.min(walletRequested, net) : 0;
        net = round2(net - walletBeforeTax);
        double tax = round2(net * taxRate / 100.0);
        double total = round2(net + tax);

        double walletAfterTax = walletBeforeTax > 0 ? 0 : Math.min(walletRequested, total);
        double walletApplied = walletBeforeTax + walletAfterTax;
        double pointValue = num(obj(s.seed.getAsJsonObject(), "smiles"), "pointValue", 0.1);
        double points = Math.min(num(obj(body, "smiles_points"), "used", 0), c == null ? 0 : c.smilesTotal - c.smilesUsed);
        double pointsApplied = Math.min(round2(points * pointValue), total - walletAfterTax);
        double toCollect = round2(total - walletAfterTax - pointsApplied);
        priceList.add(o("title", "VAT (" + taxRate + "%)", "key", "VAT", "amount", tax, "price_to_show", currency + " " + tax));
        if (walletApplied > 0) {
            priceList.add(o("title", "Wallet credit", "key", "WALLET", "amount", -walletApplied,
                    "price_to_show", "- " + currency + " " + round2(walletApplied)));
        }
        if (pointsApplied > 0) {
            priceList.add(o("title", "Smiles points", "key", "SMILES_POINTS", "amount", -pointsApplied,
                    "price_to_show", "- " + currency + " " + round2(pointsApplied)));
        }

        JsonObject price = o("actualPriceTag", currency + " " + toCollect,
                "strikeThroughPrice", discount > 0 ? round2(subTotal + subTotal * taxRate / 100.0) : null,
                "currency", currency, "basicServicePrice", base, "totalServicePrice", base,
                "totalTax", tax, "totalDiscount", round2(discount), "subTotal", subTotal, "totalNetPrice", total,
                "totalNetPriceWithUnplannedAddCharges", total, "totalAdditionalCharges", round2(extra),
                "totalPlannedAdditionalCharges", round2(extra), "totalUnplannedAdditionalCharges", 0.0,
                "totalAmountToCollect", toCollect, "walletDebitAmount", round2(walletApplied),
                "discountApplicable", discount > 0, "discountCode", discount > 0 ? code : null,
                "discountDescription", voucher == null ? null : str(voucher, "reason"),
                "pricePlanId", (int) num(p, "id", 0), "hourlyPrice", num(p, "rate", 0), "version", 1,
                "priceListDtoList", priceList, "additionalChargesDetail", additional,
                "discountDetail", arr(), "taxDetail", arr(o("taxType", "VAT", "taxRate", taxRate, "taxAmount", tax)),
                "wallet", o("available", round2(walletAvailable - walletApplied), "applied", round2(walletApplied)),
                "smiles_points", o("used", String.valueOf((int) points), "value", round2(pointsApplied),
                        "total", String.valueOf(c == null ? 0 : c.smilesTotal - c.smilesUsed)));
        if (voucher != null) {
            JsonObject status = o("voucher", code, "valid", voucher.get("valid").getAsBoolean(),
                    "discountType", str(voucher, "discountType"),
                    "discountAmountOff", (int) num(voucher, "discountAmountOff", 0),
                    "discountPercentOff", (int) num(voucher, "discountPercentOff", 0),
                    "discountAmountOffLimit", (int) num(voucher, "discountAmountOffLimit", 0),
                    "finalDiscountAmountOff", (int) Math.round(discount),
                    "finalAmount", (int) Math.round(total), "amount", (int) Math.round(subTotal),
                    "reason", str(voucher, "reason"),
                    "metadata", o("success", voucher.get("valid").getAsBoolean() ? str(voucher, "reason") : null,
                            "failed", voucher.get("valid").getAsBoolean() ? null : str(voucher, "reason")));
            price.add("voucherStatus", status);
        }
        return price;
    }

    private static void prices(BackendServer s) {
        BackendServer.Handler priced = call -> {
            BackendServer.Customer c = s.customer(call);
            return data(price(s, call.path.group(1), call.path.group(2), call.jsonObject(), c));
        };
        s.open("POST", "v1\\.0/pricer/price-for-service/([^/]+)/([^/]+)", priced);
        s.open("POST", "v2/pricePlan/price-for-service/([^/]+)/([^/]+)", priced);
        // Moving packages: one MovingPrice per move category of the plan; a small move (book a
        // truck) is priced from the small-move plan, one per truck package (move size).
        s.open("POST", "v1\\.0/pricer/price-for-service-package/([^/]+)/([^/]+)", call -> {
            JsonObject body = call.jsonObject();
            JsonObject detail = obj(obj(body, "booking"), "service_detail");
            String code = "small".equalsIgnoreCase(str(detail, "move_size_type")) ? "SC" : call.path.group(1);
            JsonArray list = new JsonArray();
            for (JsonElement e : array(plan(s, code).get("categories"))) {
                JsonObject cat = e.getAsJsonObject();
                JsonObject sized = body.deepCopy();
                if (cat.has("move_size")) obj(obj(sized, "booking"), "service_detail").addProperty("move_size", str(cat, "move_size"));
                JsonObject price = price(s, code, call.path.group(2), sized, s.customer(call));
                double f = cat.has("move_size") ? 1 : num(cat, "factor", 1);
                for (String k : new String[]{"basicServicePrice", "totalServicePrice", "subTotal", "totalTax",
                        "totalNetPrice", "totalAmountToCollect"}) {
                    price.addProperty(k, round2(num(price, k, 0) * f));
                }
                price.addProperty("actualPriceTag", str(price, "currency") + " " + num(price, "totalAmountToCollect", 0));
                JsonObject sd = detail.deepCopy();
                sd.addProperty("move_category", str(cat, "move_category"));
                String size = cat.has("move_size") ? str(cat, "move_size") : str(detail, "move_size");
                sd.addProperty("move_size", size);
                list.add(o("price", price, "serviceDetail", sd, "property_type", str(detail, "property_type"),
                        "no_of_rooms", (int) num(detail, "no_of_rooms", 1), "move_category", str(cat, "move_category"),
                        "move_size_type", str(detail, "move_size_type"), "move_size", size,
                        "from_city", str(detail, "from_city"), "to_city", str(detail, "to_city")));
            }
            return data(list);
        });
    }

    // ---- D20-D22: working days and time slots --------------------------------------------------------

    static final String DAY = "yyyy-MM-dd";

    private static boolean holiday(BackendServer s, String date) {
        for (JsonElement h : array(s.seed("holidays"))) {
            JsonObject o = h.getAsJsonObject();
            if (String.format(Locale.US, "%04d-%02d-%02d", (int) num(o, "year", 0), (int) num(o, "month", 0),
                    (int) num(o, "day", 0)).equals(date)) return true;
        }
        return false;
    }

    private static void timeSlots(BackendServer s) {
        JsonObject timing = obj(s.seed.getAsJsonObject(), "serviceTimings");
        s.open("GET", "v1\\.0/service-timing/details/([^/]+)/([^/]+)", call -> {
            Calendar now = Calendar.getInstance();
            Calendar next = Calendar.getInstance();
            next.add(Calendar.DAY_OF_MONTH, 1);
            JsonArray disabled = new JsonArray();
            for (JsonElement h : array(s.seed("holidays"))) {
                JsonObject o = h.getAsJsonObject();
                disabled.add(String.format(Locale.US, "%04d-%02d-%02d", (int) num(o, "year", 0),
                        (int) num(o, "month", 0), (int) num(o, "day", 0)));
            }
            return data(o("service_timings", o("id", 1, "start_time", (int) num(timing, "start_time", 8),
                            "end_time", (int) num(timing, "end_time", 20),
                            "service_time_margin_minutes", (int) num(timing, "service_time_margin_minutes", 30),
                            "cut_off_margin", (int) num(timing, "cut_off_margin", 2),
                            "current_date", new SimpleDateFormat(DAY, Locale.US).format(now.getTime()),
                            "current_time", now.get(Calendar.HOUR_OF_DAY)),
                    "service_timing_slots", o("before_midnight", 0, "after_midnight", 0, "is_double_slot", false,
                            "double_slot_hours", 0),
                    "upcoming_slot", o("date", new SimpleDateFormat(DAY, Locale.US).format(next.getTime()),
                            "hour", (int) num(timing, "start_time", 8)),
                    "disabled_days", disabled, "weekly_off_days", timing.get("weekly_off_days")));
        });
        s.open("GET", "v1\\.0/service-timing/calendar-slots/([^/]+)/([^/]+)", call -> {
            int page = Integer.parseInt(call.query.getOrDefault("page", "0"));
            int size = Integer.parseInt(call.query.getOrDefault("size", "7"));
            int start = (int) num(timing, "start_time", 8);
            int end = (int) num(timing, "end_time", 20);
            JsonArray days = new JsonArray();
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, 1 + page * size);
            SimpleDateFormat fmt = new SimpleDateFormat(DAY, Locale.US);
            for (int i = 0; i < size; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
                String date = fmt.format(day.getTime());
                boolean off = holiday(s, date);
                for (JsonElement w : array(timing.get("weekly_off_days"))) {
                    JsonObject wd = w.getAsJsonObject();
                    if ((int) num(wd, "day", 0) == day.get(Calendar.DAY_OF_WEEK) && wd.get("is_disabled").getAsBoolean()) off = true;
                }
                JsonArray slots = new JsonArray();
                for (int h = start; !off && h < end; h++) {
                    slots.add(o("time", String.format(Locale.US, "%02d:00:00", h), "display_time",
                            (h % 12 == 0 ? 12 : h % 12) + ":00 " + (h < 12 ? "AM" : "PM"),
                            "tag", h == start ? o("display_text", "Earliest", "description", "First slot of the day") : null));
                }
                days.add(o("date", date, "week_day", new SimpleDateFormat("EEE", Locale.US).format(day.getTime()),
                        "is_disabled", off, "slots", slots,
                        "tag", off ? o("display_text", "Closed", "description", "No service on this day") : null));
            }
            return data(days);
        });
        s.open("GET", "v1\\.0/booking/date-time-availability/?", call -> data(o("available", true)));
    }

    // ---- I4-I6: vouchers and coupons -------------------------------------------------------------------

    /** A ValidatedVoucher2 for a code against the seed vouchers, for an amount and a service. */
    static JsonObject voucher(BackendServer s, String code, String serviceCode, double amount) {
        for (JsonElement e : array(s.seed("vouchers"))) {
            JsonObject v = e.getAsJsonObject();
            if (!str(v, "code").equalsIgnoreCase(code)) continue;
            JsonArray services = array(v.get("services"));
            boolean forService = services.size() == 0 || serviceCode == null
                    || services.contains(new com.google.gson.JsonPrimitive(serviceCode));
            boolean active = v.get("active").getAsBoolean()
                    && str(v, "expireDate").compareTo(new SimpleDateFormat(DAY, Locale.US).format(new Date())) >= 0;
            boolean enough = amount >= num(v, "minAmount", 0);
            double off = "PERCENT".equals(str(v, "discountType"))
                    ? Math.min(amount * num(v, "discountPercentOff", 0) / 100.0, num(v, "discountAmountOffLimit", Double.MAX_VALUE))
                    : Math.min(num(v, "discountAmountOff", 0), amount);
            boolean valid = forService && active && enough;
            String reason = !active ? "This code has expired." : !forService ? "This code is not valid for this service."
                    : !enough ? "The order is below the minimum amount for this code." : str(v, "description");
            JsonObject r = o("id", str(v, "code"), "voucher", str(v, "code"), "campaignName", str(v, "campaignName"),
                    "amount", amount, "discountType", str(v, "discountType"), "voucherType", "DISCOUNT_VOUCHER",
                    "discountAmountOff", num(v, "discountAmountOff", 0), "discountPercentOff", num(v, "discountPercentOff", 0),
                    "discountAmountOffLimit", num(v, "discountAmountOffLimit", 0), "discountUnitType", null,
                    "finalDiscountAmountOff", valid ? round2(off) : 0.0, "startDate", str(v, "startDate"),
                    "expireDate", str(v, "expireDate"), "active", active, "unitOff", null, "reason", reason,
                    "valid", valid, "finalAmount", valid ? round2(amount - off) : amount);
            return r;
        }
        return o("voucher", code, "valid", false, "active", false, "amount", amount, "finalAmount", amount,
                "finalDiscountAmountOff", 0.0, "reason", "This code is not valid.");
    }

    private static void codes(BackendServer s) {
        BackendServer.Handler validate = call -> {
            JsonObject b = call.jsonObject();
            JsonObject v = voucher(s, String.valueOf(str(b, "code")), null, num(b, "amount", 0));
            return v.get("valid").getAsBoolean() ? data(v) : error(400, "INVALID_VOUCHER", str(v, "reason"));
        };
        s.open("POST", "v1\\.0/voucher/validate", validate);
        s.open("POST", "v1\\.0/voucher/redeem", validate);
        s.open("POST", "v1\\.0/coupon/validate", call -> {
            JsonObject b = call.jsonObject();
            String serviceCode = str(service(s, str(b, "serviceId") == null ? "" : str(b, "serviceId")), "serviceCode");
            double price = num(b, "price", 0);
            JsonObject v = voucher(s, String.valueOf(str(b, "couponCode")), serviceCode, price);
            if (!v.get("valid").getAsBoolean()) return error(400, "INVALID_COUPON", str(v, "reason"));
            return data(o("actualPrice", price, "finalPrice", num(v, "finalAmount", price)));
        });
        // Voucherify (outside host, legacy flow): the voucher itself, whole body.
        s.route("GET", "ext/voucherify/v1/vouchers/([^/]+)", call -> {
            // Only the code, start and expiry dates, active flag and discount come back here,
            // while a Voucherify voucher object also carries fields such as its type, campaign,
            // redemption and metadata, which this stub leaves out.
            for (JsonElement e : array(s.seed("vouchers"))) {
                JsonObject v = e.getAsJsonObject();
                if (!str(v, "code").equalsIgnoreCase(call.path.group(1))) continue;
                return whole(o("id", str(v, "code"), "code", str(v, "code"), "start_date", str(v, "startDate"),
                        "expiration_date", str(v, "expireDate"), "active", v.get("active"),
                        "discount", o("type", "PERCENT".equals(str(v, "discountType")) ? "PERCENT" : "AMOUNT",
                                "percent_off", num(v, "discountPercentOff", 0),
                                "amount_off", num(v, "discountAmountOff", 0) * 100,
                                "amount_limit", num(v, "discountAmountOffLimit", 0) * 100)));
            }
            return error(404, "resource_not_found", "Cannot find voucher with id " + call.path.group(1));
        });
    }
}
