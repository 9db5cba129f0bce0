/*
 * Builds a read-only snapshot of a printer's state from a JSON string: the raw status bytes, the
 * model, an error code, and optional battery and media details. The package-private constructor
 * does all the parsing in one pass and sets the fields in a fixed order. Two helpers turn the
 * integer model and error IDs from the JSON into this package's enums by way of the PrinterInfo
 * enums. The public getters only return those fields, and nothing changes them after construction.
 */
package com.obvovan.sdk.lmprinter;

import com.obvovan.ptouch.sdk.JNIUtil;
import com.obvovan.ptouch.sdk.PrinterInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Printer status.
 */
public class PrinterStatus {

    /**
     * Error code.
     */
    public enum ErrorCode {
        /**
         * Values produced by convertPrinterStatus. Several lower-level codes fold into one value
         * here: NoPaper also covers a missing cassette and unsupported media, and AnotherError
         * covers every code without its own case.
         */
        NoError,
        NoPaper,
        CoverOpen,
        Busy,
        PaperJam,
        HighVoltageAdapter,
        BatteryEmpty,
        BatteryTrouble,
        TubeNotDetected,
        MotorSlow,
        UnsupportedCharger,
        IncompatibleOptionalEquipment,
        SystemError,
        /**
         * Error not included in the others.
         */
        AnotherError,
    }

    /**
     * Holds the status bytes copied out of the JSON "rawData" array. It stays null only if the
     * JSON string itself cannot be parsed or that array is missing.
     */
    private PrinterStatusRawData rawData;

    /**
     * Stays null if parsing stopped with a JSONException before the "model" key was read.
     */
    private PrinterModel model;

    /**
     * Stays null if parsing stopped before the "errorCode" key was read, for example because
     * "model" was missing.
     */
    private ErrorCode errorCode;

    /**
     * Null when "pBatteryStatus" is absent or JSON null, and also when parsing stopped before the
     * battery block was reached.
     */
    private PrinterBatteryStatus batteryStatus;

    /**
     * Null when "pMediaInfo" is absent or JSON null, or when an earlier step threw a
     * JSONException.
     */
    private MediaInfo mediaInfo;

    /**
     * Get raw binary data of the status.
     * @return Raw data.
     */
    public PrinterStatusRawData getRawData() {
        // Returns the object built in the constructor rather than a new one on each call.
        return rawData;
    }

    /**
     * Get printer model.
     * @return Model.
     */
    public PrinterModel getModel() {
        return model;
    }

    /**
     * Get printer error code.
     * @return Error code.
     */
    public ErrorCode getErrorCode() {
        return errorCode;
    }

    /**
     * Get information of media.
     * @return Media information.
     */
    public MediaInfo getMediaInfo() {
        // A null here can mean either that no media information was reported or that an earlier
        // part of the JSON was malformed.
        return mediaInfo;
    }

    /**
     * Get printer battery status.
     * @return battery status. Null is returned if no battery status is available.
     */
    public PrinterBatteryStatus getBatteryStatus() {
        return batteryStatus;
    }

    /**
     * The constructor reads the keys in order: rawData, model, errorCode, pBatteryStatus, then
     * pMediaInfo. A JSONException at any step is caught and ignored, so fields set before the
     * failure keep their values and the rest stay null. For example, if "errorCode" is missing,
     * rawData and model are set but errorCode, batteryStatus and mediaInfo are null. Exceptions
     * other than JSONException, such as the IllegalArgumentException from convertModel, are not
     * caught and reach the caller.
     */
    PrinterStatus(String jsonStr) {
        try {
            JSONObject jo = new JSONObject(jsonStr);
            {
                // getJSONArray throws when the key is missing or is not an array, and that ends
                // all parsing with every field still null.
                JSONArray rawDataJson = jo.getJSONArray("rawData");
                byte[] rawDataByte = new byte[rawDataJson.length()];
                for (int i = 0; i < rawDataJson.length(); i++) {
                    // The narrowing cast keeps only the low 8 bits of each number. So 255 becomes
                    // -1, 128 becomes -128, and 256 wraps to 0. Values are expected in the 0–255
                    // range of an unsigned byte.
                    rawDataByte[i] = (byte)(rawDataJson.getInt(i));
                }
                rawData = new PrinterStatusRawData(rawDataByte);
            }
            model = convertModel(jo.getInt("model"));
            errorCode = convertPrinterStatus(jo.getInt("errorCode"));
            // isNull returns true both for a missing key and for an explicit JSON null, so either
            // case gives a null batteryStatus.
            if (!jo.isNull("pBatteryStatus")) {
                JSONObject batteryJson = jo.getJSONObject("pBatteryStatus");
                batteryStatus = new PrinterBatteryStatus();
                // The JSON holds the constant's name as a string, and Unknown is passed as the
                // value to use when that name is not one of the Ternary constants. A missing
                // "batteryMounted" key still throws through getString.
                batteryStatus.batteryMounted = JNIUtil.EnumNoExceptionValueOf(
                        PrinterBatteryStatus.Ternary.class, batteryJson.getString("batteryMounted"),
                        PrinterBatteryStatus.Ternary.Unknown);
                batteryStatus.charging = JNIUtil.EnumNoExceptionValueOf(
                        PrinterBatteryStatus.Ternary.class, batteryJson.getString("charging"),
                        PrinterBatteryStatus.Ternary.Unknown);
                JSONObject chargeLevelJson = batteryJson.getJSONObject("chargeLevel");
                // Fraction is an inner class, so it is created through the batteryStatus instance
                // it belongs to.
                batteryStatus.chargeLevel = batteryStatus.new Fraction();
                // Both max and current are copied as they arrive. No ratio is computed and nothing
                // checks that current lies between 0 and max.
                batteryStatus.chargeLevel.max = chargeLevelJson.getInt("max");
                batteryStatus.chargeLevel.current = chargeLevelJson.getInt("current");
            } else {
                batteryStatus = null;
            }
            // Same rule as the battery block: a missing key or a JSON null both leave mediaInfo
            // null.
            if (!jo.isNull("pMediaInfo")) {
                JSONObject mediaJson = jo.getJSONObject("pMediaInfo");
                mediaInfo = new MediaInfo();
                // Each of the three colour and type fields is matched by constant name, with
                // Unknown passed as the default for unrecognised names.
                mediaInfo.mediaType = JNIUtil.EnumNoExceptionValueOf(
                        MediaInfo.MediaType.class, mediaJson.getString("mediaType"),
                        MediaInfo.MediaType.Unknown);
                mediaInfo.backgroundColor = JNIUtil.EnumNoExceptionValueOf(
                        MediaInfo.BackgroundColor.class, mediaJson.getString("backgroundColor"),
                        MediaInfo.BackgroundColor.Unknown);
                mediaInfo.inkColor = JNIUtil.EnumNoExceptionValueOf(
                        MediaInfo.InkColor.class, mediaJson.getString("inkColor"),
                        MediaInfo.InkColor.Unknown);
                // Width and height are copied as ints without range checks. isHeightInfinite is
                // read from its own key rather than derived from height_mm.
                mediaInfo.width_mm = mediaJson.getInt("width_mm");
                mediaInfo.height_mm = mediaJson.getInt("height_mm");
                mediaInfo.isHeightInfinite = mediaJson.getBoolean("isHeightInfinite");
                // -1 marks that no PT label size was reported, whether the key is missing or null.
                // Any reported value is stored unchanged, even though the field is named raw.
                if (!mediaJson.isNull("pPTLabelSize")) {
                    mediaInfo.PTLabelSize_raw = mediaJson.getInt("pPTLabelSize");
                } else {
                    mediaInfo.PTLabelSize_raw = -1;
                }
                // Same -1 rule as above for the QL label size. A status can carry one, both or
                // neither of the two label sizes.
                if (!mediaJson.isNull("pQLLabelSize")) {
                    mediaInfo.QLLabelSize_raw = mediaJson.getInt("pQLLabelSize");
                } else {
                    mediaInfo.QLLabelSize_raw = -1;
                }
            } else {
                mediaInfo = null;
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Looks up the PrinterInfo.Model constant for the integer ID, then maps it one-to-one by name
     * onto PrinterModel. The result depends entirely on valueFromID picking the right constant,
     * because this switch only translates names.
     */
    private PrinterModel convertModel(int modelID) {
        PrinterInfo.Model model1 = PrinterInfo.Model.valueFromID(modelID);
        switch (model1) {
            case MW_140BT:
                return PrinterModel.MW_140BT;
            case MW_145BT:
                return PrinterModel.MW_145BT;
            case MW_260:
                return PrinterModel.MW_260;
            case PJ_522:
                return PrinterModel.PJ_522;
            case PJ_523:
                return PrinterModel.PJ_523;
            case PJ_520:
                return PrinterModel.PJ_520;
            case PJ_560:
                return PrinterModel.PJ_560;
            case PJ_562:
                return PrinterModel.PJ_562;
            case PJ_563:
                return PrinterModel.PJ_563;
            case PJ_622:
                return PrinterModel.PJ_622;
            case PJ_623:
                return PrinterModel.PJ_623;
            case PJ_662:
                return PrinterModel.PJ_662;
            case PJ_663:
                return PrinterModel.PJ_663;
            case RJ_4030:
                return PrinterModel.RJ_4030;
            case RJ_4040:
                return PrinterModel.RJ_4040;
            case RJ_3150:
                return PrinterModel.RJ_3150;
            case RJ_3050:
                return PrinterModel.RJ_3050;
            case QL_580N:
                return PrinterModel.QL_580N;
            case QL_710W:
                return PrinterModel.QL_710W;
            case QL_720NW:
                return PrinterModel.QL_720NW;
            case TD_2020:
                return PrinterModel.TD_2020;
            case TD_2120N:
                return PrinterModel.TD_2120N;
            case TD_2130N:
                return PrinterModel.TD_2130N;
            case PT_E550W:
                return PrinterModel.PT_E550W;
            case PT_P750W:
                return PrinterModel.PT_P750W;
            case TD_4100N:
                return PrinterModel.TD_4100N;
            case TD_4000:
                return PrinterModel.TD_4000;
            case PJ_762:
                return PrinterModel.PJ_762;
            case PJ_763:
                return PrinterModel.PJ_763;
            case PJ_773:
                return PrinterModel.PJ_773;
            case PJ_722:
                return PrinterModel.PJ_722;
            case PJ_723:
                return PrinterModel.PJ_723;
            case PJ_763MFi:
                return PrinterModel.PJ_763MFi;
            case MW_145MFi:
                return PrinterModel.MW_145MFi;
            case MW_260MFi:
                return PrinterModel.MW_260MFi;
            case PT_P300BT:
                return PrinterModel.PT_P300BT;
            case PT_E850TKW:
                return PrinterModel.PT_E850TKW;
            case PT_D800W:
                return PrinterModel.PT_D800W;
            case PT_P900W:
                return PrinterModel.PT_P900W;
            case PT_P950NW:
                return PrinterModel.PT_P950NW;
            case RJ_4030Ai:
                return PrinterModel.RJ_4030Ai;
            case PT_E800W:
                return PrinterModel.PT_E800W;
            case RJ_2030:
                return PrinterModel.RJ_2030;
            case RJ_2050:
                return PrinterModel.RJ_2050;
            case RJ_2140:
                return PrinterModel.RJ_2140;
            case RJ_2150:
                return PrinterModel.RJ_2150;
            case RJ_3050Ai:
                return PrinterModel.RJ_3050Ai;
            case RJ_3150Ai:
                return PrinterModel.RJ_3150Ai;
            case QL_800:
                return PrinterModel.QL_800;
            case QL_810W:
                return PrinterModel.QL_810W;
            case QL_820NWB:
                return PrinterModel.QL_820NWB;
            case QL_1100:
                return PrinterModel.QL_1100;
            case QL_1110NWB:
                return PrinterModel.QL_1110NWB;
            case QL_1115NWB:
                return PrinterModel.QL_1115NWB;
            case PT_P710BT:
                return PrinterModel.PT_P710BT;
            case PT_E500:
                return PrinterModel.PT_E500;
            case RJ_4230B:
                return PrinterModel.RJ_4230B;
            case RJ_4250WB:
                return PrinterModel.RJ_4250WB;
            case TD_4410D:
                return PrinterModel.TD_4410D;
            case TD_4420DN:
                return PrinterModel.TD_4420DN;
            case TD_4510D:
                return PrinterModel.TD_4510D;
            case TD_4520DN:
                return PrinterModel.TD_4520DN;
            case TD_4550DNWB:
                return PrinterModel.TD_4550DNWB;
            case MW_170:
                return PrinterModel.MW_170;
            case MW_270:
                return PrinterModel.MW_270;
            case PT_P715eBT:
                return PrinterModel.PT_P715eBT;
            case PT_P910BT:
                return PrinterModel.PT_P910BT;
            case RJ_3230B:
                return PrinterModel.RJ_3230B;
            case RJ_3250WB:
                return PrinterModel.RJ_3250WB;
            case PT_D410:
                return PrinterModel.PT_D410;
            case PT_D460BT:
                return PrinterModel.PT_D460BT;
            case PT_D610BT:
                return PrinterModel.PT_D610BT;
            case PJ_822:
                return PrinterModel.PJ_822;
            case PJ_823:
                return PrinterModel.PJ_823;
            case PJ_862:
                return PrinterModel.PJ_862;
            case PJ_863:
                return PrinterModel.PJ_863;
            case PJ_883:
                return PrinterModel.PJ_883;
            case TD_2030A:
                return PrinterModel.TD_2030A;
            case TD_2125N:
                return PrinterModel.TD_2125N;
            case TD_2125NWB:
                return PrinterModel.TD_2125NWB;
            case TD_2135N:
                return PrinterModel.TD_2135N;
            case TD_2135NWB:
                return PrinterModel.TD_2135NWB;
            case PT_E310BT:
                return PrinterModel.PT_E310BT;
            case PT_E510:
                return PrinterModel.PT_E510;
            case PT_E560BT:
                return PrinterModel.PT_E560BT;
            case TD_2310D_203:
                return PrinterModel.TD_2310D_203;
            case TD_2310D_300:
                return PrinterModel.TD_2310D_300;
            case TD_2320D_203:
                return PrinterModel.TD_2320D_203;
            case TD_2320D_300:
                return PrinterModel.TD_2320D_300;
            case TD_2320DF_203:
                return PrinterModel.TD_2320DF_203;
            case TD_2320DF_300:
                return PrinterModel.TD_2320DF_300;
            case TD_2320DSA_203:
                return PrinterModel.TD_2320DSA_203;
            case TD_2320DSA_300:
                return PrinterModel.TD_2320DSA_300;
            case TD_2350D_203:
                return PrinterModel.TD_2350D_203;
            case TD_2350D_300:
                return PrinterModel.TD_2350D_300;
            case TD_2350DF_203:
                return PrinterModel.TD_2350DF_203;
            case TD_2350DF_300:
                return PrinterModel.TD_2350DF_300;
            case TD_2350DSA_203:
                return PrinterModel.TD_2350DSA_203;
            case TD_2350DSA_300:
                return PrinterModel.TD_2350DSA_300;
            case TD_2350DFSA_203:
                return PrinterModel.TD_2350DFSA_203;
            case TD_2350DFSA_300:
                return PrinterModel.TD_2350DFSA_300;
            case PT_N25BT:
                return PrinterModel.PT_N25BT;
            case PT_P300BTz:
                return PrinterModel.PT_P300BTz;
            case TD_4415D:
                return PrinterModel.TD_4415D;
            case TD_4425DN:
                return PrinterModel.TD_4425DN;
            case TD_4525DN:
                return PrinterModel.TD_4525DN;
            case TD_4455DNWB:
                return PrinterModel.TD_4455DNWB;
            case TD_4555DNWB:
                return PrinterModel.TD_4555DNWB;
            case TD_4425DNF:
                return PrinterModel.TD_4425DNF;
            case TD_4555DNWBF:
                return PrinterModel.TD_4555DNWBF;
            case RJ_3235B:
                return PrinterModel.RJ_3235B;
            case RJ_3255WB:
                return PrinterModel.RJ_3255WB;
            case RJ_4235B:
                return PrinterModel.RJ_4235B;
            case RJ_4255WB:
                return PrinterModel.RJ_4255WB;
            case PT_E720BT:
                return PrinterModel.PT_E720BT;
            case PT_E920BT:
                return PrinterModel.PT_E920BT;
            // UNSUPPORTED is reported as MW_140BT, so getModel alone cannot tell an unsupported
            // model apart from a real MW_140BT.
            case UNSUPPORTED:
                return PrinterModel.MW_140BT;
        }
        // Reached only when the looked-up constant has no case above. This exception escapes the
        // constructor because only JSONException is caught there.
        throw new IllegalArgumentException();
    }

    /**
     * Converts an integer error ID by looking up the PrinterInfo.ErrorCode constant, then picking
     * the matching ErrorCode. Because of the default branch, every constant without a case of its
     * own yields AnotherError instead of an exception.
     */
    private ErrorCode convertPrinterStatus(int id) {
        PrinterInfo.ErrorCode ec = PrinterInfo.ErrorCode.valueFromID(id);
        switch (ec) {
            case ERROR_NONE:
                return ErrorCode.NoError;
            // These three fall through to NoPaper. For example, an ID that resolves to
            // ERROR_NO_CASSETTE is reported the same way as an empty paper supply.
            case ERROR_NO_CASSETTE:
            case ERROR_UNSUPPORTED_MEDIA:
            case ERROR_PAPER_EMPTY:
                return ErrorCode.NoPaper;
            case ERROR_COVER_OPEN:
                return ErrorCode.CoverOpen;
            case ERROR_BUSY:
                return ErrorCode.Busy;
            case ERROR_PAPER_JAM:
                return ErrorCode.PaperJam;
            case ERROR_HIGH_VOLTAGE_ADAPTER:
                return ErrorCode.HighVoltageAdapter;
            case ERROR_BATTERY_EMPTY:
                return ErrorCode.BatteryEmpty;
            case ERROR_BATTERY_TROUBLE:
                return ErrorCode.BatteryTrouble;
            // ERROR_TUBE_EMPTY is reported under the name TubeNotDetected.
            case ERROR_TUBE_EMPTY:
                return ErrorCode.TubeNotDetected;
            case ERROR_MOTOR_SLOW:
                return ErrorCode.MotorSlow;
            case ERROR_UNSUPPORTED_USB_CHARGER:
                return ErrorCode.UnsupportedCharger;
            case ERROR_UNSUPPORTED_OPTIONAL_EQUIPMENT:
                return ErrorCode.IncompatibleOptionalEquipment;
            case ERROR_SYSTEM_ERROR:
                return ErrorCode.SystemError;
            // Covers every lower-level code not listed above, so newly added codes become
            // AnotherError until they get a case of their own.
            default:
                return ErrorCode.AnotherError;
        }
    }
}
