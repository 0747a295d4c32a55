package v;

/**
 * CameraX's DeferrableSurface under its obfuscated name; f_2 is the container class (the use case or MediaCodec
 * class that owns the surface).
 */
public class t_2 {
    public Class f_2;

    public t_2(Class containerClass) {
        this.f_2 = containerClass;
    }
}
