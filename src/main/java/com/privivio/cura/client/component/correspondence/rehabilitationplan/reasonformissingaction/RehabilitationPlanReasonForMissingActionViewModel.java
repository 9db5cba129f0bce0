/*
 * Loads, edits and saves the coded reason a rehabilitation plan lacks an action. loadDataForEdit
 * fetches the reason value set and the current reason Coding for a plan id derived from the
 * navigation id. modelToViewModel fills the combobox from that value set and selects the matching
 * code, and viewModelToModel turns the selection back into a Coding that saveModel sends to the
 * plan service. The value set and plan id live in fields and travel through ExtraViewState, so
 * modelToViewModel and saveModel rely on loadDataForEdit or setExtraViewState having run first.
 */
package com.privivio.cura.client.component.correspondence.rehabilitationplan.reasonformissingaction;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ValueSetCodeDTOComboboxViewModel;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.basictypes.types.Uri;
import com.privivio.cura.kotlin.core.model.Coding;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.medcommodule.IRehabilitationPlanServiceAPI;
import com.privivio.cura.services.api.realvaluesets.ReasonForMissingAction;

import java.io.Serializable;
import java.util.Objects;
import java.util.Optional;

import javax.inject.Inject;

/**
 * View Model for fragment showing and handling reason for a task is missing from a rehabilitation plan.
 *
 */
public class RehabilitationPlanReasonForMissingActionViewModel extends DialogViewModel2<Coding> {

  private final ValueSetCodeDTOComboboxViewModel<ReasonForMissingAction> reasonForMissingActionComboboxViewModel = new ValueSetCodeDTOComboboxViewModel<>();
  /**
   * Set only by loadData or setExtraViewState; while it is null, modelToViewModel throws on its
   * first line.
   */
  private ValueSet<ReasonForMissingAction> reasonForMissingActionValueSet;
  private final IRehabilitationPlanServiceAPI rehabilitationPlanMappingService;
  private final ValueSetService valueSetService;
  /**
   * Derived from the navigation id in loadData and used as the target of both the read and the
   * save.
   */
  private Id rehabilitationPlanId;

  @Inject
  public RehabilitationPlanReasonForMissingActionViewModel(IRehabilitationPlanServiceAPI rehabilitationPlanMappingService, ValueSetService valueSetService) {
    this.rehabilitationPlanMappingService = rehabilitationPlanMappingService;
    this.valueSetService = valueSetService;
  }

  @Override
  protected void modelToViewModel(Coding model) {
    // The choices are always refilled from the value set, even when there is no current reason.
    reasonForMissingActionComboboxViewModel.setValuesetValues(reasonForMissingActionValueSet.getCodes());
    if (model != null) {
      // The match is on code alone, and the first match wins. If no value-set code equals the
      // stored code, setSelectedValue is not called and the combobox selection is left as it was.
      Optional<CodeDTO<ReasonForMissingAction>> selectedValue = reasonForMissingActionValueSet.getCodes().stream().filter(c -> c.getCode().equals(model.getCode())).findFirst();
      selectedValue.ifPresent(reasonForMissingActionComboboxViewModel::setSelectedValue);
    }
  }

  @Override
  protected Coding viewModelToModel(Coding model) {
    CodeDTO<ReasonForMissingAction> codeDTO = reasonForMissingActionComboboxViewModel.getSelectedValue();
    // With nothing selected the result is null, and any existing model is discarded rather than
    // changed.
    if (codeDTO == null) {
      return null;
    }
    // A new Coding gets a fixed code-system URI. An existing model keeps its own system, and only
    // its code and display are overwritten. For example, selecting code A with text B yields code
    // A and display B.
    if (model == null) {
      model = new Coding();
      model.setSystem(new Uri("http://fhir.kl.dk/term/CodeSystem/CareSocialCodes"));
    }
    model.setCode(codeDTO.getCode());
    model.setDisplay(codeDTO.getValue());
    return model;
  }

  @Override
  protected void saveModel(Coding model) throws ServiceException, PlatformServiceException {
    // Saves to the plan id stored when the data was loaded or restored, not to an id taken from
    // the model.
    rehabilitationPlanMappingService.updateRehabilitationPlanMappingReason(rehabilitationPlanId, model);
  }

  @Override
  protected boolean hasUnsavedChanges(Coding modelOrNull) {
    // Only codes are compared; display text and system are ignored. With both sides null the
    // result is false, and with the stored code A and selected code A it is also false. When
    // exactly one side is null, the result is true.
    if (modelOrNull == null && reasonForMissingActionComboboxViewModel.getSelectedValue() == null) {
      return false;
    } else if (modelOrNull != null && reasonForMissingActionComboboxViewModel.getSelectedValue() != null) {
      return !Objects.equals(modelOrNull.getCode(), reasonForMissingActionComboboxViewModel.getSelectedValue().getCode());
    } else {
      return true;
    }
  }

  @Override
  protected Coding loadDataForEdit(EditNavigationParameter navigationParameter) throws ServiceException, PlatformServiceException {
    return loadData(navigationParameter.getId());
  }

  /**
   * The value set is fetched before the reason, so it is already in place when modelToViewModel
   * later runs on the returned Coding.
   */
  private Coding loadData(IdDt communicationId) throws ServiceException, PlatformServiceException {
    reasonForMissingActionValueSet = valueSetService.getValueSetByDefinition(ReasonForMissingAction.class);
    // Converts the navigation IdDt into the Id type the plan service expects, by way of FHIRId.
    rehabilitationPlanId = new FHIRId(communicationId).toId();
    return rehabilitationPlanMappingService.getRehabilitationPlanMappingReason(rehabilitationPlanId);
  }

  @Override
  protected void setExtraViewState(Serializable extraViewState) {
    // The cast throws a ClassCastException if any other Serializable is passed in.
    ExtraViewState _extraViewState = (ExtraViewState) extraViewState;
    reasonForMissingActionValueSet = _extraViewState.reasonForMissingActionValueSet;
    rehabilitationPlanId = _extraViewState.rehabilitationPlanId;
  }

  @Override
  protected Serializable getExtraViewState() {
    return new ExtraViewState(reasonForMissingActionValueSet, rehabilitationPlanId);
  }

  public ValueSetCodeDTOComboboxViewModel<ReasonForMissingAction> getReasonForMissingActionComboboxViewModel() {
    return reasonForMissingActionComboboxViewModel;
  }

  /**
   * Holds the two pieces of state that loadData sets and modelToViewModel and saveModel read, so
   * they can be restored along with the saved view state.
   */
  static class ExtraViewState implements Serializable {
    ValueSet<ReasonForMissingAction> reasonForMissingActionValueSet;
    Id rehabilitationPlanId;

    ExtraViewState(ValueSet<ReasonForMissingAction> reasonForMissingActionValueSet, Id rehabilitationPlanId) {
      this.reasonForMissingActionValueSet = reasonForMissingActionValueSet;
      this.rehabilitationPlanId = rehabilitationPlanId;
    }
  }
}
