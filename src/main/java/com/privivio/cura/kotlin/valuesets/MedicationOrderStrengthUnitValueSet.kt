/*
 * Lists the strength units a medication order can carry, one constant per unit. Each constant
 * holds a code built from its own name with "dose_" in front, and all constants report the same
 * id, system and url through EnumCode. Code that reads data turns a stored code back into a
 * constant through the companion get. Code that writes data reads code, id, system and url from
 * the constant.
 */
package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

/**
 * Every code is the constant name with "dose_" in front. A new unit must keep its code distinct
 * from the others, or single in get will throw for that code.
 */
enum class MedicationOrderStrengthUnitValueSet(override val code: String) : EnumCode {
    AGU("dose_AGU"),
    AUH("dose_AUH"),
    AUM("dose_AUM"),
    BAB("dose_BAB"),
    BHS("dose_BHS"),
    CL("dose_CL"),
    CML("dose_CML"),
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
    J("dose_J"),
    KB("dose_KB"),
    KBK("dose_KBK"),
    KBM("dose_KBM"),
    KCA("dose_KCA"),
    KIM("dose_KIM"),
    KIT("dose_KIT"),
    KJ("dose_KJ"),
    LFM("dose_LFM"),
    MB("dose_MB"),
    MBK("dose_MBK"),
    MBM("dose_MBM"),
    MEM("dose_MEM"),
    MEQ("dose_MEQ"),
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
    ML("dose_ML"),
    MML("dose_MML"),
    MMO("dose_MMO"),
    MOL("dose_MOL"),
    MOM("dose_MOM"),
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
    UN("dose_UN"),
    VGM("dose_VGM"),
    WV("dose_WV"),
    XA("dose_XA"),
    XAM("dose_XAM");

    /**
     * These three are declared in the enum body, not per constant, so every constant returns the
     * same id, system and url.
     */
    override val id = "medicationOrderStrengthUnit-valueSet"
    override val system = "http://curafhir.dk/cs/medicationOrderStrengthUnit-valueSet"
    override val url = "http://curafhir.dk/vs/medicationOrderStrengthUnit-valueSet"

    companion object {
        /**
         * Null gives null. Any other string must match exactly one code, case-sensitively, so
         * get("dose_MG") returns MG, while get("MG") or get("dose_mg") makes single throw
         * NoSuchElementException rather than return null.
         */
        operator fun get(code: String?): MedicationOrderStrengthUnitValueSet? {
            return if (code == null) null else entries.single { it.code.equals(code) }
        }
    }
}
