/*
 * Callback that receives the output file path once a conversion succeeds.
 */
package com.hk.garbelix.util.callback;

public interface PcmToG711CallBack {
    void pcmToG711Success(String outputFilePath);
}
