/*
 * Lists the three states of forwarding a care communication message.
 */
package com.privivio.cura.client.component.correspondence.carecommunication;

public enum CareCommunicationForwardState {
    FORWARDING_INITIALIZATION,
    FORWARDING_WITH_INITIALIZED_MESSAGE,
    NON_FORWARDED_MESSAGE
}
