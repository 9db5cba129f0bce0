package com.privivio.cura.kotlin.dataservice.depotdataservice

import com.privivio.cura.kotlin.dataservice.coredataservice.IAbstractEntityService

/**
 * EntityService interface common to all operations that fetching or sending information to data sources
 */
interface IDepotEntityService : IAbstractEntityService
