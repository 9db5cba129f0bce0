/*
 * Marks serializable model elements that carry a mutable, nullable string id.
 */
package com.privivio.cura.kotlin.basictypes

import java.io.Serializable

interface BasicElement : Serializable {
    var id: String?
}
