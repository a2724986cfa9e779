/*
 * Wraps one indeterminate, non-cancelable, untitled progress dialog: showLoading opens it and
 * hideLoading dismisses it.
 */
package com.dormerio.custom;

import android.app.Activity;
import android.app.ProgressDialog;

public class CustomLoading {

    private ProgressDialog dialog;

    public void showLoading(Activity activity) {
        dialog = ProgressDialog.show(activity, null, null, true, false);
    }

    public void hideLoading() {
        dialog.dismiss();
    }
}
