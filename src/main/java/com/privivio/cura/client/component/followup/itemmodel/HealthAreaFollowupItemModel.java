/*
 * Presents a health-area condition group as a follow-up item, in the same shape as the
 * functional-area model. The item type, navigation target and sort order are fixed. The display
 * text is looked up by ClinicalImpressionsHelper from the area code, and the date and owner come
 * from the group's follow-up part. The constructor also maps the area code to a HealthProblemArea.
 * Opening the item passes the group id, an empty list and the citizen context as the return target
 * to the health-area edit screen.
 */
package com.privivio.cura.client.component.followup.itemmodel;

import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthAreaReadOnlyNavigationParameter;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.followup.FollowupItemModel;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemArea;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemAreaToValueSetMap;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.service.fhir.ClinicalImpressionsHelper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collections;
import java.util.Date;

/**
 * {@link FollowupItemModel} for {@link CuraHealthConditionGroup}s (health areas).
 */
public class HealthAreaFollowupItemModel implements FollowupItemModel {
  /**
   * Every method except the constant ones reads from this group.
   */
  private final CuraHealthConditionGroup area;
  private HealthProblemArea problemArea;


  public HealthAreaFollowupItemModel(CuraHealthConditionGroup area) {
    this.area = area;
    // The code-to-area mapping is done once, at construction, through
    // HealthProblemAreaToValueSetMap.
    this.problemArea = HealthProblemAreaToValueSetMap.getClassificationFromAreaValueSet(area.getCode());
  }

  @Override
  public FollowupItemType getFollowupType() {
    return FollowupItemType.HEALTH_AREA;
  }

  @Override
  public String getFollowupDisplayNameValue() {
    // The code is mapped to a CodeDTO because the helper takes it in that form.
    return ClinicalImpressionsHelper.getHealthAreaDanishText(CodeDTO.mapDTO(area.getCode()));
  }

  @Override
  public Reference<CuraOrganization> getFollowupOwner() {
    // The owner and date both come from the group's getFollowUp() part.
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
    return NavigationNameValue.EDIT_HEALTH_AREA;
  }

  @Override
  public NavigationParameter getNavigationParameter() {
    // The empty list is the second argument, and the citizen context is the target after the edit
    // screen closes.
    return new HealthAreaReadOnlyNavigationParameter(area.getId(), Collections.emptyList(),
      new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT));
  }

  @Override
  public FollowupItemSortOrder getFollowupItemIconSortOrder() {
    // Uses the same CLINICAL_IMPRESSION sort order as the other clinical-impression item models
    // here.
    return FollowupItemSortOrder.CLINICAL_IMPRESSION;
  }
}
