/*
 * Top level of the word hierarchy: a hierarchical code that also records which broad category type
 * its code belongs to.
 */
package com.privivio.cura.client.core.domain.earlyidentification;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.domain.valueset.HierarchicalCodeDTO;
import com.privivio.cura.services.api.realvaluesets.EarlyIdentificationWord;

import java.io.Serializable;

public class EarlyIdentificationWordCategory extends HierarchicalCodeDTO<EarlyIdentificationWord> implements Serializable {
    public EarlyIdentificationWordCategoryType type;

    private EarlyIdentificationWordCategory(){
    }

    public EarlyIdentificationWordCategory(CodeDTO<EarlyIdentificationWord> code) {
        super(code);
        // The type is fixed at construction from the code; the no-argument constructor leaves it
        // null.
        this.type = EarlyIdentificationWordCategoryType.getFrom(code.code);
    }

}
