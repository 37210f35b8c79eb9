package com.hk.garbelix.bean;

/**
 * A row of a choice list: its value, an optional text shown after it, and whether it is chosen.
 */
public class SelectItem {
    public String value;
    public String diaplay;
    public boolean isSelected;
}
