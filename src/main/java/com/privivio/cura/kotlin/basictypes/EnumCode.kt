/*
 * Extends the system and code pair with an optional id and url.
 */
package com.privivio.cura.kotlin.basictypes

interface EnumCode: SimpleEnumCode {
    val id: String?
    val url: String?
}
