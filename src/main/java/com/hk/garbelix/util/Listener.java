package com.hk.garbelix.util;

/**
 * Type of a listener field that adapter/TrackDragNewAdapter declares and never calls.
 */
public interface Listener {
}
