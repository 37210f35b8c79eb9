/*
 * Orders presets by ascending presetId; the manager uses it to sort a device's preset list.
 */
package com.evlevio.smarthome.viewer.api.preset.impl

import com.evlevio.smarthome.viewer.bean.config.PresetBean

/**
 * 预置点排序
 */
class PresetIdComparator : Comparator<PresetBean> {
    override fun compare(o1: PresetBean, o2: PresetBean): Int {
        return compareValues(o1.presetId, o2.presetId)
    }
}
