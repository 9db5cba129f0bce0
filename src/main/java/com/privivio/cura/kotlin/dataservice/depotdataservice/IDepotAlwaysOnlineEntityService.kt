package com.privivio.cura.kotlin.dataservice.depotdataservice

import com.privivio.cura.kotlin.dataservice.coredataservice.IAbstractEntityService

/**
 * Encapsulates functionality for fetching data from the data sources despite "offline mode".
 */
interface IDepotAlwaysOnlineEntityService : IAbstractEntityService
