/*
 * Enumerates ALL, ANDROID, IOS and WEB, with no behaviour attached.
 */
package com.privivio.cura.client.core.service.fhir;

public enum Platform {
    ALL,
    ANDROID,
    IOS,
    WEB
}
