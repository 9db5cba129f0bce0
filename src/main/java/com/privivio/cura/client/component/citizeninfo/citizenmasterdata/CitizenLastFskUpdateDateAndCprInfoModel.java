/*
 * Holds, as set once by the constructor and read only through its getters, a citizen's FSK flag
 * object together with whether that citizen has a replacement CPR, so both values travel to a view
 * as one object.
 */
package com.privivio.cura.client.component.citizeninfo.citizenmasterdata;

import com.privivio.cura.client.core.domain.masterdata.CitizenFSKFlagDTO;

public class CitizenLastFskUpdateDateAndCprInfoModel {
    private CitizenFSKFlagDTO citizenFSKFlag;
    private boolean citizenHasReplacementCpr;

    public CitizenLastFskUpdateDateAndCprInfoModel(CitizenFSKFlagDTO citizenFSKFlag, boolean citizenHasReplacementCpr) {
        this.citizenFSKFlag = citizenFSKFlag;
        this.citizenHasReplacementCpr = citizenHasReplacementCpr;
    }

    public CitizenFSKFlagDTO getCitizenFSKFlag() {
        return citizenFSKFlag;
    }

    public boolean isCitizenHasReplacementCpr() {
        return citizenHasReplacementCpr;
    }
}
