package com.privivio.cura.client.core.domain.appointmentrota;

import java.io.Serializable;
import java.util.Date;

/**
 * The days for which the tentative (rota) appointments of the citizen are looked up.
 */
public class TentativeAppointmentsModel implements Serializable {

    /**
     * Both dates stay null until set. The getters hand out the same Date instances.
     */
    private Date startDate;
    private Date endDate;

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
