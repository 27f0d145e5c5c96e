/*
 * The backend stand-in's endpoints (part of the stand-in in BackendServer): paths as the app's
 * request classes build them, answers in the shapes they parse. This file: sign-in and sign-up,
 * profile, addresses, catalogue and configuration; the other areas are in EndpointsPricing,
 * EndpointsBooking and EndpointsPayment.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.arr;
import static backend.BackendServer.data;
import static backend.BackendServer.error;
import static backend.BackendServer.num;
import static backend.BackendServer.o;
import static backend.BackendServer.obj;
import static backend.BackendServer.str;
import static backend.BackendServer.success;
import static backend.BackendServer.whole;

final class Endpoints {

    private Endpoints() {
    }

    static void register(BackendServer s) {
        for (JsonElement e : array(s.seed("customers"))) {
            JsonObject c = e.getAsJsonObject();
            BackendServer.Customer customer = createCustomer(s, str(c, "firstName"), str(c, "lastName"), str(c, "email"),
                    str(c, "password"), (int) num(c, "cityId", 1), str(c, "mobile"));
            customer.wallet = num(c, "wallet", 0);
            customer.smilesTotal = (int) num(c, "smilesPoints", 0);
            customer.profile.addProperty("isNewCustomer", false);
            for (JsonElement d : array(c.get("deals"))) customer.deals.add(wallet(s, d.getAsJsonObject()));
            // A referral reward already paid: it is (part of) the seed balance, a credit in the history and a notification.
            for (JsonElement reward : array(c.get("referralRewards"))) {
                JsonObject r = reward.getAsJsonObject();
                String currency = EndpointsPricing.currency(s, String.valueOf(customer.profile.get("cityId").getAsInt()));
                customer.walletHistory.add(o("uuid", UUID.randomUUID().toString(), "walletActivityType", "REFERRAL_REWARD",
                        "transactionDate", EndpointsBooking.now(), "expiryDate", str(r, "expiryDate"),
                        "amount", (int) num(r, "amount", 0), "bookingId", 0));
                s.notify(customer, "VOUCHER", "REFERRAL_REWARD", str(r, "refereeFirstName") + " joined with your invite.");
                customer.notifications.get(0).addProperty("requestPayload", o("title", "Referral reward", "message",
                        str(r, "refereeFirstName") + " joined with your invite.", "optionalData", o("currency", currency,
                        "referrer_reward_amount", num(r, "amount", 0), "referee_customer_first_name", str(r, "refereeFirstName"),
                        "referrer_customer_first_name", str(c, "firstName"))).toString());
            }
        }
        auth(s);
        profile(s);
        addresses(s);
        catalogue(s);
        EndpointsPricing.register(s);
        EndpointsBooking.register(s);
        EndpointsPayment.register(s);
    }

    /** A wallet deal (DigitalWalletCodesDeals keys) from a seed deal: its discount type from the seed wallet types. */
    static JsonObject wallet(BackendServer s, JsonObject deal) {
        JsonObject d = deal.deepCopy();
        for (JsonElement t : array(s.seed("walletTypes"))) {
            if (str(t.getAsJsonObject(), "type").equals(str(deal, "type"))) d.add("discount_type", t);
        }
        JsonArray services = new JsonArray();
        for (JsonElement code : array(deal.get("services"))) {
            JsonObject sv = EndpointsPricing.service(s, code.getAsString());
            services.add(o("id", sv.get("id"), "name", str(sv, "name"), "serviceCode", str(sv, "serviceCode"), "label", str(sv, "label")));
        }
        d.add("applicable_services", services);
        d.addProperty("applicable_services_type", services.size() == 0 ? "ALL" : "SELECTED");
        d.remove("services");
        d.remove("type");
        return d;
    }

    // ---- A: oauth/token, sign-up, email availability ---------------------------------------------

    private static void auth(BackendServer s) {
        // Form body: password grant (username "public" gives a guest token), social grant or refresh grant.
        s.route("POST", "oauth/token", call -> {
            Map<String, String> form = call.form();
            String grant = form.get("grant_type");
            if ("refresh_token".equals(grant)) {
                String email = s.refreshTokens.remove(String.valueOf(form.get("refresh_token")));
                if (email == null) return error(400, "INVALID_GRANT", "Invalid refresh token");
                return whole(token(s, email, false));
            }
            if ("social".equals(grant)) {
                String email = (form.get("provider") + "." + Math.abs(String.valueOf(form.get("token")).hashCode())
                        + "@social.example").toLowerCase();
                boolean signingUp = !s.customers.containsKey(email);
                if (signingUp) createCustomer(s, "", "", email, UUID.randomUUID().toString(), 1, null);
                return whole(token(s, email, signingUp));
            }
            String username = form.get("username");
            if ("public".equals(username)) return whole(s.issueToken(""));
            BackendServer.Customer customer = username == null ? null : s.customers.get(username.toLowerCase());
            if (customer == null || !checkPassword(customer, form.get("password"))) {
                return error(400, "INVALID_CREDENTIALS", "Incorrect email or password");
            }
            return whole(token(s, customer.email(), false));
        });

        s.route("GET", "v1\\.0/read/customer/customerEmailAvailable", call -> {
            String email = call.query.getOrDefault("customerEmail", "").toLowerCase();
            return data(!s.customers.containsKey(email));
        });

        // Sign-up: the answer's serial code logs the new customer in once.
        s.open("POST", "v2/customer/register", call -> {
            JsonObject b = call.jsonObject();
            String email = String.valueOf(str(b, "email")).toLowerCase();
            if (str(b, "email") == null || s.customers.containsKey(email)) {
                return error(400, "EMAIL_ALREADY_EXIST", "An account with this email already exists.");
            }
            BackendServer.Customer c = createCustomer(s, str(b, "firstName"), str(b, "lastName"), email,
                    str(b, "password"), (int) num(b, "cityId", 1), str(obj(b, "contactNumber"), "contactNumber"));
            return data(o("email", email, "serialCode", c.serialCode, "customerCityId", (int) num(b, "cityId", 1)));
        });
        s.route("POST", "v1\\.0/customer/register", call -> {
            JsonObject info = obj(call.jsonObject(), "contactInformationModel");
            String email = String.valueOf(str(info, "personEmail")).toLowerCase();
            if (str(info, "personEmail") == null || s.customers.containsKey(email)) {
                return error(400, "EMAIL_ALREADY_EXIST", "An account with this email already exists.");
            }
            BackendServer.Customer c = createCustomer(s, str(info, "personName"), str(info, "personLastName"), email,
                    null, 1, str(info, "personPhone"));
            return data(o("email", email, "serialCode", c.serialCode));
        });

        s.route("PUT", "v1\\.0/customer/([^/]+)/reset-customer-login-password", call -> {
            BackendServer.Customer c = s.customers.get(call.path.group(1).toLowerCase());
            if (c == null) return error(404, "CUSTOMER_NOT_FOUND", "No account with this email.");
            // the real service emails a reset link; the password stays as it is
            s.notify(c, "ACCOUNT", "PASSWORD_RESET", "We sent you an email to reset your password.");
            return success();
        });
        s.open("GET", "v1\\.0/user/logout", call -> {
            String token = BackendServer.tokenOf(call);
            if (token != null) s.tokens.remove(token);
            return success();
        });
    }

    private static JsonObject token(BackendServer s, String email, boolean signingUp) {
        JsonObject t = s.issueToken(email);
        t.add("customer", o("isSigningUp", signingUp, "email", email));
        return t;
    }

    /** Password, or the serial code sign-up hands out for the first login. */
    private static boolean checkPassword(BackendServer.Customer customer, String password) {
        return password != null && (password.equals(customer.password) || password.equals(customer.serialCode));
    }

    static BackendServer.Customer createCustomer(BackendServer s, String first, String last, String email,
                                                 String password, int cityId, String mobile) {
        int id = s.nextId();
        JsonObject p = o("id", id, "username", email, "firstName", first, "lastName", last, "email", email,
                "cityId", cityId, "isNewCustomer", true, "isSmiles_profile_exists", false,
                "contactNumbers", o("Mobile", mobile));
        BackendServer.Customer c = new BackendServer.Customer(p);
        c.password = password;
        c.serialCode = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        s.customers.put(email.toLowerCase(), c);
        return c;
    }

    // ---- B: profile --------------------------------------------------------------------------------

    static JsonObject profileOf(BackendServer.Customer c) {
        JsonObject p = c.profile.deepCopy();
        p.addProperty("isSmiles_profile_exists", c.smilesPin == null ? p.get("isSmiles_profile_exists").getAsBoolean() : true);
        p.add("wallet", o("totalAmount", BackendServer.round2(c.wallet)));
        JsonArray cards = new JsonArray();
        synchronized (c.cards) {
            c.cards.forEach(cards::add);
        }
        p.add("creditCardList", cards);
        synchronized (c.addresses) {
            if (!c.addresses.isEmpty()) p.add("address", c.addresses.get(0));
        }
        return p;
    }

    private static void profile(BackendServer s) {
        s.signedIn("GET", "v1\\.0/read/customerDetails", (call, c) -> data(profileOf(c)));
        s.signedIn("PUT", "v1\\.0/customer/update-customer-profile", (call, c) -> {
            JsonObject b = call.jsonObject();
            for (String k : new String[]{"firstName", "lastName"}) {
                if (str(b, k) != null) c.profile.addProperty(k, str(b, k));
            }
            for (JsonElement n : array(b.get("customerContactNumbers"))) {
                String number = str(n.getAsJsonObject(), "contactNumber");
                if (number != null) c.profile.add("contactNumbers", o("Mobile", number));
            }
            c.profile.addProperty("isNewCustomer", false);
            return success();
        });
        s.signedIn("PUT", "v1\\.0/customer/update-preferred-language", (call, c) -> {
            c.profile.addProperty("preferredLanguage", str(call.jsonObject(), "preferredLanguage"));
            return success();
        });
    }

    // ---- C: addresses --------------------------------------------------------------------------------

    /** The customer address (outcomes.Address keys) for a RequestableAddress body. */
    private static JsonObject address(BackendServer s, JsonObject b, int id) {
        int cityId = (int) num(b, "city", 0);
        JsonObject city = city(s, cityId);
        JsonObject a = o("id", id, "alias", str(b, "alias"), "addressLine1", str(b, "addressLine1"),
                "addressLine2", str(b, "addressLine2"), "state", str(b, "state"), "zipcode", str(b, "zipcode"),
                "areaId", (int) num(b, "area", 0), "area", areaTitle(city, (int) num(b, "area", 0), str(b, "areaTitle")),
                "areaTitle", str(b, "areaTitle"),
                "building", str(b, "building"), "apartment", str(b, "apartment"),
                "phoneNumber", str(b, "phoneNumber"), "cityId", cityId, "serviceLocationId", cityId,
                "city", str(city, "name"), "country", str(city, "country"));
        if (b.has("addressGeolocation")) a.add("addressGeolocation", b.get("addressGeolocation"));
        return a;
    }

    /** The title of the city's area with this id; the typed title for an area not in the list. */
    private static String areaTitle(JsonObject city, int areaId, String typed) {
        if (city.has("areas")) {
            for (JsonElement area : array(city.get("areas"))) {
                if (area.getAsJsonObject().get("id").getAsInt() == areaId) return str(area.getAsJsonObject(), "title");
            }
        }
        return typed;
    }

    /** A city of the seed's country-city-area list, with "country" (the country name) added. */
    static JsonObject city(BackendServer s, int cityId) {
        for (JsonElement country : array(s.seed("countries"))) {
            for (JsonElement city : array(country.getAsJsonObject().get("cities"))) {
                if (city.getAsJsonObject().get("id").getAsInt() == cityId) {
                    JsonObject c = city.getAsJsonObject().deepCopy();
                    c.addProperty("country", str(country.getAsJsonObject(), "name"));
                    c.addProperty("countryCode", str(country.getAsJsonObject(), "countryCode"));
                    return c;
                }
            }
        }
        return new JsonObject();
    }

    private static void addresses(BackendServer s) {
        s.signedIn("GET", "v1\\.0/read/customer/addresses", (call, c) -> {
            synchronized (c.addresses) {
                return data(arr(c.addresses.toArray()));
            }
        });
        s.signedIn("POST", "v1\\.0/customer/addAddress", (call, c) -> {
            synchronized (c.addresses) {
                c.addresses.add(address(s, call.jsonObject(), s.nextId()));
            }
            return success();
        });
        s.signedIn("PUT", "v1\\.0/customer/updateAddress", (call, c) -> {
            JsonObject b = call.jsonObject();
            int id = (int) num(b, "id", 0);
            synchronized (c.addresses) {
                for (int i = 0; i < c.addresses.size(); i++) {
                    if (c.addresses.get(i).get("id").getAsInt() == id) {
                        c.addresses.set(i, address(s, b, id));
                        return success();
                    }
                }
            }
            return error(404, "ADDRESS_NOT_FOUND", "Address not found.");
        });
        s.signedIn("DELETE", "v1\\.0/customer/([^/]+)/removeAddress", (call, c) -> {
            String id = call.query.get("addressId");
            synchronized (c.addresses) {
                if (c.addresses.removeIf(a -> str(a, "id").equals(id))) return success();
            }
            return error(404, "ADDRESS_NOT_FOUND", "Address not found.");
        });
    }

    // ---- C, D: catalogue and start-up ----------------------------------------------------------------

    /** nameLocale is the name in the caller's Accept-Language: the seed's Arabic for "ar", else the English name. */
    static JsonElement localised(BackendServer.Call call, JsonElement seed) {
        String language = call.header("Accept-Language");
        if (language != null && language.startsWith("ar")) return seed;
        JsonElement copy = seed.deepCopy();
        englishNames(copy);
        return copy;
    }

    private static void englishNames(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) englishNames(x);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("nameLocale") && o.has("name")) o.add("nameLocale", o.get("name"));
            for (String k : o.keySet()) englishNames(o.get(k));
        }
    }

    private static void catalogue(BackendServer s) {
        s.open("GET", "v3/read/bookable-services", call -> data(localised(call, s.seed("bookableServices"))));
        s.open("GET", "v1\\.0/read/country-city-area", call -> data(localised(call, s.seed("countries"))));
        s.open("GET", "v1\\.0/read/service-locations", call -> data(s.seed("supportedCities")));
        // An app older than the seed's minimumVersion must update.
        s.route("GET", "v1\\.0/mobile/([^/]+)/ANDROID", call -> data(o("forceUpdate",
                compareVersions(call.path.group(1), str(obj(s.seed, "forceUpdate"), "minimumVersion")) < 0)));
        s.open("GET", "v1\\.0/custom-services/all", call -> data(s.seed("customServices")));
        s.open("GET", "v1\\.0/custom-services/zoho-migrated-service/([^/]+)",
                call -> data(array(s.seed("switchedServices")).contains(new com.google.gson.JsonPrimitive(call.path.group(1)))));
        s.open("GET", "v1\\.0/custom-services/health-services-insurance-providers", call -> {
            JsonArray providers = array(s.seed("insuranceProviders"));
            return whole(o("status", "OK", "success", true, "size", providers.size(), "data", providers, "errors", arr()));
        });
        s.open("GET", "v1/constants", call -> data(s.seed("constants")));
        s.open("GET", "v1\\.0/read/data-dictionary-values", call -> data(s.seed("dataDictionary")));
        s.open("GET", "v1\\.0/read/bookingCostParameters", call -> data(s.seed("costParameters")));
        s.open("GET", "v1/taxRate/types", call -> data(obj(s.seed.getAsJsonObject(), "tax").get("taxTypeList")));
        s.open("GET", "v1/taxRate/([^/]+)", call -> data(taxInfo(s, call.path.group(1))));
        s.open("GET", "v1\\.0/home-appliance/name", call -> data(obj(s.seed.getAsJsonObject(), "homeAppliances").get("names")));
        s.open("GET", "v1\\.0/home-appliance/types", call -> data(obj(s.seed.getAsJsonObject(), "homeAppliances").get("types")));
        s.open("GET", "v1\\.0/product-catalog/([^/]+)/([^/]+)", call -> {
            JsonObject catalog = obj(s.seed.getAsJsonObject(), "productCatalog");
            JsonArray headers = catalog.has(call.path.group(1)) ? catalog.getAsJsonArray(call.path.group(1))
                    : catalog.getAsJsonArray("DEFAULT");
            return whole(o("status", "OK", "success", true, "size", headers.size(), "info", false, "data", headers, "errors", arr()));
        });
    }

    /** TaxInfo for a service city id: its VAT rate (seed "tax".rates by city id) and the tax types. */
    static JsonObject taxInfo(BackendServer s, String cityId) {
        JsonObject tax = obj(s.seed.getAsJsonObject(), "tax");
        double rate = num(obj(tax, "rates"), cityId, num(obj(tax, "rates"), "default", 0));
        return o("taxRateList", arr(o("key", "VAT", "value", rate, "validFrom", "2018-01-01", "validTo", "2099-12-31")),
                "taxTypeList", tax.get("taxTypeList"));
    }

    static JsonArray array(JsonElement e) {
        return e == null || e.isJsonNull() ? new JsonArray() : e.getAsJsonArray();
    }

    /** Compares dotted versions part by part as numbers ("7.1.10" is newer than "7.1.2"); missing parts are 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
