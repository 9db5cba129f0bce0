/*
 * Single ReferenceMapper for Cura entities, fixed to the same CuraProfileMap and CuraMapperMaps
 * objects that CuraDI passes to the entity services.
 */
package com.privivio.cura.kotlin.dataservice.curadataservice

import com.privivio.cura.kotlin.cura.model.CuraMapperMaps
import com.privivio.cura.kotlin.cura.model.CuraProfileMap
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.ReferenceMapper

object CuraReferenceMapper : ReferenceMapper<Entity>(CuraProfileMap, CuraMapperMaps)
