/*
 * Result of one report item: its text, outcome value, a free description and a coded reason.
 */
package com.privivio.cura.client.core.domain.aid.serviceinspection;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;

import java.io.Serializable;

public class SharedServiceReportItemResultDTO implements Serializable{
    public String itemText;
    public SharedServiceInspectionReportValue result;
    public String description;
    public CodeDTO reason;
}
