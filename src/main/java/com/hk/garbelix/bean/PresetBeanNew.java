package com.hk.garbelix.bean;

/**
 * A cell of the preset track grid. type: 0 placeholder, 1 preset, 2 title, 4 chosen preset.
 */
public class PresetBeanNew {
    private int type;
    private String name;
    private String picId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getPicId() {
        return picId;
    }

    @Override
    public String toString() {
        return "PresetBeanNew{type=" + type + ", name='" + name + "', picId='" + picId + "'}";
    }
}
