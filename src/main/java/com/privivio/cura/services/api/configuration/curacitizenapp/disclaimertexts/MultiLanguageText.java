/*
 * Maps each language to its text; a language with no text has no entry.
 */
package com.privivio.cura.services.api.configuration.curacitizenapp.disclaimertexts;

import java.util.HashMap;

public class MultiLanguageText extends HashMap<Language, String> {
}
