/*
 * Wraps an Id or an IdReference in a typed Reference, with the caller choosing the entity type T.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.extensions

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference

public fun <T : Entity> Id.toRefernece(): Reference<T> {
    return Reference<T>(this)
}

public fun <T : Entity> IdReference.toRefernece(): Reference<T> {
    // Only the versionless form is kept, so the resulting Reference carries no version.
    val idAsString = this.asVersionlessId()
    return Reference<T>(idAsString)
}
