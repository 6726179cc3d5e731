// Stand-in for the ad SDK's invalid protocol buffer exception.
package k4;

import java.io.IOException;

public class vi2 extends IOException {
    public vi2(Throwable cause) {
        super(cause);
    }
}
