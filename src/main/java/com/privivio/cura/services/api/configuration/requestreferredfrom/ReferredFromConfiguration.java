/*
 * Keeps four separate string lists of referred-from values, one per source kind: hospital,
 * referral, correspondence and data exchange. Each list is created empty in the constructor. Every
 * add method appends only to its own list, and each getter returns that live list, so values never
 * mix between kinds and callers see later additions.
 */
package com.privivio.cura.services.api.configuration.requestreferredfrom;

import java.io.Serializable;
import java.util.ArrayList;

public class ReferredFromConfiguration implements Serializable {

    /**
     * Declared as ArrayList rather than List, so the getters hand the concrete type to callers.
     */
    private ArrayList<String> referredFromHospitalList;
    private ArrayList<String> referredFromReferralList;
    private ArrayList<String> referredFromCorrespondenceList;
    private ArrayList<String> referredFromDataExchangeList;

    /**
     * Constructor of the ReferredFromConfiguration.
     */
    public ReferredFromConfiguration() {
        // All four lists are created here and there are no setters, so the add methods never meet
        // a null list.
        referredFromHospitalList = new ArrayList<>();
        referredFromReferralList = new ArrayList<>();
        referredFromCorrespondenceList = new ArrayList<>();
        referredFromDataExchangeList = new ArrayList<>();
    }

    /**
     * Appends without checking for duplicates, so the same value added twice appears twice.
     */
    public void addReferredFromHospitalConfiguration(String referredFrom) {
        referredFromHospitalList.add(referredFrom);
    }

    public ArrayList<String> getReferredFromHospitalList() {
        return referredFromHospitalList;
    }

    public void addReferredFromReferralConfiguration(String referredFrom) {
        referredFromReferralList.add(referredFrom);
    }

    public ArrayList<String> getReferredFromReferralList() {
        return referredFromReferralList;
    }

    public void addReferredFromCorrespondenceConfiguration(String referredFrom) {
        referredFromCorrespondenceList.add(referredFrom);
    }

    public ArrayList<String> getReferredFromCorrespondenceList() {
        return referredFromCorrespondenceList;
    }

    public void addReferredFromDataExchangeConfiguration(String referredFrom) {
        referredFromDataExchangeList.add(referredFrom);
    }

    public ArrayList<String> getReferredFromDataExchangeList() {
        return referredFromDataExchangeList;
    }


}
