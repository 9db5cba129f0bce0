/*
 * Presents a functioning goal as a follow-up item, using the condition it addresses for the
 * display name and for the edit screen's data. The constructor resolves that condition once, only
 * when the goal's addresses reference holds a resource, and wraps it in a
 * FunctioningConditionModel. Otherwise conditionModel stays null and the display name is empty.
 * The date, owner and citizen are read straight from the goal. On navigation, the condition model
 * is written into an in-memory storage owned by this instance, and only the returned pointer is
 * handed to the edit screen.
 */
package com.privivio.cura.client.component.followup.itemmodel;

import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningConditionReadonlyNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionListItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionTitleViewModel;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.followup.FollowupItemModel;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.domain.functionalabilities.FunctionalAbilityArea;
import com.privivio.cura.client.core.domain.functionalabilities.FunctioningConditionModel;
import com.privivio.cura.client.core.filesystem.MemoryBasedByteStorage;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;

/**
 * {@link FollowupItemModel} for {@link CuraFunctioningGoal}s.
 */
public class FunctioningFollowupItemModel implements FollowupItemModel {
  /**
   * The fragment key is the list-item view model's class name. It is passed with every store call,
   * so all stores from this instance use the same key.
   */
  private static final String FRAGMENT_KEY_LIST_ITEM = FunctioningConditionListItemViewModel.class.getName();
  /**
   * This is the goal the item represents. It supplies the date, owner and citizen directly.
   */
  private CuraFunctioningGoal functioningGoal;
  private final ViewModelStorage viewModelStorage;
  /**
   * This stays null when the goal's addresses reference has no resource.
   * getFollowupDisplayNameValue checks for that case.
   */
  private FunctioningConditionModel conditionModel;

  public FunctioningFollowupItemModel(CuraFunctioningGoal functioningGoal) {
    this.functioningGoal = functioningGoal;
    // Each item model creates its own storage, so the pointers it returns come from storage not
    // shared with other item instances.
    this.viewModelStorage = new MemoryBasedByteStorage();

    if (functioningGoal.getAddresses().getResource() != null) {
      CuraFunctioningCondition curaFunctioningCondition = functioningGoal.getAddresses().getResource(CuraFunctioningCondition.class);
      // The third constructor argument is passed as null.
      this.conditionModel = new FunctioningConditionModel(curaFunctioningCondition, functioningGoal, null);
    }
  }

  @Override
  public FollowupItemType getFollowupType() {
    return FollowupItemType.FUNCTIONAL_CONDITION;
  }

  @Override
  public String getFollowupDisplayNameValue() {
    if (conditionModel != null) {
      FunctioningConditionTitleViewModel model = new FunctioningConditionTitleViewModel();
      // The area is derived from the condition's classification and handed to the title view model
      // together with the condition model. That view model combines them into the single title
      // string read on the next lines.
      FunctionalAbilityArea areaForCondition = FunctionalAbilityArea.getAreaForCondition(conditionModel.getConditionClassification());
      model.setConditionTitleAndArea(conditionModel, areaForCondition);
      return model.getConditionTitleModel().getValue();
    }

    // Returns an empty string, not null, when no condition was resolved.
    return "";
  }

  @Override
  public Reference<CuraOrganization> getFollowupOwner() {
    return functioningGoal.getResponsibleFollowupOrganization();
  }

  @Override
  public Date getFollowupDateValue() {
    return functioningGoal.getFollowupDate();
  }

  @Override
  public Citizen getCitizen() {
    return Citizen.wrap(functioningGoal.getCitizen().getResource(CuraCitizen.class));
  }

  @Override
  public NavigationNameValue getNavigationNameValue() {
    return NavigationNameValue.EDIT_FUNCTIONING_CONDITION;
  }

  @Override
  public NavigationParameter getNavigationParameter() {
    // Each call stores conditionModel again under the same fragment key and gets a new pointer.
    // The navigation parameter carries only that pointer, not the model itself.
    StoragePointer storagePointer = viewModelStorage.storeWithFragmentOverwrite(FRAGMENT_KEY_LIST_ITEM, conditionModel);
    FunctioningConditionReadonlyNavigationParameter navigationParameter = new FunctioningConditionReadonlyNavigationParameter(storagePointer);
    // After the edit screen, navigation returns to the citizen context.
    navigationParameter.setNavigateToAfter(NavigationNameValue.CITIZEN_CONTEXT);
    return navigationParameter;
  }

  @Override
  public FollowupItemSortOrder getFollowupItemIconSortOrder() {
    return FollowupItemSortOrder.CLINICAL_IMPRESSION;
  }
}
