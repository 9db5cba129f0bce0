package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.rest.server.exceptions.BaseServerResponseException;
import ca.uhn.fhir.rest.server.exceptions.ResourceVersionConflictException;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.fhir.model.CuraMergeModel;
import com.privivio.cura.services.api.outcome.MergeOperationOutcome;

import javax.inject.Inject;

/**
 * This class supports the merge capabilities in the system.<br>
 * When a user should merge a citizen the citizen should be retrieved through the <code>FhirServiceWrapper</code> interface.<br>
 * As the citizen may get outdated the system should fetch the most updated citizen the moment the user chooses to save the resource.<br>
 * Afterwards it is the responsibility of the target system to determine whether the data has been sufficiently recent to be saved.
 *
 * The saving is done using the <code>saveMergedCuraModel</code> function, though if a user attemps to save a merge some error occured during the merge process - then the calling class should call the <code>getLatestMergeConflicts</code>
 * which will give the correct conflicts that occured during the merge.
 */
public class CuraMergeService {

    protected final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public CuraMergeService(FhirServiceWrapper fhirServiceWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    /**
     * Saves the actual model.
     * @param curaModel The model to be saved.
     * @throws ServiceException If anything went wrong during the merge conflict validation or if any of the invariant constraints were violated.
     */
    public void saveMergedCuraModel(long unsynchronizedDataId, CuraMergeModel curaModel) throws ServiceException {

        fhirServiceWrapper.mergeResources(unsynchronizedDataId,curaModel.getResources());

    }

    /**
     * Validates whether a merge would cause a conflict due to our optimistic approach.<br>
     * Ie. it will be impossible for the user to save the model if any resource has been changed after the last retrieval.
     *
     * @param curaModel The merged model to be saved.
     * @return The merge conflict bundle. <code>Null</code> if there are no conflicts.
     * @throws ServiceException if anything went wrong during the merge conflict validation or if any of the invariant constraints were violated.
     */
    public final MergeConflicts<CuraMergeModel> getLatestMergeConflicts(CuraMergeModel curaModel) throws ServiceException {
        try {
            // A normal return means no conflicts were found; conflicts arrive as an exception.
            fhirServiceWrapper.getMergeConflictOnResources(curaModel.getResources());
            // No conflicts.
            return null;
        }catch (ServiceException e){
            // Only ServiceExceptions caused by a version conflict become a conflict result; any
            // other ServiceException is rethrown.
            return handleMergeException(e, curaModel);
        }catch (BaseServerResponseException e){
            // Raw server exceptions are translated so callers only see ServiceException.
            throw ServiceExceptionTranslater.translateException(e);
        }
    }

    private MergeConflicts<CuraMergeModel> handleMergeException(ServiceException exception, CuraMergeModel curaModel) throws ServiceException {
        // The conflict details are read from the server's response body, which is parsed as a
        // MergeOperationOutcome.
        if (exception.getCause() instanceof ResourceVersionConflictException){
            ResourceVersionConflictException innerException = (ResourceVersionConflictException) exception.getCause();
            MergeOperationOutcome mergeResult = fhirServiceWrapper.parseResource(MergeOperationOutcome.class, innerException.getResponseBody());
            // The model is changed in place, so the caller's model carries the conflict result
            // afterwards.
            curaModel.setMergeConflictResource(mergeResult.getMergeResult());
            return new MergeConflicts<>(curaModel, mergeResult);
        }

        throw exception;
    }
}
