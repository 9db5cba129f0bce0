/*
 * Supplies the dosage time labels that become the pill count table's column headers.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.structureddispensationdialog;

import java.util.List;

public interface StructuredPillTableCountViewModel {

    List<String> getDosageTimes();
}
