/*
 * A three-valued answer set with shared system, id and url constants. It stores no code field and
 * has no binder.
 */
package com.privivio.cura.services.api.valuesets;

public enum YesNoUnknownValueSet implements CuraInlineValueSet {
    YES, NO, UNKNOWN;

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/yes-no-unknown-valueset";
    public static final String ID = "yes-no-unknown-valueset";
    public static final String URL = "http://curafhir.dk/vs/yes-no-unknown-valueset";

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    /**
     * The code is the constant name itself, for example UNKNOWN.
     */
    @Override
    public String getCode() {
         return name();
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
