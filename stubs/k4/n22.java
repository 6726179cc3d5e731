// Stand-in for the ad SDK's key type; holds the built Tink key.
package k4;

import com.google.crypto.tink.Key;

public class n22 {
    public final Key a;

    public n22(Key a) {
        this.a = a;
    }
}
