/*
 * Serializable translation language with arranged and approved flags, both starting false.
 */
package com.privivio.cura.client.core.domain.appointment;

import java.io.Serializable;

public class TranslationDTO implements Serializable {
    public String language;
    public Boolean isTranslationArranged = false;
    public Boolean isTranslationApproved = false;
}
