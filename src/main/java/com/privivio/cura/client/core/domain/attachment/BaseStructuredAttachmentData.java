/*
 * Pairs an attachment URL with a category coding, where the URL is the key that joins this data
 * back to attachment metadata. Equality and hashing cover both fields, so two entries for the same
 * URL with different codings count as distinct in sets and maps.
 */
package com.privivio.cura.client.core.domain.attachment;

import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.Objects;

public class BaseStructuredAttachmentData {

    private String url;
    private Coding coding;

    public BaseStructuredAttachmentData() {
    }

    public BaseStructuredAttachmentData(String url, Coding coding) {
        this.url = url;
        this.coding = coding;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Coding getCoding() {
        return coding;
    }

    public void setCoding(Coding coding) {
        this.coding = coding;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares with getClass, so a subclass instance never equals a base instance even when
        // their fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BaseStructuredAttachmentData that = (BaseStructuredAttachmentData) o;
        // The coding comparison uses Coding's own equals.
        return Objects.equals(url, that.url) &&
                Objects.equals(coding, that.coding);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, coding);
    }
}
