/*
 * Implements HttpClient for tests by building Ktor requests that carry credentials from a
 * CuraTestLoginHelper. httpGetBlocked and httpPost call configureSecurity after setting the URL,
 * which turns the helper's tokens and API key into headers. The suspend helpers create a new
 * CIO-engine Ktor client per call, set the method and execute the statement. They return the body
 * as text on a 2xx status and otherwise throw PlatformServiceException.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.test

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.http.CuraHttpRequest
import com.privivio.cura.kotlin.dataservice.coredataservice.http.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.cio.CIO
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException

/**
 * Tokens are read from the helper each time a request is configured and are not cached here.
 */
internal class CuraTestKotlinHttpClientImpl(private val curaTestLoginHelper: CuraTestLoginHelper) : HttpClient {

    private suspend fun httpGetBlocked(h: CuraHttpRequest): String {
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url(h.url)
        configureSecurity(requestBuilder)

        val client = io.ktor.client.HttpClient(CIO)
        requestBuilder.method = HttpMethod.Get
        val statement = HttpStatement(requestBuilder, client)
        val response = statement.execute()

        // isSuccess accepts 200 to 299; a 404 Not Found response gives the message "404 Not
        // Found".
        if (response.status.isSuccess()) {
            return response.body<String>()
        } else {
            throw PlatformServiceException("${response.status.value} ${response.status.description}", null)

        }
    }

    private fun configureSecurity(requestBuilder: HttpRequestBuilder) {

        val accessToken = curaTestLoginHelper.accessToken
        // A null token adds no header, so only the API key is sent until the helper holds tokens.
        if (accessToken != null) {
            requestBuilder.bearerAuth(accessToken)
        }
        val sessionToken = curaTestLoginHelper.sessionToken
        if (sessionToken != null) {
            // The session token goes in its own header with a "Bearer " prefix, so token abc gives
            // "Bearer abc".
            requestBuilder.header("CuraSessionToken", "Bearer $sessionToken")
        }
        requestBuilder.header("CURA-API-KEY", curaTestLoginHelper.apiKey)
    }

    override fun httpPost(h: CuraHttpRequest): String {

        val requestBuilder= HttpRequestBuilder()
        requestBuilder.url(h.url)
        val contentType = h.contentType
        if (contentType != null) {
            // The raw string is parsed into Ktor's ContentType; a null value leaves the header
            // unset.
            requestBuilder.contentType(ContentType.parse(contentType))
        }
        configureSecurity(requestBuilder)
        val body = h.body
        if (body != null) {
            requestBuilder.setBody(body)
        }

        return  ""
    }

    @Throws(PlatformServiceException::class, CancellationException::class)
    private suspend fun httpPostBlocked(h: HttpRequestBuilder): String {

        try {

            val client = io.ktor.client.HttpClient(CIO)
            // The method is set on the caller's builder, so that builder is left as a POST.
            h.method= HttpMethod.Post
            val statement= HttpStatement(h, client)

            val response = statement.execute()

            if (response.status.isSuccess()) {
                return response.body<String>()
            } else {
                // This is thrown inside the try, so the catch below wraps it again.
                throw PlatformServiceException("${response.status.value} ${response.status.description}", null)

            }
        } catch (e: Exception) {
            // Every failure, including a non-success status, is reported as a 408
            throw PlatformServiceException("408 ${e.message}", e)
        }
    }

    override fun httpGet(h: CuraHttpRequest): String {


        return ""
    }
}
