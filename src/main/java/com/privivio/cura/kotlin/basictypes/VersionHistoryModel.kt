/*
 * A serializable model that exposes a read-only, nullable Id as its identifier.
 */
package com.privivio.cura.kotlin.basictypes

import com.privivio.cura.kotlin.basictypes.types.Id
import java.io.Serializable

interface VersionHistoryModel : Serializable {
    val id: Id?
}
