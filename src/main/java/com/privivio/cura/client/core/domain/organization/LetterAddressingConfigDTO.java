/*
 * Serializable client-side holder for how letters are addressed: the sending unit, the expected
 * kind of response, and the address that responses go to. senderUnit and responseAddress are null
 * when the mapper found them empty on the source configuration.
 */
package com.privivio.cura.client.core.domain.organization;

import com.privivio.cura.services.api.valuesets.CommunicationRequestResponseTypeValueSet;

import java.io.Serializable;

public class LetterAddressingConfigDTO implements Serializable {
    public SenderUnit senderUnit;
    public CommunicationRequestResponseTypeValueSet responseType;
    public ResponseAddress responseAddress;

    static public class SenderUnit {
        public String display;
        public String certificateFileName;
    }

    static public class ResponseAddress {
        public String code;
        public String display;
    }
}
