/*
 * Presents an initiative sub-goal as a follow-up item by reading its description, follow-up date,
 * provider and citizen directly from the CuraInitiativeSubGoal, with no derived state. Unlike the
 * clinical-impression items, it sorts under MY_LIFE and uses the provider as the follow-up owner.
 * Opening it shows the sub-goal dialog for the record id and returns to the citizen context
 * afterwards.
 */
package com.privivio.cura.client.component.followup.itemmodel;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.followup.FollowupItemModel;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeSubGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;

/**
 * {@link FollowupItemModel} for {@link CuraInitiativeSubGoal} instances.
 */
public class InitiativeSubgoalFollowupItemViewModel implements FollowupItemModel {
  /**
   * This is the only state. It is set once in the constructor.
   */
  private CuraInitiativeSubGoal curaInitiativeSubGoal;

  public InitiativeSubgoalFollowupItemViewModel(CuraInitiativeSubGoal curaInitiativeSubGoal) {
    this.curaInitiativeSubGoal = curaInitiativeSubGoal;
  }

  @Override
  public FollowupItemType getFollowupType() {
    return FollowupItemType.INITIATIVE_SUBGOAL;
  }

  @Override
  public Date getFollowupDateValue() {
    return curaInitiativeSubGoal.getFollowupDate();
  }

  @Override
  public Citizen getCitizen() {
    return Citizen.wrap(curaInitiativeSubGoal.getCitizen().getResource(CuraCitizen.class));
  }

  @Override
  public String getFollowupDisplayNameValue() {
    // The sub-goal's free-text description is used as the display name as is.
    return curaInitiativeSubGoal.getDescription();
  }

  @Override
  public Reference<CuraOrganization> getFollowupOwner() {
    // The provider reference is returned as the follow-up owner.
    return curaInitiativeSubGoal.getProvider();
  }

  @Override
  public NavigationNameValue getNavigationNameValue() {
    return NavigationNameValue.SUBGOAL_DIALOG;
  }

  @Override
  public NavigationParameter getNavigationParameter() {
    // The citizen context is given to the constructor as the target after the dialog, instead of
    // being set afterwards through setNavigateToAfter.
    return new ReadOnlyNavigationParameter(curaInitiativeSubGoal.getId(), NavigationNameValue.CITIZEN_CONTEXT);
  }

  @Override
  public FollowupItemSortOrder getFollowupItemIconSortOrder() {
    // Uses MY_LIFE rather than CLINICAL_IMPRESSION, so sub-goals sort separately from the
    // assessment-based items.
    return FollowupItemSortOrder.MY_LIFE;
  }
}
