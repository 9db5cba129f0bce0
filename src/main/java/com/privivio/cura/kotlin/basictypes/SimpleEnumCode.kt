/*
 * A serializable coded value, named by a system and a code within it.
 */
package com.privivio.cura.kotlin.basictypes

import java.io.Serializable

interface SimpleEnumCode: Serializable {
    val system: String?
    val code: String?
}
