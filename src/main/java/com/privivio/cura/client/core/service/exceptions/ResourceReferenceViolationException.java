package com.privivio.cura.client.core.service.exceptions;

/**
 * Use this exception to communicate the attempt to delete a resource that is referenced by another resource that
 * cannot be deleted.
 * Optional use of the causing reference.
 */
public class ResourceReferenceViolationException extends ServiceException {

    private ViolationCause violationCause;

    public ResourceReferenceViolationException(String msg) {
        // Leaves violationCause null, so callers must expect getViolationCause() to return null.
        super(msg, null);
    }

    public ResourceReferenceViolationException(String msg, ViolationCause violationCause) {
        super(msg, null);
        this.violationCause = violationCause;
    }

    public ViolationCause getViolationCause() {
        // Returns null when the single-argument constructor was used.
        return violationCause;
    }

    public enum ViolationCause {
        CONSENT,
        LETTER
    }
}
