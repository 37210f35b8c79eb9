package com.hk.garbelix.widget.view;

/**
 * Taps on the preset list: pick, delete, the cruise switch and the stop-cruise bar.
 */
public interface CustomItemClickListener {
    void onClick(int pos);

    void onDelete(int pos);

    void openCruise(boolean open);

    void showStopCruise();
}
