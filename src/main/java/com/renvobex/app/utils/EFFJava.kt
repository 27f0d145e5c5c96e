/*
 * Gives Java callers static entry points to Kotlin helpers. Most of them hand off to same-named
 * top-level functions in this package, and a few carry logic of their own. They reshape a checkout
 * price list, build a start-time summary line and show a tooltip. One method copies a content URI
 * into the code cache and uploads it synchronously. The getFileName extension supplies the copied
 * file's name, and cacheFileFor keeps that copy inside the cache directory.
 */
package com.renvobex.app.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.renvobex.app.R
import com.renvobex.app.callbacks.ZendeskAndWhatsappCallBack
import com.renvobex.app.dal.models.AboutHeaderTexts
import com.renvobex.app.dal.models.SinglePriceItem
import com.renvobex.app.dal.models.SummaryItem
import com.renvobex.app.dal.network.UploadApi
import com.renvobex.app.dal.network.UploadRequestBody
import com.renvobex.app.utils.app.USER
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

class EFFJava {
    companion object {
        @JvmStatic
        fun isCardExpiredOrNot(date: String) : Boolean{
            return isCardExpired(date)
        }
        @JvmStatic
        fun updatePriceArray(old_list: MutableList<SinglePriceItem>): MutableList<SinglePriceItem> {
            /**  Get PlatformFee Object
             * If Exist
             * Find OneTrustFee Object
             * update Old Platform Fee By OneTrustFee
             * Remove OnTrustFee From Old List
             */
            val item = old_list.find { it.key == "CASH_ON_DELIVERY" && it.price_to_show?.contains("+") == false }
            // The item is swapped at its own index for a copy whose price_to_show gains a " + "
            // prefix. Items whose text already contains "+" are skipped, so repeated calls do not
            // stack prefixes. A null price_to_show is also skipped, because null == false is
            // false.
            item?.let {
                old_list[old_list.indexOf(item)] = SinglePriceItem(it.title,it.key,it.amount," + "+it.price_to_show)
            }
            val item2 = old_list.find { it.key == "PLATFORM_FEE" && it.price_to_show?.contains("+") == false }
            item2?.let {
                old_list[old_list.indexOf(item2)] = SinglePriceItem(it.title,it.key,it.amount," + "+it.price_to_show)
            }

            val platformFeeObj = old_list.find { it.key == "PLATFORM_FEE" }
            val oneTrustObj = old_list.find { it.key == "SERVICE_SURCHARGE" }
            // The surcharge is folded into the platform fee, and a null amount counts as 0.0. For
            // example, 2.5 plus 1.25 gives 3.75, shown as " + <currency> 3.75", and the surcharge
            // row is removed. The list passed in is changed in place and also returned.
            if (platformFeeObj != null && oneTrustObj != null) {
                val updatedFeeTotal = CUtils.roundAsDouble((platformFeeObj.amount ?: 0.0) + (oneTrustObj.amount ?: 0.0))
                old_list[old_list.indexOf(platformFeeObj)] = SinglePriceItem(platformFeeObj.title,platformFeeObj.key,updatedFeeTotal," + "+USER.currency+" "+updatedFeeTotal)
                old_list.remove(oneTrustObj)
            }
            return old_list
        }
        @JvmStatic
        fun valueFromJson(data:String,key:String?): String? {
            // The substring test is a cheap pre-check before parsing. The key must be non-null.
            // Null comes back when the key is absent, the JSON does not parse or getString fails.
            if (data.contains(key!!)){
                try {
                    return JSONObject(data).getString(key)
                } catch (e: JSONException) {
                }
            }
            return null
        }
        @JvmStatic
        fun showStaticLocationImage(act: Activity, lat: String, lon: String, imageview:ImageView){
            com.renvobex.app.utils.showStaticLocationImage(act,lat,lon,imageview)
        }
        @JvmStatic
        fun getRenvoBexMainLogo1(): Int {
            return getRenvoBexMainLogo()
        }
        @JvmStatic
        fun copyText(context: Context, text_to_copy: String, isShowToast: Boolean, toastText: String? =null){
            com.renvobex.app.utils.copyText(context,text_to_copy,isShowToast,toastText)
        }
        @JvmStatic
        fun mapServiceAboutData(context: Context,code:String): AboutHeaderTexts {
            return com.renvobex.app.utils.mapServiceAboutData(context,code)
        }
        @JvmStatic
        fun getSummaryTimingSlot(requiredOn: String, requiredWhen: String): SummaryItem{
            val slotDateTime: String
            // A dash marks a "from-to" range, and spaces are stripped from both ends. For example,
            // "9 - 11" becomes "Between 9 and 11" on the line under the formatted date. Without a
            // dash, or on any exception, the output is "<requiredWhen>, <date>".
            slotDateTime = if (requiredWhen.contains("-")){
                try {
                    val split = requiredWhen.split("-")
                    val fromGap = split[0].replace(" ","")
                    val toGap = split[1].replace(" ","")
                    val rDate = DateUtils.changeFormat(requiredOn, "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy")
                    "$rDate\nBetween $fromGap and $toGap"
                }catch (e: java.lang.Exception){
                    val rDate = DateUtils.changeFormat(requiredOn, "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy")
                    "$requiredWhen, $rDate"
                }
            }else{
                val rDate = DateUtils.changeFormat(requiredOn, "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM, yyyy")
                "$requiredWhen, $rDate"
            }

            return SummaryItem(2,"Start Time:",slotDateTime)
        }
        @JvmStatic
        fun numberFormatComa(number:String): String {
            return com.renvobex.app.utils.numberFormatComa(number)
        }
        @JvmStatic
        fun applyRequestForSmilesConnect(context: Context){
            com.renvobex.app.utils.applyRequestForSmilesConnect(context)
        }
        @JvmStatic
        fun isRequestForSmilesConnect(context: Context){
            com.renvobex.app.utils.isRequestForSmilesConnect(context)
        }
        @JvmStatic
        fun removeRequestForSmilesConnect(context: Context){
            com.renvobex.app.utils.removeRequestForSmilesConnect(context)
        }
        @JvmStatic
        fun uploadFile1(activity: Activity, uri: Uri): String {
            // The upload runs with execute(), so it blocks and must be called off the main thread.
            // The result is the response body as JSON, or an empty string when no descriptor is
            // opened. On a NullPointerException or IOException, such as one thrown when no auth
            // token is set, it returns that exception's toString().
            val authToken = USER.authToken
            return try {
                val parcelFileDescriptor = activity.contentResolver.openFileDescriptor(uri, "r", null)
                var file = ""
                try {
                if (parcelFileDescriptor!=null){
                    val inputStream = FileInputStream(parcelFileDescriptor.fileDescriptor)
                    // The URI content is copied to a real file because UploadRequestBody takes a
                    // File. The file is named after the provider's display name.
                    val outputFile = cacheFileFor(ContextCompat.getCodeCacheDir(activity.applicationContext), activity.contentResolver.getFileName(uri))
                    // The nested use blocks close both streams, even if the copy throws.
                    inputStream.use { input -> FileOutputStream(outputFile).use { output -> input.copyTo(output) } }
                    val body = UploadRequestBody(outputFile, "image")
                    val request = UploadApi().uploadImage(
                        "${authToken!!.tokenType} ${authToken.accessToken}",
                        MultipartBody.Part.createFormData(
                            "file",
                            URLEncoder.encode(outputFile.name, "utf-8"),
                            body
                        ),
                        "json".toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    ).execute()
                    // Gson turns a null response body into the text "null".
                    file=Gson().toJson(request.body())
                }

                } finally {
                    // This closes the descriptor whether or not the copy or the upload succeeded.
                    parcelFileDescriptor?.close()
                }
                file
            } catch (e: NullPointerException) {
                e.toString()
            } catch (e: IOException) {
                e.toString()
            }
        }
        @Throws(IOException::class)
        private fun cacheFileFor(dir: File, name: String): File {
            // Taking File(name).name drops any directory part, so "a/../b.png" becomes "b.png".
            // The canonical check still rejects names such as "..", which would resolve outside
            // dir.
            val file = File(dir, File(name).name)
            if (file.canonicalFile.parentFile != dir.canonicalFile) {
                throw IOException("Invalid file name: $name")
            }
            return file
        }
        @JvmStatic
        fun toolTipDialog(context: Context,view:View,dialogView:View,description:String){

            // The description text goes into the view inside dialogView whose id is R.id.tvTest,
            // so dialogView must contain that view.
            val tooltip = SimpleTooltip.Builder(context)
                .anchorView(view)
                .text(description)
                .gravity(Gravity.END)
                .dismissOnOutsideTouch(true)
                .contentView(dialogView, R.id.tvTest)
                .backgroundColor(getContextColor(context, R.color.white))
                .textColor(getContextColor(context, R.color.black))
                .animated(false)
                .dismissOnOutsideTouch(true)
                .showArrow(false)
                .transparentOverlay(true)
                .dismissOnOutsideTouch(true)
                .build()
            tooltip.show()
        }
        @JvmStatic
        fun createImageUri(activity:Activity): Uri? {
            // No file is created here; only a URI is made for a later camera write. The
            // millisecond timestamp keeps names distinct between calls.
            val file = File(activity.applicationContext.filesDir, "RenvoBex_Cam_${System.currentTimeMillis()}.png")
            // The authority must match a FileProvider declared for this app with a path covering
            // filesDir. Otherwise, getUriForFile throws IllegalArgumentException.
            return FileProvider.getUriForFile(activity.applicationContext, "com.renvobex.app", file)
        }
        @JvmStatic
        fun openWhatsApp(activity: Activity, callBack: ZendeskAndWhatsappCallBack,fields: Map<String,Any?>?){
            JOpenWhatsApp(activity,callBack,fields)
        }
        @JvmStatic
        @Throws(IOException::class)
        fun copyTo(fileInputStream: FileInputStream, outputStream: FileOutputStream){
            // Neither stream is closed here, so the caller keeps ownership of both.
            fileInputStream.copyTo(outputStream)
        }
        @JvmStatic
        fun openBottomSheetDialogFragment(fragment: BottomSheetDialogFragment, fragmentManager: FragmentManager, bundle: Bundle){
            // Arguments can only be set before the fragment is added, so a fresh instance must be
            // passed. The empty tag means the sheet cannot later be found by tag.
            fragment.arguments=bundle
            fragment.show(fragmentManager,"")
        }
        @JvmStatic
        fun zdChat(activity: Activity, fields: Map<String, Any?>?){
            openZendeskChatWithFields(activity,fields)
        }
    }
}
/**
 * This reads the DISPLAY_NAME column of the first row. A null URI is queried as an empty parsed
 * URI, and a null cursor leaves the name empty.
 */
fun ContentResolver.getFileName(fileUri: Uri?): String {

    var name = ""
    val returnCursor = this.query(fileUri ?: Uri.parse(""), null, null, null, null)
    if (returnCursor != null) {
        try {
            val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            returnCursor.moveToFirst()
            name = returnCursor.getString(nameIndex)
        } finally {
            // The cursor is closed even when reading the column throws.
            returnCursor.close()
        }
    }
    return name
}
