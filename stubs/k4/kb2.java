// Stand-in for the ad SDK's AES-CMAC parameters; holds Tink's AesCmacParameters.
package k4;

import com.google.crypto.tink.mac.AesCmacParameters;

public class kb2 {
    final AesCmacParameters a;

    kb2(AesCmacParameters a) {
        this.a = a;
    }
}
