/*
 * Returns a new random UUID in its standard hyphenated string form.
 */
package com.privivio.cura.kotlin.basictypes

import java.util.UUID

class GUIDHelper {
    companion object {
        fun createGUID(): String = UUID.randomUUID().toString()
    }
}
