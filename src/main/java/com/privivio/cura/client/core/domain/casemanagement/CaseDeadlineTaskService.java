/*
 * Builds and closes deadline tasks for cases. It reads the deadline feature switch from settings.
 * It asks the task module to turn new cases into deadline task DTOs from templates and converts
 * those DTOs into CuraSimpleTask objects. It also finds a case's open deadline tasks and marks
 * them completed. None of the methods here save the tasks they return.
 */
package com.privivio.cura.client.core.domain.casemanagement;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.kotlin.basictypes.DateConversion;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.DeadlineTaskCreateDTO;
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.DeadlineTaskCreateSubjectDTO;
import com.privivio.cura.kotlin.modules.taskmodule.task.configuration.DeadlinesConfiguration;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CaseDeadlineTaskService {

  /**
   * Source of the deadline configuration read by isDeadlineTasksEnabled.
   */
  private final SettingServiceWrapper settingServiceWrapper;
  /**
   * Task module that turns case subjects into deadline task DTOs using templates.
   */
  private final ISimpleTaskServiceAPI simpleTaskService;
  /**
   * Used to search stored deadline tasks by type, subject and status.
   */
  private final FhirServiceWrapper fhirServiceWrapper;

  @Inject
  public CaseDeadlineTaskService(SettingServiceWrapper settingServiceWrapper,
      ISimpleTaskServiceAPI simpleTaskService,
      FhirServiceWrapper fhirServiceWrapper) {
    this.settingServiceWrapper = settingServiceWrapper;
    this.simpleTaskService = simpleTaskService;
    this.fhirServiceWrapper = fhirServiceWrapper;
  }

  /**
   * Reads DEADLINES_CONFIGURATION as a DeadlinesConfiguration and returns its enabled flag. A
   * configuration built with false is passed as the default argument.
   */
  public boolean isDeadlineTasksEnabled() throws ServiceException {
    return this.settingServiceWrapper
        .getSetting(SettingItem.DEADLINES_CONFIGURATION, DeadlinesConfiguration.class,
            new DeadlinesConfiguration(false)).isEnabled();
  }

  /**
   * Only cases whose reference is a new id are sent on. For three cases of which one is new, a
   * single subject DTO goes to the task module. The result has one task per DTO the module
   * returns, which need not match the number of cases.
   */
  public List<CuraSimpleTask> getDeadlineTasksForCases(List<CuraCase> cases)
      throws PlatformServiceException {
    // Null or empty input, and a list with no new cases, both give an immutable empty list without
    // calling the task module.
    if (cases == null || cases.isEmpty()) {
      return List.of();
    }
    List<CuraCase> newCases = cases.stream().filter(cc -> cc.getReference().isNewId())
        .collect(Collectors.toList());
    if (newCases.isEmpty()) {
      return List.of();
    }
    // Each subject carries the citizen id, case id, start date and first type code. A case with no
    // period start uses the current date instead.
    List<DeadlineTaskCreateSubjectDTO> subjects = newCases.stream()
        .map(cc -> new DeadlineTaskCreateSubjectDTO(
            KotlinHelper.convertToKotlinId(cc.getCitizen().getId()),
            KotlinHelper.convertToKotlinId(cc.getId()),
            DateConversion.Companion
                .convertToLocalDate(cc.getPeriod().getStart() != null ? cc.getPeriod().getStart()
                    : new Date()),
            cc.getType().getCodingFirstRep().getCode()))
        .collect(Collectors.toList());
    return simpleTaskService.initializeDeadlineTasksFromTemplates(subjects).stream()
        .map(this::initializeDeadlineTaskFromDTO).collect(Collectors.toList());
  }

  /**
   * Finds deadline tasks whose subject is the given case and whose status is in progress or ready,
   * then sets each one to completed. The status change happens on the returned objects only and is
   * not saved here.
   */
  public List<CuraSimpleTask> prepareDeadlineTasksForCaseToHandle(FHIRId caseId)
      throws ServiceException {
    return fhirServiceWrapper.searchForType(CuraSimpleTask.class, Collections.emptyList(), Arrays
        .asList(CuraSimpleTask.TYPE.matches().values(TaskType.DEADLINE.getCode()),
            CuraSimpleTask.SUBJECT.hasId(caseId.getIdDt()),
            CuraSimpleTask.STATUS.matches().values(Arrays.asList(TaskStatus.IN_PROGRESS.getCode(),
                TaskStatus.READY.getCode()))))
        .stream().map(task -> task.setStatus(TaskStatus.COMPLETED)).collect(Collectors.toList());
  }

  /**
   * Turns one template DTO into a ready deadline task. Each id from the DTO is wrapped in a FHIRId
   * to build the citizen, subject, requester and managing organization references.
   */
  private CuraSimpleTask initializeDeadlineTaskFromDTO(DeadlineTaskCreateDTO dto) {
    return new CuraSimpleTask()
        .setStatus(TaskStatus.READY)
        .setType(TaskType.DEADLINE)
        .setCitizen(new Reference<>(new FHIRId(dto.getCitizenId()).getIdDt()))
        .setSubject(new Reference<>(new FHIRId(dto.getSubject()).getIdDt()))
        .setDescription(dto.getDescription())
        .setDeadline(DateConversion.Companion.convertToDate(dto.getDeadline()))
        .setWarningOffset(dto.getWarningOffset())
        .setRequester(new Reference<>(new FHIRId(dto.getRequester()).getIdDt()))
        .setManagingOrganization(
            new Reference<>(new FHIRId(dto.getManagingOrganization()).getIdDt()));
  }
}
