/*
 * Turns a treatment-initiation scheme DTO into one questionnaire response group. The public method
 * adds 39 single-value questions, one optional list question and a fixed block of five
 * main-substance questions to a fresh group. It then hands that group to mapSubstanceGrid, which
 * appends one nested subgroup per qualifying entry of the DTO's substance map. Every question goes
 * through SmdbSchemeMapperHelper, pairing a fixed string identifier with a getter value. The class
 * has no fields; the only shared object is the group being filled, which mapSubstanceGrid changes
 * in place before it is returned.
 */
package com.privivio.cura.services.api.integration.smdb.mapper;

import com.privivio.cura.services.api.integration.smdb.dto.SmdbTreatmentInitiationSchemeDTO;
import com.privivio.cura.services.api.integration.smdb.dto.StofOplysningerSchemeDTO;
import com.privivio.cura.services.api.integration.smdb.util.SmdbSchemeMapperHelper;
import com.privivio.cura.services.api.resources.wrapper.SmdbQuestionnaireResponse;

import java.util.Map;

/**
 * Mapper for IVAER (Treatment Initiation) scheme to SMDB questionnaire response
 * format.
 */
public class SmdbIvaerSchemeMapper {

    /**
     * The scheme is read without a null check, so passing null throws NullPointerException at the
     * first getter.
     */
    public static SmdbQuestionnaireResponse.Group mapFromTreatmentInitiationScheme(
            SmdbTreatmentInitiationSchemeDTO scheme) {
        // Everything added below lands in this one group: scalar questions first, then the
        // main-substance block, then any substance subgroups appended last.
        SmdbQuestionnaireResponse.Group ivaerGroup = new SmdbQuestionnaireResponse.Group();

        // Scalar values are passed through as returned, null included; only the list question and
        // the substance grid filter their input.
        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "IvaerksatBehandlingDato",
                scheme.getIvaerksatBehandlingDato());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonIvaerksatBehandlingAlderKvantitet",
                scheme.getPersonIvaerksatBehandlingAlderKvantitet());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "BehandlingGarantiOverskredetAarsagKode",
                scheme.getBehandlingGarantiOverskredetAarsagKode());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "BehandlingGarantiOverskredetAarsagTekst",
                scheme.getBehandlingGarantiOverskredetAarsagTekst());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "BehandlingFormaalKode",
                scheme.getBehandlingFormaalKode());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "ScreeningsvaerktoejAnvendtKode",
                scheme.getScreeningsvaerktoejAnvendtKode());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "ScreeningsvaerktoejAnvendtTekst",
                scheme.getScreeningsvaerktoejAnvendtTekst());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "HenvisningPaaOpfordringAfKode",
                scheme.getHenvisningPaaOpfordringAfKode());

        // Unlike the scalar fields, the list question is added only when the list is non-null and
        // has at least one element, so an empty list leaves no HenvisningPaaOpfordringAfListe
        // entry at all. The getter is called up to three times, so it should return the same list
        // each time.
        if (scheme.getHenvisningPaaOpfordringAfListe() != null && !scheme.getHenvisningPaaOpfordringAfListe().isEmpty()) {
            SmdbSchemeMapperHelper.addQuestionWithList(ivaerGroup, "HenvisningPaaOpfordringAfListe",
                    scheme.getHenvisningPaaOpfordringAfListe());
        }

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonHovedindtaegtskildeKode",
                scheme.getPersonHovedindtaegtskildeKode());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonSamlivssituationKode",
                scheme.getPersonSamlivssituationKode());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonBoligsituationKode",
                scheme.getPersonBoligsituationKode());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonStatsborgerskabKode",
                scheme.getPersonStatsborgerskabKode());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonImmigrantKode",
                scheme.getPersonImmigrantKode());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonGrundskoleuddannelseKode",
                scheme.getPersonGrundskoleuddannelseKode());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonUngdomsuddannelseKode",
                scheme.getPersonUngdomsuddannelseKode());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonVideregaaendeUddannelseKode",
                scheme.getPersonVideregaaendeUddannelseKode());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonBoernMedKontaktKvantitet",
                scheme.getPersonBoernMedKontaktKvantitet());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonBoernMedKontaktKvantitetVilIkkeOplyseIndikator",
                scheme.getPersonBoernMedKontaktKvantitetVilIkkeOplyseIndikator());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonBoernAnbragtUdenforHjemmetKvantitet",
                scheme.getPersonBoernAnbragtUdenforHjemmetKvantitet());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonBoernAnbragtUdenforHjemmetKvantitetVilIkkeOplyseIndikator",
                scheme.getPersonBoernAnbragtUdenforHjemmetKvantitetVilIkkeOplyseIndikator());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonStoffriSenesteMaanedIndikator",
                scheme.getPersonStoffriSenesteMaanedIndikator());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonEllerPartnerHarBoernUnder18Indikator",
                scheme.getPersonEllerPartnerHarBoernUnder18Indikator());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "BoernErTilknyttetHusstandenIndikator",
                scheme.getBoernErTilknyttetHusstandenIndikator());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonTagetIkkeOrdineredeStofferSenesteMaanedIndikator",
                scheme.getPersonTagetIkkeOrdineredeStofferSenesteMaanedIndikator());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonHovedstofAngivelseIkkeMuligIndikator",
                scheme.getPersonHovedstofAngivelseIkkeMuligIndikator());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "KommentarOmkringAndreStoffer",
                scheme.getKommentarOmkringAndreStoffer());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonFoersteInjektionAlderKode",
                scheme.getPersonFoersteInjektionAlderKode());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonNogensindeInjiceretEllerInjicererForTidenKode",
                scheme.getPersonNogensindeInjiceretEllerInjicererForTidenKode());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonNogensindeDeltEllerDelerVaerktoejForTidenKode",
                scheme.getPersonNogensindeDeltEllerDelerVaerktoejForTidenKode());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonNogensindeTestetHCVKode",
                scheme.getPersonNogensindeTestetHCVKode());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonNogensindeTestetHIVKode",
                scheme.getPersonNogensindeTestetHIVKode());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonNogensindeSubstitutionsbehandlingKode",
                scheme.getPersonNogensindeSubstitutionsbehandlingKode());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonFoersteSubstitutionsbehandlingAlderKvantitet",
                scheme.getPersonFoersteSubstitutionsbehandlingAlderKvantitet());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "OenskerBorgerTilbudLaegesamtaleKode",
                scheme.getOenskerBorgerTilbudLaegesamtaleKode());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "LaegesamtaleAfholdtIndikator",
                scheme.getLaegesamtaleAfholdtIndikator());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "LaegesamtaleAfholdtDato",
                scheme.getLaegesamtaleAfholdtDato());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "LaegesamtaleIkkeAfholdtAarsagTidsfristOverskredetKode",
                scheme.getLaegesamtaleIkkeAfholdtAarsagTidsfristOverskredetKode());

        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "LaegesamtaleIkkeAfholdtAarsagTidsfristOverskredetTekst",
                scheme.getLaegesamtaleIkkeAfholdtAarsagTidsfristOverskredetTekst());

        // This code is written as an ordinary question; the detailed main-substance data follows
        // in its own block.
        SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "PersonAktueltHovedstofKode",
                scheme.getPersonAktueltHovedstofKode());

        // Map main substance information if present
        if (scheme.getHovedstofOplysninger() != null) {
            // Held in a local so the five reads below use one object. The "Hovedstof" prefix keeps
            // these top-level identifiers apart from the unprefixed names used inside each
            // substance subgroup.
            StofOplysningerSchemeDTO hovedstofOplysninger = scheme.getHovedstofOplysninger();
            // The same five identifiers appear in the else branch; when adding, removing or
            // renaming one, change both branches together.
            SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "HovedstofDageIndtagetSenesteMaanedKvantitet",
                    hovedstofOplysninger.getDageIndtagetSenesteMaanedKvantitet());
            SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "HovedstofFoersteBrugAlderKvantitet",
                    hovedstofOplysninger.getFoersteBrugAlderKvantitet());
            SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "HovedstofIndtagelseshyppighedKode",
                    hovedstofOplysninger.getIndtagelseshyppighedKode());
            SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "HovedstofTypiskIndtagelsesmaadeKode",
                    hovedstofOplysninger.getTypiskIndtagelsesmaadeKode());
            SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "HovedstofFoersteBrugAlderVilIkkeOplyseIndikator",
                    hovedstofOplysninger.getFoersteBrugAlderVilIkkeOplyseIndikator());
        } else {
            // Preserve IDs with null values if hovedstofOplysninger is null
            SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "HovedstofDageIndtagetSenesteMaanedKvantitet", null);
            // Both branches add the same five identifiers, so they are present in the top-level
            // group whether or not the main-substance DTO exists. This differs from the grid
            // below, where a missing entry produces nothing.
            SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "HovedstofFoersteBrugAlderKvantitet", null);
            SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "HovedstofIndtagelseshyppighedKode", null);
            SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "HovedstofTypiskIndtagelsesmaadeKode", null);
            SmdbSchemeMapperHelper.addQuestion(ivaerGroup, "HovedstofFoersteBrugAlderVilIkkeOplyseIndikator", null);
        }

        // Map StofOplysninger grid
        mapSubstanceGrid(ivaerGroup, scheme.getStofOplysningerMap());

        // The group now also holds whatever subgroups mapSubstanceGrid appended; an empty or null
        // map leaves only the top-level questions.
        return ivaerGroup;
    }

    /**
     * Map substance oplysninger (substance info) data to the IVAER group.
     * Each substance becomes a sub-group, keyed by its substance code.
     */
    private static void mapSubstanceGrid(SmdbQuestionnaireResponse.Group parentGroup,
            Map<String, StofOplysningerSchemeDTO> substanceMap) {
        // A null or empty map returns at once without adding anything. No placeholder subgroup is
        // written, unlike the null main-substance case above.
        if (substanceMap == null || substanceMap.isEmpty()) {
            return;
        }

        // Subgroups are appended in the iteration order of whatever Map implementation the DTO
        // returns. Example: entries X1 with four days and X2 with null days give exactly one
        // subgroup, with linkId "X1". A null value is skipped the same way.
        for (Map.Entry<String, StofOplysningerSchemeDTO> entry : substanceMap.entrySet()) {
            String substanceCode = entry.getKey();
            StofOplysningerSchemeDTO stofOplysninger = entry.getValue();

            // Only include substances that have days taken in the last month
            if (stofOplysninger != null && stofOplysninger.getDageIndtagetSenesteMaanedKvantitet() != null) {

                // A fresh group per entry, so no questions are shared between substances. The map
                // key becomes its linkId, which is the only link back to the substance code.
                SmdbQuestionnaireResponse.Group stofGroup = new SmdbQuestionnaireResponse.Group();
                // Use substance code as the linkId
                stofGroup.setLinkId(substanceCode);

                // The gating value is non-null at this point; the other four values may still be
                // null and are passed on unchanged.
                SmdbSchemeMapperHelper.addQuestion(stofGroup, "DageIndtagetSenesteMaanedKvantitet",
                    stofOplysninger.getDageIndtagetSenesteMaanedKvantitet());

                SmdbSchemeMapperHelper.addQuestion(stofGroup, "FoersteBrugAlderKvantitet",
                    stofOplysninger.getFoersteBrugAlderKvantitet());

                SmdbSchemeMapperHelper.addQuestion(stofGroup, "IndtagelseshyppighedKode",
                    stofOplysninger.getIndtagelseshyppighedKode());

                SmdbSchemeMapperHelper.addQuestion(stofGroup, "TypiskIndtagelsesmaadeKode",
                    stofOplysninger.getTypiskIndtagelsesmaadeKode());

                SmdbSchemeMapperHelper.addQuestion(stofGroup, "FoersteBrugAlderVilIkkeOplyseIndikator",
                    stofOplysninger.getFoersteBrugAlderVilIkkeOplyseIndikator());

                // Attached only after all five questions are in place. The parent is changed in
                // place and nothing is returned, so the caller keeps using its own reference.
                parentGroup.addGroup(stofGroup);
            }
        }
    }
}
