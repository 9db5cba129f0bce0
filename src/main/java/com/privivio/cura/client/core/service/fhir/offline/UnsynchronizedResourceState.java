/*
 * Immutable snapshot of how many resources still wait to be synchronized and whether any of them
 * ended in an error.
 */
package com.privivio.cura.client.core.service.fhir.offline;

public class UnsynchronizedResourceState {

    private final long count;
    private final boolean hasError;

    public UnsynchronizedResourceState(long count, boolean hasError) {
        this.count = count;
        this.hasError = hasError;
    }

    public long getCount() {
        return count;
    }

    /**
     * Only a count of exactly zero is empty; a negative count is not treated as empty.
     */
    public boolean isEmpty() {
        return count == 0;
    }

    public boolean hasError() {
        return hasError;
    }

    @Override
    public String toString() {
        return "UnsynchronizedResourceState{" +
                "count=" + count +
                ", hasError=" + hasError +
                '}';
    }
}
