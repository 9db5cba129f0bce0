/*
 * Loads, creates, searches and saves citizen master data, translating between CuraCitizen FHIR
 * wrappers and the DTOs sent to the client. Reads go through CitizenService or FhirServiceWrapper.
 * Each read turns a not-found result into CitizenNotFoundException. Income and expensive-case
 * fields are copied in either direction only when the current user holds the matching permission,
 * checked through UserAuthorizer. CPR-register lookups and synchronisation run as named server
 * operations through FhirServiceOnlineWrapper. saveMasterdata writes the citizen and its
 * care-provider resources in one transaction and then reads the citizen back.
 */
package com.privivio.cura.client.core.service.fhir.citizenmasterdata;

import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.dstu2.valueset.MaritalStatusCodesEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.server.exceptions.UnprocessableEntityException;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.citizenlinkage.CitizenLinkageDTO;
import com.privivio.cura.client.core.domain.citizenlinkage.CitizenLinkageService;
import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenContextDTO;
import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenContextMapper;
import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenMasterdataDTO;
import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenMasterdataDTOMapper;
import com.privivio.cura.client.core.domain.citizensearch.AdvancedSearchResultDTO;
import com.privivio.cura.client.core.domain.common.CitizenDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.masterdata.AdvancedSearchParameters;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceLockedResourceException;
import com.privivio.cura.client.core.service.exceptions.ServiceResourceNotFoundException;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ExtendedCitizenSearchDialogService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.Permission;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.CprUtil;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto.KMPCitizenDTO;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalConsentFlag;
import com.privivio.cura.services.api.resources.wrapper.common.CitizenStructuredAttachmentData;
import com.privivio.cura.services.api.resources.wrapper.common.CuraCitizenDecease;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.MaritalStatusValueSet;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless apart from its injected collaborators, so each public method can be called on its own
 * without any setup order.
 */
public class CitizenMasterdataService {

    /**
     * A user who holds any one of these three permissions may read and write income fields; see
     * userHasAccessToCitizenIncomeInformation.
     */
    private final Permission[] PERMISSIONS_INCOME_ACCESS = {CuraPermissions.HousingAssigner, CuraPermissions.HousingCaseInitiator, CuraPermissions.HousingReadAccessWaitingCase};

    private final Logger LOGGER = LoggerFactory.getLogger(CitizenMasterdataService.class);

    private final CitizenService citizenService;
    private final CitizenCareProviderService citizenCareProviderService;
    private final CitizenLinkageService citizenLinkageService;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final ExtendedCitizenSearchDialogService extendedSearchService;
    private final UserContext userContext;
    private final UserAuthorizer userAuthorizer;
    private final AdmissionService admissionService;
    private final RelatedPersonsService relatedPersonsService;
    private final TimestampService timestampService;
    private final GuardianService guardianService;
    private final ResourceManager resourceManager;
    private final ICitizenServiceAPI citizenServiceAPI;

    /**
     * All collaborators are supplied by the injector and kept in final fields; nothing else is
     * initialised here.
     */
    @Inject
    public CitizenMasterdataService(CitizenService citizenService,
                                    CitizenCareProviderService citizenCareProviderService,
                                    CitizenLinkageService citizenLinkageService,
                                    FhirServiceWrapper fhirServiceWrapper,
                                    FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                                    ExtendedCitizenSearchDialogService extendedSearchService,
                                    UserContext userContext,
                                    UserAuthorizer userAuthorizer,
                                    AdmissionService admissionService,
                                    RelatedPersonsService relatedPersonsService,
                                    TimestampService timestampService,
                                    GuardianService guardianService,
                                    ResourceManager resourceManager,
                                    ICitizenServiceAPI citizenServiceAPI) {
        this.citizenService = citizenService;
        this.citizenCareProviderService = citizenCareProviderService;
        this.citizenLinkageService = citizenLinkageService;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.extendedSearchService = extendedSearchService;
        this.userContext = userContext;
        this.userAuthorizer = userAuthorizer;
        this.admissionService = admissionService;
        this.relatedPersonsService = relatedPersonsService;
        this.timestampService = timestampService;
        this.guardianService = guardianService;
        this.resourceManager = resourceManager;
        this.citizenServiceAPI = citizenServiceAPI;
    }

    /**
     * Fetches the citizen together with the client timestamps of its fields.
     */
    public CitizenMasterdataDTO getCitizenMasterdata(FHIRId citizenId) throws ServiceException {
        // getCuraCitizenById already turns a not-found result into CitizenNotFoundException, so
        // this method has no null check of its own.
        CuraCitizen citizen = getCuraCitizenById(citizenId);
        CitizenMasterdataDTO citizenDTO = CitizenMasterdataDTOMapper.toDTO(citizen, timestampService.getClientTimestamps(citizen));

        // Income fields are added only for permitted users, so for other users the DTO keeps
        // whatever defaults toDTO left in those fields.
        if (userHasAccessToCitizenIncomeInformation()) {
            CitizenMasterdataDTOMapper.mapIncomeToDTO(citizenDTO, citizen);
        }

        if (userHasAccesToCitizenExpensiveCase()) {
            CitizenMasterdataDTOMapper.mapExpensiveCaseToDTO(citizenDTO, citizen);
        }

        return citizenDTO;
    }

    /**
     * Validates the identification as a replacement number before delegating, and marks the new
     * citizen as having an RPN.
     */
    public CitizenMasterdataDTO createCitizenWithRpn(CitizenMasterdataDTO draftCitizen) throws ServiceException {
        // The service itself is handed to the validity check along with the identification.
        if (!RpnUtil.isRpnValid(draftCitizen.identification, this)) {
            // UnprocessableEntityException is the HAPI FHIR exception for an HTTP 422 response, so
            // an invalid number surfaces as a rejected request rather than a ServiceException.
            throw new UnprocessableEntityException("The replacement CPR is not valid");
        }

        return createCitizen(draftCitizen, true);
    }

    /**
     * Builds a new citizen from the draft's birth date, names and identification, fills the
     * remaining required fields with neutral defaults, and persists it.
     */
    public CitizenMasterdataDTO createCitizen(CitizenMasterdataDTO draftCitizen, boolean hasRPN) throws ServiceException {
        CuraCitizen fhirCitizen = new CuraCitizen();
        fhirCitizen.setBirthDate(draftCitizen.birthDate);
        fhirCitizen.setName(new Name(draftCitizen.given, draftCitizen.family));
        fhirCitizen.getIdentifier().setValueAsCPR(draftCitizen.identification);
        // Gender is derived from the CPR identifier just set on the line above, so the identifier
        // must be assigned first.
        fhirCitizen.setGender(Citizen.getGender(fhirCitizen.getIdentifier()));
        fhirCitizen.setHasRPN(hasRPN);
        // Marital status starts as unknown, the extended status as no partnership, and the usual
        // name as empty given and family parts.
        fhirCitizen.setMaritalStatus(MaritalStatusCodesEnum.UNK);
        fhirCitizen.setMaritalStatusExtended(MaritalStatusValueSet.NO_PARTNERSHIP);
        fhirCitizen.setUsualName(new Name("", ""));

        // updateCitizen is also the path used for creating a citizen; the returned instance is the
        // one actually mapped back.
        CuraCitizen citizen = citizenService.updateCitizen(fhirCitizen);
        return CitizenMasterdataDTOMapper.toDTO(citizen);
    }

    public AdvancedSearchResultDTO advancedSearchForCitizen(AdvancedSearchParameters advancedSearchParameters) throws ServiceException {
        return extendedSearchService.fillOutResultsBasedOnModelsData(advancedSearchParameters);
    }

    /**
     * Accepts either a CPR or a UUID, since both are wrapped into a FHIRId, and adds
     * permission-gated income and expensive-case fields.
     */
    public CitizenMasterdataDTO getCitizenById(String cprOrUuid) throws ServiceException {
        CuraCitizen citizen = getCitizenByIdInternal(cprOrUuid);
        CitizenMasterdataDTO citizenMasterdataDTO = CitizenMasterdataDTOMapper.toDTO(citizen);
        return getIncomeInformationDTO(citizen, citizenMasterdataDTO);
    }

    public List<KMPCitizenDTO> getCitizenDTOsByCPR(String cpr) throws PlatformServiceException {
        return citizenServiceAPI.getCitizenDTOByCPR(cpr);
    }

    /**
     * Same lookup as getCitizenById, but first fetches the admission flag for the citizen's
     * reference so the DTO carries admission state.
     */
    public CitizenMasterdataDTO getCitizenWithAdmissionById(String cprOrUuid) throws ServiceException {
        CuraCitizen citizen = getCitizenByIdInternal(cprOrUuid);
        CitizenAdmissionFlagModel admissionFlag = admissionService.getAdmissionFlag(citizen.getReference());
        return getCitizenWithAdmission(citizen, admissionFlag);
    }

    /**
     * Public so callers that already hold a citizen and its admission flag can skip the lookups;
     * permission-gated fields are added the same way.
     */
    public CitizenMasterdataDTO getCitizenWithAdmission(CuraCitizen citizen, CitizenAdmissionFlagModel admissionFlag) {
        CitizenMasterdataDTO citizenMasterdataDTO = CitizenMasterdataDTOMapper.mapWithAdmission(citizen, admissionFlag);
        return getIncomeInformationDTO(citizen, citizenMasterdataDTO);
    }

    /**
     * Throws CitizenNotFoundException both when the lookup raises not-found and when it returns
     * null, so callers never receive null.
     */
    private CuraCitizen getCitizenByIdInternal(String cprOrUuid) throws ServiceException {
        CuraCitizen citizen = getCuraCitizenById(new FHIRId(cprOrUuid));
        if (citizen == null) {
            throw new CitizenNotFoundException(cprOrUuid);
        }
        return citizen;
    }

    /**
     * Returns the lighter CitizenDTO straight from CitizenService, translating not-found into
     * CitizenNotFoundException carrying the given CPR or UUID.
     */
    public CitizenDTO getCitizenDTOById(String cprOrUuid) throws ServiceException {
        try {
            return citizenService.findCitizenDTOById(new FHIRId(cprOrUuid));
        } catch (ServiceResourceNotFoundException e) {
            throw new CitizenNotFoundException(cprOrUuid);
        }
    }

    /**
     * Delegates through the id part, so the citizen is looked up again from that string rather
     * than from any version carried by citizenId.
     */
    public CitizenMasterdataDTO getCitizenById(FHIRId citizenId) throws ServiceException {
        return getCitizenById(citizenId.getIdPart());
    }

    /**
     * Returns the {@link CuraCitizen} object by Id
     */
    public CuraCitizen getCuraCitizenById(FHIRId citizenId) throws ServiceException {
        CuraCitizen citizen;
        try {
            citizen = citizenService.findCitizenById(citizenId.getIdDt());
        }
        catch (ServiceResourceNotFoundException e) {
            // Only the id part goes into the exception, not the full FHIR id.
            throw new CitizenNotFoundException(citizenId.getIdPart());
        }
        return citizen;
    }
    
    /**
     * Returns a list of {@link CuraCitizen} by CitizenIds
     */
    public List<CuraCitizen> getCuraCitizensByIds(List<IdDt> citizenIds) throws ServiceException {
        // Looks up all ids in one call; if the service reports any of them missing, that
        // exception's message becomes the CitizenNotFoundException argument instead of an id.
        Collection<CuraCitizen> citizen;
        try {
            citizen = citizenService.findCitizensByIds(citizenIds);
        }
        catch (ServiceResourceNotFoundException e) {
            throw new CitizenNotFoundException(e.getMessage());
        }
        // The service returns a Collection, so it is copied into an ArrayList to satisfy the List
        // return type, in the collection's iteration order.
        return new ArrayList<>(citizen);
    }

    /**
     * Updates only the decease information of the citizen.
     */
    public CitizenMasterdataDTO saveDeceaseInformationForCitizen(CitizenMasterdataDTO citizenMasterdataDTO) throws ServiceException {
        // Only date and note are set; the decease object then replaces the citizen's whole decease
        // value, so other master data stays untouched.
        CuraCitizenDecease deceaseInformation = new CuraCitizenDecease();
        deceaseInformation.setDateTime(citizenMasterdataDTO.deceaseDate);
        deceaseInformation.setNote(citizenMasterdataDTO.deceaseNote);

        // Reads the citizen with the DTO's IdDt before modifying it, so only the decease field
        // differs from the stored resource when it is saved.
        CuraCitizen citizen = fhirServiceWrapper.vReadWithId(CuraCitizen.class, citizenMasterdataDTO.id.getIdDt());
        citizen.setDecease(deceaseInformation);
        CuraCitizen updatedCitizen = citizenService.updateCitizen(citizen);

        return CitizenMasterdataDTOMapper.toDTO(updatedCitizen);
    }

    /**
     * Asks the server to find the citizen in the CPR register, creating it locally if needed, and
     * maps the result.
     */
    public CitizenMasterdataDTO searchOrCreateCprRegisterCitizen(String cpr) throws ServiceException {
        Parameters inParams = new Parameters();
        inParams.addParameter().setName("cpr").setValue(new StringDt(cpr));

        Bundle outParams = (Bundle) fhirServiceOnlineWrapper.executeCommandGetResult("$searchAndCreateByCpr", inParams);
        // A citizen is mapped only when exactly one entry comes back; zero or several entries both
        // yield an empty DTO, so callers must check its fields.
        if (outParams.getEntry().size() == 1) {
            CuraCitizenFHIR fhirCitizen = (CuraCitizenFHIR) outParams.getEntry().get(0).getResource();
            CuraCitizen citizen = new CuraCitizen(fhirCitizen);
            return CitizenMasterdataDTOMapper.toDTO(citizen);
        }

        return new CitizenMasterdataDTO();
    }

    /**
     * Batch form of searchOrCreateCprRegisterCitizen: every CPR goes into a single comma-joined
     * parameter, so ["111","222"] is sent as "111,222".
     */
    public List<CitizenMasterdataDTO> searchOrCreateCprRegisterCitizens(List<String> cprs) throws ServiceException {
        Parameters inParams = new Parameters();
        inParams.addParameter().setName("cpr").setValue(new StringDt(String.join(",", cprs)));

        Bundle outParams = (Bundle) fhirServiceOnlineWrapper.executeCommandGetResult("$searchAndCreateByCpr", inParams);
        List<CitizenMasterdataDTO> citizens = new ArrayList<>();
        // Every returned entry is mapped, in bundle order, so the result may hold fewer or more
        // items than the CPRs requested.
        for(Bundle.Entry entry : outParams.getEntry()){
            CuraCitizenFHIR fhirCitizen = (CuraCitizenFHIR) entry.getResource();
            CuraCitizen citizen = new CuraCitizen(fhirCitizen);
            citizens.add(CitizenMasterdataDTOMapper.toDTO(citizen));
        }

        return citizens;
    }

    /**
     * A citizen counts as registered only on exactly one match: no match and duplicate matches
     * both give false.
     */
    public boolean isCitizenRegistered(String cpr, String system) throws ServiceException {
        // A blank system or the literal text "null" falls back to a search by CPR alone, with no
        // system restriction.
        if (StringUtils.isNotBlank(system) && !system.equals("null")) {
            List<CuraCitizen> citizens = searchRegisterCitizenByCprAndSystem(cpr, system);
            return citizens.size() == 1;
        }
        else {
            List<CuraCitizen> citizens = searchRegisterCitizenByCpr(cpr);
            return citizens.size() == 1;
        }
    }
    /**
     * Returns every citizen whose identifier matches the normalised CPR, possibly none or several.
     */
    public List<CitizenMasterdataDTO> getCitizenByCpr(String cpr) throws ServiceException {
        List<CuraCitizen> citizens = searchRegisterCitizenByCpr(cpr);
        return CitizenMasterdataDTOMapper.toDTOs(citizens);
    }

    public List<CitizenMasterdataDTO> getCitizenByCprAndSystem(String cpr, String system) throws ServiceException {
        List<CuraCitizen> citizens = searchRegisterCitizenByCprAndSystem(cpr, system);

        return CitizenMasterdataDTOMapper.toDTOs(citizens);
    }

    /**
     * Same search as getCitizenByCpr, mapped to the lighter CitizenDTO instead.
     */
    public List<CitizenDTO> getCitizenDtoByCpr(String cpr) throws ServiceException {
        List<CuraCitizen> citizens = searchRegisterCitizenByCpr(cpr);
        return CitizenDTO.mapToDTOs(citizens);
    }

    /**
     * Saves edited master data together with care-provider changes; a null organisation list is
     * treated as empty.
     */
    public CitizenMasterdataDTO saveMasterdata(CitizenMasterdataDTO citizenDTO, List<FHIRId> organizationsThatAreCareProviders) throws ServiceException {
        Set organizationReferences = new HashSet<>();
        if (organizationsThatAreCareProviders != null) {
            // Each organisation id becomes a Reference, and collecting into a set drops duplicate
            // organisations.
            organizationReferences = organizationsThatAreCareProviders.stream().map(organizationId -> new Reference<>(organizationId.getIdDt())).collect(Collectors.toSet());
        }
        // Care-provider resources to change are gathered first, so they can be saved in the same
        // transaction as the citizen.
        List carePlansToUpdate = citizenCareProviderService.collectCareProvidersToUpdateInBulk(citizenDTO.id.getReference(CuraCitizen.class), organizationReferences);

        List resourcesToUpdate = new ArrayList<>(carePlansToUpdate);
        CuraCitizen existingCitizen = fhirServiceWrapper.vReadWithId(CuraCitizen.class, citizenDTO.id.getIdDt());
        // RPN citizens are mapped separately from regular citizens
        if (existingCitizen.getHasRPN() != null && existingCitizen.getHasRPN()) {
            CitizenMasterdataDTOMapper.mapForUpdateWithRPN(citizenDTO, existingCitizen);
        } else {
            CitizenMasterdataDTOMapper.fromDTO(citizenDTO, existingCitizen);
        }
        
        // Without the permission, income values in the DTO are ignored and the stored values stay
        // as they are.
        if (userHasAccessToCitizenIncomeInformation()) {
            CitizenMasterdataDTOMapper.mapIncomeFromDTO(citizenDTO, existingCitizen);
        }

        // Expensive-case values are written back only for users holding the WriteCase permission;
        // otherwise the stored values stay.
        if (userHasAccesToCitizenExpensiveCase()) {
            CitizenMasterdataDTOMapper.mapExpensiveCaseFromDTO(citizenDTO, existingCitizen);
        }

        // The citizen goes in after the care-provider resources, and all of them are saved in one
        // transaction.
        resourcesToUpdate.add(existingCitizen);
        fhirServiceWrapper.saveResourceBundleInTransaction(resourcesToUpdate);
        // The citizen is read again after saving, so the returned DTO reflects the stored state
        // rather than the in-memory copy.
        return CitizenMasterdataDTOMapper.toDTO(fhirServiceWrapper.readWithId(CuraCitizen.class, citizenDTO.id.getIdDt()));
    }

    /**
     * Replaces the citizen's attachment list and its structured attachment data with what the
     * given DTOs describe.
     */
    public CitizenMasterdataDTO saveAttachmentsForCitizen(FHIRId citizenId, List<AttachmentReferenceDTO> attachmentReferenceDTOs) throws ServiceException {
        CuraCitizen curaCitizen = fhirServiceWrapper.vReadWithId(CuraCitizen.class, citizenId.getIdDt());
        curaCitizen.setAttachments(AttachmentReferenceMapper.mapAllToCuraAttachment(attachmentReferenceDTOs));
        // Each structured item is converted into a CitizenStructuredAttachmentData carrying only
        // its URL and category coding.
        curaCitizen.setAttachmentDatas(AttachmentReferenceMapper.mapAllAttachmnetReferenceDTOsToStructuredAttachments(attachmentReferenceDTOs).stream()
                .map(baseStructuredAttachmentData -> {
                    CitizenStructuredAttachmentData citizenStructuredAttachmentData = new CitizenStructuredAttachmentData();
                    citizenStructuredAttachmentData.setUrl(baseStructuredAttachmentData.getUrl());
                    citizenStructuredAttachmentData.setCategoryCode(baseStructuredAttachmentData.getCoding());
                    return citizenStructuredAttachmentData;
                })
                .collect(Collectors.toList()));
        CuraCitizen updatedCitizen = citizenService.updateCitizen(curaCitizen);
        return CitizenMasterdataDTOMapper.toDTO(updatedCitizen);
    }

    /**
     * True if the user holds any of the three permissions in PERMISSIONS_INCOME_ACCESS.
     */
    public boolean userHasAccessToCitizenIncomeInformation() {
        return userAuthorizer.hasAnyPermission(PERMISSIONS_INCOME_ACCESS);
    }

    /**
     * Expensive-case access depends on the single WriteCase permission.
     */
    public boolean userHasAccesToCitizenExpensiveCase() {
        return userAuthorizer.hasPermission(CuraPermissions.WriteCase);
    }

    /**
     * Starts the server's personal data card synchronisation for one citizen id, passed as the
     * "ids" parameter; the operation's result is discarded.
     */
    public void syncCitienWithFSK(String citizenId) throws ServiceException {
        Parameters inParams = new Parameters();
        inParams.addParameter().setName("ids").setValue(new StringDt(citizenId));
        fhirServiceOnlineWrapper.executeCommandGetResult("$syncPersonalDatacard", inParams);
    }

    public CitizenMasterdataDTO getCitizenWithAdmissionAndGuardianshipById(String cprOrUuid) throws ServiceException {
        CitizenMasterdataDTO citizenMasterdataDTO = getCitizenWithAdmissionById(cprOrUuid);
        // A locked guardian resource does not fail the whole call: it is logged and
        // hasActiveGuardian keeps the DTO's default value.
        try {
            citizenMasterdataDTO.hasActiveGuardian = guardianService.citizenHasActiveGuardians(new FHIRId(cprOrUuid));
        } catch (ServiceLockedResourceException e) {
            LOGGER.info("Guardian in citizen context couldn't be shown because Guardian resource is locked.", e);
        }
        return citizenMasterdataDTO;
    }

    /**
     * Gathers everything the citizen context needs: the citizen, the linkage record, the first
     * clinical consent flag and the active admission flag.
     */
    public CitizenContextDTO getCitizenContextById(String cprOrUuid) throws ServiceException {
        CuraCitizen citizen = getCitizenByIdInternal(cprOrUuid);
        CitizenLinkageDTO citizenLinkageDTO = citizenLinkageService.findValidRecordForCitizen(cprOrUuid);
        // Only the first matching consent flag is used; when none exists, null is passed to the
        // mapper.
        CuraClinicalConsentFlag clinicalConsentFlag = fhirServiceWrapper.searchForType(CuraClinicalConsentFlag.class, CuraClinicalConsentFlag.SUBJECT.hasId(cprOrUuid)).stream()
                .findFirst()
                .orElse(null);
        // Uses getActiveAdmissionFlag, whereas getCitizenWithAdmissionById uses getAdmissionFlag.
        CitizenAdmissionFlagModel citizenAdmissionFlag = admissionService.getActiveAdmissionFlag(citizen.getReference());

        // The citizen counts as linked only when a linkage record exists and its idSource is
        // non-empty. Unlike getCitizenWithAdmissionAndGuardianshipById, a
        // ServiceLockedResourceException from the guardian check is not caught here.
        return CitizenContextMapper.map(
                citizen,
                citizenLinkageDTO != null && !citizenLinkageDTO.idSource.isEmpty(),
                guardianService.citizenHasActiveGuardians(new FHIRId(cprOrUuid)),
                clinicalConsentFlag,
                citizenAdmissionFlag,
                resourceManager
        );
    }

    /**
     * Searches citizens whose identifier exactly matches the normalised cpr.
     */
    private List<CuraCitizen> searchRegisterCitizenByCpr(String cpr) throws ServiceException {
        List<CuraCitizen> citizens = fhirServiceWrapper.searchForType(CuraCitizen.class,
                Collections.emptyList(),
                CuraCitizen.IDENTIFIER.exactly().code(CprUtil.getNormalisedCpr(cpr)));
        return citizens;
    }

    /**
     * Same exact-match search as searchRegisterCitizenByCpr, but it also requires the identifier's
     * system to equal the given system.
     */
    private List<CuraCitizen> searchRegisterCitizenByCprAndSystem(String cpr, String system) throws ServiceException {
        List<CuraCitizen> citizens = fhirServiceWrapper.searchForType(CuraCitizen.class,
                Collections.emptyList(),
                CuraCitizen.IDENTIFIER.exactly().systemAndCode(system, CprUtil.getNormalisedCpr(cpr)));
        return citizens;
    }

    /**
     * Despite its name, this fills both the income fields and the expensive-case flag, each only
     * when the user is permitted.
     */
    private CitizenMasterdataDTO getIncomeInformationDTO(CuraCitizen citizen, CitizenMasterdataDTO citizenMasterdataDTO) {
        setCitizenIncomeFields(citizen, citizenMasterdataDTO);
        setCitizenDTOExpensiveCase(citizen, citizenMasterdataDTO);
        return citizenMasterdataDTO;
    }

    private void setCitizenIncomeFields(CuraCitizen citizen, CitizenMasterdataDTO citizenMasterdataDTO) {
        if (userHasAccessToCitizenIncomeInformation()) {
            citizenMasterdataDTO.sourceOfIncome = citizen.getSourceOfIncome();
            // BooleanUtils.toBoolean maps a null flag to false, so a citizen with no stored
            // pension value shows as having none.
            citizenMasterdataDTO.hasPension = BooleanUtils.toBoolean(citizen.getHasPension());
            // Stores only the display text of the subvention municipality, not its code.
            citizenMasterdataDTO.subventionMunicipality = citizen.getSubventionMunicipality().getDisplay();
        }
    }

    private void setCitizenDTOExpensiveCase(CuraCitizen citizen, CitizenMasterdataDTO citizenMasterdataDTO) {
        if (userHasAccesToCitizenExpensiveCase()) {
            // A null expensive-case flag on the citizen becomes false in the DTO.
            citizenMasterdataDTO.hasExpensiveCase = BooleanUtils.toBoolean(citizen.getHasExpensiveCase());
        }
    }
}
