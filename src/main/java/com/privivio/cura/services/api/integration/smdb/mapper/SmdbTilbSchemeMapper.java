package com.privivio.cura.services.api.integration.smdb.mapper;

import com.privivio.cura.services.api.integration.smdb.dto.SmdbOfferSchemeDTO;
import com.privivio.cura.services.api.integration.smdb.util.SmdbSchemeMapperHelper;
import com.privivio.cura.services.api.resources.wrapper.SmdbQuestionnaireResponse;

/**
 * Mapper for TILB (Offer) scheme to SMDB questionnaire response format.
 */
public class SmdbTilbSchemeMapper {

    /**
     * Builds the TILB group from the offer scheme; scheme must not be null, since each getter is
     * called on it directly.
     */
    public static SmdbQuestionnaireResponse.Group mapFromOfferScheme(SmdbOfferSchemeDTO scheme) {
        SmdbQuestionnaireResponse.Group tilbGroup = new SmdbQuestionnaireResponse.Group();

        // The id is passed as its toString() text, and a null id stays null instead of becoming
        // the text "null".
        SmdbSchemeMapperHelper.addQuestion(tilbGroup, "TilbudId",
                scheme.getTilbudId() != null ? scheme.getTilbudId().toString() : null);

        SmdbSchemeMapperHelper.addQuestion(tilbGroup, "TilbudTilknyttetBehandlingStartDato",
                scheme.getTilbudTilknyttetBehandlingStartDato());

        SmdbSchemeMapperHelper.addQuestion(tilbGroup, "TilbudTilknyttetBehandlingSlutDato",
                scheme.getTilbudTilknyttetBehandlingSlutDato());

        SmdbSchemeMapperHelper.addQuestion(tilbGroup, "PersonBehandlingFritValgIndikator",
                scheme.getPersonBehandlingFritValgIndikator());

        SmdbSchemeMapperHelper.addQuestion(tilbGroup, "BehandlingIntensitetKode",
                scheme.getBehandlingIntensitetKode());

        SmdbSchemeMapperHelper.addQuestion(tilbGroup, "BehandlingTypeKode",
                scheme.getBehandlingTypeKode());

        SmdbSchemeMapperHelper.addQuestion(tilbGroup, "AutorisationKodeTekst",
                scheme.getAutorisationKodeTekst());

        // The linkId here is "IsDetached" while the getter is getDetached, so the two names do not
        // match.
        SmdbSchemeMapperHelper.addQuestion(tilbGroup, "IsDetached",
                scheme.getDetached());

        return tilbGroup;
    }

    /**
     * Map offer scheme to group with supplier type included.
     *
     * @param supplierType The supplier type code
     * @param scheme The offer scheme DTO
     * @return The mapped group with SupplierType question
     */
    public static SmdbQuestionnaireResponse.Group mapFromOfferScheme(String supplierType, SmdbOfferSchemeDTO scheme) {
        // Builds the same questions as the one-argument overload and then adds SupplierType last,
        // after all the offer questions.
        SmdbQuestionnaireResponse.Group tilbGroup = mapFromOfferScheme(scheme);

        // Add SupplierType as top-level question in TILB scheme
        SmdbSchemeMapperHelper.addQuestion(tilbGroup, "SupplierType", supplierType);

        return tilbGroup;
    }
}
