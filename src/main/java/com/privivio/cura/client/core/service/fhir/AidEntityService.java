/*
 * Reads, searches, updates and builds history for depot aid entities through FHIR named queries,
 * and turns the results into DTOs for the client. Each lookup passes a named query through
 * TaldaVanConstants.QUERY_PARAM, plus filters, to one of two injected wrappers: some calls go to
 * fhirServiceOnlineWrapper and others to fhirServiceWrapper. Citizen data is joined in through
 * CitizenService, while aid locations and service accounts come from their own depot lookups, and
 * ResourceManager supplies placeholder text. Updates are sent as a bundle to the
 * $saveAidDepotResources operation and then read back by id, so the returned DTO reflects the
 * stored state. The class holds no mutable state beyond its injected collaborators.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.ReferenceClientParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;

import com.privivio.cura.client.core.domain.aid.AidEntityHelper;
import com.privivio.cura.client.core.domain.aid.extendedaidmasterdata.dto.AidEntityMasterDataDTO;
import com.privivio.cura.client.core.domain.aid.extendedaidmasterdata.dto.AidEntityMasterDataDTOMapper;
import com.privivio.cura.client.core.domain.aid.extendedaidmasterdata.dto.AidEntityMasterDataHistoryDTO;
import com.privivio.cura.client.core.domain.aid.extendedaidmasterdata.dto.AidEntityMasterDataHistoryDTOMapper;
import com.privivio.cura.client.core.domain.aid.extendedaidmasterdata.dto.AidEntitySearchDTO;
import com.privivio.cura.client.core.domain.aid.extendedaidmasterdata.dto.AidEntitySearchResultDTOMapper;
import com.privivio.cura.client.core.domain.aid.extendedaidmasterdata.dto.AidEntitySearchResultListDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceResourceNotFoundException;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.fhir.DepotAidEntityFHIR;
import com.privivio.cura.services.api.resources.fhir.ServiceAccountFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;
import com.privivio.cura.services.api.resources.wrapper.DepotAidLocation;
import com.privivio.cura.services.api.resources.wrapper.DepotAidTrackingEvent;
import com.privivio.cura.services.api.resources.wrapper.ServiceAccount;
import com.privivio.cura.services.api.valuesets.AidEntityStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class AidEntityService{

    /**
     * Page size for aid entity search pages.
     */
    public static final int PAGE_SIZE = 25;
    /**
     * Used for the sequence-number, _id, history and paged searches and for the depot reads by
     * IdDt.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    /**
     * Used for the count, the master-data read by resource id, aid location lookups, and the save
     * operation with its read-back.
     */
    private final FhirServiceWrapper fhirServiceWrapper;

    private final CitizenService citizenService;
    private final ResourceManager resourceManager;

    @Inject
    public AidEntityService(final FhirServiceOnlineWrapper fhirServiceOnlineWrapper, final FhirServiceWrapper fhirServiceWrapper,
                            final CitizenService citizenService, final ResourceManager resourceManager) {
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.citizenService = citizenService;
        this.resourceManager = resourceManager;
    }

    /**
     * The non-handover form always uses the searchAidEntitiesFromDepot named query.
     */
    public DepotAidEntity retreiveDepotAidEntityBySequenceNumber(final String aidEntitySequenceNumber) throws ServiceException {
        return retreiveDepotAidEntityBySequenceNumber(aidEntitySequenceNumber, false);
    }

    /**
     *     Searches depot using the aidEntitySequenceNumber
     */
    public DepotAidEntity retreiveDepotAidEntityBySequenceNumber(final String aidEntitySequenceNumber, final boolean forHandover) throws
            ServiceException {


        // The sequence number must be non-null because endsWith is called on it directly. A "-0"
        // suffix adds a filter for entities whose current depot state is INSTOCK. For example,
        // "abc-0" is searched as identifier code "ABC-0" in stock only, while "abc-1" is searched
        // as "ABC-1" in any state.
        boolean endsWithZero = aidEntitySequenceNumber.endsWith("-0");

        if(endsWithZero){
            List<DepotAidEntity> depotAidEntities = fhirServiceOnlineWrapper.searchForType(DepotAidEntity.class,
                    Arrays.asList(DepotAidEntity.INCLUDE_AIDKIND, DepotAidEntity.INCLUDE_SUPPLIER),
                    TaldaVanConstants.QUERY_PARAM.matches().value(getNamedQueryName(forHandover)),
                    DepotAidEntity.IDENTIFIER.exactly().code(aidEntitySequenceNumber.toUpperCase()),
                    DepotAidEntity.CURRENTSTATE_DEPOTSTATE.matches().value(AidEntityStatus.INSTOCK.getCode())
            );

            // With the in-stock filter, no match yields null and several matches yield the first
            // one in the returned list.
            if (depotAidEntities.isEmpty()) {
                return null;
            }
            else{
                return depotAidEntities.get(0);
            }
        }else{
            List<DepotAidEntity> depotAidEntities = fhirServiceOnlineWrapper.searchForType(DepotAidEntity.class,
                    Arrays.asList(DepotAidEntity.INCLUDE_AIDKIND, DepotAidEntity.INCLUDE_SUPPLIER),
                    TaldaVanConstants.QUERY_PARAM.matches().value(getNamedQueryName(forHandover)),
                    DepotAidEntity.IDENTIFIER.exactly().code(aidEntitySequenceNumber.toUpperCase()));

            // Choosing among several unfiltered matches is left to AidEntityHelper.
            return AidEntityHelper.getOnlyOrFirstAidEntity(depotAidEntities);
        }
    }

    /**
     * Maps the handover flag onto the name of the named query: true selects the handover variant
     * and false selects the plain depot search.
     */
    private String getNamedQueryName(final boolean forHandover) {
        if(forHandover){
            return "searchAidEntitiesFromDepotForHandover";
        }else{
            return "searchAidEntitiesFromDepot";
        }
    }

    /**
     * Looks up by the bare id part through the string parameter _id, including aid kind and
     * supplier, and returns the first hit, or null when nothing matches.
     */
    public  DepotAidEntity retrieveUntrackableAidEntityOnLocationById(final FHIRId aidEntityId) throws ServiceException{
        List<DepotAidEntity> aidEntities = fhirServiceOnlineWrapper.searchForType(DepotAidEntity.class,
                Arrays.asList(DepotAidEntity.INCLUDE_AIDKIND, DepotAidEntity.INCLUDE_SUPPLIER),
                TaldaVanConstants.QUERY_PARAM.matches().value("searchAidEntitiesFromDepot"),
                new StringClientParam("_id").matches().value(aidEntityId.getIdPart())
        );

        return aidEntities.stream().findFirst().orElse(null);
    }


    /**
     * Returns null when no entity matches the sequence number. Otherwise it returns the mapped
     * DTO, with citizenId filled in only when the current state's citizen identifier resolves to a
     * citizen.
     */
    public AidEntityMasterDataDTO retriveAidEntityMasterDataBySequenceNumber(final String aidEntitySequenceNumber) throws ServiceException {

        DepotAidEntity depotAidEntity = retreiveDepotAidEntityBySequenceNumber(aidEntitySequenceNumber);

        AidEntityMasterDataDTO dto = depotAidEntity == null ? null : AidEntityMasterDataDTOMapper.map(depotAidEntity);

        if (dto == null) {
            return null;
        }

        try {
            // depotAidEntity is non-null here, because a null entity already produced a null DTO
            // and an early return.
            final CuraCitizen citizen = citizenService.findCitizenByPersonalIdentificationNumber(depotAidEntity.getCurrentState().getCitizen());

            if (null != citizen) {
                dto.citizenId = new FHIRId(citizen.getId().getIdPart());
            }
        } catch (final Exception ex) {
            // Citizen lookup failures are ignored; the DTO is returned without a citizen id
        }

        return dto;
    }


    /**
     * Runs one page of the aid-kind and depot-state search and maps that page into the result list
     * DTO.
     */
    public AidEntitySearchResultListDTO getAidEntitiesSearchResults(final AidEntitySearchDTO aidEntitySearchDTO) throws ServiceException {
        return AidEntitySearchResultDTOMapper.map(getAidEntityFromDepot(aidEntitySearchDTO));
    }

    /**
     * Counts with the same named query and filters as the paged search in getAidEntityFromDepot.
     * aidEntityStatus must be non-null because its code is read.
     */
    public int getAidEntityCountByStatus(final AidEntitySearchDTO aidEntitySearchDTO) throws ServiceException {
        return fhirServiceWrapper.count(DepotAidEntity.class,
                TaldaVanConstants.QUERY_PARAM.matches().value("searchAidEntitiesByAidKindAtDepotState"),
                DepotAidEntity.AIDKIND.hasId(aidEntitySearchDTO.aidKindIdPart),
                new TokenClientParam("currentState.depotState").exactly().code(aidEntitySearchDTO.aidEntityStatus.getCode()));
    }

    /**
     * Matches by exact resource id through fhirServiceWrapper and reduces the hits with
     * Iterables.getOnlyElement, returning null when that yields null.
     */
    public AidEntityMasterDataDTO retriveAidEntityMasterDataById(final FHIRId aidEntityId) throws ServiceException, NoSuchFieldException, IllegalAccessException {
        List<DepotAidEntity> depotAidEntities = fhirServiceWrapper.searchForType(
                DepotAidEntity.class,
                Arrays.asList(DepotAidEntity.INCLUDE_AIDKIND, DepotAidEntity.INCLUDE_SUPPLIER),
                TaldaVanConstants.QUERY_PARAM.matches().value("searchAidEntitiesFromDepot"),
                DepotAidEntity.RES_ID.matchesExactly().value(aidEntityId.getIdPart()));

        final DepotAidEntity depotAidEntity = Iterables.getOnlyElement(depotAidEntities);
        return depotAidEntity == null ? null : AidEntityMasterDataDTOMapper.map(depotAidEntity);
    }

    /**
     * Reads the entity, copies the DTO's edits onto it, and saves it as a one-entry bundle tagged
     * with the DepotAidEntity profile. It then searches by id again and maps that result, so the
     * returned DTO carries what the server stored.
     */
    public AidEntityMasterDataDTO updateAidEntityMasterData(final AidEntityMasterDataDTO aidEntityMasterDataDTO) throws ServiceException, NoSuchFieldException, IllegalAccessException {
        DepotAidEntity depotAidEntity = readAidEntityWithVersion(aidEntityMasterDataDTO.id);
        if (depotAidEntity == null) {
            throw new ServiceResourceNotFoundException("Cannot find depot aid entity with Identifier:" + aidEntityMasterDataDTO.aidEntityId);
        }
        // The edits must be applied before the entity's FHIR resource is placed in the bundle,
        // since the bundle is what gets saved.
        AidEntityMasterDataDTOMapper.map(depotAidEntity, aidEntityMasterDataDTO);
        final Bundle resourceBundle = new Bundle();
        resourceBundle.addEntry().setResource(depotAidEntity.getFhirResource());
        final Parameters parameters = new Parameters();
        parameters.addParameter().setName("_profile").setValue(new StringDt("http://curafhir.dk/p/DepotAidEntity"));
        parameters.addParameter().setName("aidDepotResourceBundle").setResource(resourceBundle);

        // The operation receives the profile string and the bundle as two named parameters.
        fhirServiceWrapper.executeCommandOnline("$saveAidDepotResources", parameters);

        // The read-back includes only aid kind, not supplier, so the returned DTO is built from
        // that narrower result.
        DepotAidEntity depotAidUpdated = Iterables.getOnlyElement(fhirServiceWrapper.searchForType(DepotAidEntity.class,
                Arrays.asList(DepotAidEntity.INCLUDE_AIDKIND),
                TaldaVanConstants.QUERY_PARAM.matches().value("searchAidEntitiesFromDepot"),
                DepotAidEntity.RES_ID.matchesExactly().value(depotAidEntity.getId().getIdPart())));
        return AidEntityMasterDataDTOMapper.map(depotAidUpdated);
    }

    /**
     * Returns an empty list when the entity is not found. Otherwise it returns one DTO per
     * tracking event, enriched according to the event's state and creator.
     */
    public List<AidEntityMasterDataHistoryDTO> retriveAidEntityHistory(final FHIRId aidEntityId) throws ServiceException {

        final DepotAidEntity depotAidEntity = searchAidEntity(aidEntityId);
        List<AidEntityMasterDataHistoryDTO> aidEntityMasterDataHistoryDTOs = new ArrayList<>();

        // Caches service accounts by id part across events, so a repeated creator is fetched once.
        // A null account is not cached and is fetched again.
        Map<String, ServiceAccount> userIds=new HashMap<>();

        AidEntityMasterDataHistoryDTO aidEntityMasterDataHistoryDTO;
        if(depotAidEntity != null){
            List<DepotAidTrackingEvent> depotAidTrackingEvents = fhirServiceOnlineWrapper.searchForType(DepotAidTrackingEvent.class,
                    Arrays.asList(DepotAidTrackingEvent.INCLUDE_AIDENTITY),
                    TaldaVanConstants.QUERY_PARAM.matches().value("searchAidTrackingEventFromDepot"),
                    new ReferenceClientParam("aidEntity").hasId(depotAidEntity.getId().getIdPart()));

            for (DepotAidTrackingEvent depotAidTrackingEvent : depotAidTrackingEvents) {

                // Only ONLOAN events are enriched with who or where the aid is. A citizen
                // reference wins over an aid location, and events with neither are mapped plain.
                // Events in any other state are mapped plain.
                if (depotAidTrackingEvent.getState().getDepotState().getCode().equals(AidEntityStatus.ONLOAN.getCode())){
                    if(!depotAidTrackingEvent.getState().getCitizen().isEmpty()){

                        // A citizen identifier in any other system has its value treated as a
                        // resource id, and the citizen is looked up by id instead.
                        if ("https://cpr.dk/".equals(depotAidTrackingEvent.getState().getCitizen().getSystem())) {
                            // The citizen is saved with the cpr system so it can be looked up by cpr
                            CuraCitizen curaCitizen = citizenService.findCitizenByPersonalIdentificationNumber(depotAidTrackingEvent.getState().getCitizen());

                            // null means that the citizen could not be found by its cpr
                            if (null != curaCitizen){
                                aidEntityMasterDataHistoryDTO = AidEntityMasterDataHistoryDTOMapper.map(depotAidTrackingEvent, curaCitizen);
                            } else {
                                aidEntityMasterDataHistoryDTO = AidEntityMasterDataHistoryDTOMapper.map(depotAidTrackingEvent);
                                // When the identifier does not resolve, the event is still shown
                                // as on loan, with localized placeholder texts for the citizen and
                                // the location.
                                aidEntityMasterDataHistoryDTO.isOnLoan = true;
                                aidEntityMasterDataHistoryDTO.citizenIdentifier = this.resourceManager.getResource("not_applicable");
                                aidEntityMasterDataHistoryDTO.location = this.resourceManager.getResource("unknown_data");
                            }

                        }else
                            aidEntityMasterDataHistoryDTO = AidEntityMasterDataHistoryDTOMapper.map(depotAidTrackingEvent, citizenService.findCitizenById(new IdDt(depotAidTrackingEvent.getState().getCitizen().getValue())));

                    }else if (depotAidTrackingEvent.getState().getAidLocation().isEmpty()){
                        aidEntityMasterDataHistoryDTO = AidEntityMasterDataHistoryDTOMapper.map(depotAidTrackingEvent);
                    }else {
                        // The aid location reference value is used as the location's resource id.
                        aidEntityMasterDataHistoryDTO = AidEntityMasterDataHistoryDTOMapper.map(depotAidTrackingEvent, getAidLocationById(new FHIRId(depotAidTrackingEvent.getState().getAidLocation().getValue())));
                    }
                }else{
                    aidEntityMasterDataHistoryDTO = AidEntityMasterDataHistoryDTOMapper.map(depotAidTrackingEvent);
                }

                // Only events whose creating user is a Device reference get a service account
                // attached to their DTO.
                if (isServiceAccountTimestamped(depotAidTrackingEvent)) {
                    String idPart = depotAidTrackingEvent.getClientCreateOrServerCreateTimestamp().getUser().getId().getIdPart();
                    ServiceAccount serviceAccount;
                    if (userIds.get(idPart) == null) {
                        serviceAccount = getServiceAccountById(new FHIRId(idPart));
                        userIds.put(idPart, serviceAccount);
                    }else{
                        serviceAccount = userIds.get(idPart);
                    }
                    AidEntityMasterDataHistoryDTOMapper.map(aidEntityMasterDataHistoryDTO, serviceAccount);
                }

                aidEntityMasterDataHistoryDTOs.add(aidEntityMasterDataHistoryDTO);
            }
        }

        // Sorted in the reverse of the DTO's natural ordering, so its compareTo decides the final
        // order.
        return aidEntityMasterDataHistoryDTOs.stream().sorted(Collections.reverseOrder()).collect(Collectors.toList());
    }

    /**
     * True only when the create timestamp has a user whose id has resource type "Device". A
     * missing user returns false.
     */
    private boolean isServiceAccountTimestamped(DepotAidTrackingEvent depotAidTrackingEvent) {
        if (depotAidTrackingEvent.getClientCreateOrServerCreateTimestamp().getUser() == null) {
            return false;
        }else{
            return depotAidTrackingEvent.getClientCreateOrServerCreateTimestamp().getUser().getId().getResourceType().equals("Device");
        }
    }

    /**
     * Uses the same _id lookup as retrieveUntrackableAidEntityOnLocationById but includes only aid
     * kind. Returns the first match, or null.
     */
    public DepotAidEntity searchAidEntity(FHIRId aidEntityId) throws ServiceException {
        List<DepotAidEntity> entities = fhirServiceOnlineWrapper.searchForType(
                DepotAidEntity.class,
                Collections.singletonList(DepotAidEntity.INCLUDE_AIDKIND),
                TaldaVanConstants.QUERY_PARAM.matches().value("searchAidEntitiesFromDepot"),
                new StringClientParam("_id").matches().value(aidEntityId.getIdPart()));

        if (!entities.isEmpty()) {
            return entities.get(0);
        }

        return null;
    }


    /**
     * Pages are fetched PAGE_SIZE at a time. The aidEntities list is not used.
     */
    private PageResult<DepotAidEntity> getAidEntityFromDepot(AidEntitySearchDTO aidEntitySearchDTO) throws ServiceException {

        final List<DepotAidEntity> aidEntities = new ArrayList<>();

        // Fetches the page named in the DTO, PAGE_SIZE entries per page, filtered by aid kind id
        // part and depot state code.
        return fhirServiceOnlineWrapper.pagedSearchForType(
                DepotAidEntity.class,
                Arrays.asList(DepotAidEntity.INCLUDE_AIDKIND),
                TaldaVanConstants.QUERY_PARAM.matches().value("searchAidEntitiesByAidKindAtDepotState"),
                DepotAidEntity.AIDKIND.hasId(aidEntitySearchDTO.aidKindIdPart),
                new TokenClientParam("currentState.depotState").exactly().code(aidEntitySearchDTO.aidEntityStatus.getCode()),
                new PageCriterion(aidEntitySearchDTO.page, PAGE_SIZE));

    }

    /**
     * Reads the raw resource by the given IdDt through the online wrapper's depot read and wraps
     * it in DepotAidEntity for mapping.
     */
    private DepotAidEntity readAidEntityWithVersion(final IdDt id) throws ServiceException, NoSuchFieldException, IllegalAccessException {
        final DepotAidEntityFHIR aidEntity = fhirServiceOnlineWrapper.readDepot(DepotAidEntityFHIR.class, id);
        return new DepotAidEntity(aidEntity);
    }


    /**
     * Searches by exact resource id with the aid location named query and reduces the hits with
     * Iterables.getOnlyElement.
     */
    public DepotAidLocation getAidLocationById(FHIRId id) throws ServiceException {
        List<DepotAidLocation> depotAidLocations = fhirServiceWrapper.searchForType(DepotAidLocation.class,
                TaldaVanConstants.QUERY_PARAM.matches().value("searchAidLocationsFromDepot"),
                DepotAidLocation.RES_ID.matchesExactly().value(id.getIdPart()));

        return Iterables.getOnlyElement(depotAidLocations);
    }

    /**
     * Reads the ServiceAccount resource by the id's IdDt and wraps it.
     */
    public ServiceAccount getServiceAccountById(FHIRId id) throws ServiceException {
        return fhirServiceOnlineWrapper.readDepot(ServiceAccountFHIR.class, id.getIdDt()).wrap();
    }

}
