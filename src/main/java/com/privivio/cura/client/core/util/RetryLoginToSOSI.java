package com.privivio.cura.client.core.util;

/**
 * Logic to invoke SOSI login again
 * 
 *
 */
public interface RetryLoginToSOSI {

    /**
     * Login status code
     */
    public static final int CODE_NSP_LOGIN = 11;

    /**
     * Starts the SOSI login again.
     */
    public void retrySOSILogin();
}
