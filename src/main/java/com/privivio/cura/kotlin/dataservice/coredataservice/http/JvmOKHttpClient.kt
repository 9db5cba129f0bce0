/*
 * Runs blocking HTTP GET and POST calls through OkHttp and returns the response body as a string.
 * Both verbs build a Request and pass it to executeRequest. That method turns each non-success
 * status into a platform exception, taking the message from the error body where it can. For
 * problem-detail bodies it uses the "detail" field, and for 422 it uses the first issue's
 * diagnostics. I/O failures become a connection exception, platform exceptions pass through as
 * they are, and any other failure is wrapped.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.http

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformBadRequestServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformConcurrentModificationServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformConnectionException
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformLockedResourceServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformNotFoundServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformSecurityServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceUnavailableException
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformUnprocessableEntityException
import com.privivio.cura.kotlin.dataservice.coredataservice.required

import java.io.IOException

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class JvmOKHttpClient(private val okHttpClient: OkHttpClient) : HttpClient {
    /**
     * Query parameters go into the URL through getUrlWithParams; POST below uses the bare url.
     */
    override fun httpGet(h: CuraHttpRequest): String = executeRequest(
        Request.Builder().url(h.getUrlWithParams()).get().build()
    )

    /**
     * The body must be present because of required(). A null or unparsable content type gives a
     * body with no media type, since toMediaTypeOrNull returns null in both cases.
     */
    override fun httpPost(h: CuraHttpRequest): String = executeRequest(
        Request.Builder().url(h.url).post(h.body.required().toRequestBody(h.contentType?.toMediaTypeOrNull())).build()
    )

    private fun executeRequest(request: Request): String {
        return try {
            // execute() blocks the calling thread, and use closes the response on every path,
            // including the status throws below.
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    // 409 and 423 take only the status line's message and never read the body.
                    // Unlisted codes such as 500 produce a message like "500: Internal Server
                    // Error".
                    when (response.code) {
                        400 -> throw PlatformBadRequestServiceException(getProblemDetailMessage(response))
                        403 -> throw PlatformSecurityServiceException(getProblemDetailMessage(response))
                        404 -> throw PlatformNotFoundServiceException(getProblemDetailMessage(response))
                        409 -> throw PlatformConcurrentModificationServiceException(response.message)
                        422 -> throw PlatformUnprocessableEntityException(getUnprocessableEntityExceptionMessage(response))
                        423 -> throw PlatformLockedResourceServiceException(response.message)
                        502, 503 -> throw PlatformServiceUnavailableException(getProblemDetailMessage(response))
                        else -> throw PlatformServiceException("${response.code}: ${response.message}")

                    }
                }

                // The body is closed after reading. A missing body fails in required(), and the
                // last catch wraps whatever that throws, unless it is an IOException or a platform
                // exception.
                response.body.required().use {
                    return it.string()
                }
            }
        } catch (ioException: IOException) {
            // This also catches IOExceptions raised while the error helpers read the body, because
            // those reads sit outside their parse try.
            throw PlatformConnectionException("No network", ioException)
        } catch (e: PlatformServiceException) {
            // The status-specific exceptions above pass through unwrapped.
            throw e
        } catch (e: Exception) {
            // When the exception has no message, its toString is used instead.
            throw PlatformServiceException(e.message ?: e.toString(), e)
        }
    }

    private fun getUnprocessableEntityExceptionMessage(response: Response): String {
       // A parse failure here is not caught locally. It reaches the last catch in executeRequest
       // and surfaces as a plain PlatformServiceException rather than the 422 one.
       val message = response.body?.use { body ->
            Json.decodeFromString<JsonObject>(body.string())
                .get("issue")
                ?.jsonArray
                ?.firstOrNull()
                ?.jsonObject
                ?.get("diagnostics")
                ?.toString()
        }
        // The diagnostics element is written with toString, so a string keeps its JSON quotes. For
        // example, "Unprocessable Entity" with diagnostics x gives Unprocessable Entity: "x", and
        // the result is the bare message when there is none.
        return "${response.message}${message?.let { ": $it" } ?: ""}"
    }

    /**
     * The detail is read as primitive content, without quotes. Falls back to the status message
     * when there is no body, the JSON is malformed or not an object, or "detail" is missing or not
     * a primitive.
     */
    private fun getProblemDetailMessage(response: Response): String {
        return response.body.use { body ->
            val content = body?.string()
            try {
                content
                    ?.let { Json.decodeFromString<JsonObject>(it).get("detail")?.jsonPrimitive?.content }
            } catch (e: Exception) {
                null
            } ?: response.message
        }
    }
}
