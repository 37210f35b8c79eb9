/*
 * Plain mutable holder for one event entry, with -1 or empty defaults.
 */
package com.evlevio.smarthome.viewer.bean.config

class EventInfBean {
    var eventId: Int = -1
    var aiiotType :Int = -1
    var openFlag : Int = -1
    var name : String = ""
    var algorithmIdList : MutableList<AlgorithmIdBean>? = null
}
