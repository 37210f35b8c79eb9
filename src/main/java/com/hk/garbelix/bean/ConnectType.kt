/*
 * Holds the Int resource ids for a connection option's name, description and icon.
 */
package com.hk.garbelix.bean

data class ConnectType(
    val typeName: Int,
    var typeDescription: Int,
    var iconRid: Int,
)
