/*
 * Display lines for one dosage instruction. The fields are package-private, so only code in this
 * package, such as DosageInstructionMapper, reads or sets them directly.
 */
package com.privivio.cura.client.core.domain.medication.dto;

import java.io.Serializable;
import java.util.List;

public class DosageInstructionDTO implements Serializable {
    List<String> comment;
    String dosageWarning;
    List<String> instructions;
    List<String> akWeeklyHeaderInstructions;
    List<List<String>> akWeeklyInstructions;
}
