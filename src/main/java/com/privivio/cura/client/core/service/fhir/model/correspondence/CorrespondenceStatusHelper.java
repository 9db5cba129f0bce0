/*
 * Derives the communication status to display. One method starts from a generic model's stored
 * status and reports sent forwarded messages as FORWARDED. The other chooses a status from the
 * communication type, whether earlier messages exist, and the message's direction.
 */
package com.privivio.cura.client.core.service.fhir.model.correspondence;

import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationStatus;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.domain.communication.carecommunication.OutgoingCareCommunicationModel;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunication;
import com.privivio.cura.services.api.valuesets.CareCommunicationType;

public class CorrespondenceStatusHelper {

  /**
   * Get updated correspondence status from generic model.
   */
  public static GenericCommunicationStatus getCareCommunicationStatusBasesOnGenericCommunication(GenericCommunication genericCommunication) {
    GenericCommunicationStatus status = genericCommunication.getStatus();
    CareCommunicationType careCommunicationType;
    // Anything that is not an outgoing model is cast to IncomingCommunicationModel, and its
    // payload to MedcomCareCommunication. Any other type fails with ClassCastException.
    if (genericCommunication instanceof OutgoingCareCommunicationModel) {
      OutgoingCareCommunicationModel outgoingCareCommunicationModel = (OutgoingCareCommunicationModel) genericCommunication;
      careCommunicationType = outgoingCareCommunicationModel.getCareCommunicationType();
    } else {
      IncomingCommunicationModel incomingCommunicationModel = (IncomingCommunicationModel) genericCommunication;
      MedcomCareCommunication medcomCareCommunication = (MedcomCareCommunication) incomingCommunicationModel.getIncomingCommunication();
      careCommunicationType = medcomCareCommunication.
          getCareCommunicationType();
    }

    // Only SENT combined with the FORWARDED type is rewritten, so SENT with another type stays
    // SENT and other statuses pass through.
    if (status == GenericCommunicationStatus.SENT && careCommunicationType == CareCommunicationType.FORWARDED) {
      return GenericCommunicationStatus.FORWARDED;
    } else {
      return status;
    }
  }

  /**
   * Get transposed status based on information from MedcomCareCommunication
   */
  public static GenericCommunicationStatus prepareStatusToDisplayForMessageSegment(CareCommunicationType careComType, boolean noPreviousMessages, boolean isIncoming) {
    GenericCommunicationStatus statusToDisplayForForwarded = GenericCommunicationStatus.FORWARDED;
    GenericCommunicationStatus statusToDisplayForNormal;
    if (noPreviousMessages) {
      statusToDisplayForNormal = GenericCommunicationStatus.NEW_MESSAGE;
    } else {
      statusToDisplayForNormal = GenericCommunicationStatus.REPLY;
    }
    // The forwarded type overrides the previous-messages flag. A forwarded incoming message gives
    // FORWARDED_INCOMING, while a non-forwarded message with noPreviousMessages false gives REPLY.
    if (careComType == CareCommunicationType.FORWARDED) {
      if (isIncoming) {
        statusToDisplayForForwarded = GenericCommunicationStatus.FORWARDED_INCOMING;
      }
      return statusToDisplayForForwarded;
    }

    return statusToDisplayForNormal;
  }
}
