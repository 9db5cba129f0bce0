package com.privivio.cura.client.component.diagnosis.read;

import com.privivio.cura.client.core.domain.diagnosis.DiagnosisConditionModel;
import com.privivio.cura.client.core.domain.diagnosis.DiagnosisReasonModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Keeps all candidate reasons and the sorted, selected subset that is shown. The table starts
 * hidden.
 */
public class DiagnosisReasonsReadListViewModel {

  // Holds the complete model (used for adding diagnoses for the document)
  private List<DiagnosisReasonModel> diagnosisReasonModels;

  // Only holds the diagnoses for the document that should be visible/read in the client
  private ObservableArrayList<DiagnosisReasonItemReadonlyViewModel> diagnosisReasonItemViewModels;

  private VisibilityAndEnablementViewModel visibilityAndEnablementViewModel;

  private ResourceManager resourceManager;

  @Inject
  public DiagnosisReasonsReadListViewModel(ResourceManager resourceManager) {
    diagnosisReasonItemViewModels = new ObservableArrayList<>();
    diagnosisReasonModels = new ArrayList<>();
    visibilityAndEnablementViewModel = new VisibilityAndEnablementViewModel();
    visibilityAndEnablementViewModel.setGone();
    this.resourceManager = resourceManager;
  }

  /**
   * Sets the diagnoses that the user can chose from for a document.
   *
   * @param diagnoses the diagnoses to set
   */
  public void setDiagnosesForRead(List<DiagnosisReasonModel> diagnoses) {
    // Appends to the current list and does not replace it, so repeated calls can add duplicates.
    diagnosisReasonModels.addAll(diagnoses);
  }

  public ObservableItems<DiagnosisReasonItemReadonlyViewModel> getDiagnosisReasonItemViewModels() {
    return diagnosisReasonItemViewModels.getObservableItems();
  }

  /**
   * Returns the live list, not a copy, so callers' changes affect later appends.
   */
  public List<DiagnosisReasonModel> getDiagnosisReasonModels() {
    return diagnosisReasonModels;
  }

  public VisibilityAndEnablementViewModel getVisibilityAndEnablementViewModel() {
    return visibilityAndEnablementViewModel;
  }

  /**
   * Sets (replaces) all the possible diagnoses for the document, but does not set what the user has selected among them.
   *
   * @param diagnosisConditionModelList The list of possible diagnoses to set
   */
  public void setDiagnosisReasonModels(List<DiagnosisConditionModel> diagnosisConditionModelList) {
    // Builds new reason models that carry only the code and responsible party from each condition.
    // The list is then replaced, not merged.
    List<DiagnosisReasonModel> diagnosisReasonModelList = new ArrayList<>(diagnosisConditionModelList.size());
    for (DiagnosisConditionModel diagnosisConditionModel : diagnosisConditionModelList) {
      DiagnosisReasonModel diagnosisReasonModel = DiagnosisReasonModel.createDiagnosisReason();
      diagnosisReasonModel.setCode(diagnosisConditionModel.getCode());
      diagnosisReasonModel.setResponsible(diagnosisConditionModel.getResponsible());
      diagnosisReasonModelList.add(diagnosisReasonModel);
    }
    diagnosisReasonModels = diagnosisReasonModelList;
  }

  /**
   * Sets (replaces) what diagnoses the user has selected for the document.
   *
   * @param diagnoses The diagnoses that the user has selected for a document.
   */
  public void setSelectedDiagnosisReasons(List<DiagnosisReasonModel> diagnoses) {
    List<DiagnosisReasonItemReadonlyViewModel> viewModels = new ArrayList<>(diagnoses.size());
    for (DiagnosisReasonModel diagnosis : diagnoses) {
      viewModels.add(new DiagnosisReasonItemReadonlyViewModel(resourceManager, diagnosis));
    }

    // Sorted by date recorded before being shown, with undated reasons last.
    Collections.sort(viewModels);
    diagnosisReasonItemViewModels.replaceAll(viewModels);

    // An empty selection does not hide the table again, so it stays visible if it was shown
    // before.
    if (!viewModels.isEmpty()) {
      visibilityAndEnablementViewModel.setVisibleAndDisabled();
    }
  }
}
