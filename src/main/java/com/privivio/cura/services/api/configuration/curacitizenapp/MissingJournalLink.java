package com.privivio.cura.services.api.configuration.curacitizenapp;

/**
 * Settings of the link shown in the citizen app when a journal is missing.
 */
public class MissingJournalLink {
}
