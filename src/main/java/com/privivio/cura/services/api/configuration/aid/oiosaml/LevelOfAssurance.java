/*
 * Three assurance levels, declared in order from LOW through SUBSTANTIAL to HIGH.
 */
package com.privivio.cura.services.api.configuration.aid.oiosaml;

public enum LevelOfAssurance {

    LOW,
    SUBSTANTIAL,
    HIGH
}
