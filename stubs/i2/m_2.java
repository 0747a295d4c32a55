package i2;

/**
 * ExoPlayer's DeviceInfo under the obfuscated name CallbackAdapter uses; only passed on to
 * Player.Listener.onDeviceInfoChanged.
 */
public final class m_2 {
}
