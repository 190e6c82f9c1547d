/*
 * Plain mutable holder for one game's text fields; every field is a String, including year and
 * note, and stays null until its setter runs.
 */
package com.brameno.ps5;

/**
 * One catalogue entry, filled by Data and shown by Presentation.
 */
public class Game {
    /**
     * Year and note are kept as text, so any number formatting or parsing is up to callers; no
     * setter checks or trims its value.
     */
    private String id, name, desc, dev, year, type, note;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDev() {
        return dev;
    }

    public void setDev(String dev) {
        this.dev = dev;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
