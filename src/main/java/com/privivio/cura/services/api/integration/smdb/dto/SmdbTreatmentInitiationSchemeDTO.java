/*
 * Carries one treatment initiation scheme as a plain bean: each field is read and written through
 * its getter and setter, with no validation, defaults or derived values. Every field uses a
 * reference type, so a field that was never set reads as null rather than false or 0, and a caller
 * can tell an unset answer from a negative one. The main substance and the per-key map both hold
 * StofOplysningerSchemeDTO, which is also Serializable, so the whole scheme can be serialized as
 * long as the list and map instances given to it are. Getters hand out the stored objects
 * themselves, not copies.
 */
package com.privivio.cura.services.api.integration.smdb.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Treatment initiation (IVAER) scheme as the SMDB integration returns it.
 */
public class SmdbTreatmentInitiationSchemeDTO implements Serializable {

    /**
     * No initial value, so id reads as null until setId is called; comparing two ids with ==
     * instead of equals fails outside the small cached Integer range, e.g. two separately boxed
     * Integer 1000 values.
     */
    private Integer id;
    private String behandlingFormaalKode;
    /**
     * This Kode field and the Tekst field after it are stored independently; nothing here requires
     * the text when the code is set or the reverse, so either may be null on its own.
     */
    private String behandlingGarantiOverskredetAarsagKode;
    private String behandlingGarantiOverskredetAarsagTekst;
    /**
     * Like every Boolean here it has three states: TRUE, FALSE, and null when nothing was set;
     * auto-unboxing a null, as in if (getBoernErTilknyttetHusstandenIndikator()), throws
     * NullPointerException.
     */
    private Boolean boernErTilknyttetHusstandenIndikator;
    /**
     * A single String beside the list field below; the two are set separately and nothing here
     * keeps one in step with the other.
     */
    private String henvisningPaaOpfordringAfKode;
    /**
     * Null, not an empty list, until set; the list reference given to the setter is the one the
     * getter returns, so changes made through either side show on both.
     */
    private List<String> henvisningPaaOpfordringAfListe;
    /**
     * Same type as the values of stofOplysningerMap, so one routine can read the main entry and
     * each mapped entry alike; null until set.
     */
    private StofOplysningerSchemeDTO hovedstofOplysninger;
    /**
     * java.util.Date is mutable and is kept by reference, so calling setTime on the Date returned
     * by the getter changes this scheme too.
     */
    private Date ivaerksatBehandlingDato;
    private String kommentarOmkringAndreStoffer;
    /**
     * This date and the indicator below are independent: indicator FALSE with a date set, or TRUE
     * with no date, are both stored as given.
     */
    private Date laegesamtaleAfholdtDato;
    private Boolean laegesamtaleAfholdtIndikator;
    /**
     * Another Kode and Tekst pair held separately; either may be null while the other is filled.
     */
    private String laegesamtaleIkkeAfholdtAarsagTidsfristOverskredetKode;
    private String laegesamtaleIkkeAfholdtAarsagTidsfristOverskredetTekst;
    private String oenskerBorgerTilbudLaegesamtaleKode;
    private String personAktueltHovedstofKode;
    /**
     * Counts have no range check, so 0, -1 or any int passes through; the VilIkkeOplyseIndikator
     * flag below is a separate field, so a count of 2 with the flag TRUE is kept as both values.
     */
    private Integer personBoernAnbragtUdenforHjemmetKvantitet;
    private Boolean personBoernAnbragtUdenforHjemmetKvantitetVilIkkeOplyseIndikator;
    /**
     * Same count and flag pattern as the two fields above, with the same lack of a range check or
     * link between them.
     */
    private Integer personBoernMedKontaktKvantitet;
    private Boolean personBoernMedKontaktKvantitetVilIkkeOplyseIndikator;
    private String personBoligsituationKode;
    private Boolean personEllerPartnerHarBoernUnder18Indikator;
    /**
     * Alder is held here as a String Kode, while the next field holds its Alder as an Integer
     * Kvantitet, so the two are not directly comparable as numbers.
     */
    private String personFoersteInjektionAlderKode;
    private Integer personFoersteSubstitutionsbehandlingAlderKvantitet;
    private String personGrundskoleuddannelseKode;
    private String personHovedindtaegtskildeKode;
    private Boolean personHovedstofAngivelseIkkeMuligIndikator;
    private String personImmigrantKode;
    /**
     * Stored as supplied; nothing here derives it from ivaerksatBehandlingDato, so the two can
     * disagree.
     */
    private Integer personIvaerksatBehandlingAlderKvantitet;
    private String personNogensindeDeltEllerDelerVaerktoejForTidenKode;
    private String personNogensindeInjiceretEllerInjicererForTidenKode;
    private String personNogensindeSubstitutionsbehandlingKode;
    private String personNogensindeTestetHCVKode;
    private String personNogensindeTestetHIVKode;
    private String personSamlivssituationKode;
    private String personStatsborgerskabKode;
    /**
     * Each Indikator flag in this block is an independent Boolean that is null when unset; no rule
     * ties it to the next flag or to any Kode field.
     */
    private Boolean personStoffriSenesteMaanedIndikator;
    private Boolean personTagetIkkeOrdineredeStofferSenesteMaanedIndikator;
    private String personUngdomsuddannelseKode;
    private String personVideregaaendeUddannelseKode;
    private String screeningsvaerktoejAnvendtKode;
    private String screeningsvaerktoejAnvendtTekst;
    /**
     * Null until set; the map given to the setter is kept by reference, so later puts by the
     * caller show here, and Java serialization of the scheme succeeds only if that map instance, a
     * HashMap for example, is itself Serializable.
     */
    private Map<String, StofOplysningerSchemeDTO> stofOplysningerMap;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getBehandlingFormaalKode() {
        return behandlingFormaalKode;
    }

    public void setBehandlingFormaalKode(String behandlingFormaalKode) {
        this.behandlingFormaalKode = behandlingFormaalKode;
    }

    public String getBehandlingGarantiOverskredetAarsagKode() {
        return behandlingGarantiOverskredetAarsagKode;
    }

    public void setBehandlingGarantiOverskredetAarsagKode(String behandlingGarantiOverskredetAarsagKode) {
        this.behandlingGarantiOverskredetAarsagKode = behandlingGarantiOverskredetAarsagKode;
    }

    public String getBehandlingGarantiOverskredetAarsagTekst() {
        return behandlingGarantiOverskredetAarsagTekst;
    }

    public void setBehandlingGarantiOverskredetAarsagTekst(String behandlingGarantiOverskredetAarsagTekst) {
        this.behandlingGarantiOverskredetAarsagTekst = behandlingGarantiOverskredetAarsagTekst;
    }

    /**
     * Returns the Boolean as stored, so a caller that needs a plain true or false can use
     * Boolean.TRUE.equals(...) to treat null as false.
     */
    public Boolean getBoernErTilknyttetHusstandenIndikator() {
        return boernErTilknyttetHusstandenIndikator;
    }

    public void setBoernErTilknyttetHusstandenIndikator(Boolean boernErTilknyttetHusstandenIndikator) {
        this.boernErTilknyttetHusstandenIndikator = boernErTilknyttetHusstandenIndikator;
    }

    public String getHenvisningPaaOpfordringAfKode() {
        return henvisningPaaOpfordringAfKode;
    }

    public void setHenvisningPaaOpfordringAfKode(String henvisningPaaOpfordringAfKode) {
        this.henvisningPaaOpfordringAfKode = henvisningPaaOpfordringAfKode;
    }

    public List<String> getHenvisningPaaOpfordringAfListe() {
        return henvisningPaaOpfordringAfListe;
    }

    /**
     * Replaces the whole list reference; passing null puts the field back to its unset state.
     */
    public void setHenvisningPaaOpfordringAfListe(List<String> henvisningPaaOpfordringAfListe) {
        this.henvisningPaaOpfordringAfListe = henvisningPaaOpfordringAfListe;
    }

    public StofOplysningerSchemeDTO getHovedstofOplysninger() {
        return hovedstofOplysninger;
    }

    public void setHovedstofOplysninger(StofOplysningerSchemeDTO hovedstofOplysninger) {
        this.hovedstofOplysninger = hovedstofOplysninger;
    }

    public Date getIvaerksatBehandlingDato() {
        return ivaerksatBehandlingDato;
    }

    /**
     * Keeps the caller's Date object itself; passing new Date(d.getTime()) instead avoids sharing
     * it with the caller.
     */
    public void setIvaerksatBehandlingDato(Date ivaerksatBehandlingDato) {
        this.ivaerksatBehandlingDato = ivaerksatBehandlingDato;
    }

    public String getKommentarOmkringAndreStoffer() {
        return kommentarOmkringAndreStoffer;
    }

    public void setKommentarOmkringAndreStoffer(String kommentarOmkringAndreStoffer) {
        this.kommentarOmkringAndreStoffer = kommentarOmkringAndreStoffer;
    }

    public Date getLaegesamtaleAfholdtDato() {
        return laegesamtaleAfholdtDato;
    }

    public void setLaegesamtaleAfholdtDato(Date laegesamtaleAfholdtDato) {
        this.laegesamtaleAfholdtDato = laegesamtaleAfholdtDato;
    }

    public Boolean getLaegesamtaleAfholdtIndikator() {
        return laegesamtaleAfholdtIndikator;
    }

    public void setLaegesamtaleAfholdtIndikator(Boolean laegesamtaleAfholdtIndikator) {
        this.laegesamtaleAfholdtIndikator = laegesamtaleAfholdtIndikator;
    }

    public String getLaegesamtaleIkkeAfholdtAarsagTidsfristOverskredetKode() {
        return laegesamtaleIkkeAfholdtAarsagTidsfristOverskredetKode;
    }

    public void setLaegesamtaleIkkeAfholdtAarsagTidsfristOverskredetKode(String laegesamtaleIkkeAfholdtAarsagTidsfristOverskredetKode) {
        this.laegesamtaleIkkeAfholdtAarsagTidsfristOverskredetKode = laegesamtaleIkkeAfholdtAarsagTidsfristOverskredetKode;
    }

    public String getLaegesamtaleIkkeAfholdtAarsagTidsfristOverskredetTekst() {
        return laegesamtaleIkkeAfholdtAarsagTidsfristOverskredetTekst;
    }

    public void setLaegesamtaleIkkeAfholdtAarsagTidsfristOverskredetTekst(String laegesamtaleIkkeAfholdtAarsagTidsfristOverskredetTekst) {
        this.laegesamtaleIkkeAfholdtAarsagTidsfristOverskredetTekst = laegesamtaleIkkeAfholdtAarsagTidsfristOverskredetTekst;
    }

    public String getOenskerBorgerTilbudLaegesamtaleKode() {
        return oenskerBorgerTilbudLaegesamtaleKode;
    }

    public void setOenskerBorgerTilbudLaegesamtaleKode(String oenskerBorgerTilbudLaegesamtaleKode) {
        this.oenskerBorgerTilbudLaegesamtaleKode = oenskerBorgerTilbudLaegesamtaleKode;
    }

    public String getPersonAktueltHovedstofKode() {
        return personAktueltHovedstofKode;
    }

    public void setPersonAktueltHovedstofKode(String personAktueltHovedstofKode) {
        this.personAktueltHovedstofKode = personAktueltHovedstofKode;
    }

    /**
     * The count is an Integer, so int n = getPersonBoernAnbragtUdenforHjemmetKvantitet() throws
     * NullPointerException when it was never set.
     */
    public Integer getPersonBoernAnbragtUdenforHjemmetKvantitet() {
        return personBoernAnbragtUdenforHjemmetKvantitet;
    }

    public void setPersonBoernAnbragtUdenforHjemmetKvantitet(Integer personBoernAnbragtUdenforHjemmetKvantitet) {
        this.personBoernAnbragtUdenforHjemmetKvantitet = personBoernAnbragtUdenforHjemmetKvantitet;
    }

    public Boolean getPersonBoernAnbragtUdenforHjemmetKvantitetVilIkkeOplyseIndikator() {
        return personBoernAnbragtUdenforHjemmetKvantitetVilIkkeOplyseIndikator;
    }

    public void setPersonBoernAnbragtUdenforHjemmetKvantitetVilIkkeOplyseIndikator(Boolean personBoernAnbragtUdenforHjemmetKvantitetVilIkkeOplyseIndikator) {
        this.personBoernAnbragtUdenforHjemmetKvantitetVilIkkeOplyseIndikator = personBoernAnbragtUdenforHjemmetKvantitetVilIkkeOplyseIndikator;
    }

    public Integer getPersonBoernMedKontaktKvantitet() {
        return personBoernMedKontaktKvantitet;
    }

    public void setPersonBoernMedKontaktKvantitet(Integer personBoernMedKontaktKvantitet) {
        this.personBoernMedKontaktKvantitet = personBoernMedKontaktKvantitet;
    }

    public Boolean getPersonBoernMedKontaktKvantitetVilIkkeOplyseIndikator() {
        return personBoernMedKontaktKvantitetVilIkkeOplyseIndikator;
    }

    public void setPersonBoernMedKontaktKvantitetVilIkkeOplyseIndikator(Boolean personBoernMedKontaktKvantitetVilIkkeOplyseIndikator) {
        this.personBoernMedKontaktKvantitetVilIkkeOplyseIndikator = personBoernMedKontaktKvantitetVilIkkeOplyseIndikator;
    }

    public String getPersonBoligsituationKode() {
        return personBoligsituationKode;
    }

    public void setPersonBoligsituationKode(String personBoligsituationKode) {
        this.personBoligsituationKode = personBoligsituationKode;
    }

    public Boolean getPersonEllerPartnerHarBoernUnder18Indikator() {
        return personEllerPartnerHarBoernUnder18Indikator;
    }

    public void setPersonEllerPartnerHarBoernUnder18Indikator(Boolean personEllerPartnerHarBoernUnder18Indikator) {
        this.personEllerPartnerHarBoernUnder18Indikator = personEllerPartnerHarBoernUnder18Indikator;
    }

    public String getPersonFoersteInjektionAlderKode() {
        return personFoersteInjektionAlderKode;
    }

    public void setPersonFoersteInjektionAlderKode(String personFoersteInjektionAlderKode) {
        this.personFoersteInjektionAlderKode = personFoersteInjektionAlderKode;
    }

    public Integer getPersonFoersteSubstitutionsbehandlingAlderKvantitet() {
        return personFoersteSubstitutionsbehandlingAlderKvantitet;
    }

    public void setPersonFoersteSubstitutionsbehandlingAlderKvantitet(Integer personFoersteSubstitutionsbehandlingAlderKvantitet) {
        this.personFoersteSubstitutionsbehandlingAlderKvantitet = personFoersteSubstitutionsbehandlingAlderKvantitet;
    }

    public String getPersonGrundskoleuddannelseKode() {
        return personGrundskoleuddannelseKode;
    }

    public void setPersonGrundskoleuddannelseKode(String personGrundskoleuddannelseKode) {
        this.personGrundskoleuddannelseKode = personGrundskoleuddannelseKode;
    }

    public String getPersonHovedindtaegtskildeKode() {
        return personHovedindtaegtskildeKode;
    }

    public void setPersonHovedindtaegtskildeKode(String personHovedindtaegtskildeKode) {
        this.personHovedindtaegtskildeKode = personHovedindtaegtskildeKode;
    }

    public Boolean getPersonHovedstofAngivelseIkkeMuligIndikator() {
        return personHovedstofAngivelseIkkeMuligIndikator;
    }

    public void setPersonHovedstofAngivelseIkkeMuligIndikator(Boolean personHovedstofAngivelseIkkeMuligIndikator) {
        this.personHovedstofAngivelseIkkeMuligIndikator = personHovedstofAngivelseIkkeMuligIndikator;
    }

    public String getPersonImmigrantKode() {
        return personImmigrantKode;
    }

    public void setPersonImmigrantKode(String personImmigrantKode) {
        this.personImmigrantKode = personImmigrantKode;
    }

    public Integer getPersonIvaerksatBehandlingAlderKvantitet() {
        return personIvaerksatBehandlingAlderKvantitet;
    }

    public void setPersonIvaerksatBehandlingAlderKvantitet(Integer personIvaerksatBehandlingAlderKvantitet) {
        this.personIvaerksatBehandlingAlderKvantitet = personIvaerksatBehandlingAlderKvantitet;
    }

    public String getPersonNogensindeDeltEllerDelerVaerktoejForTidenKode() {
        return personNogensindeDeltEllerDelerVaerktoejForTidenKode;
    }

    public void setPersonNogensindeDeltEllerDelerVaerktoejForTidenKode(String personNogensindeDeltEllerDelerVaerktoejForTidenKode) {
        this.personNogensindeDeltEllerDelerVaerktoejForTidenKode = personNogensindeDeltEllerDelerVaerktoejForTidenKode;
    }

    public String getPersonNogensindeInjiceretEllerInjicererForTidenKode() {
        return personNogensindeInjiceretEllerInjicererForTidenKode;
    }

    public void setPersonNogensindeInjiceretEllerInjicererForTidenKode(String personNogensindeInjiceretEllerInjicererForTidenKode) {
        this.personNogensindeInjiceretEllerInjicererForTidenKode = personNogensindeInjiceretEllerInjicererForTidenKode;
    }

    public String getPersonNogensindeSubstitutionsbehandlingKode() {
        return personNogensindeSubstitutionsbehandlingKode;
    }

    public void setPersonNogensindeSubstitutionsbehandlingKode(String personNogensindeSubstitutionsbehandlingKode) {
        this.personNogensindeSubstitutionsbehandlingKode = personNogensindeSubstitutionsbehandlingKode;
    }

    public String getPersonNogensindeTestetHCVKode() {
        return personNogensindeTestetHCVKode;
    }

    public void setPersonNogensindeTestetHCVKode(String personNogensindeTestetHCVKode) {
        this.personNogensindeTestetHCVKode = personNogensindeTestetHCVKode;
    }

    public String getPersonNogensindeTestetHIVKode() {
        return personNogensindeTestetHIVKode;
    }

    public void setPersonNogensindeTestetHIVKode(String personNogensindeTestetHIVKode) {
        this.personNogensindeTestetHIVKode = personNogensindeTestetHIVKode;
    }

    public String getPersonSamlivssituationKode() {
        return personSamlivssituationKode;
    }

    public void setPersonSamlivssituationKode(String personSamlivssituationKode) {
        this.personSamlivssituationKode = personSamlivssituationKode;
    }

    public String getPersonStatsborgerskabKode() {
        return personStatsborgerskabKode;
    }

    public void setPersonStatsborgerskabKode(String personStatsborgerskabKode) {
        this.personStatsborgerskabKode = personStatsborgerskabKode;
    }

    public Boolean getPersonStoffriSenesteMaanedIndikator() {
        return personStoffriSenesteMaanedIndikator;
    }

    public void setPersonStoffriSenesteMaanedIndikator(Boolean personStoffriSenesteMaanedIndikator) {
        this.personStoffriSenesteMaanedIndikator = personStoffriSenesteMaanedIndikator;
    }

    public Boolean getPersonTagetIkkeOrdineredeStofferSenesteMaanedIndikator() {
        return personTagetIkkeOrdineredeStofferSenesteMaanedIndikator;
    }

    public void setPersonTagetIkkeOrdineredeStofferSenesteMaanedIndikator(Boolean personTagetIkkeOrdineredeStofferSenesteMaanedIndikator) {
        this.personTagetIkkeOrdineredeStofferSenesteMaanedIndikator = personTagetIkkeOrdineredeStofferSenesteMaanedIndikator;
    }

    public String getPersonUngdomsuddannelseKode() {
        return personUngdomsuddannelseKode;
    }

    public void setPersonUngdomsuddannelseKode(String personUngdomsuddannelseKode) {
        this.personUngdomsuddannelseKode = personUngdomsuddannelseKode;
    }

    public String getPersonVideregaaendeUddannelseKode() {
        return personVideregaaendeUddannelseKode;
    }

    public void setPersonVideregaaendeUddannelseKode(String personVideregaaendeUddannelseKode) {
        this.personVideregaaendeUddannelseKode = personVideregaaendeUddannelseKode;
    }

    public String getScreeningsvaerktoejAnvendtKode() {
        return screeningsvaerktoejAnvendtKode;
    }

    public void setScreeningsvaerktoejAnvendtKode(String screeningsvaerktoejAnvendtKode) {
        this.screeningsvaerktoejAnvendtKode = screeningsvaerktoejAnvendtKode;
    }

    public String getScreeningsvaerktoejAnvendtTekst() {
        return screeningsvaerktoejAnvendtTekst;
    }

    public void setScreeningsvaerktoejAnvendtTekst(String screeningsvaerktoejAnvendtTekst) {
        this.screeningsvaerktoejAnvendtTekst = screeningsvaerktoejAnvendtTekst;
    }

    public Map<String, StofOplysningerSchemeDTO> getStofOplysningerMap() {
        return stofOplysningerMap;
    }

    /**
     * Replaces the whole map instead of merging keys into the current one; null is accepted and
     * resets the field to unset.
     */
    public void setStofOplysningerMap(Map<String, StofOplysningerSchemeDTO> stofOplysningerMap) {
        this.stofOplysningerMap = stofOplysningerMap;
    }
}
