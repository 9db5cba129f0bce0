/*
 * Reads and saves discharge summaries, which are stored as
 * CuraDischargeSummaryCommunicationRequest resources and handed to callers as
 * DischargeSummaryModel objects. New summaries are saved through FhirServiceWrapper as one
 * transaction bundle. A correction builds a copy model, links the original to it through the
 * original's next reference, and passes both to TaskService. Lookups by request detail skip
 * summaries that already have a next reference, so they return the latest summary in a correction
 * chain, while findNextById and findPreviousByNextReference walk that chain in each direction.
 * Most reads share one include list, so the recipient, copy, sender and practitioner sender arrive
 * together with the summary.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.DischargeSummaryModel;
import com.privivio.cura.services.api.resources.wrapper.CuraDischargeSummaryCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class DischargeSummaryService {
  private final FhirServiceWrapper fhirServiceWrapper;
  private final TaskService taskService;

  @Inject
  public DischargeSummaryService(
      FhirServiceWrapper fhirServiceWrapper, TaskService taskService) {
    this.fhirServiceWrapper = fhirServiceWrapper;
    this.taskService = taskService;
  }

  /**
   * @param currentDischargeSummaryModel the changed version of the original model
   */
  public void saveDischargeSummaryCorrection(
      DischargeSummaryModel currentDischargeSummaryModel,
      DischargeSummaryModel orginalDischargeSummaryModel,
      Reference<CuraPractitioner> signedByPractitioner,
      Reference<CuraOrganization> sender)
      throws ServiceException {
    // The copy is built from the edited model together with the signing practitioner and sender;
    // nothing is saved directly in this method.
    DischargeSummaryModel dischargeSummaryModel = DischargeSummaryModel.createModelForCopy(currentDischargeSummaryModel,
        signedByPractitioner,
        sender);

    // Pointing the original at the copy marks it superseded: findByCommunications excludes
    // summaries that carry this reference, so once this state is stored the original no longer
    // matches those lookups.
    orginalDischargeSummaryModel.setNextReference(dischargeSummaryModel.getReference());
    // The new copy goes in as the primary resource and the modified original as an additional
    // resource; storing both is left to TaskService.
    taskService.handleTasksForResourceWithAdditionalResources(dischargeSummaryModel.getResourceWrapper(),
        orginalDischargeSummaryModel.getResourceWrapper());
  }

  public void saveNewDischargeSummary(DischargeSummaryModel dischargeSummaryModel) throws ServiceException {
    // A new summary is set to PLANNED whatever status the model held before;
    // markDischargeSummaryAsHandled is what later moves a summary to COMPLETED.
    dischargeSummaryModel.setStatus(CommunicationRequestStatusEnum.PLANNED);
    fhirServiceWrapper.saveResourceBundleInTransaction(dischargeSummaryModel.getResourceWrapper());
  }

  public DischargeSummaryModel readWithId(IdDt dischargeSummaryId) throws ServiceException {
    CuraDischargeSummaryCommunicationRequest discharge = fhirServiceWrapper.readWithId(
        CuraDischargeSummaryCommunicationRequest.class,
        dischargeSummaryId,
        getIncludesForEditDialog());
    // A missing resource is reported as IllegalArgumentException instead of being returned as
    // null, so callers never receive a null model from this method.
    if (discharge == null) {
      throw new IllegalArgumentException("Did not find discharge summary for " + dischargeSummaryId);
    }
    return DischargeSummaryModel.createModelForExisting(discharge);
  }

  public DischargeSummaryModel findByCommunication(IdDt dischargeSummaryId) throws ServiceException {
    // Delegates to the batch lookup with a single id. The map is keyed by each summary's request
    // detail id part, so the result is fetched with dischargeSummaryId.getIdPart() and is null
    // when no current summary references this request.
    HashMap<String, DischargeSummaryModel> result = findByCommunications(
        Collections.singletonList(FHIRResourceHelper.getIdAsString(dischargeSummaryId)),
        getIncludesForEditDialog());
    return result.get(dischargeSummaryId.getIdPart());
  }

  public HashMap<String, DischargeSummaryModel> findByCommunications(
      List<String> requests,
      List<Include> includes) throws ServiceException {
    // Matches summaries whose request detail is any of the given ids and that have no next
    // reference, meaning the latest version in each correction chain.
    List<CuraDischargeSummaryCommunicationRequest> summaries = fhirServiceWrapper.searchForType(
        CuraDischargeSummaryCommunicationRequest.class,
        includes,
        CuraDischargeSummaryCommunicationRequest.REQUESTDETAIL.hasAnyOfIds(requests),
        CuraDischargeSummaryCommunicationRequest.NEXTCOMMUNICATIONMESSAGEREFERENCE.isMissing(true));
    // Keyed by request detail id part; if two summaries point at the same request, the one later
    // in search order replaces the earlier one.
    HashMap<String, DischargeSummaryModel> result = new HashMap<>(summaries.size());
    for (CuraDischargeSummaryCommunicationRequest summary: summaries) {
      result.put(summary.getRequestDetail().getId().getIdPart(), DischargeSummaryModel.createModelForExisting(summary));
    }
    return result;
  }

  public DischargeSummaryModel findNextById(Reference<CuraDischargeSummaryCommunicationRequest> dischargeSummaryId) throws ServiceException {

    List<CuraDischargeSummaryCommunicationRequest> discharges = fhirServiceWrapper.searchForType(
        CuraDischargeSummaryCommunicationRequest.class,
        getIncludesForEditDialog(),
        CuraDischargeSummaryCommunicationRequest.RES_ID.matches().value(dischargeSummaryId.getId().getIdPart()));
    // The search is by resource id, so exactly one match is required; zero or several matches end
    // in IllegalStateException.
    if (discharges.size() != 1) {
      throw new IllegalStateException("Did not expect to find " + discharges.size() + " next discharge summaries for " + dischargeSummaryId.getId());
    }
    return DischargeSummaryModel.createModelForExisting(discharges.get(0));
  }

  public DischargeSummaryModel findPreviousByNextReference(Reference<CuraDischargeSummaryCommunicationRequest> dischargeSummaryId) throws ServiceException {
    // Finds the summary whose next reference points at the given id, i.e. the one this summary
    // replaced; anything other than one match throws.
    List<CuraDischargeSummaryCommunicationRequest> discharges = fhirServiceWrapper.searchForType(
        CuraDischargeSummaryCommunicationRequest.class,
        getIncludesForEditDialog(),
        CuraDischargeSummaryCommunicationRequest.NEXTCOMMUNICATIONMESSAGEREFERENCE.hasId(dischargeSummaryId.getId()));
    if (discharges.size() != 1) {
      throw new IllegalStateException("Did not expect to find " + discharges.size() + " previous discharge summaries for " + dischargeSummaryId.getId());
    }
    return DischargeSummaryModel.createModelForExisting(discharges.get(0));
  }

  /**
   * Arrays.asList returns a fixed-size list, so callers cannot add further includes to it.
   */
  private List<Include> getIncludesForEditDialog() {
    return Arrays.asList(CuraDischargeSummaryCommunicationRequest.INCLUDE_RECIPIENT,
        CuraDischargeSummaryCommunicationRequest.INCLUDE_COMMUNICATIONMESSAGECOPY,
        CuraDischargeSummaryCommunicationRequest.INCLUDE_PRACTITIONERSENDER,
        CuraDischargeSummaryCommunicationRequest.INCLUDE_SENDER);
  }

  /**
   * Only changes the status on the given resource object; nothing is saved here, so the caller
   * must store the resource for the change to persist.
   */
  public static void markDischargeSummaryAsHandled(CuraDischargeSummaryCommunicationRequest discharge) throws ServiceException {
    discharge.setStatus(CommunicationRequestStatusEnum.COMPLETED);
  }
}
