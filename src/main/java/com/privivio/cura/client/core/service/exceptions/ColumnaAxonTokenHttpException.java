package com.privivio.cura.client.core.service.exceptions;

/**
 * The Columna Axon token request failed with an HTTP error that carries an error code.
 */
public class ColumnaAxonTokenHttpException extends ServiceException {

    /**
     * The status and the code are kept as fields as well as in the message, so callers can react
     * to them without parsing text.
     */
    private final int httpCode;
    private final String errorCode;

    public ColumnaAxonTokenHttpException(int httpCode, String errorCode) {
        super("Columna Axon token request failed with HTTP " + httpCode + ": " + errorCode);
        this.httpCode = httpCode;
        this.errorCode = errorCode;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
