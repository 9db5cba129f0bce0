/*
 * Holds a conversion factor between two strength strings. The getters turn a missing strength into
 * an empty string, while toString prints the raw fields.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

public class EffectuationConversionFactor {

    private final double factor;
    private final String fromStrength;
    private final String toStrength;

    public EffectuationConversionFactor(double factor, String fromStrength, String toStrength) {
        this.factor = factor;
        this.fromStrength = fromStrength;
        this.toStrength = toStrength;
    }

    public double getFactor() {
        return factor;
    }

    /**
     * Returns an empty string in place of null so callers never receive null here.
     */
    public String getEncodedFromStrength() {
        return fromStrength == null ? "" : fromStrength;
    }

    public String getEncodedToStrength() {
        return toStrength == null ? "" : toStrength;

    }

    @Override
    public String toString() {
        return "EffectuationConversionFactor{" +
                "factor=" + factor +
                ", fromStrength='" + fromStrength + '\'' +
                ", toStrength='" + toStrength + '\'' +
                '}';
    }
}
