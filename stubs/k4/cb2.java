// Stand-in for the ad SDK's AES-CMAC key builder; builds Tink's AesCmacKey.
package k4;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.util.SecretBytes;
import i3.h_2;
import java.security.GeneralSecurityException;

public class cb2 {
    public kb2 a;
    public h_2 b;
    public Integer c;

    public n22 a() throws GeneralSecurityException {
        return new n22(AesCmacKey.builder()
                .setParameters(a.a)
                .setAesKeyBytes(SecretBytes.copyFrom(b.a, InsecureSecretKeyAccess.get()))
                .setIdRequirement(c)
                .build());
    }
}
