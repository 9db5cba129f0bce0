/*
 * Builds TranslationDTOs either from a Translation resource or from its three values.
 */
package com.privivio.cura.client.core.domain.appointment;

import com.privivio.cura.services.api.resources.wrapper.common.Translation;

public class TranslationMapper {
  public static TranslationDTO map(Translation translation) {
    // Reads the language and both flags from the resource; a null translation throws
    // NullPointerException.
    return map(
        translation.getTranslationLanguage(),
        translation.getTranslationApproved(),
        translation.getTranslationArranged());
  }

	public static TranslationDTO map(String language, Boolean isTranslationApproved,
            Boolean isTranslationArranged) {
		TranslationDTO translation = new TranslationDTO();
    translation.language = language;
    // The Boolean flags are copied as given, so a null argument replaces the DTO's false default
    // with null.
    translation.isTranslationApproved = isTranslationApproved;
    translation.isTranslationArranged = isTranslationArranged;
    return translation;
	}

}
