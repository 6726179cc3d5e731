// Stand-in for the ad SDK's switch map of output prefix types: the proto number
// of a known type (TINK 1, LEGACY 2, RAW 3, CRUNCHY 4), else 0.
package q;

import com.google.crypto.tink.proto.OutputPrefixType;

public class g_2 {
    public static int b(int number) {
        OutputPrefixType type = OutputPrefixType.forNumber(number);
        return type == null ? 0 : type.getNumber();
    }
}
