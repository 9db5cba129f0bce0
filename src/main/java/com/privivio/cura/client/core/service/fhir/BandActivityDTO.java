/*
 * Carries one row of an activity planning list for display: preformatted texts, flags, a
 * competence level and ids. BandActivitiesDTOMapper builds it either from an offered activity with
 * an optional distribution or from an existing plan. Its NameComparator sorts rows by name, then
 * by supplier.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;
import java.util.List;

public class BandActivityDTO implements Serializable {

  /**
   * Supplier display name. When the activity is delegated, a localized indicator and the required
   * competence follow in parentheses.
   */
  public final String supplier;
  /**
   * Activity text, with a localized paused label appended when the activity is paused.
   */
  public final String name;

  /**
   * Null for offered activities. For existing plans it is set only when the supplier is a
   * carehome.
   */
  public final String performer;
  public final String period;
  public final String totalAmount;
  /**
   * Empty when no distribution is given, and null for existing plans.
   */
  public final String distributionAmount;
  public final boolean activityIsDeliveredByACarehome;
  public final boolean canBeDelegated;
  public final boolean isGrantedActivityPaused;
  /**
   * For offered activities, whether a distribution was given. For existing plans, whether the plan
   * is delegated.
   */
  public final boolean isDistributedActivity;
  public final boolean isStartingInTheFuture;
  /**
   * Always empty for existing plans.
   */
  public final List<String> registeredSubactivities;
  public final ActivityCompetenceLevel competence;
  public final FHIRId activityId;
  public final FHIRId supplierId;
  public final String distributionId;

  /**
   * The supplier name is the last argument, although its field is declared first.
   */
  public BandActivityDTO(String name,
                         String performer,
                         String period,
                         String totalAmount,
                         String distributionAmount,
                         boolean isPlannedAtACarehome,
                         boolean canBeDelegated,
                         boolean isPaused,
                         boolean isActualActivity,
                         boolean isStartingInTheFuture,
                         List<String> subactivities,
                         ActivityCompetenceLevel competence,
                         FHIRId activityId,
                         FHIRId supplierId,
                         String distributionId,
                         String supplier) {

    this.name = name;
    this.performer = performer;
    this.period = period;
    this.totalAmount = totalAmount;
    this.distributionAmount = distributionAmount;
    this.activityIsDeliveredByACarehome = isPlannedAtACarehome;
    this.canBeDelegated = canBeDelegated;
    this.isGrantedActivityPaused = isPaused;
    this.isDistributedActivity = isActualActivity;
    this.isStartingInTheFuture = isStartingInTheFuture;
    this.registeredSubactivities = subactivities;
    this.competence = competence;
    this.activityId = activityId;
    this.supplierId = supplierId;
    this.distributionId = distributionId;
    this.supplier = supplier;
  }

}
