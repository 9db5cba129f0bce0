package com.privivio.cura.services.api.util;

import java.util.Objects;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * UrlEntry is entry of url (in form of string) that has a property if it has version part or not.
 *
 * This class shall be mostly used in context in which an url (e.g. reference to other resource) can be either versioned or unversioned and your code
 * has to handle both cases.
 */
public class UrlEntry {
    static final String HISTORY_PART = "/_history/";
    private String urlValue;
    private final String fullUrlValue;
    private Long version;
    private boolean versionedUrl;

    /**
     * The whole input is kept as the full value, and a "/_history/" part is split off into the
     * version.
     */
    public UrlEntry(String versionedOrUnversionedUrlValue) {
        Objects.requireNonNull(versionedOrUnversionedUrlValue, "Url can not be null");
        fullUrlValue = versionedOrUnversionedUrlValue;
        processValue(versionedOrUnversionedUrlValue);
    }

    /**
     * A version in the url text is overwritten by the version argument, and a null argument makes
     * the entry unversioned.
     */
    public UrlEntry(String versionedOrUnversionedUrl, Long version) {
        Objects.requireNonNull(versionedOrUnversionedUrl, "Url can not be null");
        processValue(versionedOrUnversionedUrl);
        this.version = version;
        versionedUrl = version != null;
        // For example, "Patient/1" with version 3 gives "Patient/1/_history/3".
        fullUrlValue = versionedUrl ? String.format("%s%s%d", urlValue, HISTORY_PART, version) : urlValue;
    }

    private void processValue(String initialValue) {
        // Only the first "/_history/" counts, and everything after it must be a number.
        int historyPartIdx = initialValue.indexOf(HISTORY_PART);
        versionedUrl = historyPartIdx != -1;
        if (versionedUrl) {
            urlValue = initialValue.substring(0, historyPartIdx);
            String versionText = initialValue.substring(historyPartIdx + HISTORY_PART.length());
            // Whatever passes this check must also parse as a Long, or the next line throws
            // NumberFormatException.
            if (!NumberUtils.isNumber(versionText)) {
                throw new IllegalArgumentException(String.format("Version part in URL [%s] is not proper number: [%s]", initialValue, versionText));
            }
            version = Long.valueOf(versionText);
        } else {
            urlValue = initialValue;
        }
    }

    /**
     * Output value will be the full url including its version part.
     *
     * @return full url value with version part
     * @throws IllegalStateException for invalid attempt to getting value when it's not versionedUrl
     */
    public String getVersionedUrlValue() throws IllegalStateException {
        // Guards against returning an unversioned full value as if it were versioned.
        if (!isVersionedUrl()) {
            throw new IllegalStateException("There is no version in this url");
        }
        return fullUrlValue;
    }

    /**
     * @return true if the url represents a versioned url, false otherwise
     */
    public boolean isVersionedUrl() {
        return versionedUrl;
    }

    /**
     * Output value will be url with version part already omitted.
     *
     * @return version less url value
     */
    public String getVersionLessUrlValue() {
        return urlValue;
    }

    /**
     * @throws IllegalStateException for invalid attempt to getting value when it's not versionedUrl
     * @return version of the versioned url
     */
    public Long getVersion() {
        // Tested on version rather than versionedUrl, and gives the same result in both
        // constructors.
        if (version == null) {
            throw new IllegalStateException("The url is versionLess, url: " + fullUrlValue);
        }
        return version;
    }

}
