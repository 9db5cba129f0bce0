package com.privivio.cura.client.core.service.httpclient;

/**
 * Class containing a value and its cookies.
 */
public class HTTPReturnValue<T> {

    /**
     * Both fields are final and set only by the constructor, so a response value always travels
     * with the cookie string captured alongside it.
     */
    private final T value;
    private final String cookies;

    public HTTPReturnValue(T value, String cookies) {
        this.value = value;
        this.cookies = cookies;
    }

    public T getValue() {
        return value;
    }

    public String getCookies() {
        return cookies;
    }
}
