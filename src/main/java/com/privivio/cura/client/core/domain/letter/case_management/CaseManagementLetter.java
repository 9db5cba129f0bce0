/*
 * Wraps a letter template as a case-management letter, copying the template's subject into the
 * inherited title and its name into letterTemplateTitle; the no-argument constructor is private.
 */
package com.privivio.cura.client.core.domain.letter.case_management;

import com.privivio.cura.client.core.domain.letter.GeneratableLetter;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterTemplateBasic;

import java.io.Serializable;

public class CaseManagementLetter extends GeneratableLetter implements Serializable {
    public String letterTemplateTitle;

    private CaseManagementLetter() {
    }

    public CaseManagementLetter(CuraLetterTemplateBasic letterTemplate) {
        super(letterTemplate);
        this.title = letterTemplate.getTemplateSubject();
        this.letterTemplateTitle = letterTemplate.getName();
    }
}
