/*
 * Represents one practitioner assigned to one citizen in the duty distribution screen. It builds a
 * display label from the practitioner's name plus a competence suffix and owns a trash-can button.
 * Clicking the button opens a confirmation dialog. The positive answer removes the practitioner
 * from the parent citizen view model only. The extra action removes the practitioner, by
 * reference, from every shown citizen through the root overview view model. The root may be null;
 * then the competence lookup is null and the extra action throws.
 */
package com.privivio.cura.client.component.dutydistribution;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.CompetenceLookup;
import com.privivio.cura.client.core.service.fhir.CompetenceLevelHelper;
import com.privivio.cura.client.core.service.fhir.model.dutydistribution.DutyDistributionResponsiblePractitioner;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.Objects;

/** This view model represents one practitioner responsible for a single citizen. */
public class DutyDistributionResponsibleViewModel {

  /**
   * Initialized before the constructor body runs. This works because the inner callback reads the
   * outer fields only when clicked, and by then the constructor has finished.
   */
  private final ButtonViewModel trashCanButtonViewModel = new ButtonViewModel(new RemoveResponsibleCallback());

  private final DialogService dialogService;

  private final ResourceManager resourceManager;

  private final DutyDistributionResponsiblePractitioner responsible;

  private final DutyDistributionCitizenViewModel parentViewModel;

  /**
   * This reference makes it possible to show a button in the context of more than one citizen.
   */
  private final DutyDistributionOverviewViewModel rootViewModel;

  private final LabelWidgetViewModel practitionerNameAndCompetenceStringModel;

  public DutyDistributionResponsibleViewModel(
      DialogService dialogService,
      ResourceManager resourceManager,
      DutyDistributionResponsiblePractitioner responsible,
      DutyDistributionCitizenViewModel parentViewModel,
      DutyDistributionOverviewViewModel rootViewModel) {
    this.dialogService = dialogService;
    this.resourceManager = resourceManager;
    this.responsible = responsible;
    this.parentViewModel = parentViewModel;
    this.rootViewModel = rootViewModel;

    // Computed once here, so later changes to the practitioner's roles or to the root's competence
    // lookup do not update the label. With a null root, the helper receives a null lookup.
    String competenceStringPostfix =
        CompetenceLevelHelper.getCompetenceDisplayPostfix(
            responsible.getPractitionerRoles(), getCompetenceLookup(), resourceManager);
    this.practitionerNameAndCompetenceStringModel =
        new LabelWidgetViewModel(responsible.getName() + competenceStringPostfix);
  }

  public LabelWidgetViewModel getPractitionerNameAndCompetenceStringModel() {
    return practitionerNameAndCompetenceStringModel;
  }

  public DutyDistributionResponsiblePractitioner getResponsible() {
    return responsible;
  }

  public ButtonViewModel getTrashCanButtonViewModel() {
    return trashCanButtonViewModel;
  }

  private CompetenceLookup getCompetenceLookup() {
    if (this.rootViewModel == null) {
      return null;
    } else {
      return this.rootViewModel.getCompetenceLookup();
    }
  }

  private class RemoveResponsibleCallback implements ButtonViewModelCallback {

    @Override
    public void onClick() {
      // The message is resolved with the label's value, so the practitioner name shown in the
      // dialog includes the competence suffix. The other string arguments are passed as they are,
      // not run through the resource manager.
      dialogService.showConfirmation(
          resourceManager.getResource(
              "duty_distribution_responsible_trashcan_dialog_message",
              // Practitioner name:
              practitionerNameAndCompetenceStringModel.getValue(),
              // Citizen name:
              parentViewModel.getCitizenName()),
          "duty_distribution_remove_responsible",
          "yes",
          "no",
          // The extra action:
          "duty_distribution_responsible_trashcan_remove_practitioner_for_all_shown_citizens",
          new PositiveAction() {

            @Override
            public void execute() {
              parentViewModel.removeResponsible(DutyDistributionResponsibleViewModel.this);
            }
          },
          // The extra action:
          new RemoveResponsibleForAllShownCitizensAction());
    }
  }

  private class RemoveResponsibleForAllShownCitizensAction implements SimpleAction {

    @Override
    public void execute() {
      // Cross-citizen removal needs the overview. A null root therefore throws
      // NullPointerException here, when the user picks the extra action, not when the view model
      // is built.
      Objects.requireNonNull(
          rootViewModel, "A root view model is needed for cross-citizen actions.");
      // Passes the practitioner's reference rather than this view model, so the root gets an
      // identifier that is not tied to this one citizen's entry.
      rootViewModel.removeResponsibleForAllShownCitizens(getResponsible().getReference());
    }
  }
}
