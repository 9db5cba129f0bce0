/*
 * Supplies one shared ReferenceMapper bound to the core profile and mapper tables, with no
 * behavior of its own.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper

import com.privivio.cura.kotlin.core.model.CoreMapperMaps
import com.privivio.cura.kotlin.core.model.CoreProfileMap
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

object CoreReferenceMapper: ReferenceMapper<Entity>(CoreProfileMap, CoreMapperMaps) {

}
