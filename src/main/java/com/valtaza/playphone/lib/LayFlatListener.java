/*
 * Empty listener type that LockSensorManager stores and casts before use.
 */
package com.valtaza.playphone.lib;

public interface LayFlatListener {
}
