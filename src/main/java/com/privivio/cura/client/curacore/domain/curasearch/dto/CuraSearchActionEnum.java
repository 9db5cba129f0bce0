/*
 * Lists the actions a search result item can trigger.
 */
package com.privivio.cura.client.curacore.domain.curasearch.dto;

public enum CuraSearchActionEnum {
    READ, NAVIGATE_TO_CITIZEN, CREATE, NAVIGATE, OVERVIEW
}
