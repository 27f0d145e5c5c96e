/*
 * Gathers app-wide helpers, most written as extension functions, and pairs many of them with an
 * @JvmName top-level wrapper that takes the receiver as its first argument, so Java callers reach
 * the same code. A SharedPreferences file named SMILES_CONNECT holds a pending Smiles Connect
 * request. applyRequestForSmilesConnect sets it, and isRequestForSmilesConnect acts on it and then
 * clears the file. The file-level progressDialog is shared by showWaitDialog and hideWaitDialog.
 * Support chat opens WhatsApp when an app resolves the link, and Zendesk messaging otherwise; a
 * logged-in user first gets a JWT and is logged in to Zendesk before messaging shows.
 */
package com.renvobex.app.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.renvobex.app.R
import com.renvobex.app.callbacks.ZendeskAndWhatsappCallBack
import com.renvobex.app.dal.models.AboutHeaderTexts
import com.renvobex.app.dal.models.ProfileItem
import com.renvobex.app.dal.models.ProfileItem.TYPE
import com.renvobex.app.dal.models.outcomes.CreditCard
import com.renvobex.app.dal.models.outcomes.Profile
import com.renvobex.app.dal.models.requests.RequestGenerateJWT
import com.renvobex.app.preferences.WebConstants
import com.renvobex.app.ui.smiles_connect.SmilesConnect
import com.renvobex.app.utils.app.USER
import com.squareup.picasso.Picasso
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zendesk.android.FailureCallback
import zendesk.android.SuccessCallback
import zendesk.android.Zendesk

/**
 * Clears every key in the SMILES_CONNECT preferences file, not only the flag. apply() commits in
 * memory at once and writes to disk asynchronously.
 */
fun Context.removeRequestForSmilesConnect(){
    getSharedPreferences("SMILES_CONNECT", Context.MODE_PRIVATE).edit().clear().apply()
}
@JvmName("removeRequestForSmilesConnectOf") fun removeRequestForSmilesConnect(context: Context) = context.removeRequestForSmilesConnect()
/**
 * Returns nothing despite its name. It opens SmilesConnect only when the user is logged in, has no
 * Smiles profile yet and the flag set by applyRequestForSmilesConnect is true. The flag is cleared
 * afterwards on every path, so one request is acted on at most once.
 */
fun Context.isRequestForSmilesConnect(){
    val sharedPreferences = getSharedPreferences("SMILES_CONNECT", Context.MODE_PRIVATE)
    if (USER.isLoggedIn() && !USER.getProfile().isSmiles_profile_exists() && sharedPreferences.getBoolean("SMILES_CONNECT", false))
        startActivity(Intent(this, SmilesConnect::class.java))
    removeRequestForSmilesConnect()
}
@JvmName("isRequestForSmilesConnectOf") fun isRequestForSmilesConnect(context: Context) = context.isRequestForSmilesConnect()
/**
 * Records a pending request that a later isRequestForSmilesConnect call reads and then clears.
 */
fun Context.applyRequestForSmilesConnect(){
    val sharedPreferences = getSharedPreferences("SMILES_CONNECT", Context.MODE_PRIVATE)
    sharedPreferences.edit().putBoolean("SMILES_CONNECT", true).apply()
}
@JvmName("applyRequestForSmilesConnectOf") fun applyRequestForSmilesConnect(context: Context) = context.applyRequestForSmilesConnect()


/**
 * Parses the whole string as a Long and formats it with US grouping, so "1234567" becomes
 * "1,234,567". Text that is not a plain integer, such as "12.5", makes toLong throw and is
 * returned unchanged.
 */
fun String.numberFormatComa(): String {
    try {
        val value = toLong()
        return NumberFormat.getNumberInstance(Locale.US).format(value)
    } catch (e: Exception) {
        return this
    }
}
@JvmName("numberFormatComaOf") fun numberFormatComa(number: String): String = number.numberFormatComa()

/**
 * Puts message on the clipboard as plain text with the label "text". A toast appears only when
 * isShowToast is true, and it falls back to "Text copied" when toastText is null. toastText has no
 * default, so callers pass it even when they want no toast.
 */
fun Context.copyText(message: String, isShowToast: Boolean = false, toastText: String?) {
    val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("text", message)
    clipboard.setPrimaryClip(clip)
    if (isShowToast){
        CUtils.showToast(this, toastText ?: "Text copied")
    }
}
@JvmName("copyTextOf") fun copyText(context: Context, message: String, isShowToast: Boolean, toastText: String?) = context.copyText(message, isShowToast, toastText)


/**
 * Builds a CreditCard from the first entry of the current user's card list only, and returns null
 * when that list is null or empty. A null id becomes 0. creationDate goes through a string
 * template, so a null date becomes the text "null".
 */
fun userHasCard(): CreditCard? {
    if (USER.getProfile().creditCardList != null && USER.getProfile().creditCardList.size > 0) {
        // The explicit cast throws ClassCastException if the first element is of another type.
        val creditCard = USER.getProfile().creditCardList[0] as Profile.CreditCardList
        val card = CreditCard()
        card.id = creditCard.id?.toInt() ?: 0
        card.last4Char = creditCard.getLast4Char()
        card.cardPlatform = creditCard.cardPlatform
        card.isDefault = creditCard.isDefault
        card.creationDate = "${creditCard.creationDate}"
        card.expiryDate = creditCard.expiryDate
        return card
    }
    return null
}


/**
 * Returns detail as a SpannableString and attaches a ClickableSpan where clickableText occurs. The
 * span passes clickableText itself to onClickAction. When detail does not contain it, the text
 * comes back with no span.
 */
fun clickableText(context: Context, detail: String, clickableText: String, onClickAction: (String) -> Unit): SpannableString {
    val spannableString = SpannableString(detail);
    if (detail.contains(clickableText)) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClickAction(clickableText)
            }

            // Keeps the default link paint, then forces the underline and the colorPrimaryDark
            // colour, which is resolved from context each time the span is drawn.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(context, R.color.colorPrimaryDark)
            }
        }

        // Scans matches from left to right, and each search restarts at the end of the previous
        // match, so overlapping matches are skipped. For example, "aa" in "aaa" is found only at
        // index 0.
        var start = 0
        var end: Int
        var loc: Int = detail.indexOf(clickableText)
        while (loc != -1) {
            end = loc + clickableText.length
            // With EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of the range is not
            // covered by the span.
            spannableString.setSpan(clickableSpan, loc, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = end
            loc = detail.indexOf(clickableText, start)
        }
    }
    return spannableString
}


/**
 * Parses dateString with the given pattern in the default locale. On a parse exception or a null
 * result, the returned Calendar still holds the current time, so a failed parse gives "now" rather
 * than null.
 */
fun ConvertStringToDate(dateString: String, format: String = "yyyy-MM-dd"): Calendar {
    val calendar = Calendar.getInstance()
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    try {
        val date = sdf.parse(dateString)
        // The elvis return leaves calendar at the current instant when parse yields null.
        calendar.time = date ?: return calendar
    } catch (e: Exception) { e.printStackTrace() }
    return calendar
}
/**
 * The return type is declared nullable, but the delegate always returns a Calendar.
 */
@JvmName("convertStringToDateExt") fun String.ConvertStringToDate(format: String): Calendar? = ConvertStringToDate(this, format)


/**
 * Chooses the Abu Dhabi price-list page only when the current city code equals "AUH". Every other
 * value gets the Dubai page.
 */
fun viewPricingLinks(): String {
    return if (USER.getCurrentCityCode() == "AUH")
        "https://booking.example/en/abu-dhabi/laundry-dry-cleaning/book-online/job-details?price_list=yes"
    else
        "https://booking.example/en/dubai/laundry-dry-cleaning/book-online/job-details?price_list=yes"
}


/**
 * Shows a non-cancelable themed dialog from layout_theme_alert. The title view is hidden when
 * CUtils.isEmpty reports the title empty, and the ok button only dismisses the dialog. If building
 * or showing it throws, the error goes to LOGGER and the message is shown as a long toast instead.
 */
@SuppressLint("SetTextI18n", "InflateParams")
fun Activity.showCustomAlert(title: String?, message: String?) {
    try {
        val builder = AlertDialog.Builder(this, R.style.CustomDialogTheme)
        val inflater = this.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.layout_theme_alert, this.findViewById(R.id.lytAlert))
        val tvTitle = dialogView.findViewById<TextView>(R.id.title)
        tvTitle.text = title
        tvTitle.setVisibility(if (!CUtils.isEmpty(title)) View.VISIBLE else View.GONE)
        dialogView.findViewById<TextView>(R.id.text).text = message
        val btnok = dialogView.findViewById<TextView>(R.id.ok)
        builder.setCancelable(false)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        btnok.setOnClickListener {
            alertDialog.dismiss()
        }
        // The window exists once create() has run, and it is sized before show(): full width, with
        // height following the content.
        alertDialog.window!!.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
        alertDialog.show()
    } catch (e: java.lang.Exception) {
        LOGGER.log(this, e)
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
@JvmName("showCustomAlertOf") fun showCustomAlert(activity: Activity, title: String?, message: String?) = activity.showCustomAlert(title, message)


/**
 * Null input gives an empty Spanned. API 24 and above parse with FROM_HTML_MODE_LEGACY; older
 * versions use the deprecated one-argument fromHtml.
 */
@Suppress("DEPRECATION")
fun jHTML(html: String? = null): Spanned =
        if (html == null) SpannableString("")
        else if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(html)
/**
 * Lets a nullable String call jHTML directly; null maps to empty text.
 */
@JvmName("jHTMLExt") fun String?.jHTML(): Spanned = jHTML(this)


/**
 * Non-null counterpart of jHTML, with the same API-level switch.
 */
@Suppress("DEPRECATION")
fun String.toHTML() =
        if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(this)


/**
 * Opens the dialer with the number filled in. ACTION_DIAL does not place the call. Any exception,
 * such as no app handling the intent, is swallowed, so nothing happens.
 */
fun Activity.openDialer(number: String) {
    try {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$number")
        startActivity(intent)
    } catch (e: Exception) {
    }
}
@JvmName("openDialerOf") fun openDialer(activity: Activity, number: String) = activity.openDialer(number)


/**
 * Above API 23 this returns the gradient logo drawable; on API 23 and below it returns the variant
 * without gradient.
 */
fun getRenvoBexMainLogo(): Int {
    return if (Build.VERSION.SDK_INT > 23) R.drawable.renvobex_main_logo else R.drawable.renvobex_main_logo_withou_gradient
}
@get:JvmName("renvoBexMainLogo") val renvoBexMainLogo: Int get() = getRenvoBexMainLogo()


/**
 * Shows imageview, then loads a static map image centred on lat,lon at zoom 18 with a red marker
 * labelled S. The host comes from WebConstants.getHost, with a default when none is set. Picasso
 * loads asynchronously, so only exceptions thrown while building the request hide the view; a
 * failed download leaves it visible.
 */
fun Activity.showStaticLocationImage(lat: String, lon: String, imageview: ImageView) {
    try {
        imageview.jShow()
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // The width follows the display, so a screen 1080 pixels wide requests size=1080x200. %7C
        // is the URL-encoded pipe that separates the marker options.
        val imageURL = WebConstants.getHost("HOST_STATIC_MAP", "https://maps.googleapis.com/") + "maps/api/staticmap" +
                "?center=" + lat + "," + lon +
                "&zoom=18&size=" + metrics.widthPixels + "x200" +
                "&markers=color:red%7Clabel:S%7C" + lat + "," + lon +
                "&key=YOUR_MAPS_API_KEY"
        Picasso.get().load(imageURL).into(imageview)
    } catch (e: Exception) {
        imageview.jHide()
    }
}
@JvmName("showStaticLocationImageOf") fun showStaticLocationImage(activity: Activity, lat: String, lon: String, imageview: ImageView) = activity.showStaticLocationImage(lat, lon, imageview)


fun View.jShow() {
    visibility = View.VISIBLE
}
@JvmName("jShowOf") fun jShow(view: View) = view.jShow()


/**
 * Uses GONE rather than INVISIBLE, so the view also gives up its layout space.
 */
fun View.jHide() {
    visibility = View.GONE
}
@JvmName("jHideOf") fun jHide(view: View) = view.jHide()


/**
 * Runs operation only when context is non-null. The lambda does not receive the context.
 */
fun performIfContextIsNotNull(context: Context?, operation: () -> Unit) {
    if (context != null) operation()
}
@JvmName("performIfContextIsNotNullExt") fun Context?.performIfContextIsNotNull(operation: () -> Unit) = performIfContextIsNotNull(this, operation)


/**
 * With the default true the view is shown; false uses GONE, the same as jHide.
 */
fun View.setJVisibility(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
@JvmName("setJVisibilityOf") fun setJVisibility(view: View, visible: Boolean) = view.setJVisibility(visible)


/**
 * Inflates layout_id through DataBindingUtil with the parent's context and layout params but does
 * not attach it, as adapter view holders need. T is not checked, so the caller's binding type must
 * match the layout.
 */
fun <T : ViewDataBinding?> AdapterBinding(parent: ViewGroup, layout_id: Int): T {
    return DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout_id, parent, false)
}
/**
 * Infix form, so a ViewGroup can be written as parent AdapterBinding layoutId.
 */
@JvmName("adapterBindingExt") infix fun <T : ViewDataBinding> ViewGroup.AdapterBinding(layoutId: Int): T = AdapterBinding<T>(this, layoutId)


/**
 * Only one dialog reference is kept. Each showWaitDialog call dismisses the dialog still showing
 * before overwriting it, so hideWaitDialog reaches the only dialog on screen.
 */
var progressDialog: ProgressDialog? = null

/**
 * Dismisses any dialog still showing, then replaces the shared reference with a new dialog bound
 * to this context. A null cancelable allows both back-press and outside-touch cancel, and null
 * text falls back to "Please wait...". Exceptions while showing are swallowed, leaving the new
 * reference stored.
 */
fun Context.showWaitDialog(text: String?, cancelable: Boolean?) {
    try {
        progressDialog?.let { if (it.isShowing) it.dismiss() }
        progressDialog = ProgressDialog(this)
        progressDialog?.setMessage(text ?: "Please wait...")
        progressDialog?.setCanceledOnTouchOutside(cancelable ?: true)
        progressDialog?.setCancelable(cancelable ?: true)
        if (!progressDialog!!.isShowing) progressDialog!!.show()
    } catch (e: Exception) {
    }
}

/**
 * Splits expiry_date on "/" and reads the first part as the month and the second as the value
 * stored directly in Calendar.YEAR. The card counts as expired only after the last millisecond of
 * that month has passed. Fewer than two parts, or non-numeric text, throw.
 */
fun isCardExpired(expiry_date: String): Boolean {
    val cardExpiryDate = expiry_date.split("/")

    val todayDate = Calendar.getInstance() // Get Current Date

    val cardDate = Calendar.getInstance()
    cardDate[Calendar.YEAR] = cardExpiryDate[1].toInt()
    // Calendar months are zero-based, so a month part of "03" becomes 2, which is March.
    cardDate[Calendar.MONTH] = cardExpiryDate[0].toInt() - 1
    // These getActualMaximum calls must come after YEAR and MONTH are set, because the last day
    // depends on them. For example, February gives 28 or 29 depending on the year.
    cardDate[Calendar.DAY_OF_MONTH] = cardDate.getActualMaximum(Calendar.DAY_OF_MONTH)
    cardDate[Calendar.HOUR_OF_DAY] = cardDate.getActualMaximum(Calendar.HOUR_OF_DAY)
    cardDate[Calendar.MINUTE] = cardDate.getActualMaximum(Calendar.MINUTE)
    cardDate[Calendar.SECOND] = cardDate.getActualMaximum(Calendar.SECOND)
    cardDate[Calendar.MILLISECOND] = cardDate.getActualMaximum(Calendar.MILLISECOND)

    return (todayDate.after(cardDate))
}

/**
 * Dismisses the shared dialog only if it is showing. The reference itself is kept, and any
 * exception from dismiss is swallowed.
 */
fun hideWaitDialog() {
    try {
        if (progressDialog != null && progressDialog!!.isShowing)
            progressDialog?.dismiss()
    } catch (e: Exception) {
    }
}

fun getContextColor(context: Context, color: Int): Int {
    return ContextCompat.getColor(context, color)
}
@JvmName("getContextColorExt") fun Context.getContextColor(colorRes: Int): Int = getContextColor(this, colorRes)

/**
 * Shows a short toast centred with a 180-pixel downward offset. requireContext throws when the
 * fragment is not attached, and that exception is swallowed, so nothing is shown.
 */
fun Fragment.showJToast(text: String?) {
    try {
        val toast = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 180)
        toast.duration = Toast.LENGTH_SHORT
        toast.setText(text)
        toast.show()
    } catch (e: Exception) {
    }
}

/**
 * Same centred short toast as the Fragment version, built from any Context.
 */
fun Context.showJToast(text: String?) {
    try {
        val toast = Toast.makeText(this, text, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 180)
        toast.duration = Toast.LENGTH_SHORT
        toast.setText(text)
        toast.show()
    } catch (e: Exception) {
    }
}
@JvmName("showJToastOf") fun showJToast(context: Context, text: String?) = context.showJToast(text)


//  0 for main items
//  1 for middle items
//  2 for bottom items
fun Fragment.ProfileItems(which: Int = 0): List<ProfileItem> {
    // which selects the section: 0 gives the five account items, 1 the three policy items, and any
    // other value the review and sign-out items. All three lists are built on every call. If
    // getString throws, for example while the fragment is detached, an empty list is returned.
    try {
        val arrayList1 = ArrayList<ProfileItem>()
        arrayList1.add(ProfileItem(R.drawable.profile_edit, getString(R.string.p_edit_profile), TYPE.EDIT_PROFILE))
        arrayList1.add(ProfileItem(R.drawable.profile_payment_methods, getString(R.string.p_payment_methods), TYPE.PAYMENT_METHODS))
        arrayList1.add(ProfileItem(R.drawable.material_redesign_wallet_w600, getString(R.string.p_wallet), TYPE.WALLET))
        arrayList1.add(ProfileItem(R.drawable.material_redesign_edit_location, getString(R.string.p_saved_locations), TYPE.SAVED_LOCATIONS))
        arrayList1.add(ProfileItem(R.drawable.ic_notification_empty, getString(R.string.p_notifications), TYPE.NOTIFICATIONS))

        val arrayList2 = ArrayList<ProfileItem>()
        arrayList2.add(ProfileItem(R.drawable.profile_terms, getString(R.string.p_terms), TYPE.TERMS_AND_CONDITIONS))
        arrayList2.add(ProfileItem(R.drawable.profile_payment_policy, getString(R.string.p_refund), TYPE.PAYMENTS_POLICY))
        arrayList2.add(ProfileItem(R.drawable.profile_privacy_policy, getString(R.string.p_privacy), TYPE.PRIVACY_POLICY))

        val arrayList3 = ArrayList<ProfileItem>()
        arrayList3.add(ProfileItem(R.drawable.profile_rate_app, getString(R.string.p_review), TYPE.APP_REVIEW))
        arrayList3.add(ProfileItem(R.drawable.material_redesign_signout, getString(R.string.p_sign_out), TYPE.SIGN_OUT))

        return when (which) {
            0 -> arrayList1
            1 -> arrayList2
            else -> arrayList3
        }
    } catch (ex: Exception) {
        return ArrayList()
    }
}


/**
 * Maps a service code to its banner drawable. Any code not listed gets the general cleaning card.
 */
fun getBannerImage(code: String): Int {
    return when (code) {
        "DC" -> R.drawable.card_deep_cleaning
        "FC" -> R.drawable.card_furniture_cleaning
        "SPA" -> R.drawable.card_spa
        "FITN" -> R.drawable.card_fitness_trainer
        "MENS" -> R.drawable.card_men_saloon
        "WS" -> R.drawable.card_women_saloon
        "WSSC" -> R.drawable.ic_signature_salon_card
        "PCR" -> R.drawable.card_pcr
        "DT" -> R.drawable.iv_drip_card
        "LT" -> R.drawable.lab_test
        "PEG" -> R.drawable.card_dog_grooming
        "LDR" -> R.drawable.card_laundry
        "MP" -> R.drawable.card_pest_control
        "DH" -> R.drawable.doctor_at_home
        "NH" -> R.drawable.nurse_at_home
        else -> R.drawable.card_cleaning
    }
}


/**
 * Only "FITN" gets the trainer hint; every other code gets the general instructions hint.
 */
fun getDescriptionHint(code: String): String {
    return if (code == "FITN") "I need a Male or Female trainer....etc..." else "Please describe here if you have any special instructions..."
}
@JvmName("getDescriptionHintExt") fun String.getDescriptionHint(): String = getDescriptionHint(this)


/**
 * Starts from the home-cleaning texts and overrides all three texts for each listed code. "DH" and
 * "NH" are not listed here, so they keep these defaults but still get their own banner from
 * getBannerImage.
 */
fun Context.mapServiceAboutData(code: String): AboutHeaderTexts {
    var service_description_text: String = getString(R.string.about_home_cleaning)
    var service_how_work_text = "Read More About Our Service"
    var toolbar_title = "About our Service at Home"
    when (code) {
        "DC"              -> { service_description_text = getString(R.string.about_deep_cleaning); service_how_work_text = "Our deep cleaning service includes:"; toolbar_title = "About our Deep Cleaning Service" }
        "FC"              -> { service_description_text = getString(R.string.about_furniture_cleaning); service_how_work_text = "How our Furniture Cleaning service works:"; toolbar_title = "About our Furniture Cleaning Service" }
        "SPA"             -> { service_description_text = getString(R.string.about_spa_home); service_how_work_text = "Our Massage at Home service"; toolbar_title = "About our Massage at Home service" }
        "FITN"            -> { service_description_text = getString(R.string.about_fitness_at_home); service_how_work_text = "Our Personal Trainer at Home Service"; toolbar_title = "About our Personal Training at Home service" }
        "MENS"            -> { service_description_text = getString(R.string.about_men_salon_at_home); service_how_work_text = "About our Men Salon at Home:"; toolbar_title = "About Men Salon service" }
        "WS"              -> { service_description_text = getString(R.string.about_women_salon_at_home); service_how_work_text = "About our Women Salon at Home:"; toolbar_title = "About Women Salon service" }
        "WSSC"            -> { service_description_text = getString(R.string.about_signature_salon); service_how_work_text = "Luxury Salon at Home service"; toolbar_title = "About our Luxury Salon at Home service" }
        "PCR"             -> { service_description_text = getString(R.string.about_pcr_test); service_how_work_text = "How our PCR Test at Home service works:"; toolbar_title = "About our PCR Test at Home Service" }
        "DT"              -> { service_description_text = getString(R.string.about_iv_drip_therapy); service_how_work_text = "How our IV Drip Treatment service works:"; toolbar_title = "About our IV Drip Treatment service" }
        "LT"              -> { service_description_text = getString(R.string.about_blood_tests_at_home); service_how_work_text = "How our Blood Tests service works:"; toolbar_title = "About our Lab Tests at Home service" }
        "PEG"             -> { service_description_text = getString(R.string.about_pet_grooming); service_how_work_text = "About our pet grooming service:"; toolbar_title = "About Pet Grooming service" }
        "MP"              -> { service_description_text = getString(R.string.about_pest_control); service_how_work_text = "Our pest control service includes:"; toolbar_title = "About our Pest Control Service" }
        "LDR"             -> { service_description_text = getString(R.string.about_laundry); service_how_work_text = "How to use our laundry service:"; toolbar_title = "About our Laundry Service" }
    }
    return AboutHeaderTexts(service_description_text, service_how_work_text, toolbar_title, getBannerImage(code))
}
@JvmName("mapServiceAboutDataOf") fun mapServiceAboutData(context: Context, code: String): AboutHeaderTexts = context.mapServiceAboutData(code)

/**
 *  Opens a WhatsApp chat, falling back to the Zendesk chat
 * **/
fun JOpenWhatsApp(activity: Activity, callBack: ZendeskAndWhatsappCallBack, fields: Map<String, Any>?) {
    // Targets the WhatsApp package with a send link to a fixed number. If no activity resolves it,
    // or anything throws, Zendesk chat opens with fields instead. callBack.opened() runs on both
    // paths, so it reports that a chat was started, not which one.
    try {
        val pm = activity.packageManager
        val mAppIntent = Intent(Intent.ACTION_VIEW)
        val url = "https://api.whatsapp.com/send?phone=" + "971500000000"

        mAppIntent.setPackage("com.whatsapp")
        mAppIntent.data = Uri.parse(url)
        if (mAppIntent.resolveActivity(pm) != null) {
            activity.startActivity(mAppIntent)
        } else {
            openZendeskChatWithFields(activity, fields)
        }
        callBack.opened()
    } catch (error: Exception) {
        openZendeskChatWithFields(activity, fields)
        callBack.opened()
    }
}
/**
 * Overload for maps with nullable values. Entries whose value is null are dropped before
 * delegating, so {a=1, b=null} becomes {a=1}.
 */
@JvmName("JOpenWhatsAppNullable") fun JOpenWhatsApp(activity: Activity, callBack: ZendeskAndWhatsappCallBack, fields: Map<String, Any?>?) = JOpenWhatsApp(activity, callBack, fields?.mapNotNull { (k, v) -> v?.let { k to it } }?.toMap())

/**
 *  Zendesk functions
 * **/
fun loginZendeskUser(get: String, activity: Activity) {
    // get is the JWT passed to Zendesk loginUser. On success, the messaging screen opens over
    // activity; on failure, the error is logged and a custom alert is shown on activity.
    CoroutineScope(Dispatchers.IO).launch {
        Zendesk.instance.loginUser(get,
                SuccessCallback { zUser ->
                    Log.w("zendesk", "Login")
                    Zendesk.instance.messaging.showMessaging(activity)
                },
                FailureCallback { zdkError ->
                    Log.e("zendesk", "Login Failed : " + zdkError.message)
                    activity.showCustomAlert("Something went wrong", "Please try again, thanks")
                })
    }
}

fun logoutZendeskUser() {
    // Conversation fields are cleared synchronously before the asynchronous logout starts.
    clearZDConversationFields()
    CoroutineScope(Dispatchers.IO).launch {
        Zendesk.instance.logoutUser(
                SuccessCallback { unit -> Log.w("zendesk", "logout") },
                FailureCallback { zdkError -> Log.e("zendesk", "logout fails : " + zdkError.message) })
    }
}


fun clearZDConversationFields() {
    Zendesk.instance.messaging.clearConversationFields()
}

/**
 * Sets conversation fields only when fields is non-null; nothing here clears fields set earlier.
 * The chat then opens through openZendeskChat.
 */
fun openZendeskChatWithFields(activity: Activity, fields: Map<String, Any>?) {
    fields?.let {
        Zendesk.instance.messaging.setConversationFields(fields)
    }
    openZendeskChat(activity)
}
/**
 * Same null-value filtering as the nullable JOpenWhatsApp overload, applied before setting
 * conversation fields.
 */
@JvmName("openZendeskChatWithNullableFields") fun openZendeskChatWithFields(activity: Activity, fields: Map<String, Any?>?) = openZendeskChatWithFields(activity, fields?.mapNotNull { (k, v) -> v?.let { k to it } }?.toMap())
@JvmName("openZendeskChatWithFieldsExt") fun Activity.openZendeskChatWithFields(fields: Map<String, Any?>?) = openZendeskChatWithFields(this, fields)

fun openZendeskChat(activity: Activity) {
    // The whole body sits inside the login check, so for a logged-out user this call opens no chat
    // screen.
    CoroutineScope(Dispatchers.IO).launch {
        /**     Only for a logged in user: request a JWT token, then log in to Zendesk with it      **/
        if (USER.isLoggedIn()) {
            // Sends the user id, email, full name and first name. In the callback, a non-null
            // outcome's value is used as the JWT for loginZendeskUser, with a null value turned
            // into "". A null outcome opens messaging without logging in.
            RequestGenerateJWT(
                    USER.getUserId().toString(),
                    USER.getProfile().email,
                    USER.getFullName(),
                    USER.getProfile().firstName
            ).send { outcome, code, error ->
                if (outcome != null) loginZendeskUser((outcome.get() as String?) ?: "", activity) else Zendesk.instance.messaging.showMessaging(activity)
            }
        }
    }
}
