/*
 * A condition or area that can be closed by an abatement date.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.dto;

import java.util.Date;

public interface CloseableAssessmentCondition {

    Date getAbatementDate();

    void setAbatementDate(Date date);

    void clearFields();

    /**
     * Closed only when the date is already past. A null or future date means open.
     */
    default boolean isClosed() {
        return getAbatementDate() != null && getAbatementDate().before(new Date());
    }
}
