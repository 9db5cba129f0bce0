/*
 * Navigation parameter pairing a FHIR IdDt with a long unsynchronizedDataId; both are set in its
 * single constructor and no navigate-to-after target is set.
 */
package com.privivio.cura.client.core.navigation;

import ca.uhn.fhir.model.primitive.IdDt;

public class MergeNavigationParameter extends AbstractNavigationParameter {

    private final IdDt id;
    /**
     * Not final, but with no setter it still never changes after construction.
     */
    private long unsynchronizedDataId;

    public MergeNavigationParameter(IdDt id, long unsynchronizedDataId){
        this.id = id;
        this.unsynchronizedDataId = unsynchronizedDataId;
    }

    public IdDt getId() {
        return id;
    }

    public long getUnsynchronizedDataId() {
        return unsynchronizedDataId;
    }
}
