/*
 * Formats a ten-character CPR string as its first six and last four characters joined by a hyphen,
 * and throws IllegalArgumentException for any other length.
 */
package com.privivio.cura.kotlin.modules.masterdatamodule.citizen.dto

class CprFormatter {
    companion object {
        fun formatCpr(cpr: String): String {
            if (cpr.length != 10) {
                throw IllegalArgumentException("CPR number must be 10 characters long")
            }
            val firstSix = cpr.substring(0, 6)
            val lastFour = cpr.substring(6)
            return "$firstSix-$lastFour"
        }
    }
}
