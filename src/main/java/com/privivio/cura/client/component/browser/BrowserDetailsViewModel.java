package com.privivio.cura.client.component.browser;

public abstract class BrowserDetailsViewModel {

    // Resets stuff like names if they're used in a headline
    public abstract void resetItem();

}
