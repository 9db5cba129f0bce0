/*
 * Runs FHIR searches and reads through FhirServiceWrapper to gather the data for task
 * distribution: care home and organizational tasks, practitioners, duty roster slots, citizens,
 * internal contacts and appointments. Most period searches keep a resource whose start is on or
 * before the period end and whose end is on or after the period start, which means it overlaps the
 * period. Where a flag may be either false or absent, or where several time windows apply, the
 * service runs one search per case and merges the results. The injected wrapper is its only
 * instance state, so the singleton carries no per-request data.
 */
package com.privivio.cura.client.core.domain.citizentaskdistribution;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CountCriterion;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.util.fhir.FhirReferenceUtil;
import com.privivio.cura.services.api.clientparam.ReverseChainParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;
import com.privivio.cura.services.api.resources.wrapper.CitizenInternalContact;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDutyRosterSlot;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganizationalTask;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraProcedure;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CitizenTaskService {
  /**
   * Includes sent with the task searches, so each matched task comes back with its owner,
   * performer, procedure request and subject resources. Arrays.asList makes this list fixed-size.
   */
  private static final List<Include> PARAMETERS_FOR_TASKS = Arrays.asList(
      CuraCareHomeTask.INCLUDE_OWNER,
      CuraCareHomeTask.INCLUDE_PERFORMER,
      CuraCareHomeTask.INCLUDE_PROCEDUREREQUEST,
      CuraCareHomeTask.INCLUDE_SUBJECT);

  private final FhirServiceWrapper fhirServiceWrapper;

  @Inject
  public CitizenTaskService(FhirServiceWrapper fhirServiceWrapper) {
    this.fhirServiceWrapper = fhirServiceWrapper;
  }

  /**
   * The search ANDs separate criteria but matches any of several values given for one parameter.
   * Here that means any of the citizens as subject and, when organizationIds is not empty, any of
   * those organizations as supplier. With no organization ids, tasks of every supplier are
   * returned.
   */
  public List<CuraCareHomeTask> getCitizensTasks(List<FHIRId> citizensIds, Date startPeriod, Date endPeriod, List<IdDt> organizationIds)
      throws ServiceException {
    List<ICriterion<? extends IParam>> searchCriteria = new ArrayList<>();
    searchCriteria.add(new StringClientParam("subject").matches()
        .values(citizensIds.stream().map(FHIRId::getIdPart).collect(Collectors.toList())));
    if (CollectionUtils.isNotEmpty(organizationIds)) {
      searchCriteria.add(new StringClientParam("supplier").matches()
          .values(organizationIds.stream().map(IdDt::getIdPart).collect(Collectors.toList())));
    }
    return getTasks(startPeriod, endPeriod, searchCriteria);
  }

  /**
   * Runs the same task search as getCitizensTasks, but keyed on a single owning practitioner.
   */
  public List<CuraCareHomeTask> getPractitionerTasks(FHIRId practitionerId, Date startDate, Date endDate)
      throws ServiceException {
    List<ICriterion<? extends IParam>> searchCriteria = new ArrayList<>();
    searchCriteria.add(new StringClientParam("owner").matches().value(practitionerId.getIdPart()));
    return getTasks(startDate, endDate, searchCriteria);
  }

  /**
   * Concatenates three searches. The first finds care home and extra tasks that are done or
   * planned and overlap the period. The second finds planned acute tasks with no performed date.
   * The third finds done acute tasks that ended inside the period. searchParameters itself is
   * modified, so each caller passes a freshly built list.
   */
  private List<CuraCareHomeTask> getTasks(Date startDate, Date endDate, List<ICriterion<? extends IParam>> searchParameters)
      throws ServiceException {

    // The copy is taken before the kind and status criteria are added. Otherwise the
    // CARE_HOME/EXTRA and DONE/PLANNED values would be ANDed with the ACUTE criteria of the acute
    // searches.
    final List<ICriterion<? extends IParam>> searchCriteriaClone = new ArrayList<>(searchParameters);
    searchParameters.add(new StringClientParam("kind")
        .matches()
        .values(CareHomeTaskKind.CARE_HOME.getCode(), CareHomeTaskKind.EXTRA.getCode()));
    searchParameters.add(new StringClientParam("taskStatus")
        .matches()
        .values(CareHomeTaskStatus.DONE.getCode(), CareHomeTaskStatus.PLANNED.getCode()));
    List<CuraCareHomeTask> careHomeTasks = findCareHomeTasks(searchParameters, startDate, endDate);
    // Each acute search gets its own copy, because both append to the list they receive. Sharing
    // one list would carry the planned-search criteria into the done search.
    careHomeTasks.addAll(findAcutePlannedTasks(new ArrayList<>(searchCriteriaClone)));
    careHomeTasks.addAll(findAcuteDoneTasksInsideThePeriod(new ArrayList<>(searchCriteriaClone), startDate, endDate));

    // distinct() removes repeats across the merged lists as judged by CuraCareHomeTask.equals, and
    // keeps each task at its first position.
    return careHomeTasks.stream().distinct().collect(Collectors.toList());
  }

  /**
   * Copies the criteria so the caller's list stays unchanged. Example for a period of 08:00–16:00:
   * a task running 15:00–18:00 passes both checks (15:00 ≤ 16:00 and 18:00 ≥ 08:00), while a task
   * ending at 07:59 fails the second. Comparisons use second precision.
   */
  private List<CuraCareHomeTask> findCareHomeTasks(List<ICriterion<? extends IParam>> searchCriteriaForCareHomeTasks, Date startPeriod,
      Date endPeriod)
      throws ServiceException {
    List<ICriterion<? extends IParam>> criteria = new ArrayList<>(searchCriteriaForCareHomeTasks);
    criteria.add(new DateClientParam("actualStartDate").beforeOrEquals().second(endPeriod));
    criteria.add(new DateClientParam("actualEndDate").afterOrEquals().second(startPeriod));

    return fhirServiceWrapper.searchForType(CuraCareHomeTask.class, PARAMETERS_FOR_TASKS, criteria);
  }

  /**
   * Planned acute tasks are not limited to the period at all, so every open acute task matching
   * the caller's criteria is returned whatever range is asked for. Unlike findCareHomeTasks, this
   * method appends to the list it is given.
   */
  private List<CuraCareHomeTask> findAcutePlannedTasks(List<ICriterion<? extends IParam>> searchCriteriaForAcuteTasks)
      throws ServiceException {
    searchCriteriaForAcuteTasks.add(new StringClientParam("kind").matches().values(CareHomeTaskKind.ACUTE.getCode()));
    searchCriteriaForAcuteTasks
        .add(new StringClientParam("taskStatus").matches().values(CareHomeTaskStatus.PLANNED.getCode()));
    searchCriteriaForAcuteTasks.add(new DateClientParam("performedDate").isMissing(true));
    return fhirServiceWrapper.searchForType(CuraCareHomeTask.class, PARAMETERS_FOR_TASKS, searchCriteriaForAcuteTasks);
  }

  /**
   * Both bounds apply to actualEndDate. A done acute task therefore counts when it finished inside
   * the period, inclusive at both ends, even if it started before startPeriod.
   */
  private List<CuraCareHomeTask> findAcuteDoneTasksInsideThePeriod(List<ICriterion<? extends IParam>> searchCriteriaForAcuteTasks,
      Date startPeriod, Date endPeriod)
      throws ServiceException {
    searchCriteriaForAcuteTasks.add(new StringClientParam("kind").matches().values(CareHomeTaskKind.ACUTE.getCode()));
    searchCriteriaForAcuteTasks.add(new StringClientParam("taskStatus").matches().values(CareHomeTaskStatus.DONE.getCode()));
    searchCriteriaForAcuteTasks.add(new DateClientParam("actualEndDate").afterOrEquals().second(startPeriod));
    searchCriteriaForAcuteTasks.add(new DateClientParam("actualEndDate").beforeOrEquals().second(endPeriod));
    return fhirServiceWrapper.searchForType(CuraCareHomeTask.class, PARAMETERS_FOR_TASKS, searchCriteriaForAcuteTasks);
  }

  /**
   * Matches organizational tasks whose "for" value is any of the given organizations and that
   * overlap the period.
   */
  public List<CuraOrganizationalTask> getOrganizationalTasks(List<IdDt> organizationId, Date startPeriod, Date endPeriod)
      throws ServiceException {
    List<ICriterion<? extends IParam>> searchCriteria = new ArrayList<>();
    searchCriteria.add(new StringClientParam("for").matches().values(organizationId.stream().map(IdDt::getIdPart).collect(
        Collectors.toList())));

    return getOrganizationalTasks(startPeriod, endPeriod, searchCriteria);
  }

  /**
   * Same search as the organization variant, but filtered by the owning practitioner.
   */
  public List<CuraOrganizationalTask> getPractitionerOrganizationalTasks(FHIRId practitionerId, Date startPeriod, Date endPeriod)
      throws ServiceException {
    List<ICriterion<? extends IParam>> searchCriteria = new ArrayList<>();
    searchCriteria.add(new StringClientParam("owner").matches().values(practitionerId.getIdPart()));

    return getOrganizationalTasks(startPeriod, endPeriod, searchCriteria);
  }

  /**
   * Appends the overlap test to the given list itself, which is why both public callers build a
   * new list first.
   */
  private List<CuraOrganizationalTask> getOrganizationalTasks(Date startPeriod, Date endPeriod, List<ICriterion<? extends IParam>> searchCriteria)
      throws ServiceException {
    searchCriteria.add(new DateClientParam("startDate").beforeOrEquals().second(endPeriod));
    searchCriteria.add(new DateClientParam("endDate").afterOrEquals().second(startPeriod));
    return fhirServiceWrapper.searchForType(CuraOrganizationalTask.class, PARAMETERS_FOR_TASKS, searchCriteria);
  }

  public List<CuraPractitioner> getPractitionersByIds(List<String> practitionerIds) throws ServiceException {
    return fhirServiceWrapper.searchForType(CuraPractitioner.class, FhirWrapper.RES_ID.matches().values(practitionerIds));
  }

  /**
   * A plain read with no includes. getCitizen additionally pulls in the duty practitioners.
   */
  public CuraCitizen getCitizenById(FHIRId id) throws ServiceException {
    return fhirServiceWrapper.readWithId(CuraCitizen.class, id.getIdDt());
  }

  /**
   * Matches on the login organization only, with no filter on the active flag, unlike
   * getActivePractitionersByOrganizations.
   */
  public List<CuraPractitioner> getPractitionersByOrganizations(List<IdDt> organizationIds) throws ServiceException {
    return fhirServiceWrapper.searchForType(CuraPractitioner.class,
        new StringClientParam("loginOrganization").matches().values(organizationIds.stream().map(IdDt::getIdPart)
        .collect(Collectors.toList())));
  }

  /**
   * A practitioner counts as active when the active flag is absent or "true", so two searches are
   * run and concatenated. No resource can meet both conditions, so no duplicates are removed.
   * Practitioners with active set to false are left out.
   */
  public List<CuraPractitioner> getActivePractitionersByOrganizations(List<IdDt> organizationIds) throws ServiceException {
    List<CuraPractitioner> practitioners = fhirServiceWrapper.searchForType(CuraPractitioner.class,
        CuraPractitioner.LOGINORGANIZATION.hasAnyOfIds(FhirReferenceUtil.getTypeAndIds(organizationIds)),
        CuraPractitioner.ACTIVE.isMissing(true));

    practitioners.addAll(fhirServiceWrapper.searchForType(CuraPractitioner.class,
        CuraPractitioner.LOGINORGANIZATION.hasAnyOfIds(FhirReferenceUtil.getTypeAndIds(organizationIds)),
        CuraPractitioner.ACTIVE.exactly().code("true")));
    return practitioners;
  }

  /**
   * Finds non-obsolete slots of the given practitioners that overlap the period and belong either
   * to one of the given organizations or to no organization. Because criteria are ANDed, each case
   * needs its own search, and the results are concatenated.
   */
  public List<CuraDutyRosterSlot> getDutyRosterSlots(List<IdDt> practitionerIds, Date startDate, Date endDate, List<IdDt> organizationIds)
      throws ServiceException {
    List<CuraDutyRosterSlot> dutyRosterSlots = fhirServiceWrapper.searchForType(CuraDutyRosterSlot.class,
        CuraDutyRosterSlot.SUBJECT.hasAnyOfIds(FhirReferenceUtil.getTypeAndIds(practitionerIds)),
        CuraDutyRosterSlot.PERIOD_START.beforeOrEquals().second(endDate),
        CuraDutyRosterSlot.PERIOD_END.afterOrEquals().second(startDate),
        CuraDutyRosterSlot.OBSOLETE.exactly().code("false"),
        CuraDutyRosterSlot.ORGANIZATION.hasAnyOfIds(FhirReferenceUtil.getTypeAndIds(organizationIds)));

    dutyRosterSlots.addAll(fhirServiceWrapper.searchForType(CuraDutyRosterSlot.class,
        CuraDutyRosterSlot.SUBJECT.hasAnyOfIds(FhirReferenceUtil.getTypeAndIds(practitionerIds)),
        CuraDutyRosterSlot.PERIOD_START.beforeOrEquals().second(endDate),
        CuraDutyRosterSlot.PERIOD_END.afterOrEquals().second(startDate),
        CuraDutyRosterSlot.OBSOLETE.exactly().code("false"),
        CuraDutyRosterSlot.ORGANIZATION.isMissing(true)));

    return dutyRosterSlots;
  }

  /**
   * Finds citizens that a CitizenCareProvider reverse chain links to any of the given
   * organizations, where the care provider's deleted flag is false or absent. Each flag case is a
   * separate search, and both include the duty practitioners.
   */
  public List<CuraCitizen> getCitizensByCareProviderOrganizations(List<IdDt> careProviderOrganizationIds) throws ServiceException {

    List<ICriterion<?>> citizenSearchCriteria = new ArrayList<>();

    citizenSearchCriteria.add(ReverseChainParam.on("http://curafhir.dk/p/CitizenCareProvider",
            "subject").hasChainedProperty(CitizenCareProvider.ORGANIZATION.hasAnyOfIds(FhirReferenceUtil.getTypeAndIds(careProviderOrganizationIds))));
    citizenSearchCriteria.add(ReverseChainParam.on("http://curafhir.dk/p/CitizenCareProvider",
            "subject").hasChainedProperty(CitizenCareProvider.DELETED.exactly().code(Boolean.toString(false))));
    List<CuraCitizen> citizens = fhirServiceWrapper.searchForType(CuraCitizen.class, Collections.singletonList(CuraCitizen.INCLUDE_DUTYPRACTITIONERS),
            citizenSearchCriteria.toArray(new ICriterion[citizenSearchCriteria.size()]));

    // A new list is built because the second search replaces the deleted=false condition with
    // deleted-missing while keeping the organization condition.
    citizenSearchCriteria = new ArrayList<>();
    citizenSearchCriteria.add(ReverseChainParam.on("http://curafhir.dk/p/CitizenCareProvider",
            "subject").hasChainedProperty(CitizenCareProvider.ORGANIZATION.hasAnyOfIds(FhirReferenceUtil.getTypeAndIds(careProviderOrganizationIds))));
    citizenSearchCriteria.add(ReverseChainParam.on("http://curafhir.dk/p/CitizenCareProvider",
            "subject").hasChainedProperty(CitizenCareProvider.DELETED.isMissing(true)));
    List<CuraCitizen> citizensWithoutDeleted = fhirServiceWrapper.searchForType(CuraCitizen.class, Collections.singletonList(CuraCitizen.INCLUDE_DUTYPRACTITIONERS),
            citizenSearchCriteria.toArray(new ICriterion[citizenSearchCriteria.size()]));
    citizens.addAll(citizensWithoutDeleted);

    // A citizen can match both searches. When that happens, the copy from the deleted=false search
    // is the one kept, since it comes first.
    return removeDuplicatesByCitizenId(citizens);
  }

  /**
   * HashSet.add returns false for an id part already seen, so the filter drops later copies; for
   * example, ids A, B, A give A, B. The lambda holds state, so the stream has to stay sequential.
   */
  private List<CuraCitizen> removeDuplicatesByCitizenId(List<CuraCitizen> citizens) {
    Set<String> idSet = new HashSet<>();
    return citizens.stream().filter(curaCitizen -> idSet.add(curaCitizen.getId().getIdPart())).collect(
        Collectors.toList());
  }

  /**
   * Keys are each returned task's own getId(), not the requested ids. Collectors.toMap throws
   * IllegalStateException if two returned tasks have equal ids.
   */
  public Map<IdDt, CuraOrganizationalTask> getOrganizationalTaskMap(Set<IdDt> taskIds) throws ServiceException {
    Map<IdDt, CuraOrganizationalTask> result =
        fhirServiceWrapper.vReadWithIds(CuraOrganizationalTask.class, taskIds).stream().collect(Collectors
            .toMap(CuraOrganizationalTask::getId, x -> x));
    return result;
  }

  /**
   * Works like getOrganizationalTaskMap, including the rule on duplicate keys.
   */
  public Map<IdDt, CuraCareHomeTask> getCareHomeTaskMap(Set<IdDt> taskIds) throws ServiceException {
      Map<IdDt, CuraCareHomeTask> result =
              fhirServiceWrapper.vReadWithIds(CuraCareHomeTask.class, taskIds).stream().collect(Collectors
                      .toMap(CuraCareHomeTask::getId, x -> x));
      return result;
  }

  /**
   * Passes the whole list to the wrapper to be saved as one transaction bundle.
   */
  public void saveResourceBundleInTransaction(List<FhirWrapper> fhirWrapper) throws ServiceException {
    fhirServiceWrapper.saveResourceBundleInTransaction(fhirWrapper);

  }

    /**
     * Reads tasks by id using the same includes as the task searches.
     */
    public List<CuraCareHomeTask> getCareHomeTasksByIds(List<IdDt> taskIds) throws ServiceException {
        return fhirServiceWrapper.readWithIds(CuraCareHomeTask.class, taskIds, PARAMETERS_FOR_TASKS);
    }

    public List<CuraOrganizationalTask> getOrganizationalTasksByIds(List<IdDt> taskIds) throws ServiceException {
        return fhirServiceWrapper.readWithIds(CuraOrganizationalTask.class, taskIds, PARAMETERS_FOR_TASKS);
    }

    /**
     * With no actors, all searches are skipped and an immutable empty list is returned.
     */
    public List<CuraAppointment> getAppointments(List<FHIRId> actorIds, Date startDate, Date endDate) throws ServiceException {
        if(CollectionUtils.isEmpty(actorIds)){
            return Collections.emptyList();
        }
        // Three windows are searched, each limited to the given actors and statuses and carrying a
        // CountCriterion of 100. For a period of 10:00–12:00: 10:30–11:00 matches the first
        // window, 09:00–10:30 the second, and 11:30–13:00 the third. 09:00–10:00 matches none,
        // because the second window needs the end strictly after 10:00.
        List<CuraAppointment> appointments = new ArrayList<>();
        //Start after from and end before to
        appointments.addAll(fhirServiceWrapper.searchForType(CuraAppointment.class, Arrays.asList(
                CuraAppointment.INCLUDE_PARTICIPANT_ACTOR,
                CuraAppointment.INCLUDE_ORDER),
            CuraAppointment.Participant.ACTOR.hasAnyOfIds((FHIRId.getFHIRIdsAsString(actorIds))),
            CuraProcedure.STATUS.matches().values(getAppointmentStatuses()),
            CuraAppointment.START.afterOrEquals().second(startDate) ,
            CuraAppointment.END.beforeOrEquals().second(endDate),
                new CountCriterion(100)
        ));
        //Start date before from and end date after from;
        appointments.addAll(fhirServiceWrapper.searchForType(CuraAppointment.class, Arrays.asList(
                CuraAppointment.INCLUDE_PARTICIPANT_ACTOR,
                CuraAppointment.INCLUDE_ORDER),
            CuraAppointment.Participant.ACTOR.hasAnyOfIds((FHIRId.getFHIRIdsAsString(actorIds))),
            CuraProcedure.STATUS.matches().values(getAppointmentStatuses()),
            CuraAppointment.START.before().second(startDate) ,
            CuraAppointment.END.after().second(startDate),
                new CountCriterion(100)
        ));
        //Start date before to and end date after to
        appointments.addAll(fhirServiceWrapper.searchForType(CuraAppointment.class, Arrays.asList(
                CuraAppointment.INCLUDE_PARTICIPANT_ACTOR,
                CuraAppointment.INCLUDE_ORDER),
            CuraAppointment.Participant.ACTOR.hasAnyOfIds((FHIRId.getFHIRIdsAsString(actorIds))),
            CuraProcedure.STATUS.matches().values(getAppointmentStatuses()),
            CuraAppointment.START.before().second(endDate) ,
            CuraAppointment.END.after().second(endDate),
                new CountCriterion(100)
        ));
        // An appointment covering the whole period, such as 09:00–13:00 for 10:00–12:00, matches
        // both the second and third windows. distinct() drops the repeat as judged by
        // CuraAppointment.equals.
        return appointments.stream().distinct().collect(
            Collectors.toList());
    }

    /**
     * Returns an empty map without searching when there are no citizen ids. Otherwise every
     * requested citizen gets an entry, which stays empty if no contact with a false or absent
     * deleted flag is found.
     */
    public Map<IdDt, List<CitizenInternalContact>> getCitizenContacts(List<FHIRId> citizenIds) throws ServiceException {
        if (citizenIds.isEmpty()) {
            return new HashMap<>();
        }
        Map<IdDt, List<CitizenInternalContact>> contactMap = new HashMap<>();
        for (FHIRId citizenId : citizenIds) {
            contactMap.put(citizenId.getIdDt(), new ArrayList<>());
        }
        // The search uses ids without a version, while the map keys are each FHIRId's own IdDt.
        List<String> citizenIdsAsString = citizenIds.stream().map(FHIRId::toIdDtNoVersion).map(IdDt::toString).collect(Collectors.toList());
        List<CitizenInternalContact> citizenContacts = fhirServiceWrapper.searchForType(CitizenInternalContact.class,
            CitizenInternalContact.SUBJECT.hasAnyOfIds(citizenIdsAsString),
            CitizenInternalContact.DELETED.exactly().code(Boolean.toString(false)));
        citizenContacts.addAll(fhirServiceWrapper.searchForType(CitizenInternalContact.class,
            CitizenInternalContact.SUBJECT.hasAnyOfIds(citizenIdsAsString),
            CitizenInternalContact.DELETED.isMissing(true)));

        for (CitizenInternalContact contact : citizenContacts) {
            // A contact is kept only when its citizen id equals one of the map keys. Otherwise get
            // returns null and the contact is skipped, so no new key is added.
            List<CitizenInternalContact> contacts = contactMap.get(contact.getCitizen().getId());
            if (contacts != null) {
                contacts.add(contact);
            }

        }
        return contactMap;
    }

    /**
     * Saves the citizen, then reads it back with its duty practitioners, so the caller gets the
     * stored state rather than the instance passed in.
     */
    public CuraCitizen updateCitizen(CuraCitizen citizen) throws ServiceException {
        fhirServiceWrapper.saveResource(citizen);
        return getCitizen(citizen.getId());
    }

    public CuraCitizen getCitizen(IdDt citizenId) throws ServiceException {
        return fhirServiceWrapper.readWithId(CuraCitizen.class, citizenId, CuraCitizen.INCLUDE_DUTYPRACTITIONERS);
    }

    /**
     * Builds a new list of six status codes on each call. CANCELLED is not among them, so
     * getAppointments never returns cancelled appointments.
     */
    private List<String> getAppointmentStatuses(){
        List<String> statuses = new ArrayList<>();
        statuses.add(AppointmentStatusEnum.ARRIVED.getCode());
        statuses.add(AppointmentStatusEnum.BOOKED.getCode());
        statuses.add(AppointmentStatusEnum.FULFILLED.getCode());
        statuses.add(AppointmentStatusEnum.NO_SHOW.getCode());
        statuses.add(AppointmentStatusEnum.PENDING.getCode());
        statuses.add(AppointmentStatusEnum.PROPOSED.getCode());
        return statuses;
    }
}
