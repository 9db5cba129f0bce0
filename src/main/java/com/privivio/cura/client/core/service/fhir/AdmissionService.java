package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Communication;
import ca.uhn.fhir.model.dstu2.valueset.EncounterStateEnum;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceResourceNotFoundException;
import com.privivio.cura.client.core.service.exceptions.ServiceSecurityException;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.fhir.FhirReferenceUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.AutoFhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizenAdmittedFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraHospitalEncounter;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterModel;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/** A service related to citizen admissions */
public class AdmissionService {

    private static final String UNAUTHORIZED_ACCESS = "Insufficient permission to access resource";
    private final FhirServiceWrapper fhirServiceWrapper;

    /** The dependency injection constructor.
     * @param fhirServiceWrapper The fhir service wrapper*/
    @Inject
    public AdmissionService(FhirServiceWrapper fhirServiceWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    /**
     * Locate the CuraHospitalEncounter for the given identifier
     * @param episodeOfCareIdentifier The given identifier
     * @param citizeId The citizen id of the citizen to find the admission for
     * @return The CuraHospitalEncounterFound or null if it is not found
     * @throws ServiceException If an error occurs
     */
    public HospitalEncounterModel getEncounterOrNullForEpisodeOfCare(String episodeOfCareIdentifier, IdDt citizeId) throws ServiceException {
        // Both the episode of care identifier and the patient id are searched on, so an identifier
        // reused across citizens does not match another citizen's encounter.
        List<CuraHospitalEncounter> encounters = this.fhirServiceWrapper.searchForType(CuraHospitalEncounter.class, CuraHospitalEncounter.EPISODEOFCAREIDENTIFIER.matches().value(episodeOfCareIdentifier), CuraHospitalEncounter.PATIENT.hasId(citizeId));
        if (encounters.isEmpty()) {
            return null;
        } else {
            // More than one match is expected never to happen; getOnlyElement is relied on to
            // reject it rather than pick one silently.
            return HospitalEncounterModel.createModelForExistingEncounter(Iterables.getOnlyElement(encounters));
        }
    }
    
    /** Retrieves the active admission flag for the citizen supplied.
     * @param citizenReference The id of the citizen
     * @return A model of the flag or null if none could be found
     * @throws ServiceException If an error occurrs during the search*/
    public CitizenAdmissionFlagModel getActiveAdmissionFlag(Reference<CuraCitizen> citizenReference) throws ServiceException{
        // Only flags with status ACTIVE are returned, so an inactive flag for the citizen gives
        // null here even though getAdmissionFlag would return it.
        List<CuraCitizenAdmittedFlag> flags = this.fhirServiceWrapper.searchForType(CuraCitizenAdmittedFlag.class, CuraCitizenAdmittedFlag.SUBJECT.hasId(citizenReference.getId()), CuraCitizenAdmittedFlag.STATUS.matches().value(FlagStatusEnum.ACTIVE.getCode()));
        return getFlagForCitizen(flags);
    }

    /** Returns a map of active admission flags based on the set of citizen references
     * @param citizenReferences The set of citizen references to use for the lookup
     * @return The  map mapping citizens to admission flags
     * @throws ServiceException If an error occurs during the lookup
     * */
    public Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> getActiveAdmissionFlags(Set<Reference<CuraCitizen>> citizenReferences) throws ServiceException {

        // All citizens are queried in one search by id part; the flags are then grouped per
        // citizen locally instead of issuing one search per citizen.
        List<CuraCitizenAdmittedFlag> flags = this.fhirServiceWrapper.searchForType(CuraCitizenAdmittedFlag.class, List.of(CuraCitizenAdmittedFlag.INCLUDE_SUBJECT), CuraCitizenAdmittedFlag.SUBJECT.hasAnyOfIds(citizenReferences.stream().map(reference1 -> reference1.getId().getIdPart()).collect(Collectors.toList())), CuraCitizenAdmittedFlag.STATUS.matches().value(FlagStatusEnum.ACTIVE.getCode()));
        Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> map = new HashMap<>(citizenReferences.size());

        // Every requested citizen gets a key, so citizens without an active flag map to null
        // rather than being absent from the map.
        for (Reference<CuraCitizen> citizenReference : citizenReferences){
            // Matching uses Reference equality on the flag's citizen, so the references passed in
            // must compare equal to the ones built from the flags for a flag to be found.
            map.put(citizenReference, getFlagForCitizen(flags.stream().filter(flag -> flag.getCitizen().equals(citizenReference)).collect(Collectors.toList())));
        }
        return map;
    }

    /** Asserts if an active Cura admitted flag is present for the given citizen
     * @param citizenReference The citizen reference
     * @return <code>true</code> if the flag is present, otherwise <code>false</code>
     * @throws ServiceException If an error occurs during the lookup
     * */
    public boolean isCitizenAdmitted(Reference<CuraCitizen> citizenReference) throws ServiceException {
        List<CuraCitizenAdmittedFlag> flags = this.fhirServiceWrapper.searchForType(CuraCitizenAdmittedFlag.class, CuraCitizenAdmittedFlag.SUBJECT.hasId(citizenReference.getId()), CuraCitizenAdmittedFlag.STATUS.matches().value(FlagStatusEnum.ACTIVE.getCode()));
        // Only the presence of an active flag counts here; unlike the model methods, no later
        // discharge on another encounter is considered.
        return !flags.isEmpty();
    }

    /** Retrieves the single admission flag from the list
     * @param flags The flags to get the admission flag from
     * @return The flag that is found or null if the list is empty
     *
     * @throws ServiceException If an error occurrs*/
    private CitizenAdmissionFlagModel getFlagForCitizen(List<CuraCitizenAdmittedFlag> flags) throws ServiceException {
        if (flags.isEmpty()) {
            return null;
        }

        // A citizen is expected to have at most one flag in the list; getOnlyElement is relied on
        // to reject several.
        CuraCitizenAdmittedFlag curaCitizenAdmittedFlag = Iterables.getOnlyElement(flags);
        HospitalEncounterModel relatedEncounter;
        try {
             // getEncounter may also return null for an empty reference, which is passed on as a
             // null related encounter without a citizen encounter lookup being skipped.
             relatedEncounter = this.getEncounter(curaCitizenAdmittedFlag.getEncounter());
        } catch (ServiceResourceNotFoundException e) {
            //encounter could not be found
            return mapAdmissionFlagAndCheckMostRecentEncounter(curaCitizenAdmittedFlag, null, null);
        }
        // All of the citizen's encounters are fetched so a later discharge on another system
        // created encounter can override the flag.
        return mapAdmissionFlagAndCheckMostRecentEncounter(curaCitizenAdmittedFlag, relatedEncounter, this.getEncountersForCitizen(curaCitizenAdmittedFlag.getCitizen()));
    }

    /** Retrieves the admission flag for the citizen supplied. This flag
     * might be active or inactive describing the citizen as admitted or not.
     * @param citizenReference The id of the citizen to find the admission details for
     * @return The citizen admission flag or null if no flag is found
     * @throws ServiceException If an error occurrs during the search*/
    public CitizenAdmissionFlagModel getAdmissionFlag(Reference<CuraCitizen> citizenReference) throws ServiceException{
        // No status filter is applied, so the returned model may describe an inactive flag, which
        // then counts as not admitted.
        List<CuraCitizenAdmittedFlag> flags = this.fhirServiceWrapper.searchForType(CuraCitizenAdmittedFlag.class, CuraCitizenAdmittedFlag.SUBJECT.hasId(citizenReference.getId()));
        return getFlagForCitizen(flags);
    }

    /**Find the active admission flag for all citizen ids provided and return them in a map
     * @param citizenIds The citizen ids to find the admissions for
     * @return A map of active admission flags for the given citizen ids
     * @throws ServiceException If an error occurrs during the search
     * */
    public Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> getActiveAdmissionFlagForCitizens(Set<IdDt> citizenIds) throws ServiceException {
        List<CuraCitizenAdmittedFlag> flags = this.getActiveAdmissionFlagsForCitizens(citizenIds);
        // An empty map is returned early so no encounter searches are made when no citizen has an
        // active flag.
        if (flags.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<Reference<CuraCitizen>,CitizenAdmissionFlagModel> map = new HashMap<>(flags.size());
        List<HospitalEncounterModel> encounters;
        List<HospitalEncounterModel> allEncounters;
        try {
            // getEncounters returns null for an empty reference list, but the list here is never
            // empty after the check above.
            encounters = this.getEncounters(flags.stream().map(flag -> flag.getEncounter()).collect(Collectors.toList()));
            allEncounters = this.getEncountersForCitizens(citizenIds);
        } catch (ServiceResourceNotFoundException e) {
            //Encounter could not be found
            encounters = Collections.emptyList();
            allEncounters = Collections.emptyList();
        }
        for (CuraCitizenAdmittedFlag flag : flags) {
            // Encounters are matched to the flag by id part only, ignoring type and version.
            HospitalEncounterModel currentEncounter = encounters.stream().filter(model -> model.getId().getIdPart().equals(flag.getEncounter().getId().getIdPart())).findFirst().orElse(null);
            // Encounters for all citizens came back in one search; each flag gets only those whose
            // citizen has the same id part.
            List<HospitalEncounterModel> citizenEncounters = allEncounters.stream().filter(model -> model.getCitizen().equalIdParts(flag.getCitizen())).collect(Collectors.toList());
            CitizenAdmissionFlagModel model = mapAdmissionFlagAndCheckMostRecentEncounter(flag, currentEncounter, citizenEncounters);
            // The map is keyed by the flag's citizen reference, so a citizen with no active flag
            // has no entry at all.
            map.put(flag.getCitizen(), model);
        }
        return map;
    }

    /** Find the active admission flag for all citizens provided and return them in a map
     * @param citizens The citizens to find the admissions for
     * @return A map of active admission flags for the provides citizens
     * @throws ServiceException If an error occurrs during the search*/
    public Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> getActiveAdmissionFlagForCuraCitizens(Collection<CuraCitizen> citizens) throws ServiceException {
        // Duplicate ids collapse in the set, so each citizen is looked up once.
        Set<IdDt> ids = new HashSet<>(citizens.size());
        for (CuraCitizen citizen : citizens) {
            ids.add(citizen.getId());
        }
        return getActiveAdmissionFlagForCitizens(ids);
    }

    /** Find the active admission flag for all citizen references provided and return them in a map
     * @param citizenIds The references of citizens to find the admissions for
     * @return A map of active admission flags for the provides citizens
     * @throws ServiceException If an error occurrs during the search*/
    public Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> getActiveAdmissionFlagForCitizenByReference(Set<Reference<CuraCitizen>> citizenIds) throws ServiceException {
        Set<IdDt> ids = new HashSet<>(citizenIds.size());
        for (Reference<CuraCitizen> id : citizenIds) {
            ids.add(id.getId());
        }
        return getActiveAdmissionFlagForCitizens(ids);
    }

    /** Retrieves the current active encounter for the citizen that is provided
     * @param citizenReference The reference of the citizen that the current encounter should be returned for
     * @return The current encounter for the citizen or null if none is found
     * @throws ServiceException If an error occurs or the user is not allowed to view the encounter
     * */
    public HospitalEncounterModel getActiveEncounter(Reference<CuraCitizen> citizenReference) throws ServiceException {
        CitizenAdmissionFlagModel activeAdmissionFlag = getActiveAdmissionFlag(citizenReference);
        if (activeAdmissionFlag == null) {
            return null;
        }
        HospitalEncounterModel hospitalEncounterModel;
        try {
            // A missing encounter and a null encounter are both reported as a permission failure,
            // so callers cannot tell the two apart.
            hospitalEncounterModel = getEncounter(activeAdmissionFlag.getEncounter());
        } catch (ServiceResourceNotFoundException e) {
            //Encounter could not be found
            throw new ServiceSecurityException(UNAUTHORIZED_ACCESS);
        }
        if (hospitalEncounterModel == null) {
            throw new ServiceSecurityException(UNAUTHORIZED_ACCESS);
        }
        return hospitalEncounterModel;
    }

    /** Get a list of encounters corresponding to the provided references
     * @param encounterReferenceList The list of references to get the encounters for
     * @return The requested list of encounters or null if no references are given
     * @throws ServiceException if an error occurs or the user is not allowed to view the encounter
     * */
    public List<HospitalEncounterModel> getEncounters(List<Reference<CuraHospitalEncounter>> encounterReferenceList) throws ServiceException {
        // Null, not an empty list, is returned for no references; callers must check for null.
        if (encounterReferenceList == null || encounterReferenceList.isEmpty()) {
            return null;
        }
        List<IdDt> encounterIds = encounterReferenceList.stream().map(reference -> reference.getId()).collect(Collectors.toList());
        // The organization and manual admission report are included so the models can be built
        // without extra reads.
        List<CuraHospitalEncounter> encounters = fhirServiceWrapper.readWithIds(CuraHospitalEncounter.class, encounterIds, Arrays.asList(CuraHospitalEncounter.INCLUDE_ORGANIZATION, CuraHospitalEncounter.INCLUDE_MANUALADMISSIONREPORT));
        return encounters.stream().map(encounter -> HospitalEncounterModel.createModelForExistingEncounter(encounter)).collect(Collectors.toList());
    }

    /** Get an encounter corresponding to the provided reference
     * @param encounterReference The reference to get the encounter for
     * @return The requested encounter for the citizen or null if none is found
     * @throws ServiceException if an error occurs or the user is not allowed to view the encounter
     * */
    public HospitalEncounterModel getEncounter(Reference<CuraHospitalEncounter> encounterReference) throws ServiceException {
        // A null or empty reference gives null without calling the server.
        if (encounterReference == null || encounterReference.isEmpty()) {
            return null;
        }
        CuraHospitalEncounter curaHospitalEncounter = fhirServiceWrapper.readWithId(CuraHospitalEncounter.class, encounterReference.getId(), Arrays.asList(CuraHospitalEncounter.INCLUDE_ORGANIZATION, CuraHospitalEncounter.INCLUDE_MANUALADMISSIONREPORT));
        if (curaHospitalEncounter == null) {
            return null;
        }
        return HospitalEncounterModel.createModelForExistingEncounter(curaHospitalEncounter);
    }

    /** Find all encounters for the citizen id provided
     * @param citizenReference The id of the citizen to find the encounter for
     * @return A list of encounters for the citizen
     * @throws ServiceException If an error occurs
     *
     * */
    public List<HospitalEncounterModel> getEncountersForCitizen(Reference<CuraCitizen> citizenReference) throws ServiceException {
       return getEncountersForCitizen(citizenReference, null);
    }

    /** Find all encounters for the citizen ids provided
     * @param citizenIds The ids of the citizen to find the encounter for
     * @return A list of encounters for the citizens
     * @throws ServiceException If an error occurs
     *
     * */
    public List<HospitalEncounterModel> getEncountersForCitizens(Collection<IdDt> citizenIds) throws ServiceException {
        return getEncountersForCitizens(citizenIds, null);
    }

    /** Find all encounters overlapping the given interval for the provided citizen id provided.
     * If the interval is null, all encounters will be included that occurred at any point.
     * @param citizenReference The id of the citizen to find the encounter for
     * @return A list of encounters for the citizen
     * @throws ServiceException If an error occurs
     *
     * */
    public List<HospitalEncounterModel> getEncountersForCitizen(Reference<CuraCitizen> citizenReference, TimeInterval timeInterval) throws ServiceException {
        List<CuraHospitalEncounter> encounters = this.fhirServiceWrapper.searchForType(CuraHospitalEncounter.class, Arrays.asList(CuraHospitalEncounter.INCLUDE_ORGANIZATION, CuraHospitalEncounter.INCLUDE_MANUALADMISSIONREPORT), CuraHospitalEncounter.PATIENT.hasId(citizenReference.getId()));
        List<HospitalEncounterModel> encounterModels = new ArrayList<>(encounters.size());
        for (CuraHospitalEncounter encounter : encounters) {
            // The time filter runs locally after the search, so all of the citizen's encounters
            // are still fetched.
            if (isInInterval(encounter, timeInterval)) {
                encounterModels.add(HospitalEncounterModel.createModelForExistingEncounter(encounter));
            }
        }
        return encounterModels;
    }

    /** Find all encounters overlapping the given interval for the provided citizen id provided.
     * If the interval is null, all encounters will be included that occurred at any point.
     * @param citizenIds The ids of the citizen to find the encounter for
     * @return A list of encounters for the citizen
     * @throws ServiceException If an error occurs
     *
     * */
    public List<HospitalEncounterModel>getEncountersForCitizens(Collection<IdDt> citizenIds, TimeInterval timeInterval) throws ServiceException {
        // The ids are converted with type and id through FhirReferenceUtil, unlike the flag
        // search, which passes plain id strings.
        List<CuraHospitalEncounter> encounters = this.fhirServiceWrapper.searchForType(CuraHospitalEncounter.class, Arrays.asList(CuraHospitalEncounter.INCLUDE_ORGANIZATION, CuraHospitalEncounter.INCLUDE_MANUALADMISSIONREPORT), CuraHospitalEncounter.PATIENT.hasAnyOfIds(FhirReferenceUtil.getTypeAndIds(citizenIds)));
        List<HospitalEncounterModel> encounterModels = new ArrayList<>(encounters.size());
        for (CuraHospitalEncounter encounter : encounters) {
            if (isInInterval(encounter, timeInterval)) {
                encounterModels.add(HospitalEncounterModel.createModelForExistingEncounter(encounter));
            }
        }
        return encounterModels;
    }

    /**
     * Maps the flag to a model and decides whether the citizen counts as admitted, taking a later discharge
     * on another system created encounter into account.
     * */
    private CitizenAdmissionFlagModel mapAdmissionFlagAndCheckMostRecentEncounter(CuraCitizenAdmittedFlag curaCitizenAdmittedFlag, HospitalEncounterModel relatedEncounter, List<HospitalEncounterModel> encountersForCitizen) throws ServiceException {
        // Any flag that is not ACTIVE always maps to not admitted, whatever its encounters say.
        if (curaCitizenAdmittedFlag.getStatus() == FlagStatusEnum.ACTIVE) {
            Reference<CuraHospitalEncounter> encounterReference = curaCitizenAdmittedFlag.getEncounter();
            boolean isAdmitted = true;
            // With a related encounter the citizen starts as admitted and is only turned to not
            // admitted by a later ended system created encounter.
            if (relatedEncounter != null){
                // Compare the encounters for this citizen by when the communications related to the episode of care
                // were last sent, to see if the citizen is actually admitted or discharged but not admitted again yet.
                //Get all other system created encounters.
                List <HospitalEncounterModel> otherRelatedEncounters = getOtherRelatedEncounters(relatedEncounter, encountersForCitizen);
                Set<String> episodeOfCareIds = otherRelatedEncounters.stream().map(model -> model.getEpisodeOfCareId()).collect(Collectors.toSet());
                // The related encounter's own episode of care is added so its communications come
                // back in the same search as the others.
                episodeOfCareIds.add(relatedEncounter.getEpisodeOfCareId());
                HashMultiMap<String, IncomingCommunication> sentCommunicationsFromCheckedEncounterMappedOnEpisodeOfCareId = getSentCommunicationByEncounter(relatedEncounter.getCitizen().getId(), episodeOfCareIds);
                // The date for an encounter is its newest sent communication, or its admission
                // created date when it has none.
                Date dateForCurrentEncounter = getLastSentCommunicationDate((CuraHospitalEncounter) relatedEncounter.getWrapper(), sentCommunicationsFromCheckedEncounterMappedOnEpisodeOfCareId.get(relatedEncounter.getEpisodeOfCareId()));
                for (HospitalEncounterModel currentEncounter : otherRelatedEncounters) {
                    CuraHospitalEncounter wrapper = (CuraHospitalEncounter) currentEncounter.getWrapper();
                    Date dateForOther = getLastSentCommunicationDate(wrapper, sentCommunicationsFromCheckedEncounterMappedOnEpisodeOfCareId.get(wrapper.getEpisodeOfCareIdentifier()));
                    // Only ended encounters can override; an active encounter with a newer date
                    // leaves the citizen admitted. Example: current last sent on day 5, other
                    // ended with last sent on day 7, so not admitted.
                    if (!currentEncounter.isActive() && dateForOther.after(dateForCurrentEncounter)) {
                        //Another encounter was ended later, so the citizen is not admitted.
                        isAdmitted = false;
                    }
                }
                return new CitizenAdmissionFlagModel(curaCitizenAdmittedFlag, isAdmitted);
            } else {
                // Without a related encounter the flag still counts as admitted if it references
                // an encounter that could not be read, and not admitted only when the reference is
                // missing.
                if (encounterReference == null || encounterReference.isEmpty()) {
                    isAdmitted = false;
                }
                return new CitizenAdmissionFlagModel(curaCitizenAdmittedFlag, isAdmitted);
            }
        }
        return new CitizenAdmissionFlagModel(curaCitizenAdmittedFlag, false);
    }

    private List<HospitalEncounterModel> getOtherRelatedEncounters(HospitalEncounterModel hospitalEncounterModel, List<HospitalEncounterModel> encountersForCitizen) throws ServiceException {
        // Ids are compared unqualified and versionless, so another version of the same encounter
        // is not treated as a different one.
        return encountersForCitizen.stream().filter(model -> !model.getId().toUnqualifiedVersionless().equals(hospitalEncounterModel.getId().toUnqualifiedVersionless()) && model.isSystemCreatedEncounter()).collect(Collectors.toList());
    }

    private HashMultiMap<String, IncomingCommunication> getSentCommunicationByEncounter(IdDt citizenId, Set<String> episodeOfCareIds) throws ServiceException {
        HashMultiMap<String, IncomingCommunication> map = new HashMultiMap<>();
        List<String> profiles = Arrays.asList("http://curafhir.dk/p/CuraNotificationOfAdmission", "http://curafhir.dk/p/CuraProgressOfCarePlan", "http://curafhir.dk/p/CuraNotificationOfEndedTreatment", "http://curafhir.dk/p/CuraReportOfDischarge", "http://curafhir.dk/p/CuraClinicalEmail");
        // The named search filters by citizen, by these communication profiles and by exact topic
        // id, which are episode of care ids.
        Bundle communicationsByProfiles = this.fhirServiceWrapper.performTaldaVan(Communication.class, null,
                FhirServiceWrapper.QUERY_PARAM.matches().value("getCommunicationsByProfiles"),
                new StringClientParam("citizenId").matches().value(citizenId),
                new StringClientParam("profiles").matches().values(profiles),
                new StringClientParam("topicID").matchesExactly().values(new ArrayList<>(episodeOfCareIds)));
        List<IncomingCommunication> communications = new ArrayList<>();

        for (Bundle.Entry entry : communicationsByProfiles.getEntry()) {
            communications.add((IncomingCommunication) AutoFhirWrapper.wrap(entry.getResource()));
        }
        for (IncomingCommunication communication : communications) {
            // Communications are grouped by topic id so each encounter can look up its own by
            // episode of care identifier.
            map.put(communication.getTopicID(), communication);
        }

        return map;
    }

    private Date getLastSentCommunicationDate(CuraHospitalEncounter encounter, Set<IncomingCommunication> communicationList) {
        if (communicationList == null) {
            //No communications exists try encounter
            return encounter.getAdmissionCreatedDate();
        }
        // Sorting sent dates in reverse order picks the newest; an empty set falls back to the
        // admission created date.
        return communicationList.stream()
                .map(IncomingCommunication::getSent)
                .sorted(Collections.reverseOrder())
                .findFirst()
                .orElse(encounter.getAdmissionCreatedDate());
    }

    private Reference<CuraHospitalEncounter> getPreviousActiveEncounterReference(HospitalEncounterModel hospitalEncounterModel) throws ServiceException {

        // Only in progress encounters for the citizen are candidates for the previous active
        // encounter.
        List<CuraHospitalEncounter> activeEncounters = this.fhirServiceWrapper.searchForType(CuraHospitalEncounter.class, Collections.emptyList(),
                CuraHospitalEncounter.PATIENT.hasId(hospitalEncounterModel.getCitizen().getId()),
                CuraHospitalEncounter.STATUS.matches().value(EncounterStateEnum.IN_PROGRESS.getCode()));

        // The encounter being changed is excluded and only system created encounters are kept; the
        // Boolean.TRUE comparison treats a null flag as false.
        List<CuraHospitalEncounter> encounters = activeEncounters.stream().filter(encounter -> !encounter.getId().toUnqualifiedVersionless().equals(hospitalEncounterModel.getId().toUnqualifiedVersionless()) && encounter.getIsSystemCreatedEncounter() == Boolean.TRUE).collect(Collectors.toList());
        Set<String> encounterIds = encounters.stream().map(encounter -> encounter.getEpisodeOfCareIdentifier()).collect(Collectors.toSet());

        HashMultiMap<String, IncomingCommunication> sentCommunicationByEncounter = getSentCommunicationByEncounter(hospitalEncounterModel.getCitizen().getId(), encounterIds);

        Map<CuraHospitalEncounter, Date> lastSentDateMap = new HashMap<>();
        for (CuraHospitalEncounter encounter : encounters) {
            lastSentDateMap.put(encounter, getLastSentCommunicationDate(encounter, sentCommunicationByEncounter.get(encounter.getEpisodeOfCareIdentifier())));
        }
        // The newest last sent date sorts first, so the most recently communicated active
        // encounter is chosen. A null date here would fail the comparison.
        encounters.sort(Comparator.comparing(lastSentDateMap::get).reversed());

        if (!encounters.isEmpty()) {
            return encounters.get(0).getReference();
        }

        // Null means no other active system created encounter remains for the citizen.
        return null;
    }

    private boolean isInInterval(CuraHospitalEncounter encounter, TimeInterval interval) {
        // A null interval means no time restriction, so every encounter is included.
        if (interval == null) {
            return true;
        }
        return interval.isOverlappingInterval(new TimeInterval(encounter.getPeriod()));
    }

    /** Returns the admission date for the topic with the given id.
     * @param topicId The episode of care id
     * @param citizenId The id of the citizen to find the admission date
     * @return The admission date or null if none exists
     * @throws ServiceException If an error occurs
     * */
    public Date getAdmissionDateForTopic(String topicId, IdDt citizenId) throws ServiceException {
        HospitalEncounterModel hospitalEncounterModel = getEncounterOrNullForEpisodeOfCare(topicId, citizenId);
        if (hospitalEncounterModel == null) {
            return null;
        }

        return hospitalEncounterModel.getAdmissionDate();
    }

    private List<CuraCitizenAdmittedFlag> getActiveAdmissionFlagsForCitizens(Set<IdDt> citizenIds) throws ServiceException {
        // The same ACTIVE status filter as the single citizen lookup, done in one search for all
        // ids.
        return this.fhirServiceWrapper.searchForType(CuraCitizenAdmittedFlag.class, CuraCitizenAdmittedFlag.SUBJECT.hasAnyOfIds(FHIRResourceHelper.getIdDtsAsStrings(citizenIds)), CuraCitizenAdmittedFlag.STATUS.matches().value(FlagStatusEnum.ACTIVE.getCode()));
    }

    /** Discharges the citizen of the supplied encounter with the current timestamp as discharge date
     * @param hospitalEncounterModel The encounter to discharge the citizen for
     * @throws ServiceException if an error occurs*/
    public void dischargeCitizen(HospitalEncounterModel hospitalEncounterModel) throws ServiceException {
        dischargeCitizen(hospitalEncounterModel, new Date());
    }

    /** Discharges the citizen of the supplied encounter with the given date as discharge date
     * @param hospitalEncounterModel The encounter to discharge the citizen for
     * @throws ServiceException if an error occurs*/
    public void dischargeCitizen(HospitalEncounterModel hospitalEncounterModel, Date dischargeDate) throws ServiceException {
        // The flag is read regardless of status so the discharge can update it whether active or
        // not.
        CitizenAdmissionFlagModel model = this.getAdmissionFlag(hospitalEncounterModel.getCitizen());

        // The previous active encounter is passed so the flag can be pointed at it after this
        // encounter ends.
        List<FhirWrapper<?>> fhirWrappers = HospitalEncounterService.dischargeCitizen(hospitalEncounterModel, model, dischargeDate, getPreviousActiveEncounterReference(hospitalEncounterModel));
        saveIfNotEmpty(fhirWrappers);
    }

    /** Cancels the manual admission for the citizen.
     * Any resulting changes are saved on the server.
     * @param hospitalEncounterModel The model to cancel
     * @throws ServiceException If an error occurs
     * */
    public void cancelManualAdmission(HospitalEncounterModel hospitalEncounterModel) throws ServiceException {
        CitizenAdmissionFlagModel model = this.getAdmissionFlag(hospitalEncounterModel.getCitizen());
        List<FhirWrapper<?>> fhirWrappers = HospitalEncounterService.cancelManualAdmission(hospitalEncounterModel, model, getPreviousActiveEncounterReference(hospitalEncounterModel));
        saveIfNotEmpty(fhirWrappers);
    }

    /** Creates a manual admission for the citizen.
     * Any resulting changes are saved on the server.
     * @param citizenReference The citizen reference to create the admission for.
     * @param manualAdmissionInfo The information to create the admission from
     * @throws ServiceException If an error occurs
     * */
    public void createManualAdmission(Reference<CuraCitizen> citizenReference, HospitalEncounterService.ManualAdmissionInfo manualAdmissionInfo) throws ServiceException {
        CitizenAdmissionFlagModel model = this.getAdmissionFlag(citizenReference);
        List<FhirWrapper<?>> fhirWrappers = HospitalEncounterService.createManualEncounter(citizenReference, model, manualAdmissionInfo);
        saveIfNotEmpty(fhirWrappers);
    }

    /** Sets the expected treatment end date for the encounter to the given date.
     * Any resulting changes are saved on the server.
     * @param model The hospital encounter to save the expected treatment end for.
     * @param expectedTreatmentEnd The date to set the expected treatment to
     * @throws ServiceException If an error occurs
     */
    public void setExpectedTreatmentEndDate(HospitalEncounterModel model, Date expectedTreatmentEnd) throws ServiceException {
        List<FhirWrapper<?>> fhirWrappers = HospitalEncounterService.setExpectedTreatmentEndDate(model, expectedTreatmentEnd);
        saveIfNotEmpty(fhirWrappers);
    }

    /** Sets the treatment end date for the encounter to the provided date.
     * Any resulting changes are saved on the server.
     * @param model The hospital encounter to save the treatment end for.
     * @param treatmentEnd The date to set the treatment end to.
     * @throws ServiceException If an error occurs
     */
    public void setTreatmentEndDate(HospitalEncounterModel model, Date treatmentEnd) throws ServiceException {
        List<FhirWrapper<?>> fhirWrappers = HospitalEncounterService.setTreatmentEndDate(model, treatmentEnd);
        saveIfNotEmpty(fhirWrappers);
    }

    private void saveIfNotEmpty(List<FhirWrapper<?>> wrappersToSave) throws ServiceException{
        // An empty list skips the server call, so no empty transaction is sent.
        if (!wrappersToSave.isEmpty()) {
            this.fhirServiceWrapper.saveResourceBundleInTransaction(wrappersToSave);
        }
    }
}
