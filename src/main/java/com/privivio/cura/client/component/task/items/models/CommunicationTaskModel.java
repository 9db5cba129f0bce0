/*
 * Contract for task models tied to a communication: its id, its type as display text, and its
 * generic communication type.
 */
package com.privivio.cura.client.component.task.items.models;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;

public interface CommunicationTaskModel {
    IdDt getCommunicationId();
    String getCommunicationTypeString();
    GenericCommunicationType getGenericCommunicationType();
}
