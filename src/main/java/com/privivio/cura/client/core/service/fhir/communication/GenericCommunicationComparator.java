/*
 * Orders communications newest first by processing date, then incoming before other items. Two
 * incoming items are ordered by a shared incoming-communication comparator in reverse, and any
 * other pair by its id part in descending text order.
 */
package com.privivio.cura.client.core.service.fhir.communication;

import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterServiceUtils;

import java.util.Comparator;
import java.util.Date;

public class GenericCommunicationComparator implements Comparator<GenericCommunication> {

    private final Comparator<IncomingCommunication> incomingCommunicationComparator;

    public GenericCommunicationComparator() {
        // The delegate comparator is built once per instance and reused for every comparison.
        incomingCommunicationComparator = HospitalEncounterServiceUtils.createIncomingCommunicationComparator();
    }

    @Override
    public int compare(GenericCommunication communication1, GenericCommunication communication2) {

        Date receivedTime1 = communication1.getCommunicationMessageProcessingDate();
        Date receivedTime2 = communication2.getCommunicationMessageProcessingDate();

        // The date step applies only when both dates are present; if either is null, the later
        // steps decide. Example: processing times of 10:00 and 09:00 give a negative result, so
        // the 10:00 item sorts first.
        if (receivedTime1 != null && receivedTime2 != null) {
            int dateCompare = receivedTime2.compareTo(receivedTime1);
            if (dateCompare != 0) {
                return dateCompare;
            }
        }

        boolean isIncoming1 = communication1 instanceof IncomingCommunicationModel;
        boolean isIncoming2 = communication2 instanceof IncomingCommunicationModel;

        // The arguments are swapped so that an incoming item compares below a non-incoming one and
        // sorts first.
        int incomingCompare = Boolean.compare(isIncoming2, isIncoming1);
        if (incomingCompare != 0) {
            return incomingCompare;
        }

        // The sub comparison is between incoming communications
        if (isIncoming1 && isIncoming2) {
            IncomingCommunication resource1 = (IncomingCommunication) ((IncomingCommunicationModel) communication1).getMessageWrapper();
            IncomingCommunication resource2 = (IncomingCommunication) ((IncomingCommunicationModel) communication2).getMessageWrapper();

            // Swapping the arguments reverses the delegate's order.
            return incomingCommunicationComparator.compare(resource2, resource1);
        }

        // Just take the id string as a definitive
        return communication2.getId().getIdPart().compareTo(communication1.getId().getIdPart());
    }

}
