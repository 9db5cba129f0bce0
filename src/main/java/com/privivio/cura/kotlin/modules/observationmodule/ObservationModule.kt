/*
 * Builds the observation services from one module context. A single CuraDI supplies the regular
 * and always-online entity services to both ObservationService and EarlyIdentificationService.
 * Callers reach them only through their interface-typed properties.
 */
package com.privivio.cura.kotlin.modules.observationmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraDI
import com.privivio.cura.kotlin.modules.observationmodule.earlyidentificationservice.EarlyIdentificationService
import com.privivio.cura.kotlin.modules.observationmodule.observationservice.ObservationResourceManager
import com.privivio.cura.kotlin.modules.observationmodule.observationservice.ObservationService
import com.privivio.cura.kotlin.modules.organizationmodule.ITimestampServiceAPI

/**
 * Module responsible for Observation and ObservationComponents outside of the journal
 */
class ObservationModule(moduleContextProvider: ModuleContextProvider, timestampService: ITimestampServiceAPI) {
	private val observationResourceManager = ObservationResourceManager(moduleContextProvider.localeResolver)

	/**
	 * This must stay declared above the service fields. Property initializers run top to bottom,
	 * and the curaDI getter reads this field, which would still be unset if it were declared
	 * later.
	 */
	private val curaDIInstance = CuraDI(moduleContextProvider)

	private val observationServiceInstance =
		ObservationService(
			curaDI.curaEntityService,
			curaDI.curaAlwaysOnlineEntityService,
			timestampService
		)

	private val earlyIdentificationServiceInstance =
		EarlyIdentificationService(
			curaDI.curaEntityService,
			curaDI.curaAlwaysOnlineEntityService
		)

	/**
	 * Exposed as the interface type, so callers see only the API methods.
	 */
	val observationService: IObservationServiceAPI
		get() = observationServiceInstance

	val earlyIdentificationService: IEarlyIdentificationServiceAPI
		get() = earlyIdentificationServiceInstance

	private val curaDI: CuraDI
		get() = curaDIInstance

	private val resourceManager: ObservationResourceManager
		get() = observationResourceManager
}
