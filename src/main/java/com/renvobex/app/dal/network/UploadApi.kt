package com.renvobex.app.dal.network

import com.google.gson.JsonObject
import com.renvobex.app.preferences.WebConstants
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * File upload for booking attachments (multipart: the file and a "json" text part). The answer
 * is {"success": ..., "filePath": "<url>"}. UploadApi() gives the service on ServiceGenerator's
 * Retrofit.
 */
interface UploadApi {

    @Multipart
    @POST(WebConstants.UPLOAD_FILE)
    fun uploadImage(
        @Header("Authorization") authorization: String,
        @Part file: MultipartBody.Part,
        @Part("json") json: RequestBody
    ): Call<JsonObject>

    companion object {
        operator fun invoke(): UploadApi = ServiceGenerator.createService(UploadApi::class.java)
    }
}
