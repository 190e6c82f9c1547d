package com.brameno.ps5.logapp;

/** One log entry under node AdsLog. */
public class AdsLog extends LogEntry {
    public AdsLog(String phuncNam, String date, String page, String mess, String comment, String deviceInfo) {
        // Adds nothing to LogEntry; arguments pass through in the same order.
        super(phuncNam, date, page, mess, comment, deviceInfo);
    }
}
