/*
 * Presents a health goal as a follow-up item, using the health condition it addresses for the
 * display text and for the edit screen's data. The constructor resolves that condition once, only
 * when the goal's addresses reference holds a resource. From it, the constructor derives the
 * value-set entry and that entry's problem area. Otherwise all three fields stay null and the
 * display name is empty. The date, owner and citizen come straight from the goal. On navigation, a
 * HealthConditionModel is built, written into an in-memory storage owned by this instance, and
 * only the returned pointer is passed on.
 */
package com.privivio.cura.client.component.followup.itemmodel;

import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthConditionReadonlyNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionListItemViewModel;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.followup.FollowupItemModel;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.domain.healthconditions.HealthConditionModel;
import com.privivio.cura.client.core.domain.healthconditions.HealthConditionToProblemAreaMap;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemArea;
import com.privivio.cura.client.core.filesystem.MemoryBasedByteStorage;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.util.Date;

/**
 * {@link FollowupItemModel} for {@link CuraHealthGoal}s.
 */
public class HealthFollowupItemModel implements FollowupItemModel {
  /**
   * This storage is created per instance in the constructor and is written to by
   * getNavigationParameter.
   */
  private final ViewModelStorage viewModelStorage;
  /**
   * The fragment key is the list-item view model's class name, so every store from this instance
   * uses the same key.
   */
  private static final String FRAGMENT_KEY_LIST_ITEM = HealthConditionListItemViewModel.class.getName();
  private CuraHealthGoal healthGoal;
  /**
   * The resolved condition resource is kept for building the HealthConditionModel in
   * getNavigationParameter. It stays null when the goal addresses no resource.
   */
  private CuraHealthCondition curaHealthCondition;
  private HealthConditionValueSet healthCondition;
  private HealthProblemArea problemArea;

  public HealthFollowupItemModel(CuraHealthGoal healthGoal) {
    this.healthGoal = healthGoal;
    this.viewModelStorage = new MemoryBasedByteStorage();

    // The three derived fields are set together, in dependency order: the resource first, then its
    // value-set entry, then the problem area for that entry.
    if (healthGoal.getAddresses().getResource() != null) {
      curaHealthCondition = healthGoal.getAddresses().getResource(CuraHealthCondition.class);
      this.healthCondition = HealthConditionValueSet.getFromHealthCondition(curaHealthCondition);
      this.problemArea = HealthConditionToProblemAreaMap.getAreaForCondition(healthCondition);
    }
  }

  @Override
  public FollowupItemType getFollowupType() {
    return FollowupItemType.HEALTH_CONDITION;
  }

  @Override
  public String getFollowupDisplayNameValue() {
    if (healthCondition != null) {
      // Produces the condition text followed by the problem area in parentheses. For example, a
      // condition text "Pain" with the area text "Senses" gives "Pain (Senses)". Both texts come
      // from the locale-specific getters.
      return healthCondition.getConditionForLocale() + " (" + problemArea.getProblemAreaForLocale() + ')';
    }

    // Returns an empty string, not null, when no condition was resolved.
    return "";
  }

  @Override
  public Reference<CuraOrganization> getFollowupOwner() {
    return healthGoal.getResponsibleFollowupOrganization();
  }

  @Override
  public Date getFollowupDateValue() {
    return healthGoal.getFollowupDate();
  }

  @Override
  public Citizen getCitizen() {
    return Citizen.wrap(healthGoal.getCitizen().getResource(CuraCitizen.class));
  }

  @Override
  public NavigationNameValue getNavigationNameValue() {
    return NavigationNameValue.EDIT_HEALTH_CONDITION;
  }

  @Override
  public NavigationParameter getNavigationParameter() {
    // The model is rebuilt on every call from the condition and the goal, with the last two
    // constructor arguments set to null.
    HealthConditionModel healthConditionModel = new HealthConditionModel(curaHealthCondition, healthGoal, null, null);
    // The model is stored under the fixed fragment key, and the returned pointer is all that the
    // navigation parameter carries.
    StoragePointer storagePointer = viewModelStorage.storeWithFragmentOverwrite(FRAGMENT_KEY_LIST_ITEM, healthConditionModel);
    HealthConditionReadonlyNavigationParameter navigationParameter = new HealthConditionReadonlyNavigationParameter(storagePointer);

    // After the edit screen, navigation returns to the citizen context.
    navigationParameter.setNavigateToAfter(NavigationNameValue.CITIZEN_CONTEXT);
    return navigationParameter;
  }

  @Override
  public FollowupItemSortOrder getFollowupItemIconSortOrder() {
    return FollowupItemSortOrder.CLINICAL_IMPRESSION;
  }
}
