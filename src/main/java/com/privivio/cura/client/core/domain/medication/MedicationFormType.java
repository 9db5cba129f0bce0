package com.privivio.cura.client.core.domain.medication;

/**
 * Interface for medication form types
 */
public interface MedicationFormType {
}
