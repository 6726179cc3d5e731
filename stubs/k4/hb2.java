// Stand-in for the ad SDK's AES-CMAC parameters builder; uses Tink's builder.
package k4;

import com.google.crypto.tink.mac.AesCmacParameters;
import java.security.GeneralSecurityException;

public class hb2 {
    private final AesCmacParameters.Builder builder = AesCmacParameters.builder();
    public jb2 c;

    public void a(int keySizeBytes) throws GeneralSecurityException {
        builder.setKeySizeBytes(keySizeBytes);
    }

    public void b(int tagSizeBytes) throws GeneralSecurityException {
        builder.setTagSizeBytes(tagSizeBytes);
    }

    public kb2 c() throws GeneralSecurityException {
        return new kb2(builder.setVariant(c.a).build());
    }
}
