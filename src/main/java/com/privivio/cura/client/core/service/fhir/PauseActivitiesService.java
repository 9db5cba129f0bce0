/*
 * Reads and saves a citizen's activity pause, a list resource whose entries point at granted
 * procedure requests. savePause first prunes entries whose request has already ended, then marks
 * the list current and a working list and stores it through fhirServiceWrapper. The getPause
 * variants search the online or the regular wrapper for all pauses of a citizen. They keep the one
 * with the newest client or server update timestamp, or return null when the search finds none.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.valueset.ListModeEnum;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.ActivityPause;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityPause;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class PauseActivitiesService {

    private final FhirServiceWrapper fhirServiceWrapper;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    @Inject
    public PauseActivitiesService(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
    }

    /**
     * Reads every referenced request in one batch by its entry item id, then collects the id parts
     * of those whose period end is set and earlier than now. Example: entries A ending yesterday,
     * B with no end and C ending tomorrow leave B and C in the list.
     */
    private void removeEndedActivitiesFromPause(ActivityPause activityPause) throws ServiceException {
        // Taken once, so every request is judged against the same instant.
        final Date currentTime = new Date();
        List<String> endedActivities = fhirServiceWrapper.readWithIds(CuraGrantedProcedureRequest.class, activityPause
                .getSelectedActivities().stream().map(item -> item.getItem().getId()).collect(Collectors.toList())).stream()
                //treat missing end-time as still active
                .filter(gpr -> gpr.getPeriod().getEnd() != null)
                .filter(gpr -> gpr.getPeriod().getEnd().before(currentTime))
                .map(gpr -> gpr.getId().getIdPart())
                .collect(Collectors.toList());

        // Compares id parts on both sides, so entry references and read results match even when
        // their full ids differ in form; the resource's entries are replaced by the filtered list.
        activityPause.getResource().setEntries(activityPause.getSelectedActivities().stream()
                .filter(item -> !endedActivities.contains(item.getItem().getId().getIdPart())).collect(Collectors.toList()));
    }

    /**
     * Saves an Activity Pause.
     *
     * @param pause the new pause to be saved
     *
     * @throws ServiceException
     */
    public void savePause(ActivityPause pause) throws ServiceException {
        //remove activities that have ended
        removeEndedActivitiesFromPause(pause);

        // Set after pruning and just before saving, overwriting whatever status and mode the
        // resource had.
        pause.getResource().setStatus(ListStatusEnum.CURRENT);
        pause.getResource().setMode(ListModeEnum.WORKING_LIST);
        fhirServiceWrapper.saveResource(pause.getResource());
    }

    /**
     * Get the pause information connected to the given citizen-id
     *
     * @param citizenId the citizens id
     * @return resource containing the information about the pause
     * @throws ServiceException if the search fails
     */
    public ActivityPause getPause(IdDt citizenId) throws ServiceException {
        return getPause(citizenId, false);
    }

    /**
     * Get the pause information connected to the given citizen-id
     *
     * @param citizenId the citizens id
     * @return resource containing the information about the pause
     * @throws ServiceException if the search fails
     */
    public ActivityPause getPauseOnline(IdDt citizenId) throws ServiceException {
        return getPause(citizenId, true);
    }

    private ActivityPause getPause(IdDt citizenId, boolean online) throws ServiceException{
        // Both wrappers serve as a FhirSearchService, so the same search runs against either one.
        FhirSearchService fhirService = online ? fhirServiceOnlineWrapper : fhirServiceWrapper;

        // The include asks for the entry items to come back along with the matching pauses.
        List<CuraActivityPause> activityPauses = fhirService
                .searchForType(CuraActivityPause.class,
                        Collections.singletonList(CuraActivityPause.INCLUDE_ENTRY_ITEM),
                        CuraActivityPause.SUBJECT.hasId(citizenId));

        CuraActivityPause latestPause = findLatestActivityPause(activityPauses);

        // A citizen with no pause yields null rather than an empty ActivityPause.
        return latestPause == null ? null : new ActivityPause(latestPause);
    }

    /**
     * @param activityPauses List with ActivityPauses
     * @return the latest ActivityPause from the list
     */
    private CuraActivityPause findLatestActivityPause(List<CuraActivityPause> activityPauses) {
        // Folds the list pairwise, keeping the newer pause each time; an empty list leaves this
        // null.
        CuraActivityPause latestPause = null;

        for (CuraActivityPause activityPause : activityPauses) {
            latestPause = findLatestActivityPauseBetweenTwoPauses(activityPause, latestPause);
        }

        return latestPause;
    }

    /**
     * Tiebreak on client/server updateTimestamps
     */
    private CuraActivityPause findLatestActivityPauseBetweenTwoPauses(CuraActivityPause activityPause, CuraActivityPause latestPause) {
        CuraActivityPause returnPause;

        // A null running best means the candidate is the first pause seen and is taken as is; a
        // null candidate keeps the running best. When both exist their timestamps decide. For
        // example, 10:05 beats 10:00.
        if (latestPause != null) {
            if (activityPause != null) {
                Date latestTimestamp =  latestPause.getClientUpdateOrServerUpdatedTimestamp().getInstant();
                Date currentTimestamp = activityPause.getClientUpdateOrServerUpdatedTimestamp().getInstant();

                // A missing timestamp or two equal timestamps throw IllegalStateException, which
                // leaves getPause unchecked rather than as a ServiceException.
                if (latestTimestamp == null || currentTimestamp == null)
                    throw new IllegalStateException("Unable to pick a pause, as the pauses client/server timestamps is missing.");

                if (currentTimestamp.after(latestTimestamp)) {
                    return activityPause;
                } else if (currentTimestamp.before(latestTimestamp)) {
                    return latestPause;
                } else {
                    throw new IllegalStateException("Unable to pick a pause, as the pauses client/server timestamps match ");
                }
            } else {
                returnPause = latestPause;
            }
        } else {
            returnPause = activityPause;
        }

        return returnPause;
    }
}
