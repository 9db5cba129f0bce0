/*
 * Letter type for request orders: a Serializable GeneratableLetter whose public constructor passes
 * the letter template to the superclass.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import com.privivio.cura.client.core.domain.letter.GeneratableLetter;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterTemplateBasic;

import java.io.Serializable;

public class RequestOrderLetter extends GeneratableLetter implements Serializable {
    private RequestOrderLetter() {
    }

    public RequestOrderLetter(CuraLetterTemplateBasic letterTemplate) {
        super(letterTemplate);
    }
}
