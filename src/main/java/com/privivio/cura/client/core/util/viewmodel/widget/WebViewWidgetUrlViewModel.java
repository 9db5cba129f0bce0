/*
 * Keeps a web view's URL in a StringViewModel and a token byte array in a plain field beside it;
 * the token has no link to validation or change listeners.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.util.viewmodel.StringViewModel;

public class WebViewWidgetUrlViewModel extends ValueWidgetViewModel<StringViewModel, String> {

    /**
     * Stored and returned as the same array reference, not copied.
     */
    private byte[] tokenBytes;

    public WebViewWidgetUrlViewModel(byte[] tokenBytes, String value) {
        super(new StringViewModel(value));
        this.tokenBytes = tokenBytes;
    }

    /**
     * Starts with an empty token array and an empty URL.
     */
    public WebViewWidgetUrlViewModel() {
        this(new byte[0], "");
    }

    public String getValue() {
        return valueViewModel.getValue();
    }

    public void setValue(String value) {
        valueViewModel.setValue(value);
    }

    public byte[] getTokenBytes() {
        return tokenBytes;
    }

    public void setTokenBytes(byte[] tokenBytes) {
        this.tokenBytes = tokenBytes;
    }
}
