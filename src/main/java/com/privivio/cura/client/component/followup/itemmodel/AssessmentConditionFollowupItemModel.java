/*
 * Adapts one AssessmentConditionFollowup to the FollowupItemModel interface so it can be listed as
 * a follow-up item. The follow-up date and owner come from the wrapped resource's follow-up part,
 * and the citizen is wrapped from its reference. The runtime subtype of the wrapped condition
 * (training, preventive, functioning or health) decides the item type, the edit dialog and the
 * functional-area label. Three parallel instanceof chains make these choices, so a new subtype
 * needs a branch in each. The ResourceManager is used only to look up that label.
 */
package com.privivio.cura.client.component.followup.itemmodel;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.followup.FollowupItemModel;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingCondition;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionFollowup;

import java.util.Date;

/**
 * {@link FollowupItemModel} for {@link AssessmentConditionFollowup}s.
 */
public class AssessmentConditionFollowupItemModel implements FollowupItemModel {
  /**
   * Every method reads from this object, and its runtime class selects the branch in each of the
   * three instanceof chains.
   */
  private final AssessmentConditionFollowup assessmentConditionFollowup;
  /**
   * Only getFunctionalAreaDisplay uses this, to turn a fixed key into the label text.
   */
  private final ResourceManager resourceManager;

  public AssessmentConditionFollowupItemModel(AssessmentConditionFollowup assessmentConditionFollowup,
                                              ResourceManager resourceManager) {
    this.assessmentConditionFollowup = assessmentConditionFollowup;
    this.resourceManager = resourceManager;
  }

  @Override
  public FollowupItemType getFollowupType() {
    // The subtypes are tested in the order training, preventive, functioning, health, the same
    // order as in the other two chains, so an object matching more than one subtype gets
    // consistent answers. An object matching none makes the call throw IllegalArgumentException
    // rather than return null.
    if (assessmentConditionFollowup instanceof FSIIITrainingCondition) {
      return FollowupItemType.FSIII_TRAINING_CONDITION;
    } else if (assessmentConditionFollowup instanceof FSIIIPreventiveCondition) {
      return FollowupItemType.FSIII_PREVENTIVE_CONDITION;
    } else if (assessmentConditionFollowup instanceof FSIIIFunctioningCondition) {
      return FollowupItemType.FSIII_FUNCTIONING_CONDITION;
    } else if (assessmentConditionFollowup instanceof FSIIIHealthCondition) {
      return FollowupItemType.FSIII_HEALTH_CONDITION;
    }
    throw new IllegalArgumentException("Unknown AssessmentConditionFollowup type, was: " + assessmentConditionFollowup.getClass());
  }

  @Override
  public String getFollowupDisplayNameValue() {
    // Builds "code (area - functional area)" from the first coding of the code only. For example,
    // a training condition whose code display is "Walking" and whose area display is "Mobility"
    // gives "Walking (Mobility - ", then the training label from getFunctionalAreaDisplay, then
    // ")".
    return assessmentConditionFollowup.getCode().getCodingFirstRep().getDisplay()
      + " (" + assessmentConditionFollowup.getArea().getDisplay()  + " - "
      + getFunctionalAreaDisplay() + ')';
  }

  @Override
  public Date getFollowupDateValue() {
    // Both the date and the owner are read through getFollowUp(), not from the condition itself.
    return assessmentConditionFollowup.getFollowUp().getFollowupDate();
  }

  @Override
  public Citizen getCitizen() {
    // Resolves the citizen reference as a CuraCitizen and wraps it in the client Citizen type.
    return Citizen.wrap(assessmentConditionFollowup.getCitizen().getResource(CuraCitizen.class));
  }

  @Override
  public Reference<CuraOrganization> getFollowupOwner() {
    return assessmentConditionFollowup.getFollowUp().getResponsibleFollowupOrganization();
  }

  @Override
  public NavigationNameValue getNavigationNameValue() {
    // This chain follows the same subtype order as getFollowupType and maps each subtype to its
    // own edit dialog. An unknown subtype makes the call throw.
    if (assessmentConditionFollowup instanceof FSIIITrainingCondition) {
      return NavigationNameValue.FSIII_TRAINING_CONDITIONS_EDIT_DIALOG;
    } else if (assessmentConditionFollowup instanceof FSIIIPreventiveCondition) {
      return NavigationNameValue.FSIII_PREVENTIVE_CONDITIONS_EDIT_DIALOG;
    } else if (assessmentConditionFollowup instanceof FSIIIFunctioningCondition) {
      return NavigationNameValue.FSIII_FUNCTIONING_CONDITIONS_EDIT_DIALOG;
    } else if (assessmentConditionFollowup instanceof FSIIIHealthCondition) {
      return NavigationNameValue.FSIII_HEALTH_CONDITIONS_EDIT_DIALOG;
    }
    throw new IllegalArgumentException("Unknown AssessmentConditionFollowup type, was: " + assessmentConditionFollowup.getClass());
  }

  @Override
  public NavigationParameter getNavigationParameter() {
    // The dialog receives only the record id. The navigate-to-after target is then set to the
    // citizen context.
    ReadOnlyNavigationParameter navigationParameter = new ReadOnlyNavigationParameter(assessmentConditionFollowup.getId());
    navigationParameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT));
    return navigationParameter;
  }

  @Override
  public FollowupItemSortOrder getFollowupItemIconSortOrder() {
    // Shares the CLINICAL_IMPRESSION sort order with the health and functioning item models in
    // this package.
    return FollowupItemSortOrder.CLINICAL_IMPRESSION;
  }

  /**
   * Supplies the label in the parentheses of getFollowupDisplayNameValue by looking up one fixed
   * resource key per subtype. Because that method calls this one, an unknown subtype makes the
   * display name throw as well.
   */
  private String getFunctionalAreaDisplay() {
    if (assessmentConditionFollowup instanceof FSIIITrainingCondition) {
      return resourceManager.getResource("assessment_conditions_functional_area_training");
    } else if (assessmentConditionFollowup instanceof FSIIIPreventiveCondition) {
      return resourceManager.getResource("assessment_conditions_functional_area_preventive");
    } else if (assessmentConditionFollowup instanceof FSIIIFunctioningCondition) {
      return resourceManager.getResource("assessment_conditions_functional_area_functioning");
    } else if (assessmentConditionFollowup instanceof FSIIIHealthCondition) {
      return resourceManager.getResource("assessment_conditions_functional_area_health");
    }
    throw new IllegalArgumentException("Unknown AssessmentConditionFollowup type, was: " + assessmentConditionFollowup.getClass());
  }
}
