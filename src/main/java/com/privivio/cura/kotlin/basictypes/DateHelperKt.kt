/*
 * Left-pads a non-negative Int with zeros to a minimum width, so 7 at width 3 gives "007"; longer
 * numbers come back unchanged and negatives give an empty string.
 */
@file:JvmName("DateHelperKt")

package com.privivio.cura.kotlin.basictypes

fun Int.zeroPrefixed(maxLength: Int): String {
    if (this < 0 || maxLength < 1) return ""
    val numberString = this.toString()
    if (maxLength <= numberString.length) return numberString
    val zeroes = maxLength - numberString.length

    var result = ""
    repeat(zeroes) {
        result += "0"
    }
    result += numberString
    return result
}
