/*
 * Navigation parameter for read-only screens that carries one start date, which getFromDate
 * returns as stored.
 */
package com.privivio.cura.client.component.medcom.correspondenceletters;

import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

import java.util.Date;

public class CorrespondenceLetterReadOnlyNavigationParameter extends ReadOnlyNavigationParameter {
    private final Date fromDate;

    public CorrespondenceLetterReadOnlyNavigationParameter(Date fromDate) {
        // Passes null to the base constructor; this parameter carries only the date.
        super(null);
        this.fromDate = fromDate;
    }

    public Date getFromDate() {
        return fromDate;
    }
}
