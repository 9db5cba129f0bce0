// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): told how much of a request body
// has been sent.
package com.obvovan.sdk.lmprinter

import java.io.OutputStream

fun interface ProgressListener {
    fun onProgress(sentBytes: Int, totalBytes: Int)
}

/** Writes data in chunks of bufferSize, telling the listener after each. */
internal fun writeWithProgress(output: OutputStream, data: ByteArray, bufferSize: Int, listener: ProgressListener?) {
    var sent = 0
    while (sent < data.size) {
        val count = minOf(bufferSize, data.size - sent)
        output.write(data, sent, count)
        sent += count
        listener?.onProgress(sent, data.size)
    }
    output.flush()
}
