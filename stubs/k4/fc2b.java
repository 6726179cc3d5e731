// Stand-in for the ad SDK's byte string, as returned by fc2.D().
package k4;

import com.google.protobuf.ByteString;

public class fc2b {
    private final ByteString bytes;

    fc2b(ByteString bytes) {
        this.bytes = bytes;
    }

    public int n() {
        return bytes.size();
    }

    public byte[] j() {
        return bytes.toByteArray();
    }
}
