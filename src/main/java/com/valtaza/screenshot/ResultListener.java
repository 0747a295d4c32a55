/*
 * Receives a permission or capture result; a denial passes false with null code and data.
 */
package com.valtaza.screenshot;

import android.content.Intent;

public interface ResultListener {
    void onResult(boolean isGranted, Integer resultCode, Intent data);
}
