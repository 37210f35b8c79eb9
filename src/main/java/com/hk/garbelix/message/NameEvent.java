package com.hk.garbelix.message;

/**
 * Outcome of a rename: statu 1 when the device now has name.
 */
public class NameEvent {
    public int statu;
    public String msg;
    public String name;

    public NameEvent(int statu, String msg, String name) {
        this.statu = statu;
        this.msg = msg;
        this.name = name;
    }
}
