/*
 * Whole service report outcome: three summary flags, comment, status message, results grouped by
 * category, report date and technician name.
 */
package com.privivio.cura.client.core.domain.aid.serviceinspection;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SharedServiceReportResultDTO implements Serializable{

    public boolean serviceCompletedWithSuccess;
    public boolean defectFixed;
    public boolean defectNeedsFixing;
    public String comment;
    public String statusMessage;
    public List<SharedServiceReportCategoryDTO> categories;
    public Date date;
    public String technicianName;
}
