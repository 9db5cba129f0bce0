/*
 * Holds what creating a request from a communication needs: the communication id, the request type
 * and the task organization id. The values are fixed at construction and read through
 * package-private getters, so only code in this package can read them.
 */
package com.privivio.cura.client.component.request.model;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.services.api.valuesets.RequestType;

public class CreateCommunicationRequestNavigationParameter extends CreateNavigationParameter {

  private final IdDt idOfCommunication;
  private final RequestType requestType;
  private final String taskOrganizationId;

  public CreateCommunicationRequestNavigationParameter(IdDt idOfCommunication, RequestType requestType, String taskOrganizationId) {
    this.idOfCommunication = idOfCommunication;
    this.requestType = requestType;
    this.taskOrganizationId = taskOrganizationId;
  }

  IdDt getIdOfCommunication() {
    return idOfCommunication;
  }

  RequestType getRequestType() {
    return requestType;
  }

  String getTaskOrganizationId() {
    return taskOrganizationId;
  }

}
