/*
 * Finds the organization that performs each appointment. It picks an organization id by
 * appointment type, then asks the organization service for that organization, either
 * hierarchically or directly, in both cases through its cached lookup. Results are keyed by the
 * idPart of the appointment id, and appointments with no id or no organization found are left out.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraAppointment
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.organization.dto.CombinedOrganizationDTO
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet

class AppointmentPerformerHelper {
	@Suppress("unused")
	companion object {

		/**
		 * Finds the performer organization of the appointment, looked up hierarchically.
		 */
		@Throws(PlatformServiceException::class)
		fun  getPerformerOrganizationHierarchically(
			organizationService: IOrganizationServiceAPI,
			curaAppointment: CuraAppointment,
		): CombinedOrganizationDTO? {
			// Wraps the single appointment in a list and reuses the batch lookup, so it returns
			// null when no organization was found for it.
			return getPerformerMapHierarchically(organizationService,listOf(curaAppointment))[curaAppointment.id.idPart]
		}

		@Throws(PlatformServiceException::class)
		fun getPerformerMapHierarchically(
			organizationService: IOrganizationServiceAPI,
			curaAppointments: List<CuraAppointment>,
		): Map<String, CombinedOrganizationDTO> {
			// An entry is added only when both the id and the lookup are non-null; two
			// appointments with the same idPart leave only the later one.
			val map = HashMap<String, CombinedOrganizationDTO>()
			curaAppointments.forEach {
				val performerOrganizationId = getPerformerOrganizationId(it)
				if (performerOrganizationId != null) {
					organizationService.findSOROrganizationHierarchicallyCached(performerOrganizationId)
						?.let { organization -> map[it.id.idPart] = organization }
				}
			}
			return map
		}

		@Throws(PlatformServiceException::class)
		fun getPerformerMap(organizationService: IOrganizationServiceAPI,
			curaAppointments: List<CuraAppointment>,
		) : Map<String, CombinedOrganizationDTO> {
			val map = HashMap<String, CombinedOrganizationDTO>()
			curaAppointments.forEach {
				val performerOrganizationId = getPerformerOrganizationId(it)
				if (performerOrganizationId != null) {
					// Same flow as the hierarchical map, but uses the direct cached lookup
					// instead.
					organizationService.findSOROrganizationCached(performerOrganizationId)
						?.let { organization -> map[it.id.idPart] = organization }
				}
			}
			return map
		}

		private fun getPerformerOrganizationId(curaAppointment: CuraAppointment): Id? {
			// Single visits use the responsible organisation, bookings and group sessions use the
			// grant performer, and planned appointments use the first order's performer; any other
			// type yields null.
			return when (curaAppointment.appointmentType) {
				AppointmentTypeValueSet.SINGLE_VISIT -> {
					curaAppointment.responsibleOrganisation?.id
				}
				AppointmentTypeValueSet.BOOKING,
				AppointmentTypeValueSet.GROUP_SESSION, -> {
					getPerformerIdFromGrant(curaAppointment)
				}
				AppointmentTypeValueSet.PLANNED_APPOINTMENT -> {
					getPerformerIdFromOrder(curaAppointment)
				}
				else -> null
			}
		}

		private fun getPerformerIdFromGrant(curaAppointment: CuraAppointment): Id? =
			curaAppointment.participant.filter {
				it.grant?.resolvedResource != null
			}.firstOrNull()?.grant?.resolvedResource?.performer?.id

		private fun getPerformerIdFromOrder(curaAppointment: CuraAppointment): Id? {
			// Only the first order is checked, and a null or empty order list yields null.
			return curaAppointment.order?.firstOrNull()?.resolvedResource?.performer?.id
		}

	}
}
