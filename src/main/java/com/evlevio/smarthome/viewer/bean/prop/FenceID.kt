/*
 * Holds a reassignable list of region strings, with value-based equality and copy from the data
 * class.
 */
package com.evlevio.smarthome.viewer.bean.prop

data class FenceID(
    var Regions: List<String>
)
