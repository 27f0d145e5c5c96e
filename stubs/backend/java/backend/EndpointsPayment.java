/*
 * The backend stand-in's endpoints (part of the stand-in in BackendServer): credit cards with the
 * 3-D Secure stand-in pages, wallet and gift cards, referral, Smiles loyalty, the Zendesk JWT, file
 * upload, and the outside hosts the app names in absolute URLs (served under ext/<host>/..., the
 * app's host settings point there).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static backend.BackendServer.arr;
import static backend.BackendServer.data;
import static backend.BackendServer.error;
import static backend.BackendServer.num;
import static backend.BackendServer.o;
import static backend.BackendServer.obj;
import static backend.BackendServer.raw;
import static backend.BackendServer.round2;
import static backend.BackendServer.str;
import static backend.BackendServer.success;
import static backend.BackendServer.whole;
import static backend.Endpoints.array;

final class EndpointsPayment {

    /** The URL Verification3dActivity watches for a passed 3-D Secure check. */
    static final String THREE_DS_DONE = "https://payments.example/";

    private EndpointsPayment() {
    }

    static void register(BackendServer s) {
        cards(s);
        wallet(s);
        smiles(s);
        outside(s);
    }

    // ---- H: credit cards and 3-D Secure --------------------------------------------------------------

    static boolean luhn(String number) {
        int sum = 0;
        boolean alt = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (d < 0 || d > 9) return false;
            if (alt && (d *= 2) > 9) d -= 9;
            sum += d;
            alt = !alt;
        }
        return number.length() >= 12 && sum % 10 == 0;
    }

    static String platform(String number) {
        return number.startsWith("4") ? "VISA" : number.startsWith("5") || number.startsWith("2") ? "MASTERCARD"
                : number.startsWith("3") ? "AMEX" : "CARD";
    }

    /** Adds a card (CreditCard / creditCardInformation keys) to the customer; the first one is the default. */
    static JsonObject addCard(BackendServer s, BackendServer.Customer c, String platform, String last4, String expiry) {
        JsonObject card;
        synchronized (c.cards) {
            card = o("id", s.nextId(), "cardPlatform", platform, "last4Char", last4, "expiryDate", expiry,
                    "creationDate", System.currentTimeMillis(), "isDefault", c.cards.isEmpty());
            c.cards.add(card);
        }
        return card;
    }

    private static String escapeHtml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&#39;");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + title + "</title></head><body style=\"font-family:sans-serif;padding:24px\">"
                + body + "</body></html>";
    }

    private static void cards(BackendServer s) {
        Map<String, JsonObject> hosted = new ConcurrentHashMap<>();

        s.signedIn("GET", "v1\\.0/creditCards/", (call, c) -> {
            synchronized (c.cards) {
                return data(arr(c.cards.toArray()));
            }
        });
        // Card add: a frictionless card (seed "cards".frictionless) is added at once; any other
        // valid card gets a 3-D Secure challenge whose page is 3ds/<md> on this server.
        s.signedIn("POST", "v2/creditCards/add", (call, c) -> {
            JsonObject b = call.jsonObject();
            String number = String.valueOf(str(b, "cardNumber")).replace(" ", "");
            int month = (int) num(b, "expiryMonth", 0);
            int year = (int) num(b, "expiryYear", 0);
            if (year < 100) year += 2000;
            if (!luhn(number)) return error(400, "INVALID_CARD_NUMBER", "The card number is not valid.");
            if (month < 1 || month > 12) return error(400, "INVALID_EXPIRY", "The expiry date is not valid.");
            String expiry = String.format("%02d/%04d", month, year);
            String last4 = number.substring(number.length() - 4);
            if (array(obj(s.seed.getAsJsonObject(), "cards").get("frictionless")).contains(new com.google.gson.JsonPrimitive(number))) {
                JsonObject card = addCard(s, c, platform(number), last4, expiry);
                return data(o("creditCardInformation", card, "require3DVerification", false));
            }
            String md = UUID.randomUUID().toString();
            s.challenges.put(md, o("email", c.email(), "platform", platform(number), "last4", last4, "expiry", expiry,
                    "authenticated", false, "aborted", false));
            String acs = s.baseUrl() + "3ds/" + md;
            String redirect = "<div>Redirecting to your bank&#8230;</div><script id=\"authenticate-payer-script\">"
                    + "window.location.href='" + acs + "';</script>";
            return data(o("md", md, "paReq", Base64.getEncoder().encodeToString(md.getBytes(StandardCharsets.UTF_8)),
                    "require3DVerification", true, "redirectHtml", escapeHtml(redirect), "acsUrl", acs,
                    "close", s.baseUrl() + "3ds/" + md + "/abort", "abortURL", s.baseUrl() + "3ds/" + md + "/abort",
                    "transactionCode", "TX" + s.nextId()));
        });
        s.route("GET", "3ds/([^/]+)", call -> {
            String md = call.path.group(1);
            if (!s.challenges.containsKey(md)) return raw(404, "text/html; charset=utf-8", page("Not found", "Unknown payment."));
            JsonObject ch = s.challenges.get(md);
            return raw(200, "text/html; charset=utf-8", page("3-D Secure", "<h3>Confirm your card</h3><p>"
                    + str(ch, "platform") + " ending in " + str(ch, "last4") + "</p>"
                    + "<p><a id=\"confirm\" href=\"" + s.baseUrl() + "3ds/" + md + "/confirm\">Confirm</a></p>"
                    + "<p><a id=\"cancel\" href=\"" + s.baseUrl() + "3ds/" + md + "/abort\">Cancel</a></p>"));
        });
        s.route("GET", "3ds/([^/]+)/confirm", call -> {
            JsonObject ch = s.challenges.get(call.path.group(1));
            if (ch == null) return raw(404, "text/html; charset=utf-8", page("Not found", "Unknown payment."));
            ch.addProperty("authenticated", true);
            return raw(302, "redirect", THREE_DS_DONE);
        });
        s.route("GET", "3ds/([^/]+)/abort", call -> {
            JsonObject ch = s.challenges.get(call.path.group(1));
            if (ch != null) ch.addProperty("aborted", true);
            return raw(200, "text/html; charset=utf-8", page("Cancelled", "The card was not added."));
        });
        s.signedIn("POST", "v2/creditCards/add-complete", (call, c) -> {
            String md = str(call.jsonObject(), "md");
            JsonObject ch = md == null ? null : s.challenges.get(md);
            if (ch == null || !c.email().equals(str(ch, "email"))) return error(404, "PAYMENT_NOT_FOUND", "Payment not found.");
            if (!ch.get("authenticated").getAsBoolean() || ch.get("aborted").getAsBoolean()) {
                return error(400, "AUTHENTICATION_FAILED", "The card could not be verified.");
            }
            s.challenges.remove(md);
            return data(o("creditCardInformation", addCard(s, c, str(ch, "platform"), str(ch, "last4"), str(ch, "expiry"))));
        });
        // Older flow: a hosted card page; its "Add card" link adds a test card and goes to successURL + card id.
        s.signedIn("POST", "v1\\.0/creditCards/registration", (call, c) -> {
            JsonObject b = call.jsonObject();
            String token = UUID.randomUUID().toString();
            hosted.put(token, o("email", c.email(), "successURL", str(b, "successURL") == null ? "https://success.com/" : str(b, "successURL"),
                    "cancelURL", str(b, "cancelURL")));
            return data(s.baseUrl() + "cards/hosted/" + token);
        });
        s.route("GET", "cards/hosted/([^/]+)", call -> {
            JsonObject h = hosted.get(call.path.group(1));
            if (h == null) return raw(404, "text/html; charset=utf-8", page("Not found", "Unknown page."));
            return raw(200, "text/html; charset=utf-8", page("Add card", "<h3>Add a card</h3><p>Test card VISA 4111 1111 1111 1111, 12/2030</p>"
                    + "<p><a id=\"confirm\" href=\"" + s.baseUrl() + "cards/hosted/" + call.path.group(1) + "/confirm\">Add card</a></p>"
                    + "<p><a id=\"cancel\" href=\"" + str(h, "cancelURL") + "\">Cancel</a></p>"));
        });
        s.route("GET", "cards/hosted/([^/]+)/confirm", call -> {
            JsonObject h = hosted.remove(call.path.group(1));
            BackendServer.Customer c = h == null ? null : s.customers.get(str(h, "email"));
            if (c == null) return raw(404, "text/html; charset=utf-8", page("Not found", "Unknown page."));
            JsonObject card = addCard(s, c, "VISA", "1111", "12/2030");
            return raw(302, "redirect", str(h, "successURL") + card.get("id").getAsInt());
        });
        s.signedIn("POST", "v1\\.0/creditCards/verify/(\\d+)", (call, c) -> {
            synchronized (c.cards) {
                for (JsonObject card : c.cards) if (str(card, "id").equals(call.path.group(1))) return data(card);
            }
            return error(404, "CARD_NOT_FOUND", "Card not found.");
        });
        s.signedIn("PUT", "v1\\.0/creditCards/remove/(\\d+)", (call, c) -> {
            synchronized (c.cards) {
                if (!c.cards.removeIf(card -> str(card, "id").equals(call.path.group(1)))) {
                    return error(404, "CARD_NOT_FOUND", "Card not found.");
                }
                if (!c.cards.isEmpty() && c.cards.stream().noneMatch(card -> card.get("isDefault").getAsBoolean())) {
                    c.cards.get(0).addProperty("isDefault", true);
                }
            }
            return success();
        });
        s.signedIn("POST", "v2/creditCards/", (call, c) -> {
            JsonObject b = call.jsonObject();
            if (str(b, "transactionReference") == null) return error(400, "INVALID_TRANSACTION", "Missing transaction reference.");
            return data(o("creditCardInformation", addCard(s, c, str(b, "cardPlatform"), str(b, "last4Char"), str(b, "expirationDate")),
                    "require3DVerification", false));
        });
    }

    // ---- I, J: wallet, gift cards, referral ---------------------------------------------------------

    private static void wallet(BackendServer s) {
        java.util.Set<String> redeemed = ConcurrentHashMap.newKeySet();
        s.signedIn("GET", "v2/wallet/transactions", (call, c) -> {
            boolean used = "CUSTOMER_USED_WALLET_DEAL".equals(call.query.get("status"));
            JsonArray deals = new JsonArray();
            double dealsBalance = 0;
            String today = java.time.LocalDate.now().toString();
            synchronized (c.deals) {
                for (JsonObject d : c.deals) {
                    // a deal past its expiry date (yyyy-MM-dd) is no longer active: it is listed with the used ones
                    boolean expired = str(d, "expiry_date") != null && str(d, "expiry_date").compareTo(today) < 0;
                    if ((d.has("redemption_time") || expired) != used) continue;
                    deals.add(d);
                    if (!used && "AMOUNT".equals(str(obj(d, "discount_type"), "type"))) dealsBalance += num(d, "amount", 0);
                }
            }
            JsonArray credits = new JsonArray();
            for (JsonObject h : c.walletHistory) {
                if (num(h, "amount", 0) > 0) {
                    credits.add(o("amount", num(h, "amount", 0), "creation_date", str(h, "transactionDate"),
                            "expiry_date", str(h, "expiryDate"), "applicable_services_type", "ALL"));
                }
            }
            String currency = EndpointsPricing.currency(s, String.valueOf(c.profile.get("cityId").getAsInt()));
            JsonObject d = o("availableBalance", round2(c.wallet + dealsBalance), "dealsBalance", round2(dealsBalance),
                    "walletCreditBalance", round2(c.wallet), "currency", o("id", 1, "code", currency, "name", currency),
                    "deals", deals, "walletCredits", credits);
            return whole(o("status", "OK", "success", true, "size", deals.size(), "data", d, "errors", arr()));
        });
        s.signedIn("GET", "v1\\.0/wallet/transactions", (call, c) ->
                data(o("totalAmount", round2(c.wallet), "transactions", arr(c.walletHistory.toArray()))));
        s.signedIn("POST", "v1\\.0/gift-card/redeem", (call, c) -> {
            String code = String.valueOf(str(call.jsonObject(), "giftCardCode")).trim();
            for (JsonElement e : array(s.seed("giftCards"))) {
                JsonObject g = e.getAsJsonObject();
                if (!str(g, "code").equalsIgnoreCase(code)) continue;
                if (!redeemed.add(code.toUpperCase())) return error(400, "GIFT_CARD_REDEEMED", "This gift card has already been redeemed.");
                double amount = num(g, "amount", 0);
                c.wallet = round2(c.wallet + amount);
                c.walletHistory.add(o("uuid", UUID.randomUUID().toString(), "walletActivityType", "GIFT_CARD",
                        "transactionDate", EndpointsBooking.now(), "expiryDate", str(g, "expiryDate"),
                        "amount", (int) Math.round(amount), "bookingId", 0));
                s.notify(c, "VOUCHER", "GIFT_CARD_REDEEMED", amount + " added to your wallet.");
                return data(amount + " added to your wallet.");
            }
            return error(400, "INVALID_GIFT_CARD", "This gift card code is not valid.");
        });
        s.signedIn("GET", "v1/referral-voucher/", (call, c) -> {
            JsonObject ref = obj(s.seed.getAsJsonObject(), "referral");
            String code = "REF" + c.id();
            return data(o("id", c.id(), "voucher", code, "active", true,
                    "invitation_url", str(ref, "invitationBase") + code,
                    "referrer_customer", o("id", c.id(), "firstName", str(c.profile, "firstName")),
                    "topup_configuration", ref.get("topup_configuration")));
        });
    }

    // ---- N, M2: Smiles loyalty, Zendesk JWT --------------------------------------------------------

    private static void smiles(BackendServer s) {
        JsonObject cfg = obj(s.seed.getAsJsonObject(), "smiles");
        s.signedIn("GET", "v1\\.0/customer/smiles-points", (call, c) -> {
            int left = c.smilesTotal - c.smilesUsed;
            return data(o("total", String.valueOf(left), "used", String.valueOf(c.smilesUsed),
                    "value", round2(left * num(cfg, "pointValue", 0.1))));
        });
        s.signedIn("POST", "account-merger-third-party/v1\\.0/otp", (call, c) -> {
            if (str(call.jsonObject(), "accountNumber") == null) return error(400, "INVALID_NUMBER", "Enter your mobile number.");
            c.profile.addProperty("smilesPendingPin", str(cfg, "otp"));
            return data(o("transactionId", "SM" + s.nextId(), "pin", null, "status", "OTP_SENT"));
        });
        s.signedIn("POST", "account-merger-third-party/v1\\.0/verify-otp", (call, c) -> {
            String pin = str(call.jsonObject(), "pin");
            if (pin == null || !pin.equals(str(c.profile, "smilesPendingPin"))) {
                return error(400, "INVALID_OTP", "The code you entered is not correct.");
            }
            c.profile.remove("smilesPendingPin");
            c.smilesPin = pin;
            c.profile.addProperty("isSmiles_profile_exists", true);
            if (c.smilesTotal == 0) c.smilesTotal = (int) num(cfg, "welcomePoints", 0);
            return data(o("transactionId", "SM" + s.nextId(), "pin", null, "status", "VERIFIED"));
        });
        s.signedIn("POST", "v1\\.0/zendesk/jwt", (call, c) -> {
            JsonObject b = call.jsonObject();
            Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
            String head = enc.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
            // The header names HS256, but the third part built next is the base64url text of a
            // random UUID, not an HMAC-SHA256 over header and payload as that algorithm requires,
            // so the token passes no signature check with any key.
            String body = enc.encodeToString(o("external_id", str(b, "externalId"), "name", str(b, "name"),
                    "email", str(b, "useremail"), "scope", str(b, "scope")).toString().getBytes(StandardCharsets.UTF_8));
            return data(head + "." + body + "." + enc.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8)));
        });
    }

    // ---- E6 upload and the outside hosts ------------------------------------------------------------

    /** A 1x1 PNG: the static map image. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private static void outside(BackendServer s) {
        Map<String, byte[]> uploads = s.uploads;
        // Zoho leads created through the legacy host, by id
        Map<String, JsonObject> zoho = new ConcurrentHashMap<>();
        // Multipart upload (Retrofit, upload host setting = the base URL): keeps the "file" part.
        s.signedIn("POST", "v1\\.0//?quote/file-upload", (call, c) -> {
            String text = new String(call.raw, StandardCharsets.ISO_8859_1);
            int name = text.indexOf("filename=\"");
            if (name < 0) return error(400, "NO_FILE", "No file was sent.");
            String fileName = text.substring(name + 10, text.indexOf('"', name + 10)).replaceAll("[^A-Za-z0-9._-]", "_");
            int start = text.indexOf("\r\n\r\n", name) + 4;
            String boundary = text.substring(0, text.indexOf("\r\n"));
            int end = text.indexOf("\r\n" + boundary, start);
            String key = s.nextId() + "_" + fileName;
            uploads.put(key, text.substring(start, end < 0 ? text.length() : end).getBytes(StandardCharsets.ISO_8859_1));
            return whole(o("success", "true", "filePath", s.baseUrl() + "uploads/" + key));
        });
        s.route("GET", "uploads/([^/]+)", call -> {
            byte[] f = uploads.get(call.path.group(1));
            return f == null ? error(404, "NOT_FOUND", "No such file.") : BackendServer.bytes("application/octet-stream", f);
        });
        // The real ipify service reports the caller's public address; this stub always answers
        // 127.0.0.1.
        s.route("GET", "ext/ipify/", call -> whole(o("ip", "127.0.0.1")));
        // Unlike Google's token endpoint, this stub checks no client, redirect or code validity:
        // any non-empty code yields the access token "google-" plus that code, lasting 3600
        // seconds, while a missing or empty code gives invalid_grant.
        s.route("POST", "ext/google/oauth2/v4/token", call -> {
            String code = call.form().get("code");
            if (code == null || code.isEmpty()) return whole(o("error", "invalid_grant", "error_description", "Bad Request"));
            return whole(o("access_token", "google-" + code, "token_type", "Bearer", "expires_in", 3600));
        });
        s.route("POST", "ext/search/elastic/index/service/_search", call -> {
            String q = call.query.getOrDefault("q", "").toLowerCase();
            JsonArray hits = new JsonArray();
            // Unlike Elasticsearch, this stub does not parse the query string syntax. It keeps
            // only the text between the asterisks of a name:*...* clause, so q "name:*clean*"
            // gives "clean". When q has no such clause, replaceAll leaves the whole lower-cased q
            // as the term.
            String term = q.replaceAll(".*name:\\*([^*]*)\\*.*", "$1").trim();
            // The index holds each bookable service under the search key the app maps it by, and the
            // seed's searchIndex entries (keys the app opens through its own switch)
            JsonArray index = new JsonArray();
            for (JsonElement e : array(s.seed.getAsJsonObject("bookableServices").get("subService"))) {
                JsonObject sv = e.getAsJsonObject();
                index.add(o("ID", str(sv, "searchKey"), "name", str(sv, "name"), "search_term", str(sv, "label")));
            }
            for (JsonElement e : array(s.seed.get("searchIndex"))) {
                JsonObject entry = e.getAsJsonObject().deepCopy();
                entry.addProperty("search_term", str(entry, "name"));
                index.add(entry);
            }
            // An entry matches when its lower-cased name or search_term contains the term. An
            // empty term returns every entry unranked, and the total is a plain count.
            for (JsonElement e : index) {
                JsonObject source = e.getAsJsonObject();
                if (term.isEmpty() || str(source, "name").toLowerCase().contains(term)
                        || str(source, "search_term").toLowerCase().contains(term)) {
                    hits.add(o("_id", str(source, "ID"), "_source", source));
                }
            }
            return whole(o("hits", o("total", hits.size(), "hits", hits)));
        });
        // The static map route ignores every query parameter and always returns the same 1x1 PNG.
        s.route("GET", "ext/maps/maps/api/staticmap", call -> BackendServer.bytes("image/png", PNG));
        s.route("POST", "ext/payment/gateway/mobile_complete.xml", call -> raw(200, "text/xml; charset=utf-8",
                "<?xml version=\"1.0\" encoding=\"UTF-8\"?><mobile><auth><status>A</status><code>"
                        + s.nextId() + "</code><message>Authorised</message><tranref>TR" + s.nextId()
                        + "</tranref></auth></mobile>"));
        // Zoho / lead hosts (legacy flows)
        s.route("POST", "ext/zoho-leads/zoho/leads/create", call -> {
            String id = "ZL" + s.nextId();
            JsonObject lead = obj(call.jsonObject(), "data").deepCopy();
            lead.addProperty("id", id);
            lead.addProperty("Created_Time", EndpointsBooking.now());
            zoho.put(id, lead);
            return whole(o("data", arr(o("code", "SUCCESS", "details", o("id", id), "status", "success"))));
        });
        s.route("GET", "ext/zoho-bookings/zoho/bookings", call -> data(arr(zoho.values().toArray())));
        s.route("GET", "ext/leads/zoho/leads/([^/]+)", call -> {
            JsonObject lead = zoho.get(call.path.group(1));
            return lead == null ? error(404, "NOT_FOUND", "No such lead.") : data(lead);
        });
        s.route("POST", "ext/zoho-crm/crm/private/xml/Leads/updateRecords", call -> {
            JsonObject lead = zoho.get(call.query.getOrDefault("id", ""));
            if (lead != null) lead.addProperty("Modified_Time", EndpointsBooking.now());
            return raw(200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><response uri=\"/crm/private/xml/Leads/updateRecords\">"
                    + "<result><message>Record(s) updated successfully</message></result></response>");
        });
    }
}
