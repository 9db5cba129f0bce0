/*
 * Builds one questionnaire response group from a request scheme DTO by reading nine fields, from
 * person data to request details, and passing each, with a fixed string identifier, to
 * SmdbSchemeMapperHelper.addQuestion. The same DTO type feeds a second mapper, which reads
 * different getters. Nothing is stored between calls.
 */
package com.privivio.cura.services.api.integration.smdb.mapper;

import com.privivio.cura.services.api.integration.smdb.dto.SmdbRequestSchemeDTO;
import com.privivio.cura.services.api.integration.smdb.util.SmdbSchemeMapperHelper;
import com.privivio.cura.services.api.resources.wrapper.SmdbQuestionnaireResponse;

/**
 * Mapper for ANM (Request) scheme to SMDB questionnaire response format.
 */
public class SmdbAnmSchemeMapper {

    /**
     * A null scheme throws NullPointerException at the first getter, since no check comes first.
     * Values are not converted or filtered here, so any null field is passed on as null.
     */
    public static SmdbQuestionnaireResponse.Group mapFromRequestScheme(SmdbRequestSchemeDTO scheme) {
        SmdbQuestionnaireResponse.Group anmGroup = new SmdbQuestionnaireResponse.Group();

        // All nine calls add to the one group created above, in the order written, and that group
        // is the return value.
        SmdbSchemeMapperHelper.addQuestion(anmGroup, "PersonIdentifikator",
                scheme.getPersonIdentifikator());

        SmdbSchemeMapperHelper.addQuestion(anmGroup, "PersonNavn",
                scheme.getPersonNavn());

        SmdbSchemeMapperHelper.addQuestion(anmGroup, "KommuneKode",
                scheme.getKommuneKode());

        SmdbSchemeMapperHelper.addQuestion(anmGroup, "PersonKoenKode",
                scheme.getPersonKoenKode());

        SmdbSchemeMapperHelper.addQuestion(anmGroup, "BehandlingAnmodningDato",
                scheme.getBehandlingAnmodningDato());

        SmdbSchemeMapperHelper.addQuestion(anmGroup, "BehandlingTidligereKode",
                scheme.getBehandlingTidligereKode());

        SmdbSchemeMapperHelper.addQuestion(anmGroup, "PersonGravidKode",
                scheme.getPersonGravidKode());

        SmdbSchemeMapperHelper.addQuestion(anmGroup, "PersonEllerPartnerGravidKode",
                scheme.getPersonEllerPartnerGravidKode());

        SmdbSchemeMapperHelper.addQuestion(anmGroup, "PersonPsykiskFunktionsnedsaettelseKode",
                scheme.getPersonPsykiskFunktionsnedsaettelseKode());

        return anmGroup;
    }
}
