/*
 * Gives inference services shared HTTP helpers. Each helper appends a relative path to the
 * context's FHIR server base, builds a request and passes it to the context's HTTP client. It then
 * returns the client's string result. Subclasses encode and decode with the shared lenient Json
 * instance.
 */
package com.privivio.cura.kotlin.modules.inferencemodule

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.http.CuraHttpRequest
import kotlinx.serialization.json.Json

abstract class InferenceBaseService(
    private val moduleContextProvider: ModuleContextProvider,
) {

    /**
     * Because of ignoreUnknownKeys, decoding does not fail when a response carries fields that the
     * DTOs do not declare.
     */
    protected val json = Json { ignoreUnknownKeys = true }

    @Throws(PlatformServiceException::class)
    protected fun post(path: String, body: String): String {
        // The URL is built by plain concatenation, so the separator must come from one side. For
        // example, a base without a trailing slash plus "/annotation" yields base/annotation.
        val url = moduleContextProvider.fhirServerBase + path
        // The body is set after construction, and the content type marks it as UTF-8 JSON.
        val request = CuraHttpRequest(url, "application/json; charset=utf-8").apply { this.body = body }
        return moduleContextProvider.httpClient.httpPost(request)
    }

    @Throws(PlatformServiceException::class)
    protected fun get(path: String): String {
        val url = moduleContextProvider.fhirServerBase + path
        // Only the URL is given, because a GET carries no body.
        val request = CuraHttpRequest(url)
        return moduleContextProvider.httpClient.httpGet(request)
    }
}
