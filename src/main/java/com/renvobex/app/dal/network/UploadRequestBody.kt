package com.renvobex.app.dal.network

import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * The body of an uploaded file, streamed from disk; contentType is the media type's main part,
 * e.g. "image" gives "image/(any)".
 */
class UploadRequestBody(
    private val file: File,
    private val contentType: String
) : RequestBody() {

    override fun contentType(): MediaType? = "$contentType/*".toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        file.source().use { source -> sink.writeAll(source) }
    }
}
