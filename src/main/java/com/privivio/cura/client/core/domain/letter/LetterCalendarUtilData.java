/*
 * Snapshot of a letter request's status, status details and request date, or an empty marker when
 * there is no letter.
 */
package com.privivio.cura.client.core.domain.letter;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;

import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsLetterCommunicationRequest;

import java.util.Date;

public class LetterCalendarUtilData {

    public boolean isEmpty;
    public CommunicationRequestStatusEnum status;
    public String statusDetails;
    public Date requestedOn;

    private LetterCalendarUtilData() {
        // The other fields stay null here, so check isEmpty before reading them.
        isEmpty = true;
    }

    private LetterCalendarUtilData(CommunicationRequestStatusEnum status, String statusDetails, Date requestedOn) {
        this.status = status;
        this.statusDetails = statusDetails;
        this.requestedOn = requestedOn;
        this.isEmpty = false;
    }

    public static LetterCalendarUtilData createLetterInformation(SupportsLetterCommunicationRequest letter) {
        // A null letter gives the empty instance rather than null. Otherwise the three values are
        // copied and isEmpty is false.
        if (letter == null) {
            return new LetterCalendarUtilData();
        }
        return new LetterCalendarUtilData(letter.getStatus(), letter.getStatusDetails(), letter.getRequestedOn());
    }
}
