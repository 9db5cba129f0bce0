/*
 * Display row for one past session: formatted time span and attendance code.
 */
package com.privivio.cura.client.core.domain.delivergroupsessionoverview;

import java.io.Serializable;

public class DeliverGroupSessionHistoryDTO implements Serializable {

    public String date;
    public String status;

}
