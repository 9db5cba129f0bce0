/*
 * Holds a list of CancellationResponse objects behind a getter and setter; the field stays null
 * until the setter is called, and the list is stored and returned exactly as passed.
 */
package com.privivio.cura.services.shared.fmk.prescription;

import java.util.List;

public class CancellationResponseList {

    private List<CancellationResponse> cancellationResponseList;

    public List<CancellationResponse> getCancellationResponseList() {
        return cancellationResponseList;
    }

    public void setCancellationResponseList(List<CancellationResponse> cancellationResponseList) {
        this.cancellationResponseList = cancellationResponseList;
    }
}
