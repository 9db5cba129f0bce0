/*
 * Routes java.util.Date deserialization through CuraDateAdapter's multi-format parser for mappers
 * that register this module.
 */
package com.privivio.cura.services.api.util.jackson;

import com.fasterxml.jackson.databind.module.SimpleModule;

import java.util.Date;

class CuraJacksonTimeModule extends SimpleModule {
    public CuraJacksonTimeModule() {
        addDeserializer(Date.class, new CuraDateAdapter.Deserializer());
    }
}
