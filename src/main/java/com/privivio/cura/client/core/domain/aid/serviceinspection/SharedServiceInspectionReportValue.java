/*
 * Outcome of one inspected item: passed, defect fixed, or defect still needing fixing.
 */
package com.privivio.cura.client.core.domain.aid.serviceinspection;

import java.io.Serializable;

public enum SharedServiceInspectionReportValue implements Serializable {
    OK, DEFECT_FIXED, DEFECT_NEEDS_FIXING
}
