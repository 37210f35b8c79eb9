/*
 * Holds a nullable list of EventInfBean, which stays null until assigned.
 */
package com.evlevio.smarthome.viewer.bean.config

class AlgorithmInfoBean {
    var eventIdList: List<EventInfBean>? = null
}
