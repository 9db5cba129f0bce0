/*
 * Holds a stored binary's metadata as four mutable fields with plain accessors. Id, citizen id and
 * status come from the superclass through getId, getCitizenId and getStatus.
 */
package com.privivio.cura.client.core.service.database;

/**
 * A locally stored binary (attachment file) awaiting or after upload, with the synchronization
 * fields of {@link LocalFHIRDBResource}.
 */
public class LocalBinaryDBResource extends LocalFHIRDBResource {

    private String title;
    private String url;
    /**
     * A plain int that stays 0 until setSize is called.
     */
    private int size;
    private String contentType;

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public int getSize() {
        return size;
    }

    public void setSize(final int size) {
        this.size = size;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(final String contentType) {
        this.contentType = contentType;
    }

    /**
     * Includes id, citizen id and status from the superclass via their getters, but not size. A
     * null field appears as the text null, because string concatenation renders it that way.
     */
    @Override
    public String toString() {
        return "LocalBinaryDBResource{" +
                "id=" + getId() +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", contentType='" + contentType + '\'' +
                ", citizenId='" + getCitizenId() + '\'' +
                ", status=" + getStatus() +
                '}';
    }
}
