/*
 * Finds a citizen's early identification records effective from a start time and turns each into a
 * DTO holding its words. A flag selects the always-online or the regular entity service. Each
 * record maps to one DTO, so an empty search gives an empty list.
 */
package com.privivio.cura.kotlin.modules.observationmodule.earlyidentificationservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraEarlyIdentification
import com.privivio.cura.kotlin.dataservice.coredataservice.IAbstractEntityService
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.observationmodule.IEarlyIdentificationServiceAPI
import com.privivio.cura.kotlin.modules.observationmodule.earlyidentificationservice.dto.EarlyIdentificationDTO
import com.privivio.cura.kotlin.modules.observationmodule.earlyidentificationservice.dto.WordDTO
import kotlinx.datetime.LocalDateTime

class EarlyIdentificationService(
	private val iCuraEntityService: ICuraEntityService,
	private val iCuraAlwaysOnlineEntityService: ICuraAlwaysOnlineEntityService
) : IEarlyIdentificationServiceAPI {
	override fun getEarlyIdentificationsForCitizen(
		citizenId: Id, startDate: LocalDateTime, searchOnline: Boolean
	): List<EarlyIdentificationDTO> {

		// When searchOnline is true the query goes to the always-online service, otherwise to the
		// regular one. Both are used only through the shared search call.
		val entityService: IAbstractEntityService = if (searchOnline) iCuraAlwaysOnlineEntityService
		else iCuraEntityService

		// The subject must match citizenId and the effective time must be afterOrEquals startDate.
		// A record effective exactly at startDate is therefore included.
		return entityService.search(
			CuraEarlyIdentification::class, SearchArgument().addCondition(CuraEarlyIdentification.SP_SUBJECT.hasId(citizenId))
				.addCondition(CuraEarlyIdentification.SP2_EFFECTIVE.afterOrEquals(startDate))
		).map {
			// Each component becomes one WordDTO. subCategory stays null when the component has no
			// sub-category coding.
			EarlyIdentificationDTO(it.component.map { component ->
				WordDTO(CodeDTO.mapDTO(component.code), CodeDTO.mapDTO(component.categoryCoding), component.subCategoryCoding?.let { subCategory ->
					CodeDTO.mapDTO(subCategory)
				})
			})
		}
	}
}
