/*
 * Builds one questionnaire response group from a request scheme DTO by reading five of its fields
 * and passing each, with a fixed string identifier, to SmdbSchemeMapperHelper.addQuestion. The
 * class holds no state, so the static method can be called freely.
 */
package com.privivio.cura.services.api.integration.smdb.mapper;

import com.privivio.cura.services.api.integration.smdb.dto.SmdbRequestSchemeDTO;
import com.privivio.cura.services.api.integration.smdb.util.SmdbSchemeMapperHelper;
import com.privivio.cura.services.api.resources.wrapper.SmdbQuestionnaireResponse;

/**
 * Mapper for AFSL (Discharge/Termination) scheme to SMDB questionnaire response
 * format.
 */
public class SmdbAfslSchemeMapper {

    /**
     * The scheme is dereferenced without a null check, so a null argument throws
     * NullPointerException at the first getter. Field values, nulls included, go to addQuestion
     * unchanged.
     */
    public static SmdbQuestionnaireResponse.Group mapFromRequestScheme(SmdbRequestSchemeDTO scheme) {
        SmdbQuestionnaireResponse.Group afslGroup = new SmdbQuestionnaireResponse.Group();

        // Each literal is the question identifier paired with the getter beside it, so keep the
        // two in step when editing.
        SmdbSchemeMapperHelper.addQuestion(afslGroup, "BehandlingAfsluttetDato",
                scheme.getBehandlingAfsluttetDato());

        SmdbSchemeMapperHelper.addQuestion(afslGroup, "BehandlingAfsluttetStatusKode",
                scheme.getBehandlingAfsluttetStatusKode());

        SmdbSchemeMapperHelper.addQuestion(afslGroup, "BehandlingAfsluttetAarsagKode",
                scheme.getBehandlingAfsluttetAarsagKode());

        SmdbSchemeMapperHelper.addQuestion(afslGroup, "BehandlingAfsluttetAarsagTekst",
                scheme.getBehandlingAfsluttetAarsagTekst());

        SmdbSchemeMapperHelper.addQuestion(afslGroup, "BehandlingAfsluttetHvemHarOvertagetBehandling",
                scheme.getBehandlingAfsluttetHvemHarOvertagetBehandling());

        return afslGroup;
    }
}
