/*
 * Builds a second, separate set of fixed search entries and keeps them in one list per instance.
 * As in the citizen menus, the constructor runs the navigation setup before the card setup, so
 * NAVIGATION is at index 0 and CARD at index 1. Items are made with buildNavigationItem from a
 * label, an identifier and a list of extra terms, and every value is a literal written here. The
 * getter exposes the finished list to the search service, which passes it to its filter on each
 * search.
 */
package com.privivio.cura.client.curacore.domain.curasearch.staticcategories;

import com.privivio.cura.client.curacore.domain.curasearch.dto.CuraSearchResultCategoryDTO;
import com.privivio.cura.client.curacore.domain.curasearch.dto.CuraSearchResultItemDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.privivio.cura.client.curacore.domain.curasearch.dto.CuraSearchResultItemBuilder.buildNavigationItem;

public class CuraSearchUserStaticMenus {
    /**
     * Held per instance. The constructor appends both categories once, so each instance holds
     * exactly two.
     */
    private List<CuraSearchResultCategoryDTO> userStaticCategories = new ArrayList<>();

    /**
     * Each constructor call builds every item and category again from scratch. There are no static
     * fields, so nothing is shared between instances.
     */
    public CuraSearchUserStaticMenus() {
        setupUserStaticNavigationCategories();
        setupUserStaticDetailsOverviewCategories();
    }

    /**
     * Returns the live list of this instance rather than a copy, so any change a caller makes is
     * seen by later readers of this instance.
     */
    public List<CuraSearchResultCategoryDTO> getUserStaticCategories() {
        return userStaticCategories;
    }

    /**
     * Builds the NAVIGATION category from twenty-one items. They are created inline inside one
     * Arrays.asList call rather than held in named local variables.
     */
    private void setupUserStaticNavigationCategories() {
        // Position in this list fixes each item's order in the category. Terms repeat across
        // items: "Indlagt" appears under three items, "Paragraf" under two, and "Farve", "Rød",
        // "Gul" and "Grøn" under both the triage and risk items, so one term can belong to several
        // items. The label "Naviger til 'Ekstern kommunikation'" is the same as one in the citizen
        // menus but is paired with the identifier "messages" rather than "citizen-messages".
        List<CuraSearchResultItemDTO> navigationMenus = Arrays.asList(
                buildNavigationItem("Naviger til 'Min Kalender'",
                        "my-calendar",
                        Arrays.asList("Timeline", "Aftaler", "Reservationer", "i dag")),

                buildNavigationItem("Naviger til 'Kontaktpersoner'",
                        "my-citizen-contact-overview",
                        Arrays.asList("Kontakttype", "Kontaktpersoner")),

                buildNavigationItem("Naviger til 'Indlæggelser'",
                        "administrative-overview",
                        Arrays.asList("Indlagt", "Udskrivningsdato")),

                buildNavigationItem("Naviger til 'Bestillingsoverblik'",
                        "order-overview",
                        Arrays.asList("Bestillingsdato", "Bestillingsstatus", "Leverandør", "Statusnotat", "Opfølgningsnotat", "Sagsbehandler")),
                buildNavigationItem("Naviger til 'Holdoversigt'",
                        "deliver-group-session",
                        Arrays.asList("Hold", "Holdydelser", "Holdnavn", "Deltagere", "Instruktør", "Lokation", "Udstyr")),

                buildNavigationItem("Naviger til 'Sagsoverblik'",
                        "case-overview",
                        Arrays.asList("Sagsdato", "Sagstype", "Sag", "Henvendelse", "Henvendelsesårsag", "Sagsbehandler", "Frist", "Status")),

                buildNavigationItem("Naviger til 'Aftaleoverblik'",
                        "appointments-overview",
                        Arrays.asList("Aftale", "Adresse", "Start", "Slut", "Lokation", "Holdnavn", "Medarbejder", "Fremmøde", "Leveringsstatus", "Kørsel", "Afhentning", "Tolk")),

                buildNavigationItem("Naviger til 'Venteliste ydelser'",
                        "activity-waiting-list",
                        Arrays.asList("Bevilliget", "Paragraf", "Omfang", "Leverandør", "Bemærkning")),

                buildNavigationItem("Naviger til 'Ekstern kommunikation'",
                        "messages",
                        Arrays.asList("Videresend", "Opgaver", "Modtagerorganisation", "Beskedtype", "Indhold", "Brevtyper", "Modtaget")),

                buildNavigationItem("Naviger til 'Rapporter'",
                        "reports",
                        Arrays.asList()),

                buildNavigationItem("Naviger til 'Opgaveoverblik'",
                        "taskoverview",
                        Arrays.asList("Oprettet", "Opgavetype", "Undertype", "Ansvarlig rolle", "Status", "Aflyst aftale", "Afvigelse på enkeltaftale", "Borgeraflyst aftale", "Forbered opfølgning", "Skriv status", "Adresseflytning", "Bofælle er død")),

                buildNavigationItem("Naviger til 'Magtanvendelser'",
                        "use-of-force-overview",
                        Arrays.asList("Skema type", "Paragraf", "Status", "Afsender organisation")),

                buildNavigationItem("Naviger til 'Forebyggende besøg'",
                        "preventive-visits",
                        Arrays.asList("Handledato", "Lokalområde", "Bydel", "Vej", "Civilstand", "Invitation", "Besøg", "Terminal", "Frabedt", "Særlig sårbar", "Adresse", "Plejehjem", "Fødselsmåned", "Længstlevende", "Borger", "Ægtefælle")),

                buildNavigationItem("Naviger til 'Venteliste bolig og plads'",
                        "housing-waiting-list",
                        Arrays.asList("Bofælle", "Ventested", "Pladstype", "Målgruppe", "Prioritet", "Ventedato", "Garanti dage", "Ventetidsgaranti", "Lokalområde", "Enhed", "Indlagt", "Ophold", "Betalingskommune", "Færdigbehandlet", "Ønske", "Bydel")),

                buildNavigationItem("Naviger til 'Ledige boliger og pladser'",
                        "housing-vacant-list",
                        Arrays.asList("Enheder", "Lovgrundlag", "Bolig nr.", "Bolig nummer", "Etage", "Lokalområde", "Antal værelser", "Bruttoareal", "Husleje", "Tomgangshusleje-dato", "Primær pladstype", "Målgruppe", "Ledig dato", "Utilgængelige perioder")),

                buildNavigationItem("Naviger til 'Tilbud og ophold'",
                        "housing-stay-list",
                        Arrays.asList("Enheder", "Borgers lokalområde", "Pladstype", "Opholdsstatus", "Reservationsdato", "Tilbudsdato", "Svarfrist")),

                buildNavigationItem("Naviger til 'Bolig og  plads",
                        "housing-units",
                        Arrays.asList("Enheder", "Enhedsnavn", "Enhed", "Boliger", "Dagtilbud", "Kommune", "Lokalområde", "Bydel")),

                buildNavigationItem("Naviger til 'Hjælpemidler'",
                        "aid-master-data",
                        Arrays.asList("HMI", "HMI-nr", "Løbenr.", "ISO-nr.", "Gruppe", "Forhandlervarnr.", "Lager")),

                buildNavigationItem("Naviger til 'Arbejdsfordeling'",
                        "citizen-task-distribution",
                        Arrays.asList("Opgaver", "Organisatoriske opgaver", "Uplanlagte opgaver", "Sygeplejeopgaver", "Tildel opgaver", "Assistent opgaver")),

                buildNavigationItem("Naviger til 'Triageoverblik'",
                        "triage-overview",
                        Arrays.asList("Farve", "Rød", "Gul", "Grøn", "Indlagt", "plan", "Prioritet", "Triagekriterier")),

                buildNavigationItem("Naviger til 'Risikooverblik'",
                        "risk-behaviour-assessment-overview",
                        Arrays.asList("Risiko", "Farve", "Rød", "Gul", "Grøn"))
        );

        // The list built by Arrays.asList is fixed-size. The category therefore cannot gain items
        // after construction. It is appended to this instance's list once, on construction.
        userStaticCategories.add(new CuraSearchResultCategoryDTO(
                CuraSearchResultCategoryDTO.CuraSearchCategoryEnum.NAVIGATION,
                navigationMenus));
    }

    /**
     * Builds the CARD category, which holds a single item with an empty term list. That item has
     * only its label and identifier.
     */
    private void setupUserStaticDetailsOverviewCategories() {
        CuraSearchResultItemDTO unbookedActivities = buildNavigationItem("Borgere med ikke planlagte ydelser",
                "unbooked-activities",
                Arrays.asList());

        // Arrays.asList is used even for one item, so the category receives a fixed-size list of
        // length one. No item can be added to it later.
        CuraSearchResultCategoryDTO detailsCategory = new CuraSearchResultCategoryDTO(
                CuraSearchResultCategoryDTO.CuraSearchCategoryEnum.CARD,
                Arrays.asList(
                        unbookedActivities));

        // Appended second, after the navigation category, so it sits at index 1 of the list.
        userStaticCategories.add(detailsCategory);
    }
}
