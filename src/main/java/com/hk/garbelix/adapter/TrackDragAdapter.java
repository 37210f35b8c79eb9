package com.hk.garbelix.adapter;

/**
 * Holds the callback type that TrackDragNewAdapter keeps a field of.
 */
public class TrackDragAdapter {

    public interface CallBack {
    }
}
