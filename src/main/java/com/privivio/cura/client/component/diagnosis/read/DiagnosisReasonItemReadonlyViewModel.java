package com.privivio.cura.client.component.diagnosis.read;

import com.privivio.cura.client.core.domain.diagnosis.DiagnosisReasonModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * View model for displaying a diagnosis reason.
 * <p/>
 * Implements Comparable to be able to sort and display the reasons in order.
 */
public class DiagnosisReasonItemReadonlyViewModel implements Comparable<DiagnosisReasonItemReadonlyViewModel> {

  /**
   * Kept for the item but not read by any code in this class.
   */
  protected final ResourceManager resourceManager;
  protected final LabelWidgetViewModel diagnosisViewModel = new LabelWidgetViewModel();
  protected final LabelWidgetViewModel responsibleViewModel = new LabelWidgetViewModel();
  protected final DiagnosisReasonModel diagnosisReasonModel;

  /**
   * view model constructor that is supplied with resource manager and a diagnosis reason model
   *
   * @param resourceManager - the resource manager
   * @param diagnosisReasonModel - the diagnosis reason model
   */
  public DiagnosisReasonItemReadonlyViewModel(ResourceManager resourceManager, DiagnosisReasonModel diagnosisReasonModel) {
    this.resourceManager = resourceManager;
    this.diagnosisReasonModel = diagnosisReasonModel;

    // Copied once at construction, so later changes to the model's code or responsible party do
    // not reach these labels.
    diagnosisViewModel.setValue(diagnosisReasonModel.getCode().getText());
    responsibleViewModel.setValue(diagnosisReasonModel.getResponsible());
  }
  
  public DiagnosisReasonModel getModel() {
    return diagnosisReasonModel;
  }

  public LabelWidgetViewModel getDiagnosisViewModel() {
    return diagnosisViewModel;
  }

  public LabelWidgetViewModel getResponsibleViewModel() {
    return responsibleViewModel;
  }

  /**
   * Wraps a list of diagnosis reason models in a list of item view models.
   *
   * @param resourceManager to include in each view model.
   * @param diagnoseReasonModels the diagnosis reason models to wrap.
   * @return a new list of view models based on the supplied models
   */
  public static List<DiagnosisReasonItemReadonlyViewModel> wrapEach(ResourceManager resourceManager, List<DiagnosisReasonModel> diagnoseReasonModels) {
    // Keeps the input order. A null list throws and an empty list gives an empty result.
    List<DiagnosisReasonItemReadonlyViewModel> viewModels = new ArrayList<>(diagnoseReasonModels.size());
    for (DiagnosisReasonModel diagnosisReasonModel : diagnoseReasonModels) {
      viewModels.add(new DiagnosisReasonItemReadonlyViewModel(resourceManager, diagnosisReasonModel));
    }
    return viewModels;
  }

  /**
   * Unwraps the domain models from the item view models supplied
   *
   * @param viewModels - the item view models to unwrap
   * @return a list containing all the diagnosis reason models that was encapsulated in the supplied view models
   */
  public static List<DiagnosisReasonModel> unwrapEach(List<DiagnosisReasonItemReadonlyViewModel> viewModels) {
    // Result order follows the view model list, which may have been sorted by date.
    List<DiagnosisReasonModel> diagnosisReasonModels = new ArrayList<>(viewModels.size());
    for (DiagnosisReasonItemReadonlyViewModel viewModel : viewModels) {
      diagnosisReasonModels.add(viewModel.getModel());
    }
    return diagnosisReasonModels;
  }

  /**
   * Orders by date recorded, oldest first, with undated reasons after all dated ones. Two undated
   * reasons compare equal, and a stable sort keeps their input order.
   */
  @Override
  public int compareTo(DiagnosisReasonItemReadonlyViewModel another) {
    Date myDate = getModel().getDateRecorded();
    Date anotherDate = another.getModel().getDateRecorded();
    if (myDate == null && anotherDate == null) {
      return 0;
    } else if (myDate == null) {
      return 1;
    } else if (anotherDate == null) {
      return -1;
    } else {
      return myDate.compareTo(anotherDate);
    }
  }
}
