/*
 * Five boxed fields, each null until set and stored without checks; being Serializable lets it
 * travel inside the Serializable scheme that holds it both as the main entry and as map values.
 */
package com.privivio.cura.services.api.integration.smdb.dto;

import java.io.Serializable;

/**
 * Substance information of an SMDB treatment initiation scheme, for the main substance or one substance of the substance grid.
 */
public class StofOplysningerSchemeDTO implements Serializable {

    /**
     * No range check, so values such as 40 or -1 are stored as given; unboxing an unset value to
     * int throws NullPointerException.
     */
    private Integer dageIndtagetSenesteMaanedKvantitet;
    /**
     * Independent of the VilIkkeOplyseIndikator flag below: a Kvantitet and a TRUE flag can both
     * be set, and neither clears the other.
     */
    private Integer foersteBrugAlderKvantitet;
    private Boolean foersteBrugAlderVilIkkeOplyseIndikator;
    /**
     * Both Kode fields are free Strings; nothing here checks them against any code list.
     */
    private String indtagelseshyppighedKode;
    private String typiskIndtagelsesmaadeKode;

    public Integer getDageIndtagetSenesteMaanedKvantitet() {
        return dageIndtagetSenesteMaanedKvantitet;
    }

    public void setDageIndtagetSenesteMaanedKvantitet(Integer dageIndtagetSenesteMaanedKvantitet) {
        this.dageIndtagetSenesteMaanedKvantitet = dageIndtagetSenesteMaanedKvantitet;
    }

    public Integer getFoersteBrugAlderKvantitet() {
        return foersteBrugAlderKvantitet;
    }

    public void setFoersteBrugAlderKvantitet(Integer foersteBrugAlderKvantitet) {
        this.foersteBrugAlderKvantitet = foersteBrugAlderKvantitet;
    }

    public Boolean getFoersteBrugAlderVilIkkeOplyseIndikator() {
        return foersteBrugAlderVilIkkeOplyseIndikator;
    }

    public void setFoersteBrugAlderVilIkkeOplyseIndikator(Boolean foersteBrugAlderVilIkkeOplyseIndikator) {
        this.foersteBrugAlderVilIkkeOplyseIndikator = foersteBrugAlderVilIkkeOplyseIndikator;
    }

    public String getIndtagelseshyppighedKode() {
        return indtagelseshyppighedKode;
    }

    public void setIndtagelseshyppighedKode(String indtagelseshyppighedKode) {
        this.indtagelseshyppighedKode = indtagelseshyppighedKode;
    }

    public String getTypiskIndtagelsesmaadeKode() {
        return typiskIndtagelsesmaadeKode;
    }

    public void setTypiskIndtagelsesmaadeKode(String typiskIndtagelsesmaadeKode) {
        this.typiskIndtagelsesmaadeKode = typiskIndtagelsesmaadeKode;
    }
}
