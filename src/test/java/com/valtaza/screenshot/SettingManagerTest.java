/*
 * Checks SettingManager's defaults and then a full write-and-read round trip of every setting. The
 * values live in the "screenshot" SPUtils store, which the test clears first.
 */
package com.valtaza.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingManagerTest {
    @Test
    public void defaultsThenStoredValuesReadBack() {
        // SPUtils needs Blankj's Utils to know the application before any store can be opened.
        Utils.init(RuntimeEnvironment.getApplication());
        // Blankj keeps its SharedPreferences across tests; earlier pages may have stored settings.
        SPUtils.getInstance("screenshot").clear();
        // The defaults hold only while no key is stored. The bitrate default is 2097152 =
        // 2*1024*1024.
        assertEquals(30, SettingManager.getFrameRate());
        assertEquals(2097152, SettingManager.getBitrate());
        assertFalse(SettingManager.getRecMute());
        assertFalse(SettingManager.getIsLandscape());
        assertEquals(PqMode.HD, SettingManager.getPqMode());
        assertEquals(ResolutionMode.RES_720P, SettingManager.getResolutionMode());

        // Each setter writes its own key, so every value read back below must match what was set,
        // with no field overwriting another.
        SettingManager.setFrameRate(60);
        SettingManager.setBitrate(4096);
        SettingManager.setRecMute(true);
        SettingManager.setIsLandscape(true);
        SettingManager.setPqMode(PqMode.CUSTOM);
        SettingManager.setResolutionMode(ResolutionMode.RES_2K);

        assertEquals(60, SettingManager.getFrameRate());
        assertEquals(4096, SettingManager.getBitrate());
        assertTrue(SettingManager.getRecMute());
        assertTrue(SettingManager.getIsLandscape());
        assertEquals(PqMode.CUSTOM, SettingManager.getPqMode());
        assertEquals(ResolutionMode.RES_2K, SettingManager.getResolutionMode());
    }
}
