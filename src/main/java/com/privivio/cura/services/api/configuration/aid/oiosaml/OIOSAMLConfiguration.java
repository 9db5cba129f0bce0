/*
 * Holds one LevelOfAssurance value, which stays null until setLoA stores one.
 */
package com.privivio.cura.services.api.configuration.aid.oiosaml;

import java.io.Serializable;

public class OIOSAMLConfiguration implements Serializable {
    private LevelOfAssurance loA;

    public LevelOfAssurance getLoA() {
        return loA;
    }

    public void setLoA(LevelOfAssurance levelOfAssurance) {
        this.loA = levelOfAssurance;
    }
}
