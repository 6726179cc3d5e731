// Stand-in for the ad SDK's AesCmacKey proto; parses with Tink's proto class.
package k4;

import com.google.crypto.tink.proto.AesCmacKey;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public class fc2 {
    private final AesCmacKey proto;

    private fc2(AesCmacKey proto) {
        this.proto = proto;
    }

    public static fc2 B(ByteString bytes, ExtensionRegistryLite registry) throws vi2 {
        try {
            return new fc2(AesCmacKey.parseFrom(bytes, registry));
        } catch (InvalidProtocolBufferException e) {
            throw new vi2(e);
        }
    }

    public int y() {
        return proto.getVersion();
    }

    public fc2b D() {
        return new fc2b(proto.getKeyValue());
    }

    public fc2p C() {
        return new fc2p(proto.getParams().getTagSize());
    }
}
