package com.privivio.cura.client.core.util;

/**
 * Service interface used to navigate to FSK
 */
public interface FSKNavigationService {

    /**
     * Opens FSK.
     */
    void navigateToFSK();

}
