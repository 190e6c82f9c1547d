package com.brameno.ps5.logapp;

/** A log entry as AppFunc.Log builds it; the database stores its public fields. */
public class LogEntry {
    /**
     * The comment argument is kept in commemt, and that spelling is its stored key; renaming a
     * public field changes the key.
     */
    public String phuncNam, date, page, mess, commemt, deviceInfo;

    public LogEntry(String phuncNam, String date, String page, String mess, String comment, String deviceInfo) {
        this.phuncNam = phuncNam;
        this.date = date;
        this.page = page;
        this.mess = mess;
        this.commemt = comment;
        this.deviceInfo = deviceInfo;
    }
}
