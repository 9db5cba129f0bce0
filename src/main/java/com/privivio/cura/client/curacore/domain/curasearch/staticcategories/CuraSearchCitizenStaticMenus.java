/*
 * Builds a fixed set of search entries and keeps them in one list per instance. The constructor
 * runs two setup methods in turn. Each setup method makes items with buildNavigationItem from a
 * label, an identifier and a list of extra terms, wraps them in a CuraSearchResultCategoryDTO and
 * appends that category. As a result, the NAVIGATION category sits at index 0 and the CARD
 * category at index 1. Every string is a literal written here, and nothing is read from outside.
 * The getter hands the list to callers such as the search service, which filters it.
 */
package com.privivio.cura.client.curacore.domain.curasearch.staticcategories;

import com.privivio.cura.client.curacore.domain.curasearch.dto.CuraSearchResultCategoryDTO;
import com.privivio.cura.client.curacore.domain.curasearch.dto.CuraSearchResultItemDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.privivio.cura.client.curacore.domain.curasearch.dto.CuraSearchResultItemBuilder.buildNavigationItem;

public class CuraSearchCitizenStaticMenus {

    /**
     * Held per instance. The constructor appends both categories once, so each instance holds
     * exactly two.
     */
    private List<CuraSearchResultCategoryDTO> citizenStaticCategories = new ArrayList<>();

    /**
     * The call order fixes the list order. Swapping these two calls would put the CARD category at
     * index 0 and the NAVIGATION category at index 1.
     */
    public CuraSearchCitizenStaticMenus() {
        setupCitizenStaticNavigationCategories();
        setupCitizenStaticDetailsOverviewCategories();
    }

    /**
     * Returns this instance's list itself rather than a copy. A caller that adds or removes
     * entries changes the result for later readers of this instance.
     */
    public List<CuraSearchResultCategoryDTO> getCitizenStaticCategories() {
        return citizenStaticCategories;
    }

    /**
     * Builds the NAVIGATION category from nine items. In each call the first argument is a label
     * beginning "Naviger til", the second is an identifier and the third is the list of extra
     * terms passed with that item.
     */
    private void setupCitizenStaticNavigationCategories() {
        // Terms may repeat across items: "Triageplan" appears here and under myLife, and "Ydelser"
        // and "Forløb" appear under both myLife and calendar. Nothing in this class keeps terms
        // unique across items.
        CuraSearchResultItemDTO citizenOverview = buildNavigationItem("Naviger til 'Borger'",
                "citizen-overview",
                Arrays.asList("Borger", "Ekstra aftale", "Akut aftale", "Triageplan"));

        CuraSearchResultItemDTO clinicalImpression = buildNavigationItem("Naviger til 'Helhedsvurdering'",
                "clinical-impression",
                Arrays.asList("Generelle oplysninger", "funktionsevnetilstande", "helbredstilstande",
                        "funktion og forhold", "aktivitet og deltagelse", "omgibelsesfaktorer", "samlet vurdering", "diagnoser"));

        CuraSearchResultItemDTO myLife = buildNavigationItem("Naviger til 'Borgers liv'",
                "myLife",
                Arrays.asList("Observationer", "Ydelser", "Tidlig opsporing", "Magtanvendelse", "Triageplan",
                        "Indsatsformål", "Indsatsmål", "Forløb", "Risikoprofil"));

        CuraSearchResultItemDTO caseManagement = buildNavigationItem("Naviger til 'Sagsbehandling'",
                "case-management",
                Arrays.asList("Sag", "Henvendelse"));

        CuraSearchResultItemDTO calendar = buildNavigationItem("Naviger til 'Kalender'",
                "citizen-calendar",
                Arrays.asList("Enkeltaftaler", "Privat aftaler", "Ydelser", "Forløb", "Timeline", "i dag", "reservationer", "aflyste"));

        CuraSearchResultItemDTO visitOverview = buildNavigationItem("Naviger til 'Borgers besøg'",
                "citizen-visit-overview",
                Arrays.asList("aftaletype", "leveringsdato"));

        CuraSearchResultItemDTO medication = buildNavigationItem("Naviger til 'Medicin'",
                "medication-overview",
                Arrays.asList("Ordinationsoversigt", "dispenserede", "medicinsk", "CAVE", "lægemiddel", "dosering", "givningsinstruks"));

        CuraSearchResultItemDTO messages = buildNavigationItem("Naviger til 'Ekstern kommunikation'",
                "citizen-messages",
                Arrays.asList("Breve", "Korrespondance", "Øvrig", "Aktindsigt", "Sygehus", "Hjemmepleje", "Afgørelsesbreve", "Indkaldelsesbreve", "Andre breve", "Forebyggende hjemmebesøg", "Bolig", "plads", "digital post", "Sagsbehandlingsbreve", "indlæggelse", "udvekslingsdatasæt"));

        CuraSearchResultItemDTO masterdata = buildNavigationItem("Naviger til 'stamdata'",
                "citizen-masterdata",
                Arrays.asList("Telefon nummer", "allergier", "om borgeren", "betalingskommune", "egen læge", "kontantbeholdning", "samtykker", "vedhæftninger", "værge", "hjemmebesøg", "kontakt person", "professionel kontakt", "partsrepræsentant"));

        // Items enter the category in the order they are listed here, not the order they were
        // declared above. So myLife is second and clinicalImpression is third.
        CuraSearchResultCategoryDTO navigationCategory = new CuraSearchResultCategoryDTO(
                CuraSearchResultCategoryDTO.CuraSearchCategoryEnum.NAVIGATION,
                Arrays.asList(
                        citizenOverview,
                        myLife,
                        clinicalImpression,
                        caseManagement,
                        calendar,
                        visitOverview,
                        medication,
                        messages,
                        masterdata));

        // Appends to this instance's list, once, on construction.
        citizenStaticCategories.add(navigationCategory);
    }

    /**
     * Builds the CARD category from seven items. Unlike the navigation labels, these labels do not
     * begin with "Naviger til". Several items repeat their label as their only term; for example,
     * observations uses "Observationer" as both label and sole term.
     */
    private void setupCitizenStaticDetailsOverviewCategories() {
        CuraSearchResultItemDTO observations = buildNavigationItem("Observationer",
                "observations",
                Arrays.asList("Observationer"));

        CuraSearchResultItemDTO closedObservations = buildNavigationItem("Afsluttede observationer",
                "closed-observations",
                Arrays.asList("Afsluttede observationer"));

        CuraSearchResultItemDTO generalInformation = buildNavigationItem("Generelle oplysninger",
                "general-information",
                Arrays.asList("Generelle oplysninger", "Håndtering af hverdag", "Helbredsoplysninger", "Mestring", "Motivation", "Ressourcer",
                        "Vaner", "Hjælpemidler", "Borgers baggrund", "Uddannelse og Job", "Livshistorie", "Roller", "Kontakter", "Netværk", "Boligens indretning"));

        CuraSearchResultItemDTO activities = buildNavigationItem("Ydelser",
                "activities",
                Arrays.asList("Forløb"));

        // Arrays.asList() with no arguments gives an empty, fixed-size list. This item therefore
        // carries no extra terms beyond its label and identifier.
        CuraSearchResultItemDTO admissions = buildNavigationItem("Alle Indlæggelser",
                "AdmissionsOverview",
                Arrays.asList());

        CuraSearchResultItemDTO attachments = buildNavigationItem("Vedhæftninger på borgeren",
                "citizen-attachment-overview",
                Arrays.asList("filtype", "tilknytning"));

        CuraSearchResultItemDTO cashHolding = buildNavigationItem("Posteringer",
                "citizen-cash-holding-overview",
                Arrays.asList("Posteringstype", "Beløb", "Saldo", "Kontantbeholdning"));

        CuraSearchResultCategoryDTO detailsCategory = new CuraSearchResultCategoryDTO(
                CuraSearchResultCategoryDTO.CuraSearchCategoryEnum.CARD,
                Arrays.asList(
                        observations,
                        closedObservations,
                        generalInformation,
                        activities,
                        admissions,
                        attachments,
                        cashHolding));

        // Appended after the navigation category, so it lands at index 1 of the list.
        citizenStaticCategories.add(detailsCategory);
    }
}
