/*
 * Adds no members to IAbstractEntityService; CuraDI hands out CuraEntityServiceImpl through it.
 */
package com.privivio.cura.kotlin.dataservice.curadataservice

import com.privivio.cura.kotlin.dataservice.coredataservice.IAbstractEntityService

interface ICuraEntityService : IAbstractEntityService {
}
