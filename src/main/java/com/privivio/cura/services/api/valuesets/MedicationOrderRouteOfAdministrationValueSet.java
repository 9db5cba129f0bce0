/*
 * Enumerates the routes of administration for a medication order, each constant carrying a key
 * built as route_ followed by its own name; for example, IV holds route_IV. The getters report
 * that key as the FHIR code with the value set's shared system, id and URL, and VALUESET_BINDER
 * wraps the enum for HAPI FHIR. Unlike the sibling enums, the code system string is assembled from
 * the id constant instead of being written out in full.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

/**
 * Carries no State, so every route is reported alike; only the key differs between constants.
 */
public enum MedicationOrderRouteOfAdministrationValueSet implements MedicationOrderGeneratedValueSet {
    /**
     * First block of routes, alphabetical within itself. Names such as IF, OR and ON are legal
     * here because Java keywords are lowercase.
     */
    AU("route_AU"), BU("route_BU"), DE("route_DE"), DM("route_DM"), DV("route_DV"), EA("route_EA"), ED("route_ED"), EK("route_EK"), GI(
            "route_GI"), GL(
                    "route_GL"), HE("route_HE"), ID("route_ID"), IH("route_IH"), IJ(
                            "route_IJ"), IK("route_IK"), IM("route_IM"), IN("route_IN"), IP(
                                    "route_IP"), IT("route_IT"), IU("route_IU"), IV("route_IV"), KU("route_KU"), LO(
                                            "route_LO"), OK("route_OK"), OM("route_OM"), ON(
                                                    "route_ON"), OR("route_OR"), PA("route_PA"), PL("route_PL"), PR(
                                                            "route_PR"), SC("route_SC"), SF("route_SF"), SL(
                                                                    "route_SL"), TD("route_TD"), VA(
                                                                            "route_VA"),
    /**
     * The second block restarts the alphabet at AM rather than merging with the first. Declaration
     * order, and with it the order of ordinal() and values(), therefore does not follow the codes
     * alphabetically.
     */
    AM("route_AM"), BD("route_BD"), BR("route_BR"), BS("route_BS"), BV("route_BV"), CA("route_CA"), CB("route_CB"), CE("route_CE"), CO(
            "route_CO"), CV("route_CV"), DI("route_DI"), EC(
                    "route_EC"), EL("route_EL"), EP("route_EP"), ES("route_ES"), ET("route_ET"), FA(
                            "route_FA"), FS("route_FS"), GA("route_GA"), HS("route_HS"), IA(
                                    "route_IA"), IB("route_IB"), IC("route_IC"), IE("route_IE"), IF(
                                            "route_IF"), IG("route_IG"), IL("route_IL"), IO(
                                                    "route_IO"), IR("route_IR"), IS("route_IS"), KO("route_KO"), LF(
                                                            "route_LF"), LY("route_LY"), MA(
                                                                    "route_MA"), MP("route_MP"), NA("route_NA"), OF(
                                                                            "route_OF"), OG("route_OG"), OS(
                                                                                    "route_OS"), OV(
                                                                                            "route_OV"), PC("route_PC"), PD(
                                                                                                    "route_PD"), PE(
                                                                                                            "route_PE"), PJ(
                                                                                                                    "route_PJ"), PM("route_PM"), PT(
                                                                                                                            "route_PT"), PU(
                                                                                                                                    "route_PU"), PV(
                                                                                                                                            "route_PV"), RB("route_RB"), RE(
                                                                                                                                                    "route_RE"), RU(
                                                                                                                                                            "route_RU"), SM(
                                                                                                                                                                    "route_SM"), TO(
                                                                                                                                                                            "route_TO"), TR(
                                                                                                                                                                                    "route_TR"), TU(
                                                                                                                                                                                            "route_TU"), UR(
                                                                                                                                                                                                    "route_UR"), VI(
                                                                                                                                                                                                            "route_VI"), XA(
                                                                                                                                                                                                                    "route_XA")
    ;

    public static final String URL = "http://curafhir.dk/vs/medicationOrderRouteOfAdministration-valueSet";
    /**
     * Named VALUESET_ID rather than ID because the enum already declares a constant called ID, and
     * Java does not allow a field to share that name.
     */
    public static final String VALUESET_ID = "medicationOrderRouteOfAdministration-valueSet";
    /**
     * Created during static initialisation after all constants, so the binder is built over the
     * complete route list.
     */
    public static final IValueSetEnumBinder<MedicationOrderRouteOfAdministrationValueSet> VALUESET_BINDER = new CuraEnumBinder<>(
            MedicationOrderRouteOfAdministrationValueSet.class);

    /**
     * Both operands are compile-time constants, so the concatenation is resolved at compile time
     * to the cs path followed by medicationOrderRouteOfAdministration-valueSet, and reads of it
     * never see null despite its position after the binder.
     */
    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/" + VALUESET_ID;

    /**
     * Holds the route_ prefixed code given at declaration; it is never the bare two-letter name.
     */
    private final String key;

    MedicationOrderRouteOfAdministrationValueSet(final String key) {
        this.key = key;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        // Returns the stored key, so callers receive route_SC, not SC, for the SC constant.
        return key;
    }

    @Override
    public String getId() {
        // Returns VALUESET_ID, the same value set id for every route.
        return VALUESET_ID;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
