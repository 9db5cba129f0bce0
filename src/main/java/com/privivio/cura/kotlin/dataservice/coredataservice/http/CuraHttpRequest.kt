/*
 * Holds a request's URL, content type, query parameters and body, and builds the URL with its
 * query string encoded.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.http

import io.ktor.http.encodeURLParameter

data class CuraHttpRequest(val url: String,
                           var contentType: String? = null,
                           var queryParams: Map<String, String>? = null) {

    var body: String? = null

    fun getUrlWithParams(): String {
        if (queryParams.isNullOrEmpty()) {
            return url
        }

        // Each key and value is URL-encoded, and the pairs are joined by & in the map's iteration
        // order.
        return "$url?${queryParams!!.map { "${it.key.encodeURLParameter()}=${it.value.encodeURLParameter()}" }.joinToString("&")}"
    }
}
