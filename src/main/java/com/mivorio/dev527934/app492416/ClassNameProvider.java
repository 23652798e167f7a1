/*
 * Contract for supplying an array of class names for a given Context.
 */
package com.mivorio.dev527934.app492416;

import android.content.Context;

public interface ClassNameProvider {
    String[] getClassNamesArray(Context context);
}
