/*
 * Reads, searches and saves clinical impression results as ResultOfEvaluation models, using two
 * FHIR wrappers. The id, versioned-id and citizen lookups all pass their resources through
 * createResultOfImpressionModel. That method turns no match into null, one match into a model and
 * several matches into a ServiceException. The two SingleVersionedModelService methods take the
 * resource id held by an existing model and fetch either a chosen version, through the online
 * wrapper, or the latest version, through the regular wrapper. Saving hands the model's resource
 * straight back to the regular wrapper.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.ResultOfEvaluation;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalImpressionResult;

import java.util.List;

import javax.inject.Inject;

public class ResultOfEvaluationService implements SingleVersionedModelService<ResultOfEvaluation> {

    private final FhirServiceWrapper fhirServiceWrapper;
    /**
     * Used only by readResourceWithVersion; every other read, search and save in this class goes
     * through fhirServiceWrapper.
     */
    private FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    @Inject
    public ResultOfEvaluationService(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
    }

    /**
     * A plain read by id; the single result is put in a one-element list so it goes through the
     * same count rules as a search.
     */
    public ResultOfEvaluation readAssessmentResultById(FHIRId resourceId) throws ServiceException {
        CuraClinicalImpressionResult assessmentResult = fhirServiceWrapper.readWithId(
                CuraClinicalImpressionResult.class, resourceId.getIdDt());
        return createResultOfImpressionModel(List.of(assessmentResult));
    }

    /**
     * Same as readAssessmentResultById, but through vReadWithId, so the version carried by the
     * given id decides which stored version comes back.
     */
    public ResultOfEvaluation readAssessmentResultWithVersion(FHIRId versionedIdToRead) throws ServiceException {
        CuraClinicalImpressionResult assessmentResult = fhirServiceWrapper.vReadWithId(
                CuraClinicalImpressionResult.class,versionedIdToRead.getIdDt());
        return createResultOfImpressionModel(List.of(assessmentResult));
    }

    /**
     * Searches by subject; a citizen with no result gets null, and a citizen with two or more gets
     * a ServiceException rather than an arbitrary pick.
     */
    public ResultOfEvaluation findResultOfEvaluation(IdDt citizenId) throws ServiceException {
        List<CuraClinicalImpressionResult> clinicalImpressions = fhirServiceWrapper.searchForType(CuraClinicalImpressionResult.class,
                CuraClinicalImpressionResult.SUBJECT.hasId(citizenId));

        return createResultOfImpressionModel(clinicalImpressions);
    }

    /**
     * An empty list returns null, exactly one element is wrapped, and anything larger fails; for
     * example a search that finds 3 results throws with a message ending "Found 3".
     */
    public ResultOfEvaluation createResultOfImpressionModel(List<CuraClinicalImpressionResult> clinicalImpressions) throws ServiceException {
        if (clinicalImpressions.size() == 0)
            return null;
        if (clinicalImpressions.size() != 1)
            throw new ServiceException("Expected no more than one Clinical Impression Result. Found " + clinicalImpressions.size());

        return new ResultOfEvaluation(clinicalImpressions.get(0));

    }

    /**
     * Writes the wrapped resource as it is; nothing is added to it before saving.
     */
    public void saveResultOfEvaluation(ResultOfEvaluation resultOfEvaluation) throws ServiceException {
        fhirServiceWrapper.saveResource(resultOfEvaluation.getResource());
    }

    @Override
    public ResultOfEvaluation readResourceWithVersion(ResultOfEvaluation resultOfEvaluation, long versionToFetch) throws ServiceException {
        IdDt id = resultOfEvaluation.getResource().getId();
        CuraClinicalImpressionResult clinicalImpressionResult = fhirServiceOnlineWrapper.vReadWithId(
                CuraClinicalImpressionResult.class, new IdDt(id.getResourceType(), id.getIdPart(), String.valueOf(versionToFetch)));

        return new ResultOfEvaluation(clinicalImpressionResult);
    }

    @Override
    public ResultOfEvaluation readLatestVersionOfResource(ResultOfEvaluation resultOfEvaluation) throws ServiceException {
        IdDt id = resultOfEvaluation.getResource().getId();
        CuraClinicalImpressionResult clinicalImpressionResult = fhirServiceWrapper.readWithId(CuraClinicalImpressionResult.class, id);

        return new ResultOfEvaluation(clinicalImpressionResult);
    }


}
