/*
 * Lists the three kinds of command a registration request can carry.
 */
package com.privivio.cura.services.api.integration.registration;

public enum RegistrationCommandEnum {
    REGISTER, DEREGISTER, REMOVE_EXTERNAL;
}
