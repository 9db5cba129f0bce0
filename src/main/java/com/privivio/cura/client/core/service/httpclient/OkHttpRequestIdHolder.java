package com.privivio.cura.client.core.service.httpclient;

/**
 * Holds the request id of the last request the current thread sent through OkHttp, so an
 * exception raised for that request can carry the same id.
 */
public final class OkHttpRequestIdHolder {

    /**
     * One value per thread. Nothing here clears it, so a read returns the last id set on that
     * thread.
     */
    private static final ThreadLocal<String> requestId = new ThreadLocal<>();

    private OkHttpRequestIdHolder() {
    }

    public static void setRequestId(String id) {
        requestId.set(id);
    }

    public static String getRequestId() {
        return requestId.get();
    }
}
