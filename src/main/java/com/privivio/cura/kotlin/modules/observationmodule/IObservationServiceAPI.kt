package com.privivio.cura.kotlin.modules.observationmodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.observationmodule.observationservice.dto.DynamicObservationForTaskDTO
import com.privivio.cura.kotlin.modules.observationmodule.observationservice.dto.DynamicObservationReadDTO
import com.privivio.cura.kotlin.valuesets.CuraUserRole
import com.privivio.cura.kotlin.valuesets.InformationTypeValueSet
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime

/**
 * Read access to a citizen's dynamic observations; every call is declared to possibly throw
 * PlatformServiceException, so callers must handle it.
 */
interface IObservationServiceAPI {
	/**
	 * The getDynamicObservations function handles two modes:
	 * 1. Query with selected InformationTypeCodes: This mode fetches Active DynamicObservations that match the specified InformationTypes
	 * 		and have an EffectiveTime within the specified StartDate range.
	 * 2. Empty InformationTypes list: When the InformationTypeCodes list is empty, the function behaves differently:
	 *      a. Observations with Status "Preliminary" will still be returned as per the standard query.
	 *  	b. Observations with Status "Final" will have the Component list trimmed to only include components that meet one of the following conditions:
	 *  		i. The InformationType of the Component is Attachment and the citizen has the appropriate role.
	 *  		ii. The InformationType of the Component is not Attachment, but the ValueCodableConcept's CodeValueSet is "Unlimited".
	 *		If no components remain after applying these conditions, the entire Observation should be removed from the results.
	 */
	@ApiThrows(PlatformServiceException::class)
	fun getDynamicObservationsForCitizen(citizenId: Id, startDate: LocalDateTime, userRole: CuraUserRole, searchOnline: Boolean): List<DynamicObservationReadDTO>

	/**
	 * The getDynamicObservationsWithTypes function handles the following behaviour/behavior:
	 * 1. Query with selected InformationTypeCodes: This mode fetches Active DynamicObservations that match the specified InformationTypes
	 * 		and have an EffectiveTime within the specified StartDate range.
	 */
	@ApiThrows(PlatformServiceException::class)
	fun getDynamicObservationsForCitizenWithTypes(citizenId: Id, startDate: LocalDateTime, userRole: CuraUserRole, searchOnline: Boolean, informationTypes: List<InformationTypeValueSet>) : List<DynamicObservationReadDTO>

	/**
	 * Returns the active important observations of a single citizen.
	 */
	@ApiThrows(PlatformServiceException::class)
	fun fetchActiveImportantObservations(citizenId: Id): List<DynamicObservationReadDTO>

	/**
	 * Fetches important AND important on citizen observations for citizens.
	 */
	@ApiThrows(PlatformServiceException::class)
	fun fetchActiveImportantAndImportantOnCitizenObservationsForCitizens(citizenIds: List<Id>): List<DynamicObservationReadDTO>

	/**
	 * Fetches all observations for Managing or Submitted Carer Journals and only returns the last step and all final/preliminary types
	 */
	@ApiThrows(PlatformServiceException::class)
	fun fetchLastStepFinalAndPreliminaryObservations(citizenId: Id, startDate: Instant, informationTypes: List<String>): List<DynamicObservationReadDTO>

	/**
	 * Looks observations up by id and maps them to the task-specific DTO shape.
	 */
	@ApiThrows(PlatformServiceException::class)
	fun getObservationsForTasksByIds(observationIds : List<Id>) : List<DynamicObservationForTaskDTO>
}
