/*
 * Reads, saves and rebuilds the history of a citizen's everyday plan, which is made of CuraBand
 * resources together with the citizen's general assessment. Reading fetches the current bands,
 * works out an "updated" timestamp for each, and wraps each band with its timestamp. Saving stamps
 * every modified band with a note-updated record for the logged-in user, then writes those bands
 * in a single transaction, plus the general assessment when its items changed. History collects
 * the ids of the current and retired bands and of the general assessment, and hands what it finds
 * to EverydayPlanHistoryGenerator. The static helpers split bands into note-updated (new model)
 * and client-or-server timestamp (old model) groups, and resolve each group with a single
 * TimestampService call.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.ExtensionDt;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampType;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentSimpleItemDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.history.HistoryBundle;
import com.privivio.cura.client.core.service.fhir.history.HistoryService;
import com.privivio.cura.client.core.service.fhir.model.CitizenEverydayPlan;
import com.privivio.cura.client.core.service.fhir.model.timestamp.TimestampRelatedResourcesContainer;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraBand;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGeneralAssessment;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestampExtensionWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.NoteUpdated;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * This is a specific service class for Everyday Plan.
 */
public class EverydayPlanService {

    private final FhirServiceWrapper fhirServiceWrapper;
    private final TimestampService timestampService;
    private final GeneralAssessmentService generalAssessmentService;

    private final HistoryService historyService;
    private final EverydayPlanHistoryGenerator everydayPlanHistoryGenerator;

    /**
     * Supplies the organization, practitioner role and user that save writes into each modified
     * band's note-updated record.
     */
    private final UserContext userContext;

    @Inject
    public EverydayPlanService(FhirServiceWrapper fhirServiceWrapper, TimestampService timestampService,
                               GeneralAssessmentService generalAssessmentService, HistoryService historyService,
                               EverydayPlanHistoryGenerator everydayPlanHistoryGenerator, UserContext userContext) {

        this.fhirServiceWrapper = fhirServiceWrapper;
        this.timestampService = timestampService;
        this.generalAssessmentService = generalAssessmentService;
        this.historyService = historyService;
        this.everydayPlanHistoryGenerator = everydayPlanHistoryGenerator;
        this.userContext = userContext;
    }

    /**
     * Only bands whose status matches CURRENT are read. Timestamps are looked up in the map by the
     * same band instances that the search returned.
     */
    @SuppressWarnings("unchecked")
    public CitizenEverydayPlan readEverydayPlanForCitizen(IdDt citizenId) throws ServiceException {

        List<CuraBand> bands = fhirServiceWrapper
                                    .searchForType(CuraBand.class,
                                                   CuraBand.SUBJECT.hasId(citizenId),
                                                   CuraBand.STATUS.matches().value(ListStatusEnum.CURRENT.getCode()));

        // All bands are resolved in one batch, so timestamp-related resources are fetched once for
        // the whole plan rather than once per band.
        Map<? extends FhirWrapper, TimestampDTO> everydayPlanTimestamps = getEverydayPlanTimestamps(bands, timestampService);

        // Keyed by the id part alone (for example "42" for Type/42/_history/3), so resource type
        // and version do not affect the key; two bands with the same id part would overwrite each
        // other.
        Map<String, CitizenEverydayPlan.EverydayPlanBand> bandsMap = new HashMap<>(bands.size());

        for (CuraBand band : bands) {
            TimestampDTO clientUpdatedTimestampDTO = everydayPlanTimestamps.get(band);
            bandsMap.put(band.getId().getIdPart(), new CitizenEverydayPlan.EverydayPlanBand(band, clientUpdatedTimestampDTO));
        }

        // The general assessment is looked up separately by citizen id and combined with the band
        // map in CitizenEverydayPlan.createEverydayPlan.
        return CitizenEverydayPlan.createEverydayPlan(bandsMap, generalAssessmentService.findGeneralAssessmentSingleDTO(citizenId));
    }

    /**
     * The list is raw because it mixes CuraBand and CuraGeneralAssessment resources for one
     * transaction bundle.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void save(CitizenEverydayPlan citizenEverydayPlan, Reference<CuraCitizen> curaCitizenReference) throws ServiceException {

        List resources = new ArrayList<>();

        for (CitizenEverydayPlan.EverydayPlanBand band : citizenEverydayPlan.getCitizenEverydayPlanBands().values()) {
            // Unmodified bands are left out entirely, so their stored note-updated data is not
            // touched.
            if (band.isModified()) {
                // The note-updated instant is the current client time. Organization, role and user
                // come from the login context, so a band read later resolves as a new-model
                // timestamp.
                band.getFhirResource().setNoteUpdated(new NoteUpdated()
                                                      .setInstant(new Date())
                                                      .setOrganization(userContext.getLoginOrganization())
                                                      .setPractitionerRole(userContext.getLoginPractitionerRole().getCoding())
                                                      .setUser(userContext.getPractitionerReference()));
                resources.add(band.getFhirResource());
            }
        }

        List<GeneralAssessmentSimpleItemDTO> updatedGeneralAssessmentItems = citizenEverydayPlan.getUpdatedGeneralAssessmentItems();
        // The general assessment is updated only when the item list is non-null and non-empty; the
        // update is applied to the citizen given by the reference id.
        if (updatedGeneralAssessmentItems != null && !updatedGeneralAssessmentItems.isEmpty()) {
            CuraGeneralAssessment updatedGeneralAssessment = generalAssessmentService.updateGeneralAssessmentItemValues(citizenEverydayPlan.getUpdatedGeneralAssessmentItems(), curaCitizenReference.getId());
            resources.add(updatedGeneralAssessment);
        }

        // Everything collected is sent in one transaction. If nothing was modified, an empty list
        // is still passed on.
        fhirServiceWrapper.saveResourceBundleInTransaction(resources);
    }

    /**
     * Unlike readEverydayPlanForCitizen, this search matches both CURRENT and RETIRED bands, so
     * retired bands' history is included too.
     */
    @SuppressWarnings("unchecked")
    public List<CitizenEverydayPlan> loadHistory(Reference<CuraCitizen> citizenRef) throws ServiceException {

        List<CuraBand> bands = fhirServiceWrapper.searchForType(CuraBand.class,
                                                                CuraBand.SUBJECT.hasId(citizenRef.getId()),
                                                                CuraBand.STATUS.matches().values(ListStatusEnum.CURRENT.getCode(), ListStatusEnum.RETIRED.getCode()));

        CuraGeneralAssessment general = generalAssessmentService.findGeneralInformationModel(citizenRef.getId()).getGeneralAssessment();

        HistoryBundle history = findHistoryForEverydayPlanResources(general, bands);

        return everydayPlanHistoryGenerator.generateEverydayPlanHistory(history, general, bands);
    }

    /**
     * The set removes duplicate ids before the lookup. The start date is DateUtil.minDate(), so no
     * later cutoff narrows the history returned.
     */
    private HistoryBundle findHistoryForEverydayPlanResources(CuraGeneralAssessment currentGeneralAssessment, List<CuraBand> bandsInPlan) throws ServiceException {

        Set<IdDt> resources = new HashSet<>();

        resources.add(currentGeneralAssessment.getId());

        for (CuraBand band : bandsInPlan) {
            resources.add(band.getId());
        }

        return historyService.getHistoryOnline(resources, DateUtil.minDate());
    }

    /**
     * Reuses the batch path with a one-element list and looks up the result by the same band
     * instance.
     */
    public static TimestampDTO extractUpdatedTimestampDTOFromBand(CuraBand band, TimestampService timestampService) throws ServiceException {
        return getEverydayPlanTimestamps(Collections.singletonList(band), timestampService).get(band);
    }

    /**
     * Works in two passes. The first classifies each band. The second resolves all new-model
     * timestamps against a single set of related resources, each mapped as
     * ClientTimestampType.UPDATED, and passes all old-model bands to TimestampService together.
     * Each band lands in exactly one group, so the final putAll cannot overwrite a new-model
     * entry. The result is keyed by the band objects passed in.
     */
    public static Map<? extends FhirWrapper, TimestampDTO> getEverydayPlanTimestamps(List<CuraBand> bands, TimestampService timestampService) throws ServiceException {

        Map<FhirWrapper, TimestampDTO> clientUpdatedTimestampsMap = new HashMap<>();
        Map<FhirWrapper, CuraTimestampExtensionWrapper> onlineUpdatedTimestampMap = new HashMap<>();
        List<CuraBand> oldModelTimestampBands = new ArrayList<>();

        for (CuraBand band : bands) {

            EverydayPlanUpdatedTimestamp updatedTimestamp = extractUpdatedTimestampFromBand(band);

            switch (updatedTimestamp.getType()) {

                case NEW_MODEL:
                    onlineUpdatedTimestampMap.put(band, updatedTimestamp.getTimestamp());
                    break;
                case OLD_MODEL:
                    oldModelTimestampBands.add(band);
                    break;
                default:
                    // Only reached if TimestampType gains a value that this switch does not
                    // handle.
                    throw new IllegalStateException("Unsupported type: " + updatedTimestamp.getType());
            }
        }

        // One call covers every new-model timestamp; its result is shared by all the
        // TimestampDTOMapper.map calls below.
        TimestampRelatedResourcesContainer timestampRelatedResources = timestampService.getTimestampRelatedResources(new ArrayList<>(onlineUpdatedTimestampMap.values()));


        for (Map.Entry<FhirWrapper, CuraTimestampExtensionWrapper> entry : onlineUpdatedTimestampMap.entrySet()) {
            TimestampDTO timestampDTO = TimestampDTOMapper.map(entry.getValue(), timestampRelatedResources, ClientTimestampType.UPDATED);
            clientUpdatedTimestampsMap.put(entry.getKey(), timestampDTO);
        }

        // Bands without a note-updated timestamp get their timestamps from the old model
        clientUpdatedTimestampsMap.putAll(timestampService.getClientUpdatedTimestampFor(oldModelTimestampBands));

        return clientUpdatedTimestampsMap;
    }

    /**
     * A band counts as new model when its note-updated element is non-empty. In that case instant,
     * organization, role and user are copied into a fresh wrapper around a new ExtensionDt.
     * Otherwise the band's client-or-server updated timestamp is used as the old model.
     */
    public static EverydayPlanUpdatedTimestamp extractUpdatedTimestampFromBand(CuraBand band) {

        if (!band.getNoteUpdated().isEmpty()) {
            CuraTimestampExtensionWrapper timestampExtensionWrapper = new CuraTimestampExtensionWrapper(new ExtensionDt())
                                                                            .setInstant(band.getNoteUpdated().getInstant())
                                                                            .setOrganization(band.getNoteUpdated().getOrganization())
                                                                            .setPractitionerRole(band.getNoteUpdated().getPractitionerRole())
                                                                            .setUser(band.getNoteUpdated().getUser());

            return new EverydayPlanUpdatedTimestamp(timestampExtensionWrapper, EverydayPlanUpdatedTimestamp.TimestampType.NEW_MODEL);
        } else {
            return new EverydayPlanUpdatedTimestamp(band.getClientUpdateOrServerUpdatedTimestamp(), EverydayPlanUpdatedTimestamp.TimestampType.OLD_MODEL);
        }
    }
}
