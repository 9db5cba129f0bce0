/*
 * Groups the letter settings: certificate configurations, document types and a default subject.
 * The only constructor fills the final fields with two empty ArrayLists and a null subject, and
 * the getters return those same objects.
 */
package com.privivio.cura.services.api.configuration.letter;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LetterConfiguration implements Serializable {

    private final List<Doc2MailCertificateConfiguration> certificateConfigurations;
    private final List<String> documentTypes;
    private final String defaultSubject;

    /**
     * Create default configuration.
     */
    @JsonCreator
    public LetterConfiguration() {
        this.certificateConfigurations = new ArrayList<>();
        this.documentTypes = new ArrayList<>();
        this.defaultSubject = null;
    }

    /**
     * Returns the internal ArrayList, so entries added by a caller persist in this configuration.
     */
    public List<Doc2MailCertificateConfiguration> getCertificateConfigurations() {
        return certificateConfigurations;
    }

    public List<String> getDocumentTypes() {
        return documentTypes;
    }

    /**
     * Always null for an instance built by the constructor shown, since no other code in the class
     * assigns the final field.
     */
    public String getDefaultSubject() {
        return defaultSubject;
    }
}
