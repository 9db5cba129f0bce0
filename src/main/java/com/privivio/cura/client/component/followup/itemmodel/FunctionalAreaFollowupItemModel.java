/*
 * Presents a functional-area condition group as a follow-up item. The item type, navigation target
 * and sort order are fixed constants. The display name is the group's code, mapped to a CodeDTO
 * and turned into text by ClinicalImpressionsHelper, and the date and owner come from the group's
 * follow-up part. Opening the item passes the group id to the functional-area edit screen, with an
 * empty list and the citizen context as the target afterwards.
 */
package com.privivio.cura.client.component.followup.itemmodel;

import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningAreaReadOnlyNavigationParameter;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.followup.FollowupItemModel;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.service.fhir.ClinicalImpressionsHelper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;

/**
 * {@link FollowupItemModel} for {@link CuraFunctioningConditionGroup}s (functional areas).
 */
public class FunctionalAreaFollowupItemModel implements FollowupItemModel {
  /**
   * Every method except the constant ones reads from this group.
   */
  private final CuraFunctioningConditionGroup area;

  public FunctionalAreaFollowupItemModel(CuraFunctioningConditionGroup area) {
    this.area = area;
  }

  @Override
  public FollowupItemType getFollowupType() {
    return FollowupItemType.FUNCTIONAL_AREA;
  }

  @Override
  public String getFollowupDisplayNameValue() {
    // The helper takes the code as a CodeDTO, so the raw code is mapped first.
    return ClinicalImpressionsHelper.getFunctionalAreaDanishText(CodeDTO.mapDTO(area.getCode()));
  }

  @Override
  public Reference<CuraOrganization> getFollowupOwner() {
    // The owner and date are both read through getFollowUp() on the group.
    return area.getFollowUp().getResponsibleFollowupOrganization();
  }

  @Override
  public Date getFollowupDateValue() {
    return area.getFollowUp().getFollowupDate();
  }

  @Override
  public Citizen getCitizen() {
    return Citizen.wrap(area.getCitizen().getResource(CuraCitizen.class));
  }

  @Override
  public NavigationNameValue getNavigationNameValue() {
    return NavigationNameValue.EDIT_FUNCTIONAL_AREA;
  }

  @Override
  public NavigationParameter getNavigationParameter() {
    // The second argument is an empty list. The third sets the citizen context as the place to go
    // after the edit screen.
    return new FunctioningAreaReadOnlyNavigationParameter(area.getId(), Collections.emptyList(),
      new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT));
  }

  @Override
  public FollowupItemSortOrder getFollowupItemIconSortOrder() {
    // Uses the same CLINICAL_IMPRESSION sort order as the other condition and goal item models
    // here.
    return FollowupItemSortOrder.CLINICAL_IMPRESSION;
  }
}
