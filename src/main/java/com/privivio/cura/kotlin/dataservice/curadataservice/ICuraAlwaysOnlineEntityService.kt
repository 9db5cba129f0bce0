/*
 * Adds nothing to IAbstractEntityService; CuraAlwaysOnlineEntityServiceImpl implements it.
 */
package com.privivio.cura.kotlin.dataservice.curadataservice

import com.privivio.cura.kotlin.dataservice.coredataservice.IAbstractEntityService

interface ICuraAlwaysOnlineEntityService : IAbstractEntityService {
}
