/*
 * Empty listener type accepted by LockService.setListener.
 */
package com.valtaza.playphone.lib;

public interface LockServiceListener {
}
