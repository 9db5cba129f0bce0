/*
 * Holds the dosage instruction entries for one order along with three status texts; the list stays
 * null for an order that is neither scheduled nor as-needed.
 */
package com.privivio.cura.client.core.domain.medication.dto;

import java.io.Serializable;
import java.util.List;

public class DosageInstructionContainerDTO implements Serializable {
    public List<DosageInstructionDTO> dosageInstructionList;
    public String dosageComplexStatus;
    public String dosagePauseStatus;
    public String dosageDiscontinuedStatus;
}
