package com.privivio.cura.services.shared.integration.medcom;

/**
 * One incoming MedCom message of a citizen's message list.
 */
public class IncomingMessageCitizenDto {
}
