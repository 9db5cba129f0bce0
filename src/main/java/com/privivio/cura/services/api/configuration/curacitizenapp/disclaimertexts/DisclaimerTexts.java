/*
 * Groups three disclaimer texts, each a per-language map that starts empty, so no field is null at
 * first.
 */
package com.privivio.cura.services.api.configuration.curacitizenapp.disclaimertexts;

public class DisclaimerTexts {
    public MultiLanguageText book_private_appointment_disclaimer = new MultiLanguageText();
    public MultiLanguageText cancel_disclaimer = new MultiLanguageText();
    public MultiLanguageText chat_disclaimer = new MultiLanguageText();
}
