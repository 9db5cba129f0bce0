/*
 * Collects the text keys that name SMDB reporting fields, plus one date pattern and two sex
 * values. Members group by prefix: TILB_ for offer fields, IVAER_ for the block marked by the
 * comment further down, STOF_ for substance details, and some keys with no prefix. The class has
 * no state and no methods. Each member is a public static final String, which Java treats as a
 * compile-time constant, so classes that use one embed its text and must be rebuilt when a value
 * changes.
 */
package com.privivio.cura.services.api.integration.smdb;

/**
 * Has no private constructor, so it can be instantiated, yet it has no instance members; refer to
 * the constants statically.
 */
public class SmdbReportingFieldKeys {
    /**
     * Each value is matched exactly as written, so any change in spelling or case produces a
     * different key.
     */
    public static final String TILB_OFFER_ID = "TilbudId";
    public static final String TILB_TREATMENT_TYPE_CODE = "BehandlingTypeKode";
    public static final String TILB_TREATMENT_INTENSITY_CODE = "BehandlingIntensitetKode";
    public static final String TILB_TREATMENT_START_DATE = "TilbudTilknyttetBehandlingStartDato";
    public static final String TILB_TREATMENT_END_DATE = "TilbudTilknyttetBehandlingSlutDato";
    public static final String TILB_AUTHORIZATION_CODE_TEXT = "AutorisationKodeTekst";
    /**
     * Unlike most values here, this one and the next are English words; keep them verbatim.
     */
    public static final String TILB_SUPPLIER_TYPE = "SupplierType";
    public static final String TILB_IS_DETACHED = "IsDetached";
    /**
     * Has the same text as PERSON_CHOICE_INDICATOR further down, so the two constants are
     * interchangeable wherever they are used as keys.
     */
    public static final String TILB_FREE_CHOICE_INDICATOR = "PersonBehandlingFritValgIndikator";
    public static final String COMMUNITY_CODE = "KommuneKode";
    public static final String PERFORMANCE_COMPLETED = "ErYdelseAfsluttet";
    /**
     * Code and text pairs share one stem and differ only in the Kode or Tekst ending. The same
     * pattern recurs for the doctor-consultation reason, the screening tool and the
     * guarantee-exceeded reason.
     */
    public static final String TREATMENT_COMPLETED_STATUS_CODE = "BehandlingAfsluttetStatusKode";
    public static final String TREATMENT_COMPLETED_REASON_CODE = "BehandlingAfsluttetAarsagKode";
    public static final String TREATMENT_COMPLETED_REASON_TEXT = "BehandlingAfsluttetAarsagTekst";
    public static final String TREATMENT_COMPLETED_WHO_TOOK_OVER = "BehandlingAfsluttetHvemHarOvertagetBehandling";
    public static final String TREATMENT_EARLIER_CODE = "BehandlingTidligereKode";
    public static final String PERSON_IDENTIFIER = "PersonIdentifikator";
    public static final String PERSON_NAME = "PersonNavn";
    /**
     * These four keys share the Er...Ydelse form. PARBEHANDLING keeps its unusual constant name,
     * but its value follows the same form.
     */
    public static final String GROUP_CONVERSATION = "ErGruppeYdelse";
    public static final String PARBEHANDLING = "ErParYdelse";
    public static final String FAMILY_CONVERSATION = "ErFamilieYdelse";
    public static final String INDIVIDUAL_CONVERSATION = "ErIndividuelYdelse";
    public static final String PERSON_SEX_CODE = "PersonKoenKode";
    public static final String COMPLETED_TREATMENT_DATE = "BehandlingAfsluttetDato";
    /**
     * A date pattern, not a field key: MM is the month and lowercase mm would mean minutes, while
     * dd and MM are zero-padded to two digits and yyyy gives four.
     */
    public static final String DATE_FORMAT = "dd/MM/yyyy";
    /**
     * These two are plain lowercase values rather than field keys, so String.equals against them
     * is case-sensitive.
     */
    public static final String MALE = "male";
    public static final String FEMALE = "female";
    public static final String REQUEST_DATE = "BehandlingAnmodningDato";
    // Iværksat
    public static final String IVAER_TREATMENT_DATE_INITIATED = "IvaerksatBehandlingDato";
    public static final String IVAER_DAYS_SINCE_REQUEST = "IvaerksatBehandlingDageSidenAnmodningKvantitet";
    public static final String IVAER_REFERRAL_CODE = "HenvisningPaaOpfordringAfKode";
    public static final String IVAER_REFERRAL_LIST = "HenvisningPaaOpfordringAfListe";
    public static final String IVAER_TREATMENT_AGE_INITIATED = "PersonIvaerksatBehandlingAlderKvantitet";
    public static final String IVAER_PERSON_OR_PARTNER_HAS_CHILDREN_UNDER_18 = "PersonEllerPartnerHarBoernUnder18Indikator";
    /**
     * Each count key here is followed by a WONT_DISCLOSE key whose value is the count key's text
     * with VilIkkeOplyseIndikator appended.
     */
    public static final String IVAER_CHILDREN_WITH_CONTACT_COUNT = "PersonBoernMedKontaktKvantitet";
    public static final String IVAER_CHILDREN_WITH_CONTACT_WONT_DISCLOSE = "PersonBoernMedKontaktKvantitetVilIkkeOplyseIndikator";
    public static final String IVAER_CHILDREN_PLACED_OUTSIDE_HOME_COUNT = "PersonBoernAnbragtUdenforHjemmetKvantitet";
    public static final String IVAER_CHILDREN_PLACED_OUTSIDE_HOME_WONT_DISCLOSE = "PersonBoernAnbragtUdenforHjemmetKvantitetVilIkkeOplyseIndikator";
    public static final String IVAER_CHILDREN_CONNECTED_TO_HOUSEHOLD = "BoernErTilknyttetHusstandenIndikator";
    public static final String IVAER_IMMIGRANT_CODE = "PersonImmigrantKode";
    public static final String IVAER_CITIZENSHIP_CODE = "PersonStatsborgerskabKode";
    public static final String IVAER_MAIN_INCOME_CODE = "PersonHovedindtaegtskildeKode";
    public static final String IVAER_PRIMARY_SCHOOL_CODE = "PersonGrundskoleuddannelseKode";
    public static final String IVAER_YOUTH_EDUCATION_CODE = "PersonUngdomsuddannelseKode";
    public static final String IVAER_HIGHER_EDUCATION_CODE = "PersonVideregaaendeUddannelseKode";
    public static final String IVAER_PERSON_SHARED_TOOLS_CODE = "PersonNogensindeDeltEllerDelerVaerktoejForTidenKode";
    public static final String IVAER_TESTED_HIV_CODE = "PersonNogensindeTestetHIVKode";
    public static final String IVAER_TESTED_HCV_CODE = "PersonNogensindeTestetHCVKode";
    public static final String IVAER_FIRST_SUBSTITUTION_AGE = "PersonFoersteSubstitutionsbehandlingAlderKvantitet";
    public static final String IVAER_SUBSTITUTION_TREATMENT_CODE = "PersonNogensindeSubstitutionsbehandlingKode";
    public static final String IVAER_DOCTOR_CONSULTATION_OFFERED_CODE = "OenskerBorgerTilbudLaegesamtaleKode";
    public static final String IVAER_DOCTOR_CONSULTATION_HELD = "LaegesamtaleAfholdtIndikator";
    public static final String IVAER_DOCTOR_CONSULTATION_DATE = "LaegesamtaleAfholdtDato";
    /**
     * The reason code and text keys sit next to the held flag and the date above them. All four
     * share the Laegesamtale stem.
     */
    public static final String IVAER_DOCTOR_CONSULTATION_NOT_HELD_REASON_CODE = "LaegesamtaleIkkeAfholdtAarsagTidsfristOverskredetKode";
    public static final String IVAER_DOCTOR_CONSULTATION_NOT_HELD_REASON_TEXT = "LaegesamtaleIkkeAfholdtAarsagTidsfristOverskredetTekst";
    public static final String IVAER_HOUSING_SITUATION_CODE = "PersonBoligsituationKode";
    public static final String IVAER_LIVING_SITUATION_CODE = "PersonSamlivssituationKode";
    public static final String IVAER_FIRST_INJECTION_AGE_CODE = "PersonFoersteInjektionAlderKode";
    public static final String IVAER_PERSON_INJECTED_CODE = "PersonNogensindeInjiceretEllerInjicererForTidenKode";
    public static final String IVAER_SCREENING_TOOL_CODE = "ScreeningsvaerktoejAnvendtKode";
    public static final String IVAER_SCREENING_TOOL_TEXT = "ScreeningsvaerktoejAnvendtTekst";
    public static final String IVAER_COMMENT_OTHER_SUBSTANCES = "KommentarOmkringAndreStoffer";
    public static final String IVAER_CURRENT_PRIMARY_SUBSTANCE_CODE = "PersonAktueltHovedstofKode";
    public static final String IVAER_PRIMARY_SUBSTANCE_NOT_POSSIBLE = "PersonHovedstofAngivelseIkkeMuligIndikator";
    public static final String IVAER_TAKEN_NON_PRESCRIBED_DRUGS_LAST_MONTH = "PersonTagetIkkeOrdineredeStofferSenesteMaanedIndikator";
    public static final String IVAER_DRUG_FREE_LAST_MONTH = "PersonStoffriSenesteMaanedIndikator";
    /**
     * Each IVAER_HOVEDSTOF_ value is the matching STOF_ value at the end of the class with
     * Hovedstof prepended. For example, STOF_DAYS_TAKEN_LAST_MONTH is
     * DageIndtagetSenesteMaanedKvantitet, and the version in this group is
     * HovedstofDageIndtagetSenesteMaanedKvantitet.
     */
    public static final String IVAER_HOVEDSTOF_FIRST_USE_AGE = "HovedstofFoersteBrugAlderKvantitet";
    public static final String IVAER_HOVEDSTOF_FIRST_USE_AGE_WONT_DISCLOSE = "HovedstofFoersteBrugAlderVilIkkeOplyseIndikator";
    public static final String IVAER_HOVEDSTOF_DAYS_TAKEN_LAST_MONTH = "HovedstofDageIndtagetSenesteMaanedKvantitet";
    public static final String IVAER_HOVEDSTOF_CONSUMPTION_FREQUENCY_CODE = "HovedstofIndtagelseshyppighedKode";
    public static final String IVAER_HOVEDSTOF_TYPICAL_CONSUMPTION_METHOD_CODE = "HovedstofTypiskIndtagelsesmaadeKode";
    /**
     * These three keys sit inside the IVAER block but carry no IVAER_ prefix, so a search by
     * prefix will miss them.
     */
    public static final String PERSON_OR_PARTNER_PREGNANT_CODE = "PersonEllerPartnerGravidKode";
    public static final String PERSON_PREGNANT_CODE = "PersonGravidKode";
    public static final String PERSON_MENTAL_DISABILITY_CODE = "PersonPsykiskFunktionsnedsaettelseKode";
    public static final String IVAER_TREATMENT_PURPOSE_CODE = "BehandlingFormaalKode";
    /**
     * Every key from here through IVAER_ANDRE_STOFFER_INFO ends in Oplysninger. The Ordineret and
     * Illegal prefixes keep apart separate entries for the same substance, as with metadon.
     */
    public static final String IVAER_ORDERED_METADON_INFO = "OrdineretMetadonOplysninger";
    public static final String IVAER_ORDERED_BUPRENORPHIN_INFO = "OrdineretBuprenorphinOplysninger";
    public static final String IVAER_ORDERED_BENZODIAZEPINER_INFO = "OrdineretBenzodiazepinerOplysninger";
    public static final String IVAER_ORDERED_HEROIN_INFO = "OrdineretHeroinOplysninger";
    public static final String IVAER_ILLEGAL_HEROIN_INFO = "IllegalHeroinOplysninger";
    public static final String IVAER_ILLEGAL_METADON_INFO = "IllegalMetadonOplysninger";
    public static final String IVAER_ILLEGAL_BUPRENORPHIN_INFO = "IllegalBuprenorphinOplysninger";
    public static final String IVAER_ILLEGAL_BENZODIAZEPINER_INFO = "IllegalBenzodiazepinerOplysninger";
    /**
     * The constant names of this key and the next two omit the ILLEGAL part that their values
     * carry.
     */
    public static final String IVAER_TRAMADOL_INFO = "IllegalTramadolOplysninger";
    public static final String IVAER_FENTANYL_INFO = "IllegalFentanylOplysninger";
    public static final String IVAER_OXYCODON_INFO = "IllegalOxycodonOplysninger";
    public static final String IVAER_CANNABIS_INFO = "CannabisOplysninger";
    public static final String IVAER_HALLUCINOGENER_INFO = "HallucinogenerOplysninger";
    public static final String IVAER_METAMFETAMIN_INFO = "MetamfetaminOplysninger";
    public static final String IVAER_GUARANTEE_EXCEEDED_REASON_CODE = "BehandlingGarantiOverskredetAarsagKode";
    public static final String IVAER_GUARANTEE_EXCEEDED_REASON_TEXT = "BehandlingGarantiOverskredetAarsagTekst";
    /**
     * Because its value matches TILB_FREE_CHOICE_INDICATOR, a map keyed by these constants holds a
     * single entry for both.
     */
    public static final String PERSON_CHOICE_INDICATOR = "PersonBehandlingFritValgIndikator";
    public static final String IVAER_ECSTASY_INFO = "EcstasyOplysninger";
    public static final String IVAER_ALKOHOL_INFO = "AlkoholOplysninger";
    public static final String IVAER_ANDRE_OPIATER_INFO = "AndreOpiaterOplysninger";
    public static final String IVAER_AMFETAMINER_INFO = "AmfetaminerOplysninger";
    /**
     * These three are distinct keys, so an exact lookup under one never returns data stored under
     * another.
     */
    public static final String IVAER_KOKAIN_CRACK_INFO = "KokainCrackOplysninger";
    public static final String IVAER_KOKAIN_INFO = "KokainOplysninger";
    public static final String IVAER_KOKAIN_PULVER_INFO = "KokainPulverOplysninger";
    public static final String IVAER_OPLOESNINGSMIDLER_INFO = "OploesningsmidlerOplysninger";
    public static final String IVAER_ANDRE_STOFFER_INFO = "AndreStofferOplysninger";
    /**
     * The STOF_ values name no substance, unlike the IVAER_HOVEDSTOF_ forms above, which differ
     * from them only by the Hovedstof prefix.
     */
    public static final String STOF_FIRST_USE_AGE = "FoersteBrugAlderKvantitet";
    public static final String STOF_FIRST_USE_AGE_WONT_DISCLOSE = "FoersteBrugAlderVilIkkeOplyseIndikator";
    public static final String STOF_DAYS_TAKEN_LAST_MONTH = "DageIndtagetSenesteMaanedKvantitet";
    public static final String STOF_CONSUMPTION_FREQUENCY_CODE = "IndtagelseshyppighedKode";
    public static final String STOF_TYPICAL_CONSUMPTION_METHOD_CODE = "TypiskIndtagelsesmaadeKode";
}
