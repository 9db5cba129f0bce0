/*
 * Request carrying aid ids plus parameters for what to include in a count; both lists are set
 * through the constructor.
 */
package com.privivio.cura.services.api.aiddepot;

import java.util.List;

public class DepotIncludedCountRequest {

    private List<String> aidIds;
    private List<String> countIncludeParams;

    public DepotIncludedCountRequest(List<String> aidIds, List<String> countIncludeParams) {
        // Keeps the caller's list references, so later changes to those lists are visible here.
        this.aidIds = aidIds;
        this.countIncludeParams = countIncludeParams;
    }

    public List<String> getAidIds() {
        return aidIds;
    }

    public void setAidIds(List<String> aidIds) {
        this.aidIds = aidIds;
    }

    public List<String> getCountIncludeParams() {
        return countIncludeParams;
    }

    public void setCountIncludeParams(List<String> countIncludeParams) {
        this.countIncludeParams = countIncludeParams;
    }
}
