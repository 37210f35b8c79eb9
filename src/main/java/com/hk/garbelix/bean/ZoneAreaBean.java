package com.hk.garbelix.bean;

/**
 * A time zone to pick: its id, e.g. "Asia/Shanghai", and the name shown for it.
 */
public class ZoneAreaBean {
    private final String area;
    private final String name;

    public ZoneAreaBean(String area, String name) {
        this.area = area;
        this.name = name;
    }

    public String getArea() {
        return area;
    }

    public String getName() {
        return name;
    }
}
