/*
 * Adds a value-set id and url to ValueSetEnum. The prefix fields declared here are implicitly
 * public static final.
 */
package com.privivio.cura.services.api.valuesets;

import java.io.Serializable;

public interface CuraInlineValueSet extends Serializable, ValueSetEnum {

	static String CODE_SYSTEM_PREFIX = "http://curafhir.dk/cs/";
    static String VS_PREFIX = "http://curafhir.dk/vs/";

    String getId();

    String getUrl();
}
