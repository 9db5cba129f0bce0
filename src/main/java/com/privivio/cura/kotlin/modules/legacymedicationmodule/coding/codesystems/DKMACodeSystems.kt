/*
 * Enumerates four external code systems for drug name, ATC, package code and package container,
 * each holding its URI in value.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.coding.codesystems

enum class DKMACodeSystems(val value: String) {
    DKMA_DRUG_NAME_SYSTEM("http://dkma.dk/drugname"),
    DKMA_DRUG_ATC_SYSTEM("http://dkma.dk/drugatc"),
    DKMA_PACKAGE_CODE_SYSTEM("http://dkma.dk/packageCode"),
    DKMA_PACKAGE_CONTAINER_SYSTEM("http://dkma.dk/packageContainer"),
}
