package com.google.android.gms.common.api;

/**
 * Stand-in for the error of a failed Google API call.
 */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
