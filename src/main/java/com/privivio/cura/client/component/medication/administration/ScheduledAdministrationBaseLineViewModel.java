/*
 * Holds the shared state of one line in a medication administration schedule: a caption label, the
 * dosage item models, the planned dosage dates and a show-more button, plus services for
 * subclasses to use. Subclasses fill the protected lists and the caption and supply the caption,
 * icon and icon-click actions. The getters return the live lists, not copies, so callers and
 * subclasses see the same contents.
 */
package com.privivio.cura.client.component.medication.administration;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medication.MedicationFormatter;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Abstract base class for a medication schedule line */
public abstract class ScheduledAdministrationBaseLineViewModel {
  /**
   * Created empty when the object is built; the lists are mutable but never replaced, so
   * subclasses add to them rather than reassign them.
   */
  protected final LabelWidgetViewModel captionLine = new LabelWidgetViewModel();
  protected final List<ScheduledMedicationAdministrationItemModel> dosageModels = new ArrayList<>();
  protected final List<Date> allPlannedDosages = new ArrayList<>();
  /**
   * Initialized before the constructor body runs, so getShowMoreCallback captures this while
   * dialogService is still unset; the lambda reads that field only when the button is clicked, and
   * by then the constructor has assigned it.
   */
  private final ButtonViewModel showMoreButtonViewModel =
      new ButtonViewModel(
          getShowMoreCallback(),
          new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
  protected final NavigationService navigationService;
  protected final ResourceManager resourceManager;
  protected final DialogService dialogService;
  protected final MedicationFormatter medicationFormatter;
  protected final MedicationOrderValueSetHelper medicationOrderValueSetHelper;
  protected final IdDt dispensePeriodId;
  /**
   * The passed Date reference is stored as is, so later changes to that Date object show through
   * getCurrentDate().
   */
  private final Date currentDate;

  /**
   * Stores its arguments without checks; a null dispensePeriodId or currentDate is kept as it is.
   */
  public ScheduledAdministrationBaseLineViewModel(
      NavigationService navigationService,
      ResourceManager resourceManager,
      DialogService dialogService,
      MedicationFormatter medicationFormatter,
      MedicationOrderValueSetHelper medicationOrderValueSetHelper,
      IdDt dispensePeriodId,
      Date currentDate) {
    this.navigationService = navigationService;
    this.resourceManager = resourceManager;
    this.dialogService = dialogService;
    this.medicationFormatter = medicationFormatter;
    this.medicationOrderValueSetHelper = medicationOrderValueSetHelper;
    this.dispensePeriodId = dispensePeriodId;
    this.currentDate = currentDate;
  }

  /**
   * Returns caption line - the label shown on the left side (with the details action)
   *
   * @see #getCaptionCellAction()
   */
  public LabelWidgetViewModel getCaptionLine() {
    return captionLine;
  }

  /**
   * Returns the internal list itself, so an addition made by a caller changes this line's dosages.
   */
  public List<ScheduledMedicationAdministrationItemModel> getDosageModels() {
    return dosageModels;
  }

  /**
   * Also returns the live list, not a copy.
   */
  public List<Date> getAllPlannedDosages() {
    return allPlannedDosages;
  }

  public ButtonViewModel getShowMoreAction() {
    return showMoreButtonViewModel;
  }

  public Date getCurrentDate() {
    return currentDate;
  }

  /**
   * Passes three fixed resource keys to DialogService, so the dialog's content comes from those
   * resources and never from this line's data.
   */
  private ButtonViewModelCallback getShowMoreCallback() {
    return () ->
        dialogService.showInformationWithResources(
            "medication_administration_show_more_info",
            "medication_administration_show_more_info_title",
            "ok_button");
  }

  /**
   * Implementing this abstract method should return the caption line detail action.
   */
  public abstract ButtonViewModel getCaptionCellAction();

  /**
   * Implementing this abstract method should return the action attached to icon.
   *
   * @return action
   */
  public abstract ButtonViewModel getIconAction();

  /**
   * Implementing this abstract method should return an optional action performed when clicking the
   * icon.
   */
  public abstract ButtonViewModel getIconClickHandler();
}
