// Stand-in for the ad SDK's key parser interface (serialization to key).
package k4;

import java.security.GeneralSecurityException;

public interface z92 {
    n22 b(va2 serialization) throws GeneralSecurityException;
}
