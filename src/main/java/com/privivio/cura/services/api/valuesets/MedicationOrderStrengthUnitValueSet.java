/*
 * Lists the strength units for a medication order, each constant holding a key formed as dose_
 * followed by its own name; for example, MG holds dose_MG. The getters pair that key with the
 * value set's shared system, id and URL, and VALUESET_BINDER wraps the enum for HAPI FHIR.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

/**
 * Constant names overlap with other unit enums, but the codes stay distinct: ML here yields
 * dose_ML, while the dosage unit ML yields dosage_ml under a different code system.
 */
public enum MedicationOrderStrengthUnitValueSet implements MedicationOrderGeneratedValueSet {
    AGU("dose_AGU"),

    AUH("dose_AUH"),

    AUM("dose_AUM"),

    BAB("dose_BAB"),

    BHS("dose_BHS"),

    CL("dose_CL"),

    CML("dose_CML"),

    /**
     * Dosis.
     */
    DOS("dose_DOS"),

    EID("dose_EID"),

    EP("dose_EP"),

    EUD("dose_EUD"),

    EUM("dose_EUM"),

    G("dose_G"),

    GB("dose_GB"),

    GBK("dose_GBK"),

    GBM("dose_GBM"),

    GDO("dose_GDO"),

    GL("dose_GL"),

    GML("dose_GML"),

    HAE("dose_HAE"),

    HEP("dose_HEP"),

    INS("dose_INS"),

    IU("dose_IU"),

    IUD("dose_IUD"),

    IUG("dose_IUG"),

    IUI("dose_IUI"),

    IUM("dose_IUM"),

    /**
     * Joule.
     */
    J("dose_J"),

    KB("dose_KB"),

    KBK("dose_KBK"),

    KBM("dose_KBM"),

    KCA("dose_KCA"),

    KIM("dose_KIM"),

    /**
     * kit.
     */
    KIT("dose_KIT"),

    /**
     * Kilojoule.
     */
    KJ("dose_KJ"),

    LFM("dose_LFM"),

    MB("dose_MB"),

    MBK("dose_MBK"),

    MBM("dose_MBM"),

    MEM("dose_MEM"),

    MEQ("dose_MEQ"),

    /**
     * Milligram.
     */
    MG("dose_MG"),

    MGC("dose_MGC"),

    MGD("dose_MGD"),

    MGF("dose_MGF"),

    MGG("dose_MGG"),

    MGH("dose_MGH"),

    MGK("dose_MGK"),

    MGL("dose_MGL"),

    MGM("dose_MGM"),

    MGP("dose_MGP"),

    MGS("dose_MGS"),

    MGT("dose_MGT"),

    MIC("dose_MIC"),

    MIL("dose_MIL"),

    MIM("dose_MIM"),

    MIU("dose_MIU"),

    MJM("dose_MJM"),

    /**
     * Milliliter.
     */
    ML("dose_ML"),

    MML("dose_MML"),

    MMO("dose_MMO"),

    MOL("dose_MOL"),

    MOM("dose_MOM"),

    /**
     * Procent.
     */
    PC("dose_PC"),

    PDO("dose_PDO"),

    PFU("dose_PFU"),

    PPM("dose_PPM"),

    PRS("dose_PRS"),

    PV("dose_PV"),

    PW("dose_PW"),

    RG("dose_RG"),

    RGD("dose_RGD"),

    RGG("dose_RGG"),

    RGH("dose_RGH"),

    RGM("dose_RGM"),

    RGT("dose_RGT"),

    RGV("dose_RGV"),

    RLM("dose_RLM"),

    SQ("dose_SQ"),

    SQM("dose_SQM"),

    SQV("dose_SQV"),

    TCI("dose_TCI"),

    UDO("dose_UDO"),

    UML("dose_UML"),

    /**
     * Enhed.
     */
    UN("dose_UN"),

    VGM("dose_VGM"),

    WV("dose_WV"),

    XA("dose_XA"),

    XAM("dose_XAM");

    /**
     * Code system and value set URL use the same medicationOrderStrengthUnit-valueSet name,
     * separated by the cs and vs path segments.
     */
    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/medicationOrderStrengthUnit-valueSet";
    public static final String ID = "medicationOrderStrengthUnit-valueSet";
    public static final String URL = "http://curafhir.dk/vs/medicationOrderStrengthUnit-valueSet";

    public static final IValueSetEnumBinder<MedicationOrderStrengthUnitValueSet> VALUESET_BINDER = new CuraEnumBinder<>(MedicationOrderStrengthUnitValueSet.class);

    /**
     * Stores the dose_ prefixed key unchanged, keeping the uppercase suffix of the constant name.
     */
    private final String key;

    MedicationOrderStrengthUnitValueSet(final String key) {
        this.key = key;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        // Returns the stored key rather than name(), so renaming a constant does not change its
        // code.
        return key;
    }

    @Override
    public String getId() {
        // Every unit returns the same id, because the id names the value set, not the unit.
        return ID;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
