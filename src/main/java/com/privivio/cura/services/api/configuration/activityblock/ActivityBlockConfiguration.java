/*
 * Holds a caller-supplied list of CodeVariantPair entries. Both add methods append one pair to
 * that same list, and getList returns the list itself rather than a copy, so changes made through
 * any of them are seen by all.
 */
package com.privivio.cura.services.api.configuration.activityblock;

import java.io.Serializable;
import java.util.List;

public class ActivityBlockConfiguration implements Serializable {

    private List<CodeVariantPair> mappings;

    public ActivityBlockConfiguration(List<CodeVariantPair> mappings) {
        this.mappings = mappings;
    }

    public List<CodeVariantPair> getList() {
        return mappings;
    }

    public void addMapping (CodeVariantPair codeVariantPair){
        this.mappings.add(codeVariantPair);
    }

    public void addMappings (CodeVariantPair codeVariantPair){
        this.mappings.add(codeVariantPair);
    }
}
