/*
 * Holds the dosage units a medication order may be expressed in, each constant carrying a code key
 * and an activity State. The getters expose the key as the FHIR code beside the value set's fixed
 * system, id and URL, and VALUESET_BINDER wraps the enum for HAPI FHIR. The State is only stored
 * and returned here; nothing in this enum filters codes by it, so any use of active, semi-active
 * or inactive is left to callers of getState.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

/**
 * Implements MedicationOrderGeneratedValueSet, which extends CuraInlineValueSet and adds only the
 * separator constant, so the getter contract is the same as for the inline value sets.
 */
public enum MedicationOrderDosageUnitValueSet implements MedicationOrderGeneratedValueSet {
    /**
     * Ampul.
     */
    AMPUL("dosage_ampul", State.SEMI_ACTIVE),

    /**
     * Applikatordosis.
     */
    APPLIKATORDOSIS("dosage_applikatordosis", State.SEMI_ACTIVE),

    /**
     * Beholder.
     */
    BEHOLDER("dosage_beholder", State.INACTIVE),

    /**
     * Brev.
     */
    BREV("dosage_brev", State.ACTIVE),

    /**
     * Brusetablet.
     */
    BRUSETABLET("dosage_brusetablet", State.ACTIVE),

    /**
     * Bukkalfilm.
     */
    BUKKALFILM("dosage_bukkalfilm", State.INACTIVE),

    /**
     * Centimeter tandpasta.
     */
    CENCIMETER_TANDPASTA("dosage_cencimeter_tandpasta", State.INACTIVE),

    /**
     * Cm tandpasta.
     */
    CM_TANDPASTA("dosage_cm_tandpasta", State.SEMI_ACTIVE),

    /**
     * Doserings sprjte.
     */
    DOSERINGSSPRJTE("dosage_doseringssprjte", State.INACTIVE),

    /**
     * Dosis.
     */
    DOSIS("dosage_dosis", State.SEMI_ACTIVE),

    /**
     * Drbe.
     */
    DRABE("dosage_drabe", State.ACTIVE),

    /**
     * Engangspen.
     */
    ENGANGSPEN("dosage_engangspen", State.ACTIVE),

    /**
     * Engangssprjte.
     */
    ENGANGSSPRJTE("dosage_engangssprjte", State.ACTIVE),

    /**
     * Enhed.
     */
    ENHED("dosage_enhed", State.SEMI_ACTIVE),

    /**
     * Enkeltdosisbeholder.
     */
    ENKELTDOSISBEHOLDER("dosage_enkeltdosisbeholder", State.ACTIVE),

    /**
     * Flaske.
     */
    FLASKE("dosage_flaske", State.INACTIVE),

    /**
     * Gram.
     */
    GRAM("dosage_gram", State.SEMI_ACTIVE),

    /**
     * Hetteglas.
     */
    HTTEGLAS("dosage_htteglas", State.INACTIVE),

    /**
     * Hetteglas, Brev.
     */
    HTTEGLAS_BREV("dosage_htteglas_brev", State.INACTIVE),

    /**
     * International enhed.
     */
    IE("dosage_IE", State.SEMI_ACTIVE),

    /**
     * Implantat.
     */
    IMPLANTAT("dosage_implantat", State.SEMI_ACTIVE),

    /**
     * indgnidning.
     */
    INDGNIDNING("dosage_indgnidning", State.ACTIVE),

    /**
     * indsprjtning.
     */
    INDSPRJTNING("dosage_indsprjtning", State.INACTIVE),

    /**
     * Inhalationskapsel.
     */
    INHALATIONSKAPSEL("dosage_inhalationskapsel", State.SEMI_ACTIVE),

    /**
     * Injektionspen.
     */
    INJEKTIONSPEN("dosage_injektionspen", State.INACTIVE),

    /**
     * Injektionssprjte.
     */
    INJEKTIONSSPRJTE("dosage_injektionssprjte", State.INACTIVE),

    /**
     * Injektor.
     */
    INJEKTOR("dosage_injektor", State.INACTIVE),

    /**
     * Jenlamel.
     */
    JENLAMEL("dosage_jenlamel", State.SEMI_ACTIVE),

    /**
     * jenskylning.
     */
    JENSKYLNING("dosage_jenskylning", State.INACTIVE),

    /**
     * Kapsel.
     */
    KAPSEL("dosage_kapsel", State.ACTIVE),

    /**
     * Kapsel med inhalationspulver.
     */
    KAPSEL_MED_INHALATIONSPULVER("dosage_kapsel_med_inhalationspulver", State.ACTIVE),

    /**
     * Kcal.
     */
    KCAL("dosage_kcal", State.SEMI_ACTIVE),

    /**
     * Kop.
     */
    KOP("dosage_kop", State.INACTIVE),

    /**
     * Liter.
     */
    L("dosage_L", State.INACTIVE),

    /**
     * Liter.
     */
    LITER("dosage_liter", State.INACTIVE),

    /**
     * Maleske.
     */
    MALESKE("dosage_maleske", State.SEMI_ACTIVE),

    /**
     * Milligram.
     */
    MG("dosage_mg", State.SEMI_ACTIVE),

    /**
     * Mikrogram.
     */
    MIKROGRAM("dosage_mikrogram", State.SEMI_ACTIVE),

    /**
     * Milliliter.
     */
    ML("dosage_ml", State.ACTIVE),

    /**
     * Oral sprjte.
     */
    ORAL_SPRJTE("dosage_oral_sprjte", State.INACTIVE),

    /**
     * Pafring.
     */
    PAFRING("dosage_pafring", State.ACTIVE),

    /**
     * Pasmring.
     */
    PASMRING("dosage_pasmring", State.ACTIVE),

    /**
     * Pensling.
     */
    PENSLING("dosage_pensling", State.ACTIVE),

    /**
     * Plaster.
     */
    PLASTER("dosage_plaster", State.ACTIVE),

    /**
     * Plastflaske.
     */
    PLASTFLASKE("dosage_plastflaske", State.INACTIVE),

    /**
     * Pudring.
     */
    PUDRING("dosage_pudring", State.INACTIVE),

    /**
     * Pulver, Solvens.
     */
    PULVER_SOLVENS("dosage_pulver_solvens", State.INACTIVE),

    /**
     * Pump.
     */
    PUMP("dosage_pump", State.SEMI_ACTIVE),

    /**
     * Pust.
     */
    PUST("dosage_pust", State.ACTIVE),

    /**
     * Rektal stikpille.
     */
    REKTAL_STIKPILLE("dosage_rektal_stikpille", State.ACTIVE),

    /**
     * Rektal sprjte.
     */
    REKTALSPRJTE("dosage_rektalsprjte", State.ACTIVE),

    /**
     * Rektaltube.
     */
    REKTALTUBE("dosage_rektaltube", State.ACTIVE),

    /**
     * Resoriblet.
     */
    RESORIBLET("dosage_resoriblet", State.ACTIVE),

    /**
     * skylning.
     */
    SKYLNING("dosage_skylning", State.INACTIVE),

    /**
     * Spiral.
     */
    SPIRAL("dosage_spiral", State.ACTIVE),

    /**
     * Spiseskefuld.
     */
    SPISESKEFULD("dosage_spiseskefuld", State.INACTIVE),

    /**
     * Sprjte til munden.
     */
    SPRJTE_TIL_MUNDEN("dosage_sprjte_til_munden", State.INACTIVE),

    /**
     * St. Breve (A/B).
     */
    ST_BREVE_A_B("dosage_st_breve_A_B", State.SEMI_ACTIVE),

    /**
     * Streg.
     */
    STREG("dosage_streg", State.INACTIVE),

    /**
     * Stribe.
     */
    STRIBE("dosage_stribe", State.SEMI_ACTIVE),

    /**
     * Strmpe.
     */
    STRMPE("dosage_strmpe", State.SEMI_ACTIVE),

    /**
     * Sug.
     */
    SUG("dosage_sug", State.ACTIVE),

    /**
     * Sugetablet.
     */
    SUGETABLET("dosage_sugetablet", State.ACTIVE),

    /**
     * Tablet.
     */
    TABLET("dosage_tablet", State.ACTIVE),

    /**
     * Tablet, Oplsningsvske.
     */
    TABLET_OPLSNINGSVSKE("dosage_tablet_oplsningsvske", State.INACTIVE),

    /**
     * Tablet til rektal anvendelse.
     */
    TABLET_TIL_REKTAL_ANVENDELSE("dosage_tablet_til_rektal_anvendelse", State.ACTIVE),

    /**
     * Teskefuld.
     */
    TESKEFULD("dosage_teskefuld", State.INACTIVE),

    /**
     * tryk.
     */
    TRYK("dosage_tryk", State.INACTIVE),

    /**
     * Tube.
     */
    TUBE("dosage_tube", State.INACTIVE),

    /**
     * Tubule.
     */
    TUBULE("dosage_tubule", State.INACTIVE),

    /**
     * Tyggegummi.
     */
    TYGGEGUMMI("dosage_tyggegummi", State.SEMI_ACTIVE),

    /**
     * Tyggetablet.
     */
    TYGGETABLET("dosage_tyggetablet", State.ACTIVE),

    /**
     * Tyggetabletter.
     */
    TYGGETABLETTER("dosage_tyggetabletter", State.ACTIVE),

    /**
     * Vaginalindlg.
     */
    VAGINALINDLG("dosage_vaginalindlg", State.SEMI_ACTIVE),

    /**
     * Vaginalkapsel.
     */
    VAGINALKAPSEL("dosage_vaginalkapsel", State.ACTIVE),

    /**
     * Vaginaltablet.
     */
    VAGINALTABLET("dosage_vaginaltablet", State.ACTIVE),

    /**
     * Vagitorie.
     */
    VAGITORIE("dosage_vagitorie", State.ACTIVE),

    /**
     * Vask.
     */
    VASK("dosage_vask", State.SEMI_ACTIVE);

    /**
     * Code system and value set URL share the medicationOrderDosageUnit-valueSet name and differ
     * only in the cs and vs segment.
     */
    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/medicationOrderDosageUnit-valueSet";
    public static final String ID = "medicationOrderDosageUnit-valueSet";
    public static final String URL = "http://curafhir.dk/vs/medicationOrderDosageUnit-valueSet";

    /**
     * The binder is built from the class object during static initialisation, which runs after all
     * enum constants exist, so it sees every unit listed above.
     */
    public static final IValueSetEnumBinder<MedicationOrderDosageUnitValueSet> VALUESET_BINDER = new CuraEnumBinder<>(MedicationOrderDosageUnitValueSet.class);

    /**
     * Code key for the unit, returned by getCode. It is not always the lowercased constant name:
     * IE maps to dosage_IE, L to dosage_L and ST_BREVE_A_B to dosage_st_breve_A_B, so lookups must
     * go through the key rather than a transformation of the name.
     */
    private final String key;

    /**
     * Activity level fixed per constant at declaration and never changed afterwards, because the
     * field is final.
     */
    private final State state;

    /**
     * Both arguments come from the constant list; every constant supplies a non-null key and one
     * of the three State values.
     */
    MedicationOrderDosageUnitValueSet(final String key, final State state) {
        this.key = key;
        this.state = state;
    }

    /**
     * Returns the stored activity level, for example ACTIVE for TABLET and INACTIVE for FLASKE,
     * with no fallback or derivation.
     */
    public State getState() {
        return state;
    }

    @Override
    public String getSystem() {
        // Every constant returns the same system, so a coded value is identified by this system
        // together with the key from getCode.
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        // Returns the dosage_ prefixed key, not name(). L and LITER share the description Liter
        // yet yield the distinct codes dosage_L and dosage_liter, so they remain separate
        // concepts.
        return key;
    }

    @Override
    public String getId() {
        // Every constant returns the same id, since the id names the value set rather than the
        // unit.
        return ID;
    }

    @Override
    public String getUrl() {
        // Returns the value set URL, shared by all units regardless of State, so inactive units
        // still report membership in the same value set.
        return URL;
    }

    /**
     * Defines valueset-active values.
     */
    public static enum State {
        /**
         * Only these three levels exist; adding one here leaves every existing constant unchanged,
         * because each constant names its level explicitly.
         */
        ACTIVE, SEMI_ACTIVE, INACTIVE;
    }

}
