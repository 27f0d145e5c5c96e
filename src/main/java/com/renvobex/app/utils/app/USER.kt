package com.renvobex.app.utils.app

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.renvobex.app.R
import com.renvobex.app.callbacks.registerNotification
import com.renvobex.app.dal.models.outcomes.AuthToken
import com.renvobex.app.dal.models.outcomes.Profile
import com.renvobex.app.dal.models.requests.RequestLogout
import com.renvobex.app.dal.models.requests.RequestProfile
import com.renvobex.app.dal.models.requests.RequestRefreshToken
import com.renvobex.app.dal.models.requests.RequestRegisterDevice
import com.renvobex.app.dal.models.requests.RequestUpdateCustomerPhone
import com.renvobex.app.dal.models.requests.RequestedContactInformation
import com.renvobex.app.dal.network.IRequestCallback
import com.renvobex.app.preferences.Preferences
import com.renvobex.app.utils.AnalyticsUtils
import com.renvobex.app.utils.CUtils
import com.renvobex.app.utils.logoutZendeskUser

/**
 * The signed-in user, read from Preferences: AUTH_TOKEN (the token), IS_LOGGED_IN, USER_PROFILE
 * (the profile from v1.0/read/customerDetails) and CURRENT_CITY (the city the user browses in).
 * Kotlin reads the values as properties or through the getters; Java through the static getters.
 */
object USER {

    private const val DEFAULT_CITY = "Dubai"

    @JvmStatic
    var connected: Boolean = false

    @JvmStatic
    var sendBirdUserId: String? = null

    /**
     * The stored token; null (also from Kotlin) when there is none.
     */
    @JvmStatic
    val authToken: AuthToken?
        get() = storedToken()

    private fun storedToken(): AuthToken? = Preferences.getObject("AUTH_TOKEN", AuthToken::class.java)

    private fun storedProfile(): Profile? = Preferences.getObject("USER_PROFILE", Profile::class.java)

    @get:JvmName("accessTokenValue")
    val accessToken: String
        get() = getAccessToken()

    /**
     * The raw access token, "" when there is none.
     */
    @JvmStatic
    fun getAccessToken(): String = storedToken()?.accessToken ?: ""

    @get:JvmName("isLoggedInValue")
    val isLoggedIn: Boolean
        get() = isLoggedIn()

    @JvmStatic
    fun isLoggedIn(): Boolean = Preferences.getBoolean("IS_LOGGED_IN")

    /**
     * The HAS_SIGNED_UP flag.
     */
    @JvmStatic
    fun hasSignedUp(): Boolean = Preferences.getBoolean("HAS_SIGNED_UP")

    @get:JvmName("profileValue")
    val profile: Profile
        get() = getProfile()

    /**
     * The stored profile; an empty one when nobody is signed in (callers read its fields directly).
     */
    @JvmStatic
    fun getProfile(): Profile = storedProfile() ?: Profile()

    @JvmStatic
    fun getCustomerId(): Int = storedProfile()?.let { CUtils.getInt(it.id) } ?: 0

    @get:JvmName("userIdValue")
    val userId: Int
        get() = getUserId()

    @JvmStatic
    fun getUserId(): Int = getCustomerId()

    @get:JvmName("fullNameValue")
    val fullName: String
        get() = getFullName()

    @JvmStatic
    fun getFullName(): String {
        val profile = storedProfile() ?: return ""
        return listOfNotNull(profile.firstName, profile.lastName).joinToString(" ").trim()
    }

    /**
     * Name, email and mobile of the signed-in user, as a booking carries them.
     */
    @JvmStatic
    fun getContactDetailsForBooking(): RequestedContactInformation {
        val profile = storedProfile()
        return RequestedContactInformation(profile?.email, profile?.firstName, profile?.lastName, profile?.contactNumbers?.mobile)
    }

    @JvmStatic
    fun getCurrentCity(): String {
        val city = Preferences.getString("CURRENT_CITY")
        return if (CUtils.isEmpty(city)) DEFAULT_CITY else city
    }

    @JvmStatic
    fun setCurrentCity(city: String?) {
        if (!CUtils.isEmpty(city)) Preferences.update("CURRENT_CITY", city)
    }

    @get:JvmName("currentCityIdValue")
    val currentCityId: Int
        get() = getCurrentCityId()

    /**
     * The id of the current city in the country-city-area list.
     */
    @JvmStatic
    fun getCurrentCityId(): Int = LocationUtils.getCityId(getCurrentCity())

    @get:JvmName("currentCityCodeValue")
    val currentCityCode: String
        get() = getCurrentCityCode()

    /**
     * The service-location code of the current city, e.g. "DXB".
     */
    @JvmStatic
    fun getCurrentCityCode(): String = LocationUtils.getLocationCode()

    /**
     * "SA" for a Saudi city, otherwise "AE".
     */
    @JvmStatic
    fun getCurrentCountry(): String = if (LocationUtils.isCityInCountry(getCurrentCity(), "SA")) "SA" else "AE"

    /**
     * The currency prefix for prices in a city ("SAR " in Saudi Arabia, else "AED "), with the
     * trailing space prices are appended to.
     */
    @JvmStatic
    fun getCurrencyForCity(city: String?): String = if (LocationUtils.isCityInCountry(city, "SA")) "SAR " else "AED "

    @get:JvmName("currencyValue")
    val currency: String
        get() = getCurrency()

    @JvmStatic
    fun getCurrency(): String = getCurrencyForCity(getCurrentCity())

    @get:JvmName("walletCurrencyValue")
    val walletCurrency: String
        get() = getWalletCurrency()

    @JvmStatic
    fun getWalletCurrency(): String = getCurrency()

    @get:JvmName("walletValue")
    val wallet: Double
        get() = getWallet()

    /**
     * The wallet balance of the signed-in user, 0 when there is none.
     */
    @JvmStatic
    fun getWallet(): Double {
        if (!isLoggedIn()) return 0.0
        val wallet = storedProfile()?.wallet ?: return 0.0
        return CUtils.getDouble(wallet.totalAmount)
    }

    /**
     * The part of price the wallet covers: the balance, at most price.
     */
    @JvmStatic
    fun getWallet(price: Double): Double = Math.min(getWallet(), price)

    /**
     * Gets a new token with the stored refresh token; on success it is stored as AUTH_TOKEN. The
     * callback gets the outcome either way.
     */
    @JvmStatic
    fun refreshToken(callback: IRequestCallback?) {
        RequestRefreshToken().send { outcome, code, message ->
            val token = outcome?.get<AuthToken>()
            if (token != null && !CUtils.isEmpty(token.accessToken)) {
                Preferences.update("AUTH_TOKEN", token)
                callback?.onOutcome(outcome, code, message)
            } else {
                callback?.onOutcome(null, code, message)
            }
        }
    }

    /**
     * Keeps the session alive after a sign-in: an expired token is refreshed on demand (a 401
     * answer makes Request call refreshToken and resend), so nothing is scheduled here.
     */
    @JvmStatic
    fun SetupAuthRefresh() {
    }

    /**
     * Ends the session at the server (the logout request takes the token's header as it is sent),
     * unregisters push, Intercom and Zendesk, forgets the signed-in user (token, profile, flags,
     * chat connection) and goes back to the home screen.
     */
    @JvmStatic
    fun logout(context: Context) {
        RequestLogout().send { _, _, _ -> }
        registerPushNotifications(false)
        AnalyticsUtils.unregisterOnIntercom()
        logoutZendeskUser()
        Preferences.delete("AUTH_TOKEN")
        Preferences.delete("IS_LOGGED_IN")
        Preferences.delete("USER_PROFILE")
        Preferences.delete("HAS_SIGNED_UP")
        connected = false
        sendBirdUserId = null
        CUtils.backToHome(context)
    }

    /**
     * Registers (true) or unregisters (false) this device's push id for the user; nothing is sent
     * while no push id has been stored.
     */
    @JvmStatic
    fun registerPushNotifications(activity: Activity?, register: Boolean) {
        registerPushNotifications(register)
        // The sign-in screen shown in the activity hears that it is done and closes with RESULT_OK.
        val screen = (activity as? FragmentActivity)?.supportFragmentManager
            ?.findFragmentById(R.id.fragment_container) as? registerNotification
        screen?.hideNotification()
        screen?.finishActivity()
    }

    @JvmStatic
    fun registerPushNotifications(register: Boolean) {
        if (CUtils.isEmpty(Preferences.getString("ONESIGNAL_PLAYER_ID"))) return
        RequestRegisterDevice(register).send { _, _, _ -> }
    }

    /**
     * Sends the new phone number and, once saved, reloads the profile into USER_PROFILE.
     */
    @JvmStatic
    fun updatePhoneNo(context: Context?, request: RequestUpdateCustomerPhone) {
        request.send { outcome, _, message ->
            if (outcome != null) {
                RequestProfile().send { profile, _, _ ->
                    if (profile != null) Preferences.updateObject("USER_PROFILE", profile.get<Any>())
                }
            } else if (context != null && !CUtils.isEmpty(message)) {
                CUtils.showToast(context, message)
            }
        }
    }
}
