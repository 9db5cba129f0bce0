/*
 * Holds a set of code strings that starts empty and that callers fill through the live set
 * returned by getCodes.
 */
package com.privivio.cura.services.api.configuration.integrations.nemsms;

import java.util.HashSet;
import java.util.Set;

public class NemSMSCancellationMessageSkipCodes
{
    /**
     * A HashSet drops duplicate codes and has no fixed order, so toString may list them in any
     * order.
     */
    private final Set<String> codes = new HashSet<>();

    public Set<String> getCodes()
    {
        return codes;
    }

    @Override
    public String toString()
    {
        return "NemSMSCancellationMessageSkipCodes{" +
                "codes=" + codes +
                '}';
    }
}
