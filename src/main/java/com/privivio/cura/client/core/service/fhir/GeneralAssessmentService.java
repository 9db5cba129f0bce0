/*
 * Loads, builds, updates and reads the history of a citizen's general assessment resource. A
 * search by subject yields either an unsaved placeholder (no match), a built model (one match), or
 * an IllegalStateException (more than one). Building a model first fills in missing per-component
 * edit details from the resource-level last-modified timestamp. It then resolves every component
 * editor, whether organization, practitioner, service account, citizen or delegated person, with
 * one bulk lookup per kind and passes the resulting maps to GeneralInformationModel. Update paths
 * re-find the model, apply changes, save the resource and rebuild the model from that same
 * resource object.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentDTO;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentDTOMapper;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentSimpleItemDTO;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentSingleResourceDTO;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentSingleResourceDTOMapper;
import com.privivio.cura.client.core.domain.generalassessment.HomeSuitabilityItem;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.generalinformation.GeneralInformationModel;
import com.privivio.cura.client.core.service.fhir.serviceaccount.ServiceAccountService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDelegatedPerson;
import com.privivio.cura.services.api.resources.wrapper.CuraGeneralAssessment;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.ServiceAccount;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestampExtensionWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ObservationCodeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class GeneralAssessmentService {

    /**
     * The wrapper does search, save and history reads; the four lookup services resolve
     * edit-timestamp users and organizations; userContext goes into each model and resourceManager
     * into each DTO mapping.
     */
    private final FhirServiceWrapper fhirServiceWrapper;
    private final PractitionerService practitionerService;
    private final ServiceAccountService serviceAccountService;
    private final CitizenService citizenService;
    private final OrganizationService organizationService;
    private final UserContext userContext;
    private final ResourceManager resourceManager;

    @Inject
    public GeneralAssessmentService(FhirServiceWrapper fhirServiceWrapper,
                                    PractitionerService practitionerService,
                                    ServiceAccountService serviceAccountService,
                                    CitizenService citizenService,
                                    OrganizationService organizationService,
                                    UserContext userContext,
                                    ResourceManager resourceManager) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.practitionerService = practitionerService;
        this.serviceAccountService = serviceAccountService;
        this.citizenService = citizenService;
        this.organizationService = organizationService;
        this.userContext = userContext;
        this.resourceManager = resourceManager;
    }

    public GeneralInformationModel findGeneralAssesmentByReference(Reference<CuraCitizen> citizenReference) throws ServiceException {
        return findGeneralInformationModel(citizenReference.getId());
    }

    /**
     * Searches by SUBJECT id; an empty result builds an in-memory resource with UNKNOWN status,
     * the GENERAL_ASSESSMENT code and a citizen reference, and wraps it with the flag true. One
     * hit goes through buildGeneralInformationModel, so migration and editor lookups run. Two or
     * more hits throw IllegalStateException.
     */
    public GeneralInformationModel findGeneralInformationModel(IdDt citizenID) throws ServiceException {
        List<CuraGeneralAssessment> generalAssessments = fhirServiceWrapper.searchForType(CuraGeneralAssessment.class, CuraGeneralAssessment.SUBJECT.hasId(citizenID));
        if (generalAssessments.isEmpty()) {
            // This placeholder is not saved here; it reaches saveResource only through one of the
            // update methods below.
            CuraGeneralAssessment generalAssesment = new CuraGeneralAssessment();
            generalAssesment.setStatus(ObservationStatusEnum.UNKNOWN_STATUS);
            generalAssesment.setCode(ObservationCodeValueSet.GENERAL_ASSESSMENT);
            generalAssesment.setCitizen(new Reference<>(citizenID));
            return new GeneralInformationModel(generalAssesment, userContext, true);
        } else if (generalAssessments.size() == 1) {
            return buildGeneralInformationModel(generalAssessments.get(0));
        } else {
            throw new IllegalStateException("Expected exactly one CuraGeneralAssessmentsFHIR resource for citizen. Got " + generalAssessments.size());
        }
    }

    /**
     * Unlike findGeneralInformationModel, this works on a caller-supplied list and runs no
     * timestamp migration or editor lookups. A single resource is wrapped with the flag false, and
     * a list of two or more throws.
     */
    public GeneralInformationModel createModelFromWrappers(IdDt citizenID, List<CuraGeneralAssessment> generalAssessments) throws ServiceException {

        if (generalAssessments.size() == 0) {
            CuraGeneralAssessment generalAssesment = new CuraGeneralAssessment();
            generalAssesment.setStatus(ObservationStatusEnum.UNKNOWN_STATUS);
            generalAssesment.setCode(ObservationCodeValueSet.GENERAL_ASSESSMENT);
            generalAssesment.setCitizen(new Reference<>(citizenID));
            return new GeneralInformationModel(generalAssesment, userContext, true);
        } else if (generalAssessments.size() != 1) {
            throw new IllegalStateException("Expected exactly one CuraGeneralAssessmentsFHIR resource for citizen. Got " + generalAssessments.size());
        }

        return new GeneralInformationModel(generalAssessments.get(0), userContext, false);

    }

    /**
     * Same find path as findGeneralInformationModel, so an unknown citizen yields a DTO built from
     * the unsaved placeholder.
     */
    public GeneralAssessmentDTO findGeneralAssessment(IdDt citizenID) throws ServiceException {
        GeneralInformationModel generalInformationModel = findGeneralInformationModel(citizenID);
        return GeneralAssessmentDTOMapper.map(generalInformationModel, resourceManager);
    }

    public GeneralAssessmentDTO mapGeneralAssessment(GeneralInformationModel generalInformationModel) {
        return GeneralAssessmentDTOMapper.map(generalInformationModel, resourceManager);
    }

    public GeneralAssessmentSingleResourceDTO findGeneralAssessmentSingleDTO(IdDt citizenID) throws ServiceException {
        GeneralInformationModel generalInformationModel = findGeneralInformationModel(citizenID);
        return GeneralAssessmentSingleResourceDTOMapper.map(generalInformationModel, resourceManager);
    }

    /**
     * Migration must run before the lookups, because components that migration gives an editor or
     * organization must be included in the bulk lookups. The passed resource is changed in memory
     * but not saved here.
     */
    public GeneralInformationModel buildGeneralInformationModel(CuraGeneralAssessment curaGeneralAssessment) throws ServiceException {
        migrateEditedByTimestamps(curaGeneralAssessment);
        Map<String, CuraOrganization> editedByOrgIdToOrg = findAllTimestampOrganizations(curaGeneralAssessment);
        Map<String, Practitioner> editedByIdToPractitioner = findAllTimestampPractitioners(curaGeneralAssessment);
        Map<String, ServiceAccount> editedByIdToServiceAccount = findAllTimestampServiceAccounts(curaGeneralAssessment);
        Map<String, CuraCitizen> editedByIdToCitizen = findAllTimestampCitizens(curaGeneralAssessment);
        Map<String, CuraDelegatedPerson> editedByIdToDelegatedPerson = findAllTimestampDelegatedPersons(curaGeneralAssessment);
        return new GeneralInformationModel(curaGeneralAssessment, editedByOrgIdToOrg, editedByIdToPractitioner, editedByIdToServiceAccount, editedByIdToCitizen, editedByIdToDelegatedPerson, userContext);
    }

    /**
     * Runs only the migration step; nothing is saved and no model is built.
     */
    public void migrateTimestampsIfAny(CuraGeneralAssessment curaGeneralAssessment) throws ServiceException {
        migrateEditedByTimestamps(curaGeneralAssessment);
    }

    /**
     * Skips migration, so components without an edit time keep whatever editor fields they already
     * have.
     */
    public GeneralInformationModel createModelFromWrapper(CuraGeneralAssessment curaGeneralAssessment) throws ServiceException {
        Map<String, CuraOrganization> editedByOrgIdToOrg = findAllTimestampOrganizations(curaGeneralAssessment);
        Map<String, Practitioner> editedByIdToPractitioner = findAllTimestampPractitioners(curaGeneralAssessment);
        Map<String, ServiceAccount> editedByIdToServiceAccount = findAllTimestampServiceAccounts(curaGeneralAssessment);
        Map<String, CuraCitizen> editedByIdToCitizen = findAllTimestampCitizens(curaGeneralAssessment);
        Map<String, CuraDelegatedPerson> editedByIdToDelegatedPerson = findAllTimestampDelegatedPersons(curaGeneralAssessment);
        return new GeneralInformationModel(curaGeneralAssessment, editedByOrgIdToOrg, editedByIdToPractitioner, editedByIdToServiceAccount, editedByIdToCitizen, editedByIdToDelegatedPerson, userContext);

    }

    /**
     * Derives missing component edit details from the resource-level client-or-server timestamp.
     * The user id is dispatched on resource type: Practitioner and Device are looked up, while
     * Patient and RelatedPerson are accepted without lookup. Any other type throws
     * ServiceException, and an empty id skips the switch entirely.
     */
    private void migrateEditedByTimestamps(CuraGeneralAssessment curaGeneralAssessment) throws ServiceException {
        CuraTimestampExtensionWrapper lastModifiedBy = curaGeneralAssessment.getClientUpdateOrServerUpdatedTimestamp();
        IdDt idDt = lastModifiedBy.getUser().getId();
        Practitioner practitioner = null;
        ServiceAccount serviceAccount = null;
        if (!idDt.isEmpty()) {
            switch (idDt.getResourceType()) {
                case "Practitioner":
                    practitioner = practitionerService.getPractitioner(idDt);
                    break;
                case "Patient":
                case "RelatedPerson":
                    break;
                case "Device":
                    serviceAccount = serviceAccountService.getServiceAccount(idDt);
                    break;
                default:
                    throw new ServiceException(String.format("The modifing user %s is not handled", idDt));
            }
        }

        CuraOrganization organization = null;
        IdDt organizationId = lastModifiedBy.getOrganization().getId();
        // An empty organization id leaves organization null, so migrated components get no
        // editedByOrg.
        if (!organizationId.isEmpty())
            organization = organizationService.findOrganizationById(organizationId);


        for (CuraGeneralAssessment.Component component : curaGeneralAssessment.getComponents()) {
            // Only components whose type carries a timestamp and whose edit time is null are
            // touched, so already-migrated components are left as they are. getComponentType
            // throws IllegalArgumentException on an unknown code, which aborts the whole
            // migration.
            if (getComponentType(component).isCarriesTimestamp() && component.getEditTime() == null) {
                // The component's edit time becomes the resource's last update time, not the
                // timestamp extension's own time.
                component.setEditTime(curaGeneralAssessment.getLastUpdateTime());
                // Service account edits carry no role or organization
                if (serviceAccount != null) {
                    component.setEditedBy(serviceAccount.getReference());
                    continue;
                }
                if (practitioner != null) {
                    component.setEditedBy(practitioner.getReference());
                }
                // The role is copied even when the user was empty or a Patient/RelatedPerson. For
                // example, a Patient edit gives the component a time, a role and possibly an
                // organization, but leaves editedBy empty.
                component.setEditedByRole(lastModifiedBy.getPractitionerRole().getCode());
                if (organization != null) component.setEditedByOrg(organization.getReference());
            }
        }

    }

    /**
     * Components with an empty editedByOrg are skipped. Id parts go into a set, so three
     * components from the same organization produce one id, and all ids go to the organization
     * service in a single call.
     */
    private Map<String, CuraOrganization> findAllTimestampOrganizations(CuraGeneralAssessment curaGeneralAssessment) throws ServiceException {
        Set<String> editedByOrganizationIds = new HashSet<>();

        for (CuraGeneralAssessment.Component component : curaGeneralAssessment.getComponents()) {
            if (!component.getEditedByOrg().isEmpty()) {
                editedByOrganizationIds.add(component.getEditedByOrg().getId().getIdPart());
            }
        }
        return organizationService.findOrganizationsByIdParts(editedByOrganizationIds);
    }

    /**
     * Collects ids from Practitioner editor references only and resolves them in one call.
     */
    private Map<String, Practitioner> findAllTimestampPractitioners(CuraGeneralAssessment curaGeneralAssessment) throws ServiceException {
        return practitionerService.findPractitionersFromIds(findAllIdsOfType(curaGeneralAssessment, "Practitioner"));
    }

    /**
     * Service accounts appear as Device references, so only that resource type is collected.
     */
    private Map<String, ServiceAccount> findAllTimestampServiceAccounts(CuraGeneralAssessment curaGeneralAssessment) throws ServiceException {
        return serviceAccountService.findServiceAccountsFromIds(findAllIdsOfType(curaGeneralAssessment, "Device"));
    }

    private Map<String, CuraCitizen> findAllTimestampCitizens(CuraGeneralAssessment curaGeneralAssessment) throws ServiceException {
        Set<String> citizenIds = findAllIdsOfType(curaGeneralAssessment, "Patient");
        // Keys the map by each returned citizen's id part; Collectors.toMap throws
        // IllegalStateException if two returned citizens share an id part.
        return citizenService.findCitizensByIdStrings(citizenIds).stream().collect(Collectors.toMap(c -> c.getId().getIdPart(), c -> c));
    }

    private Map<String, CuraDelegatedPerson> findAllTimestampDelegatedPersons(CuraGeneralAssessment curaGeneralAssessment) throws ServiceException {
        Set<String> delegatedPersonIds = findAllIdsOfType(curaGeneralAssessment, "RelatedPerson");
        // Returns early so that no search is issued with an empty id list.
        if (delegatedPersonIds.isEmpty())
            return Collections.emptyMap();
        // One search matches all collected ids, and the results are keyed by id part. Duplicate id
        // parts in the result would make toMap throw.
        return fhirServiceWrapper.searchForType(CuraDelegatedPerson.class, CuraDelegatedPerson.RES_ID.matches().values(new ArrayList<>(delegatedPersonIds))).stream().collect(Collectors.toMap(c -> c.getId().getIdPart(), Function.identity()));
    }

    /**
     * Components with an empty editedBy are filtered out before their id is read. The resource
     * type is compared with String.equals, so it must match exactly. For editors Practitioner/7,
     * Practitioner/7 and Device/3, the type "Practitioner" gives {"7"}.
     */
    private Set<String> findAllIdsOfType(CuraGeneralAssessment curaGeneralAssessment, String resourceType) throws ServiceException {
        return curaGeneralAssessment.getComponents()
                .stream()
                .filter(c -> {
                    if (c.getEditedBy().isEmpty()) {
                        return false;
                    }
                    return c.getEditedBy().getId().getResourceType().equals(resourceType);
                })
                .map(c -> c.getEditedBy().getId().getIdPart()).collect(Collectors.toSet());
    }

    /**
     * Uses only the first coding of the component code and returns the first enum constant whose
     * system and code both match via Objects.equals, so a null matches only a null. No match
     * throws IllegalArgumentException.
     */
    public static CuraGeneralAssessment.GeneralAssessmentType getComponentType(CuraGeneralAssessment.Component component) {
        CodingDt code = component.getCode().getCodingFirstRep();
        for (CuraGeneralAssessment.GeneralAssessmentType type : CuraGeneralAssessment.GeneralAssessmentType.values()) {
            if (Objects.equals(type.getSystem(), code.getSystem()) && Objects.equals(type.getCode(), code.getCode())) {
                return type;
            }
        }
        throw new IllegalArgumentException("GeneralAssessment component with unknown type: " + code.getSystem() + " / " + code.getCode());
    }

    /**
     * Orders models by descending version, so versions 1, 3, 2 sort to 3, 2, 1 and the newest
     * comes first. Equal versions compare as 0.
     */
    private class GeneralInformationVersionComparator implements Comparator<GeneralInformationModel> {
        @Override
        public int compare(GeneralInformationModel o1, GeneralInformationModel o2) {
            if (o1.getVersion() > o2.getVersion()) {
                return -1;
            } else if (o1.getVersion() == o2.getVersion()) {
                return 0;
            } else return 1;
        }
    }

    /**
     * Saves the model's resource and then rebuilds from that same object rather than re-reading
     * it, which reruns migration and all editor lookups.
     */
    public GeneralInformationModel updateGeneralAssessment(GeneralInformationModel generalInformationModel) throws ServiceException {
        fhirServiceWrapper.saveResource(generalInformationModel.getGeneralAssessment());
        return buildGeneralInformationModel(generalInformationModel.getGeneralAssessment());
    }

    public GeneralInformationModel updateHomeSuitabilityItem(HomeSuitabilityItem homeSuitabilityItem, IdDt citizenId) throws ServiceException {
        GeneralInformationModel generalInformationModel = findGeneralInformationModel(citizenId);
        // The mapper returns the model to save; when no resource existed yet, this is the
        // placeholder from the find step.
        GeneralInformationModel updatedModel = GeneralAssessmentDTOMapper.map(homeSuitabilityItem, generalInformationModel);
        return updateGeneralAssessment(updatedModel);
    }

    /**
     * Re-reads the current resource by citizen, applies one simple item, saves, and rebuilds the
     * model.
     */
    public GeneralInformationModel updateGeneralAssessment(GeneralAssessmentSimpleItemDTO generalAssessmentSimpleItemDTO, IdDt citizenID) throws ServiceException {
        GeneralInformationModel generalInformationModel = findGeneralInformationModel(citizenID);
        updateGeneralInformationModelItem(generalAssessmentSimpleItemDTO, generalInformationModel);
        fhirServiceWrapper.saveResource(generalInformationModel.getGeneralAssessment());
        return buildGeneralInformationModel(generalInformationModel.getGeneralAssessment());
    }

    /**
     * Applies each item in list order, so for two items of the same type the later setter call
     * runs last. Nothing is saved here and the caller gets the raw resource; an empty list returns
     * it unchanged.
     */
    public CuraGeneralAssessment updateGeneralAssessmentItemValues(List<GeneralAssessmentSimpleItemDTO> generalAssessmentSimpleItemDTOS, IdDt citizenID) throws ServiceException {
        GeneralInformationModel generalInformationModel = findGeneralInformationModel(citizenID);
        for (GeneralAssessmentSimpleItemDTO generalAssessmentSimpleItemDTO : generalAssessmentSimpleItemDTOS) {
            updateGeneralInformationModelItem(generalAssessmentSimpleItemDTO, generalInformationModel);
        }
        return generalInformationModel.getGeneralAssessment();
    }

    /**
     * Every historic version goes through buildGeneralInformationModel, so each one is migrated in
     * memory and gets its own set of editor lookups. The models are then sorted newest first
     * before mapping.
     */
    public GeneralAssessmentDTO getHistoryApp(IdDt generalAssessmentId) throws ServiceException {
        List<CuraGeneralAssessment> versions = fhirServiceWrapper.getResourceHistory(CuraGeneralAssessment.class, generalAssessmentId);
        List<GeneralInformationModel> historicModels = new ArrayList<>();
        for (CuraGeneralAssessment version : versions) {
            historicModels.add(buildGeneralInformationModel(version));
        }
        historicModels.sort(new GeneralInformationVersionComparator());
        return GeneralAssessmentDTOMapper.mapHistoricModels(historicModels, resourceManager);
    }

    private void updateGeneralInformationModelItem(GeneralAssessmentSimpleItemDTO generalAssessmentSimpleItemDTO, GeneralInformationModel generalInformationModel) {
        // Each case returns directly, so only a type without a case reaches the throw below. A
        // null type makes the switch itself throw NullPointerException.
        switch (generalAssessmentSimpleItemDTO.type) {
            case COPING:
                generalInformationModel.setCoping(generalAssessmentSimpleItemDTO.value);
                return;
            case MOTIVATION:
                generalInformationModel.setMotivation(generalAssessmentSimpleItemDTO.value);
                return;
            case RESOURCES:
                generalInformationModel.setResources(generalAssessmentSimpleItemDTO.value);
                return;
            case ROLES:
                generalInformationModel.setRoles(generalAssessmentSimpleItemDTO.value);
                return;
            case HABITS:
                generalInformationModel.setHabits(generalAssessmentSimpleItemDTO.value);
                return;
            case EDUCATION_JOB:
                generalInformationModel.setEducationJob(generalAssessmentSimpleItemDTO.value);
                return;
            case LIFE_HISTORY:
                generalInformationModel.setLifeHistory(generalAssessmentSimpleItemDTO.value);
                return;
            case NETWORK:
                generalInformationModel.setNetwork(generalAssessmentSimpleItemDTO.value);
                return;
            case HEALTH_INFORMATION:
                generalInformationModel.setHealthInformation(generalAssessmentSimpleItemDTO.value);
                return;
            case ACCESSORIES:
                generalInformationModel.setAccessories(generalAssessmentSimpleItemDTO.value);
                return;
            case HEALTH_CONTACTS:
                generalInformationModel.setHealthContacts(generalAssessmentSimpleItemDTO.value);
                return;
        }
        throw new IllegalStateException("Unknown enum " + generalAssessmentSimpleItemDTO.type);
    }

}
