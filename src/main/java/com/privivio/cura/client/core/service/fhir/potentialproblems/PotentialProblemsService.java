package com.privivio.cura.client.core.service.fhir.potentialproblems;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemAreaModel;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemAreaToValueSetMap;
import com.privivio.cura.client.core.domain.potentialproblems.PotentialProblemsDTO;
import com.privivio.cura.client.core.domain.potentialproblems.PotentialProblemsDTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.fhir.SingleVersionedModelService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.PotentialProblems;
import com.privivio.cura.services.api.valuesets.HealthConditionGroupValueSet;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Handles actions on PotentialProblems resources.
 */
public class PotentialProblemsService implements SingleVersionedModelService<PotentialProblemsDTO> {

    private final FhirServiceWrapper fhirServiceWrapper;
    private final TimestampService timestampService;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final HealthConditionService healthConditionService;

    @Inject
    public PotentialProblemsService(
            FhirServiceWrapper fhirServiceWrapper,
            TimestampService timestampService,
            HealthConditionService healthConditionService,
            FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.timestampService = timestampService;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.healthConditionService = healthConditionService;
    }

    /**
     * Creates new PotentialProblems within the health problem area.
     * Creates the health problem area as relevant if it does not exist, or sets an existing area
     * marked as not relevant to relevant.
     *
     * @param potentialProblemsDTO the PotentialProblemsDTO to save
     * @throws ServiceException if ServiceException occured
     */
    public void createPotentialProblems(PotentialProblemsDTO potentialProblemsDTO) throws ServiceException {
        // The DTO's classification is turned into the value set used to find the citizen's
        // matching area group.
        HealthConditionGroupValueSet area = HealthProblemAreaToValueSetMap.getAreaValueSetFromClassifiation(potentialProblemsDTO.healthProblemArea);
        CuraHealthConditionGroup areaForPotentialProblems = healthConditionService.getHealthConditionGroup(potentialProblemsDTO.citizenId.getIdDt(), area);
        // With no group for this area yet, a new group marked relevant is created and saved
        // together with the problems in one transaction, so the problems never reference an
        // unsaved group.
        if (areaForPotentialProblems == null) {
            HealthProblemAreaModel healthProblemAreaModel = new HealthProblemAreaModel(potentialProblemsDTO.healthProblemArea);
            healthProblemAreaModel.markAsRelevant(potentialProblemsDTO.citizenId.getReference(CuraCitizen.class));
            CuraHealthConditionGroup group = healthProblemAreaModel.getResource();
            // The new problems must reference the new group, so the group is built before the
            // mapping.
            PotentialProblems newPotentialProblems = PotentialProblemsDTOMapper.fromDTO(potentialProblemsDTO, group.getReference());
            fhirServiceWrapper.saveResourceBundleInTransaction(group, newPotentialProblems);
        } else {
            PotentialProblems newPotentialProblems = PotentialProblemsDTOMapper.fromDTO(potentialProblemsDTO, areaForPotentialProblems.getReference());
            savePotentialProblems(newPotentialProblems, areaForPotentialProblems);
        }
    }

    /**
     * Updates the description of already existing PotentialProblems within the health problem area.
     *
     * @param potentialProblemsDTO the PotentialProblemsDTO to save
     * @throws ServiceException if ServiceException occured
     */
    public void updatePotentialProblemsDescription(PotentialProblemsDTO potentialProblemsDTO) throws ServiceException {
        // Saving a description also reactivates problems that were previously ended.
        PotentialProblems potentialProblems = fhirServiceWrapper.vReadWithId(PotentialProblems.class, potentialProblemsDTO.id.getIdDt());
        potentialProblems.setIsActive(true);
        potentialProblems.setDescription(potentialProblemsDTO.description);
        HealthConditionGroupValueSet area = HealthProblemAreaToValueSetMap.getAreaValueSetFromClassifiation(potentialProblemsDTO.healthProblemArea);

        // The group is looked up again by citizen and area; savePotentialProblems reads it without
        // a null check, so the group must already exist.
        CuraHealthConditionGroup group = healthConditionService.getHealthConditionGroup(potentialProblemsDTO.citizenId.getIdDt(), area);

        savePotentialProblems(potentialProblems, group);
    }

    /**
     * Saves the problems and, when the area is explicitly marked not relevant, flips it to
     * relevant in the same transaction. A null relevance flag is left unchanged.
     */
    private void savePotentialProblems(PotentialProblems newPotentialProblems, CuraHealthConditionGroup areaForPotentialProblems) throws ServiceException {

        // Only an explicit false triggers the update; null counts as not needing one.
        if (areaForPotentialProblems.getIsRelevant() != null && !areaForPotentialProblems.getIsRelevant()) {
            areaForPotentialProblems.setIsRelevant(true);
            fhirServiceWrapper.saveResourceBundleInTransaction(areaForPotentialProblems, newPotentialProblems);
        } else {
            fhirServiceWrapper.saveResource(newPotentialProblems);
        }
    }

    /**
     * Set the PotentialProblems with matching id inactive and set description to null and then save.
     *
     * @param potentialProblemsId the id of PotentialProblems to end
     * @throws ServiceException if ServiceException occurs
     */
    public void endPotentialProblems(FHIRId potentialProblemsId) throws ServiceException {
        PotentialProblems potentialProblems = fhirServiceWrapper.vReadWithId(PotentialProblems.class, potentialProblemsId.getIdDt());
        // Ending clears the description along with deactivating, so a later update must provide a
        // new description.
        potentialProblems.setIsActive(false);
        potentialProblems.setDescription(null);
        fhirServiceWrapper.saveResource(potentialProblems);
    }

    /**
     * Read PotentialProblems with matching id as an historic version and health problem area belonging to the PotentialProblems.
     *
     * @param potentialProblemsId the id of PotentialProblems to read
     * @throws ServiceException if ServiceException occurs
     */
    public PotentialProblemsDTO readHistoricVersion(FHIRId potentialProblemsId) throws ServiceException {
        // Reads the requested version through the online wrapper, while the area is read through
        // the regular wrapper.
        PotentialProblems potentialProblemsForHistory = fhirServiceOnlineWrapper.vReadWithId(PotentialProblems.class, potentialProblemsId.getIdDt());
        CuraHealthConditionGroup area = fhirServiceWrapper.readWithId(CuraHealthConditionGroup.class, potentialProblemsForHistory.getArea().getId());
        PotentialProblemsDTO potentialProblemsDTO = PotentialProblemsDTOMapper.toDTO(potentialProblemsForHistory, timestampService.getClientTimestamps(potentialProblemsForHistory));
        // The area classification is not part of the mapped problems, so it is derived from the
        // area group's code.
        potentialProblemsDTO.healthProblemArea = HealthProblemAreaToValueSetMap.getClassificationFromAreaValueSet(area.getCode());
        return potentialProblemsDTO;
    }

    /**
     * Fetch a specific version of a local PotentialProblems.
     *
     * @param existingModel the local model
     * @param versionNumber the version to fetch.
     * @return the requested version of the resource.
     */
    @Override
    public PotentialProblemsDTO readResourceWithVersion(PotentialProblemsDTO existingModel, long versionNumber) throws ServiceException {
        // Combines the model's id with the requested version number to address that historic
        // version.
        return readHistoricVersion(new FHIRId(existingModel.id, String.valueOf(versionNumber)));
    }

    /**
     * Fetch a latest version of a local PotentialProblems.
     *
     * @param existingModel the local model
     * @return the latest version of the resource.
     */
    @Override
    public PotentialProblemsDTO readLatestVersionOfResource(PotentialProblemsDTO existingModel) throws ServiceException {
        // Reads the latest version by plain id; no area is included, so healthProblemArea is not
        // set here.
        PotentialProblems potentialProblems = fhirServiceWrapper.readWithId(PotentialProblems.class, existingModel.id.getIdDt());
        return PotentialProblemsDTOMapper.toDTO(potentialProblems, timestampService.getClientTimestamps(potentialProblems));
    }

    /**
     * Fetch the PotentialProblems matching id and load health problem area bound to it
     *
     * @param potentialProblemsId the id of the PotentialProblems to read
     * @return the matching PotentialProblemsDTO with health problem area
     * @throws ServiceException if ServiceException occurs
     */
    public PotentialProblemsDTO getPotentialProblemsById(FHIRId potentialProblemsId) throws ServiceException {
        // Asks for the area to be included alongside the problems in the same read.
        PotentialProblems potentialProblems = fhirServiceWrapper.readWithId(PotentialProblems.class, potentialProblemsId.getIdDt(), Collections.singletonList(PotentialProblems.INCLUDE_AREA));
        return PotentialProblemsDTOMapper.toDTO(potentialProblems, timestampService.getClientTimestamps(potentialProblems));
    }
}
