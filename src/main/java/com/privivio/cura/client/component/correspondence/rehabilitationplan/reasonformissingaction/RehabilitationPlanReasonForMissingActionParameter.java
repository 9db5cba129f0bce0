/*
 * Carries the communication id for the reason-for-missing-action screen. It passes the id to the
 * base edit parameter and also keeps it in its own field for getCommunicationId.
 */
package com.privivio.cura.client.component.correspondence.rehabilitationplan.reasonformissingaction;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;

public class RehabilitationPlanReasonForMissingActionParameter extends EditNavigationParameter {

  final IdDt communicationId;

  public RehabilitationPlanReasonForMissingActionParameter(IdDt communicationId) {
    super(communicationId);
    this.communicationId = communicationId;
  }

  public IdDt getCommunicationId() {
    return communicationId;
  }
}
