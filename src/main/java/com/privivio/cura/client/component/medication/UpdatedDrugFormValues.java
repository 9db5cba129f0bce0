/*
 * Pairs a fixed list of drug-form value-set constants with a major-version threshold,
 * enableInMajorVersion, for other code to read. Both fields are public, static and non-final, so
 * any caller can reassign them.
 */
package com.privivio.cura.client.component.medication;

import com.privivio.cura.services.api.valuesets.MedicationOrderDrugFormValueSet;

import java.util.Arrays;
import java.util.List;

import static com.privivio.cura.services.api.valuesets.MedicationOrderDrugFormValueSet.*;

/**
 * Configuration for a list of medication order dosage drug form values and when the update will be enabled in which major version
 */
public class UpdatedDrugFormValues {
    /**
     * A plain int holding the major-version threshold. No check in this class ties it to the list
     * below.
     */
    public static int enableInMajorVersion = 44;

    /**
     * Arrays.asList gives a fixed-size list, so set() works but add() or remove() throws
     * UnsupportedOperationException.
     */
    public static List<MedicationOrderDrugFormValueSet> updatedValues = Arrays.asList(
            BROKNAS, BRPSUSU, DENEMUL, DENIND, DENOPL, DENPULV, DENSTFT, DENSUS, DENVSK, DEPBOLI, DEPINSP, DRAG, DROGETR, EKSBL, EKSUBL, ELEKTU,
            ETPINPO, ETPINPS, ETPINV, ETPINVS, FORTVSK, GAZEB, GAZTAM, GELPLA, GELTD, GELTO, GORENSB, INFUS, INFVSKX, INHDDRG, INHDIMP, INHVSKN, INJKOSE, INJLNAS, INJLSUS, INJLYE, INJLYOC, INJLYOS, INJLYSE,
            INJLYSO, INJLYSS, INJOEIE, INJOESE, INJSVV, INJVDIS, INSET, INTMAES, INTMAM, INTMAME, INTMAMO, INTMAMS, INTMAOS, INTMASA, INVSKOD, ISUBVAC, IUTVSK, KANYL, KATCREM, KNCEM, KOLLOD,
            KONDOMS, LAFASPO, LAKTAND, LAN, OPLBLFM, OPLDES, OPLIONT, OPLKARP, OPLPLAS, ORASUSA, PERDGEL, PEROPL, PESCREM, SACHET, SAFT, SALVKOM, SHSALV, SKAROPL,
            STAVE, STTORST, TABMSEN, TABSUBF, TORS, VAEVKL, VAEVKLP, VAEVKMX, VAEVKO, VAGSPIR, VASEL
    );
}
