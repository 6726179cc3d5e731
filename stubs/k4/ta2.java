// Stand-in for the ad SDK's proto key serialization: type URL, key proto bytes,
// output prefix type number and id requirement.
package k4;

import com.google.protobuf.ByteString;

public class ta2 implements va2 {
    public final String a;
    public final ByteString c;
    public final int e;
    public final Integer f;

    public ta2(String typeUrl, ByteString value, int outputPrefixType, Integer idRequirement) {
        a = typeUrl;
        c = value;
        e = outputPrefixType;
        f = idRequirement;
    }
}
