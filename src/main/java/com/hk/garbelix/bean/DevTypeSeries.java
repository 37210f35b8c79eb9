package com.hk.garbelix.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A camera series: the ways its cameras can be added, and the screen each leads to.
 */
public abstract class DevTypeSeries {
    protected List<DevType> devTypes = new ArrayList<>();

    public ArrayList<DevType> getDevTypeList() {
        return new ArrayList<>(devTypes);
    }

    public abstract Class getNextPage(DevType devType);

    public abstract Class getNextPage(DevType devType, int typeIndex);
}
