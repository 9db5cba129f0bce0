// Stand-in for the label-printer SDK under com.obvovan (a device SDK with native code, not served
// by any registry): the models and error codes as the printer reports them, by number (a
// constant's position).
package com.obvovan.ptouch.sdk;

public final class PrinterInfo {

    private PrinterInfo() {
    }

    public enum Model {
        MW_140BT, MW_145BT, MW_260, PJ_522, PJ_523, PJ_520, PJ_560, PJ_562, PJ_563, PJ_622, PJ_623,
        PJ_662, PJ_663, RJ_4030, RJ_4040, RJ_3150, RJ_3050, QL_580N, QL_710W, QL_720NW, TD_2020,
        TD_2120N, TD_2130N, PT_E550W, PT_P750W, TD_4100N, TD_4000, PJ_762, PJ_763, PJ_773, PJ_722,
        PJ_723, PJ_763MFi, MW_145MFi, MW_260MFi, PT_P300BT, PT_E850TKW, PT_D800W, PT_P900W,
        PT_P950NW, RJ_4030Ai, PT_E800W, RJ_2030, RJ_2050, RJ_2140, RJ_2150, RJ_3050Ai, RJ_3150Ai,
        QL_800, QL_810W, QL_820NWB, QL_1100, QL_1110NWB, QL_1115NWB, PT_P710BT, PT_E500, RJ_4230B,
        RJ_4250WB, TD_4410D, TD_4420DN, TD_4510D, TD_4520DN, TD_4550DNWB, MW_170, MW_270,
        PT_P715eBT, PT_P910BT, RJ_3230B, RJ_3250WB, PT_D410, PT_D460BT, PT_D610BT, PJ_822, PJ_823,
        PJ_862, PJ_863, PJ_883, TD_2030A, TD_2125N, TD_2125NWB, TD_2135N, TD_2135NWB, PT_E310BT,
        PT_E510, PT_E560BT, TD_2310D_203, TD_2310D_300, TD_2320D_203, TD_2320D_300, TD_2320DF_203,
        TD_2320DF_300, TD_2320DSA_203, TD_2320DSA_300, TD_2350D_203, TD_2350D_300, TD_2350DF_203,
        TD_2350DF_300, TD_2350DSA_203, TD_2350DSA_300, TD_2350DFSA_203, TD_2350DFSA_300, PT_N25BT,
        PT_P300BTz, TD_4415D, TD_4425DN, TD_4525DN, TD_4455DNWB, TD_4555DNWB, TD_4425DNF,
        TD_4555DNWBF, RJ_3235B, RJ_3255WB, RJ_4235B, RJ_4255WB, PT_E720BT, PT_E920BT, UNSUPPORTED;

        /** Throws IllegalArgumentException for a number that names no model. */
        public static Model valueFromID(int id) {
            if (id < 0 || id >= values().length) {
                throw new IllegalArgumentException("No printer model " + id);
            }
            return values()[id];
        }
    }

    public enum ErrorCode {
        ERROR_NONE, ERROR_NO_CASSETTE, ERROR_UNSUPPORTED_MEDIA, ERROR_PAPER_EMPTY,
        ERROR_COVER_OPEN, ERROR_BUSY, ERROR_PAPER_JAM, ERROR_HIGH_VOLTAGE_ADAPTER,
        ERROR_BATTERY_EMPTY, ERROR_BATTERY_TROUBLE, ERROR_TUBE_EMPTY, ERROR_MOTOR_SLOW,
        ERROR_UNSUPPORTED_USB_CHARGER, ERROR_UNSUPPORTED_OPTIONAL_EQUIPMENT, ERROR_SYSTEM_ERROR,
        ERROR_UNKNOWN;

        /** ERROR_UNKNOWN for a number that names no error. */
        public static ErrorCode valueFromID(int id) {
            return id < 0 || id >= values().length ? ERROR_UNKNOWN : values()[id];
        }
    }
}
