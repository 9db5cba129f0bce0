/*
 * Returns a read-only view of a Date by delegating to the proxy that UnmodifiableDateImpl builds.
 */
package com.privivio.cura.services.api.util;

import com.privivio.cura.services.api.util.impl.unmodifiable.UnmodifiableDateImpl;

import java.util.Date;

public class UnmodifiableDateUtil {

    public static Date unmodifiableDate(Date date) {
        return UnmodifiableDateImpl.wrap(date);
    }

}
