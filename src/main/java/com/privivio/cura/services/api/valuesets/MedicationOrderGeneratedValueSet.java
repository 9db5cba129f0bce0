package com.privivio.cura.services.api.valuesets;

/**
 * Marker for generated medication order value sets.
 */
public interface MedicationOrderGeneratedValueSet extends CuraInlineValueSet {
    /**
     * System separator for code-systems.
     */
    String SEPARATOR = "#";
}
