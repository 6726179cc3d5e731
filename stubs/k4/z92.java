// Stand-in for the ad SDK's key parser interface (serialization to key).
package k4;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.Serialization;
import java.security.GeneralSecurityException;

public interface z92 {
    Key b(Serialization serialization) throws GeneralSecurityException;
}
