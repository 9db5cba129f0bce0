package com.privivio.cura.services.shared.integration.medcom;

/**
 * One incoming MedCom message of a message list.
 */
public class IncomingMessageDto {
}
