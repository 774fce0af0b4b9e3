/*
 * Pairs each SDK error with a numeric code and English text, read through getCode and getString.
 * Codes are not unique: 1000 covers three constants, 1003 three and 9999 two. The code alone
 * therefore cannot tell ILLEGAL_URL from TIMEOUT_ERROR, so compare the constants themselves when
 * the exact cause matters.
 */
package com.galdelia.util;

/**
 * The SDK's error messages, each with its error code.
 */
public enum UtilMessage {
    PARAMETER_ERROR(1000, "Invalid parameter"),
    ILLEGAL_ACTIVATION_DATA(1000, "Invalid activation data"),
    AUTHENTICATION_ERROR(1000, "Authentication failed"),
    ILLEGAL_EVENT_DATA(1002, "Invalid event data"),
    ILLEGAL_URL(1003, "Invalid URL"),
    IO_ERROR(1003, "Network I/O error"),
    TIMEOUT_ERROR(1003, "Network timeout"),
    BLUETOOTH_LE_NOT_SUPPORTED(1005, "Bluetooth LE is not supported on this device"),
    BLUETOOTH_LE_NOT_ENABLED(1006, "Bluetooth is not enabled"),
    START_SCAN_FAILED(1007, "Beacon scan could not be started"),
    GPS_NOT_AUTHORIZED(1008, "Location permission is not granted"),
    ILLEGAL_LOG_DATA(1009, "Invalid log data"),
    TOO_FREQUENT_LOG(1010, "Log sent too frequently"),
    AWS_CLIENT_ERROR(9999, "Server client error"),
    SYSTEM_ERR_IN_ACTIVATION(9999, "System error during activation");

    private final int code;
    private final String message;

    UtilMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getString() {
        return message;
    }
}
