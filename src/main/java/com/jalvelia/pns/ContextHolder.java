/*
 * Gives implementers the application context as it stood when this interface initialized.
 */
package com.jalvelia.pns;

import android.content.Context;

public interface ContextHolder {
    static Context context = Application.context;
}
