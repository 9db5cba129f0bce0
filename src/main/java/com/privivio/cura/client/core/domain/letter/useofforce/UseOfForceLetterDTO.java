/*
 * Holds a use-of-force letter built from a letter template, with all state inherited from
 * GeneratableLetter.
 */
package com.privivio.cura.client.core.domain.letter.useofforce;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.letter.GeneratableLetter;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterTemplateBasic;

import java.io.Serializable;

public class UseOfForceLetterDTO extends GeneratableLetter implements Serializable {

    /**
     * Lets Jackson create an instance when reading JSON.
     */
    @JsonCreator
    private UseOfForceLetterDTO() { }

    public UseOfForceLetterDTO(CuraLetterTemplateBasic letterTemplate) {
        super(letterTemplate);
    }
}
