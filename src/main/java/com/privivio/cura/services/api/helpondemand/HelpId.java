package com.privivio.cura.services.api.helpondemand;

/**
 * Implemented by standardised help types.
 */
public interface HelpId {
    /**
     * This is a help id where no treatment or help is needed.
     */
    String NO_HELP = "NO_HELP";

    /**
     * @return the id of the help type
     */
    String getHelpId();
}
