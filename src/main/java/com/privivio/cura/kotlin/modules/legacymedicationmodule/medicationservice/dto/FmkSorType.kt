/*
 * Lists a fixed set of unit kinds, each paired with a lowercase text value, and valuesList returns
 * all those values in declaration order. The value differs from the constant name in spelling,
 * spaces, hyphens and letters such as æ and ø. So code that converts between them must go through
 * value, not through the constant's name.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto

enum class FmkSorType(val value: String) {

    AKUTMODTAGEENHED("akutmodtageenhed"),
    /**
     * This value carries a remark in parentheses after the unit name. Code that compares values
     * must match the whole string, not just the leading words.
     */
    ALMEN_LAEGEPRAKSIS("almen lægepraksis (primært tiltænkt klinikker uden eget ydernummer)"),
    APOTEK("apotek (kun ved registrering af recept effektueringer)"),
    APOTEKSFILIAL("apoteksfilial (kun ved registrering af recept effektueringer)"),
    ASYLCENTER("asylcenter"),
    BEHANDLINGSCENTER_FOR_STOFMISBRUGERE("behandlingscenter for stofmisbrugere"),
    BEHANDLINGSENHED_I_FAENGSEL_ELLER_ARRESTHUS("behandlingsenhed i fængsel eller arresthus"),
    BILLEDDIAGNOSTISK_ENHED("billeddiagnostisk enhed"),
    BOSTED("bosted"),
    CENTER_FOR_MISBRUGSBEHANDLING("center for misbrugsbehandling"),
    DIAETISTKLINIK("diætistklinik"),
    ERGOTERAPIKLINIK("ergoterapiklinik"),
    FERTILITETSKLINIK("fertilitetsklinik"),
    FORSKNINGSENHED("forskningsenhed"),
    FRIVILLIGT_ARBEJDE("frivilligt arbejde"),
    FYSIOTERAPI_OG_ERGOTERAPIKLINIK("fysioterapi- og ergoterapiklinik"),
    FYSIOTERAPIKLINIK("fysioterapiklinik"),
    GENOPTRAENINGSENHED("genoptræningsenhed"),
    HANDICAP_OG_PSYKIATRIENHED("handicap- og psykiatrienhed"),
    HANDICAPENHED("handicapenhed"),
    HELHEDSPLEJELEVERANDOER("helhedsplejeleverandør"),
    HELHEDSPLEJELEVERANDOERSTED("helhedsplejeleverandørsted"),
    HJEMMEPLEJEENHED("hjemmeplejeenhed"),
    HJEMMESYGEPLEJEENHED("hjemmesygeplejeenhed"),
    HOSPICE("hospice"),
    INTENSIVENHED("intensivenhed"),
    INTERNETBASERET_SUNDHEDSYDELSE("internetbaseret sundhedsydelse"),
    JORDEMODERKLINIK("jordemoderklinik"),
    KLINISK_ENHED("klinisk enhed"),
    KOSMETISK_KLINIK("kosmetisk klinik"),
    MEDICINUDLEVERINGSSTED("medicinudleveringssted"),
    MIDLERTIDIG_PLEJEBOLIG("midlertidig plejebolig"),
    OPERATIONSGANG("operationsgang"),
    PALLIATIV_ENHED("palliativ enhed"),
    PERMANENT_PLEJEBOLIG("permanent plejebolig"),
    PLEJEENHED("plejeenhed"),
    PLEJEHJEM("plejehjem"),
    PRAEHOSPITALSENHED("præhospitalsenhed"),
    PSYKIATRIENHED("psykiatrienhed"),
    REHABILITERINGSENHED("rehabiliteringsenhed"),
    SKADESTUE("skadestue"),
    SPECIAL_LAEGEPRAKSIS("speciallægepraksis (primært tiltænkt klinikker uden eget ydernummer)"),
    SUNDHEDSCENTER("sundhedscenter"),
    SUNDHEDSPLEJEN("sundhedsplejen"),
    SYGEHUSAPOTEK("sygehusapotek"),
    SYGEPLEJEKLINIK("sygeplejeklinik"),
    TANDLAEGEPRAKSIS("tandlægepraksis"),
    TANDPLEJEKLINIK("tandplejeklinik"),
    VACCINATIONSKLINIK("vaccinationsklinik");

    companion object {
        /**
         * Maps each constant to its value through values(), so the list has one entry per
         * constant, in declaration order. values() builds a fresh array each time, so the list is
         * rebuilt on every call.
         */
        fun valuesList() = FmkSorType.values().map { it.value }
    }

}
