// Stand-in for the ad SDK's AES-CMAC variant; wraps Tink's AesCmacParameters.Variant.
package k4;

import com.google.crypto.tink.mac.AesCmacParameters.Variant;

public class jb2 {
    public static final jb2 b = new jb2(Variant.TINK);
    public static final jb2 c = new jb2(Variant.CRUNCHY);
    public static final jb2 d = new jb2(Variant.LEGACY);
    public static final jb2 e = new jb2(Variant.NO_PREFIX);

    final Variant a;

    private jb2(Variant a) {
        this.a = a;
    }
}
