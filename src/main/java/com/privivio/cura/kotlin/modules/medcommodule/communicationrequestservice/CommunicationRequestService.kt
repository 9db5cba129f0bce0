package com.privivio.cura.kotlin.modules.medcommodule.communicationrequestservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraCommunicationRequest
import com.privivio.cura.kotlin.cura.model.CuraEntity
import com.privivio.cura.kotlin.cura.model.IMedComCommunicationRequest
import com.privivio.cura.kotlin.cura.model.MedcomCareCommunication
import com.privivio.cura.kotlin.cura.model.MedcomCareCommunicationComReq
import com.privivio.cura.kotlin.dataservice.coredataservice.IAbstractEntityService
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.valuesets.CommunicationRequestTypeValueSet
import kotlinx.datetime.LocalDateTime
import kotlin.reflect.KClass

/**
 * A service for searching and retrieving communication requests of various types.
 *
 * This class provides functionalities to retrieve communication requests based on various criteria
 * such as citizen ID, request date, type, etc.
 *
 * @property curaEntityService A service to interact with persistent entities in the implementation layer.
 * @property curaAlwaysOnlineEntityService A service to interact with entities that are always kept online.
 */
class CommunicationRequestService(private val curaEntityService: ICuraEntityService, private val curaAlwaysOnlineEntityService: ICuraAlwaysOnlineEntityService) {

    /**
     * Retrieves a list of communication requests for a specified citizen from a given date.
     *
     * @param citizenId The ID of the citizen whose communication requests should be fetched.
     * @param communicationRequestType The class type of the communication request to be fetched.
     * @param fhirProfile The FHIR profile to be used for the search.
     * @param type The value set of the communication request type.
     * @param fromDate The date from which the communication requests should be fetched.
     * @param alwaysOnline Indicates if the service should use the always online entity service.
     * @param T The specific type of CuraEntity being requested, which must implement IMedComCommunicationRequest.
     * @return A list of communication requests matching the search criteria.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun <T : CuraEntity> getCommunicationRequestsByCitizenAndRequestedOn(
        citizenId: Id,
        communicationRequestType: KClass<T>,
        fhirProfile: String,
        type: CommunicationRequestTypeValueSet?,
        fromDate: LocalDateTime,
        alwaysOnline: Boolean
    ): List<IMedComCommunicationRequest> where T : IMedComCommunicationRequest{
        // The always-online service is chosen only when asked for; both services take the same
        // search arguments below.
        val searchService: IAbstractEntityService = if (alwaysOnline) curaAlwaysOnlineEntityService else curaEntityService
        // All conditions are added to one argument set, so a request must match every one of them
        // to be returned.
        val searchArguments = SearchArgument().apply {
            mainProfile = fhirProfile
            addCondition(IMedComCommunicationRequest.SP_SUBJECT.hasId(citizenId))
            // The lower bound is inclusive, so requests made exactly at fromDate are included.
            addCondition(IMedComCommunicationRequest.SP_REQUESTEDON.afterOrEquals(fromDate))
            // A null type adds no type condition, so requests of every type for the citizen are
            // returned.
            type?.let{
                addCondition(CuraCommunicationRequest.SP_TYPE.hasCode(it.code))
            }
        }
        // The result is typed by the given class, and the profile set above narrows the search to
        // that profile.
        return searchService.search(communicationRequestType, searchArguments)
    }

    /**
     * Retrieves a list of care communication requests that belong to a specified care communication thread.
     *
     * @param citizenId The ID of the citizen whose care communication requests should be fetched.
     * @param threadId The ID of the care communication thread to which the requests should belong.
     * @return A list of care communication requests that are part of the specified care communication thread.
     */
    internal fun getCareCommunicationRequestsFromThread(
        citizenId: Id,
        threadId: String
    ) : List<MedcomCareCommunicationComReq> {
        // Searches under the care communication profile, while the results are read as
        // MedcomCareCommunicationComReq.
        val searchArguments = SearchArgument().apply {
            mainProfile = MedcomCareCommunication.fhirProfile
            addCondition(MedcomCareCommunicationComReq.SP_SUBJECT.hasId(citizenId))
            // Matches the thread id as a plain value, so only requests in this thread for this
            // citizen are returned.
            addCondition(MedcomCareCommunicationComReq.SP_CARECOMMUNICATIONTHREADID.hasValue(threadId))
        }
        // Always uses the regular entity service; this lookup has no always-online option.
        return curaEntityService.search(MedcomCareCommunicationComReq::class, searchArguments)
    }
}
