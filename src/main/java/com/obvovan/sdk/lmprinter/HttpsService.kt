/*
 * Sends one HTTPS request to a fixed host address and wraps the outcome in an HttpResponse instead
 * of throwing. httpsRequest builds the URL from the address, path and encoded query, then applies
 * optional TLS settings, headers and timeouts to the connection. It streams an optional body and
 * reads the response body only for status 200. Network failures map to distinct
 * HttpResponse.Result values with code -1, and the connection is disconnected on every path
 * through the try.
 */
package com.obvovan.sdk.lmprinter

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLEncoder
import java.net.UnknownHostException
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException

/**
 * Class to handle the https requests.
 */
internal class HttpsService(
    private val ipAddress: String
): IHttpsService {

    companion object {
        /**
         * Chunk size for both writing the request body and reading the response body.
         */
        private const val BUFFER_SIZE = 8192
        /**
         * Status code placed in every failure HttpResponse, since no real HTTP status was
         * received.
         */
        private const val ERROR_RESPONSE_CODE = -1
    }

    /**
     * Interface method implementation:
     * [IHttpsService.httpsRequest]
     */
    override fun httpsRequest(
        uri: String,
        query: MutableMap<String, String>,
        requestMethod: String,
        requestProperties: MutableMap<String, String>,
        body: ByteArray?,
        sslContext: SSLContext?,
        hostnameVerifier: HostnameVerifier?,
        progressListener: ProgressListener?,
        readTimeout: Int,
        connectTimeout: Int
    ): HttpResponse {
        var absoluteUri = "https://${ipAddress}"
        absoluteUri += "/${uri}"

        // Keys and values are encoded as UTF-8 form data, so {"a b": "1"} becomes a+b=1; an empty
        // map yields an empty string and no question mark is added.
        val queryParams = query.entries.joinToString("&") {
            "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}"
        }
        if (queryParams.isNotEmpty()) {
            absoluteUri += "?${queryParams}"
        }

        // Opened outside the try, so a malformed address throws to the caller rather than becoming
        // an HttpResponse, and the finally block does not run for it.
        val connection = URL(absoluteUri).openConnection() as HttpsURLConnection

        // A null sslContext or hostnameVerifier leaves the connection's default in place.
        sslContext?.let { connection.sslSocketFactory = it.socketFactory }
        hostnameVerifier?.let { connection.hostnameVerifier = it }

        connection.requestMethod = requestMethod

        requestProperties.forEach{ (key: String, value: String) ->
            connection.setRequestProperty(key, value)
        }

        // Set after the caller's properties, so any Host entry in requestProperties is replaced by
        // the address.
        connection.setRequestProperty("Host", ipAddress)

        // These timeouts are set before any body is written. A value of zero or less
        // keeps the connection's default.
        if(readTimeout > 0) {
            connection.readTimeout = readTimeout
        }

        if(connectTimeout > 0) {
            connection.connectTimeout = connectTimeout
        }

        try {

        // GET requests never send a body, even when one is given.
        if(requestMethod != "GET" && body != null){
            // Fixed-length mode streams the body without buffering all of it in the connection and
            // expects exactly body.size bytes to be written.
            connection.setFixedLengthStreamingMode(body.size)

            connection.setRequestProperty("Content-Length", "${body.size}")
            connection.doOutput = true

            // use closes the output stream once the body is written, before the response is read.
            connection.outputStream.use {
                writeWithProgress(
                    it,
                    body,
                    BUFFER_SIZE,
                    progressListener
                )
            }
        }

            // Reading the status code completes the request; for non-200 codes the body is null,
            // but the headers are still returned.
            val response = connection.responseCode
            return HttpResponse(
                HttpResponse.Result.Success,
                response,
                if(response != HttpURLConnection.HTTP_OK) {
                    null
                } else {
                    connection.inputStream.buffered().use{ inputStream ->
                        val outputStream = ByteArrayOutputStream()
                        val buffer = ByteArray(BUFFER_SIZE)

                        while (true) {
                            // Copies in chunks of up to BUFFER_SIZE bytes until read returns -1 at
                            // end of stream.
                            val count = inputStream.read(buffer, 0, BUFFER_SIZE)
                            if (count == -1) break
                            outputStream.write(buffer, 0, count)
                        }
                        outputStream.toByteArray()
                    }
                },
                connection.headerFields
            )
        }
        catch(exception : SocketTimeoutException) {
            // The three specific exceptions are subclasses of IOException, so they must be caught
            // before it to keep their own Result values.
            return HttpResponse(
                HttpResponse.Result.Timeout,
                ERROR_RESPONSE_CODE,
                exception.message?.toByteArray(),
                mapOf()
            )
        }
        catch(exception : UnknownHostException) {
            return HttpResponse(
                HttpResponse.Result.UnknownHost,
                ERROR_RESPONSE_CODE,
                exception.message?.toByteArray(),
                mapOf()
            )
        }
        catch(exception : SSLException) {
            return HttpResponse(
                HttpResponse.Result.FailedSSL,
                ERROR_RESPONSE_CODE,
                exception.message?.toByteArray(),
                mapOf()
            )
        }
        catch(exception : IOException) {
            return HttpResponse(
                HttpResponse.Result.NoResponse,
                ERROR_RESPONSE_CODE,
                exception.message?.toByteArray(),
                mapOf()
            )
        }
        catch(exception : Exception) {
            // Only unexpected exceptions are printed; as in the other failure cases, the message
            // bytes, if any, become the response body.
            exception.printStackTrace()
            return HttpResponse(
                HttpResponse.Result.OtherError,
                ERROR_RESPONSE_CODE,
                exception.message?.toByteArray(),
                mapOf()
            )
        }
        finally {
            // Runs after the response body has been fully read or after any caught exception.
            connection.disconnect()
        }
    }
}
