/*
 * Lists the resource kinds a search result item can refer to.
 */
package com.privivio.cura.client.curacore.domain.curasearch.dto;

public enum  CuraSearchResourceTypeEnum {
    OBSERVATION, REQUEST, ACTIVITY
}
