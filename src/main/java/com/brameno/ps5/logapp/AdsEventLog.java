package com.brameno.ps5.logapp;

/** One log entry under node AdsEventLog; the database stores its public fields. */
public class AdsEventLog {
    public String phuncNam, date, page, mess, commemt, deviceInfo;

    public AdsEventLog(String phuncNam, String date, String page, String mess, String commemt, String deviceInfo) {
        this.phuncNam = phuncNam;
        this.date = date;
        this.page = page;
        this.mess = mess;
        this.commemt = commemt;
        this.deviceInfo = deviceInfo;
    }
}
