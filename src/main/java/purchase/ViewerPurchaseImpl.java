package purchase;

import com.evlevio.smarthome.viewer.api.purchase.IZJViewerPurchase;

/**
 * Stand-in for the SDK's in-app purchase service: billing can't be had here, so nothing is ever
 * paid for.
 */
public class ViewerPurchaseImpl implements IZJViewerPurchase {
}
