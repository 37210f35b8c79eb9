package com.hk.garbelix.util.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hk.garbelix.R;

/**
 * Tells of a newer app version and, on OK, opens its download page.
 */
public class UpdateManager {
    private final Context context;
    private final String downloadUrl;
    private final String content;

    /**
     * type is the kind of update the server reports; every kind is offered the same way.
     */
    public UpdateManager(Context context, String downloadUrl, String content, int type) {
        this.context = context;
        this.downloadUrl = downloadUrl;
        this.content = content;
    }

    public void showNoticeDialog(String version) {
        new AlertDialog.Builder(context)
                .setTitle(version)
                .setMessage(content)
                .setPositiveButton(R.string.OK, (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))))
                .setNegativeButton(R.string.CANCEL, null)
                .show();
    }
}
