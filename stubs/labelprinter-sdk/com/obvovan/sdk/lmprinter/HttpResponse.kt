// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): the outcome of an HTTPS request
// to a printer.
package com.obvovan.sdk.lmprinter

class HttpResponse(
    val result: Result,
    val code: Int,
    val body: ByteArray?,
    val headers: Map<String?, List<String>>
) {
    enum class Result {
        Success, Timeout, UnknownHost, FailedSSL, NoResponse, OtherError
    }
}
