/*
 * Lists the two language keys used by the multi-language text maps.
 */
package com.privivio.cura.services.api.configuration.curacitizenapp.disclaimertexts;

public enum Language {
    da, en;
}
