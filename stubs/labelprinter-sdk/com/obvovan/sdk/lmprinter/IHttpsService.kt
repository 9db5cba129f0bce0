// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): HTTPS requests to a printer.
package com.obvovan.sdk.lmprinter

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext

internal interface IHttpsService {
    fun httpsRequest(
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
    ): HttpResponse
}
