/*
 * Describes one certificate entry for letters: a title, a file name, a list of response addresses
 * and a default response organization. Two constructors exist; the short one chains to the
 * annotated one with a fresh empty address list, so instances built that way never hold a null
 * address list. All fields are final and exposed only through getters.
 */
package com.privivio.cura.services.api.configuration.letter;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Doc2MailCertificateConfiguration implements Serializable {

    private final String title;
    private final String fileName;
    private final List<ResponseAddressConfiguration> responseAddresses;
    private final ResponseOrganizationConfiguration responseOrganizations;

    @JsonCreator
    public Doc2MailCertificateConfiguration(String title, String fileName, List<ResponseAddressConfiguration> responseAddresses, ResponseOrganizationConfiguration responseOrganizations) {
        this.title = title;
        this.fileName = fileName;
        this.responseAddresses = responseAddresses;
        this.responseOrganizations = responseOrganizations;
    }


    /**
     * Chains to the main constructor with a new ArrayList, giving an empty but mutable address
     * list that callers can fill through getResponseAddresses.
     */
    public Doc2MailCertificateConfiguration(String title, String fileName, ResponseOrganizationConfiguration responseOrganizationConfiguration) {
        this(title, fileName, new ArrayList<>(), responseOrganizationConfiguration);
    }

    public String getTitle() {
        return title;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Returns the stored list itself, so adding to it changes this certificate's addresses.
     */
    public List<ResponseAddressConfiguration> getResponseAddresses() {
        return responseAddresses;
    }

    /***
     * Get default response organization configuration defined by the certificate.
     * @return the response organization configuration.
     */
    public ResponseOrganizationConfiguration getResponseOrganizations() {
        return responseOrganizations;
    }

    @Override
    public String toString() {
        // Prints only title and fileName; the address list and response organization are left out
        // of the text.
        return "Doc2MailCertificateConfiguration{" +
                "title='" + title + '\'' +
                ", fileName='" + fileName + '\'' +
                '}';
    }
}
