/*
 * Lists the BOFORM questionnaire types, each with the lowercase code string used in codings.
 */
package com.privivio.cura.client.core.domain.externalreporting.boform.dto;

public enum BoformQuestionnaireTypeEnum {
    STAY("stay"),
    REJECT("reject")
    ;

    private String code;

    BoformQuestionnaireTypeEnum(String code)
    {
        this.code = code;
    }

    public String code()
    {
        return code;
    }
}
