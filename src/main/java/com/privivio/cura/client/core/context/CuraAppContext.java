/*
 * Single shared holder of the injected CuraBus, built by Dagger through its @Inject constructor.
 */
package com.privivio.cura.client.core.context;

import com.privivio.cura.client.core.util.dataevent.CuraBus;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CuraAppContext {

    private final CuraBus curaBus;

    @Inject
    public CuraAppContext(CuraBus curaBus) {
        super();
        this.curaBus = curaBus;
    }

}
