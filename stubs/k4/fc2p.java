// Stand-in for the ad SDK's AesCmacParams proto, as returned by fc2.C().
package k4;

public class fc2p {
    private final int tagSize;

    fc2p(int tagSize) {
        this.tagSize = tagSize;
    }

    public int y() {
        return tagSize;
    }
}
