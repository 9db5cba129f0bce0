/*
 * Holds the label data. The dates are overwritten from the pickers before saving, while
 * indication, orderType and dosageInstructionText are only read into the printed text.
 */
package com.privivio.cura.client.component.medication.fmklabelprint;

import com.privivio.cura.client.component.medication.effectuation.CreateFMKEffectuationBaseDTO;

import java.io.Serializable;
import java.util.Date;

public class FMKLabelPrintViewModelDTO extends CreateFMKEffectuationBaseDTO implements Serializable  {

    public String indication;
    public Date startDate;
    public Date endDate;
    public String orderType;
    public String dosageInstructionText;
}
