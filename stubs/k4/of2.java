// Stand-in for the ad SDK's output prefix type naming, through Tink's proto enum.
package k4;

import com.google.crypto.tink.proto.OutputPrefixType;

public class of2 {
    public static String a(int number) {
        OutputPrefixType type = OutputPrefixType.forNumber(number);
        return type == null ? String.valueOf(number) : type.name();
    }
}
