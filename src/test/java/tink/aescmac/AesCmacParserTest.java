/*
 * Tests for AesCmacParser.instance, which turns a Tink ProtoKeySerialization of an AES-CMAC key
 * into an AesCmacKey, and for the codec-string and list helpers on the same class. Each case
 * builds key proto bytes with proto, wraps them with a type URL, the SYMMETRIC material type, an
 * output prefix number and an id through serialization, then parses them with parse. Valid input
 * has to come back with matching parameters, variant, id and key bytes. Bad input has to fail with
 * the exception type the test names.
 */
package tink.aescmac;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.AesCmacParameters.Variant;
import com.google.crypto.tink.proto.AesCmacParams;
import com.google.crypto.tink.proto.KeyData.KeyMaterialType;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.protobuf.ByteString;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class AesCmacParserTest {
    /**
     * The only type URL the parser accepts; any other URL gives IllegalArgumentException, as the
     * refusal test checks.
     */
    private static final String URL = "type.googleapis.com/google.crypto.tink.AesCmacKey";

    /**
     * The tag size is fixed at 16, so every parsed key must report 16. The version is a parameter
     * so that a version 1 key can be built and refused.
     */
    private static ByteString proto(int version, byte[] key) {
        return com.google.crypto.tink.proto.AesCmacKey.newBuilder().setVersion(version)
                .setKeyValue(ByteString.copyFrom(key))
                .setParams(AesCmacParams.newBuilder().setTagSize(16)).build().toByteString();
    }

    /**
     * prefix is the OutputPrefixType proto number: 1 TINK, 2 LEGACY, 3 RAW, 4 CRUNCHY, 0
     * UNKNOWN_PREFIX.
     */
    private static ProtoKeySerialization serialization(String url, ByteString value, int prefix, Integer id) throws GeneralSecurityException {
        return ProtoKeySerialization.create(url, value, KeyMaterialType.SYMMETRIC, OutputPrefixType.forNumber(prefix), id);
    }

    private static AesCmacKey parse(ByteString value, int prefix, Integer id) throws GeneralSecurityException {
        return (AesCmacKey) AesCmacParser.instance.b(serialization(URL, value, prefix, id));
    }

    @Test
    public void parsesKeyForEachPrefixType() throws Exception {
        // Filling the key with 0 to 31 makes every byte distinct, so a reordered or partial copy
        // fails the final array comparison. The length of 32 is also what getKeySizeBytes must
        // report.
        byte[] bytes = new byte[32];
        for (int i = 0; i < 32; i++) {
            bytes[i] = (byte) i;
        }
        int[] prefixes = {1, 2, 3, 4};
        // Lined up with prefixes by index; RAW (3) maps to the NO_PREFIX variant.
        Variant[] variants = {Variant.TINK, Variant.LEGACY, Variant.NO_PREFIX, Variant.CRUNCHY};
        for (int i = 0; i < 4; i++) {
            // A RAW key is given no id and must report none, while the other prefix types take id
            // 77 and must report it back.
            Integer id = prefixes[i] == 3 ? null : 77;
            AesCmacKey key = parse(proto(0, bytes), prefixes[i], id);
            AesCmacParameters params = key.getParameters();
            assertEquals(32, params.getKeySizeBytes());
            assertEquals(16, params.getCryptographicTagSizeBytes());
            assertEquals(variants[i], params.getVariant());
            assertEquals(id, key.getIdRequirementOrNull());
            assertArrayEquals(bytes, key.getAesKey().toByteArray(InsecureSecretKeyAccess.get()));
        }
    }

    @Test
    public void refusesBadSerializations() throws GeneralSecurityException {
        ByteString good = proto(0, new byte[32]);
        ProtoKeySerialization otherType = serialization("type.googleapis.com/other", good, 1, 1);
        assertThrows(IllegalArgumentException.class, () -> AesCmacParser.instance.b(otherType));
        // The same key at version 1 is refused, so the parser accepts only version 0.
        assertThrows(GeneralSecurityException.class, () -> parse(proto(1, new byte[32]), 1, 1));
        // Bytes that do not parse as a key proto must give GeneralSecurityException rather than a
        // protobuf exception.
        assertThrows(GeneralSecurityException.class,
                () -> parse(ByteString.copyFrom(new byte[]{10, 5, 1}), 1, 1));
        // Prefix 0 is UNKNOWN_PREFIX, and the error message must name it.
        GeneralSecurityException e = assertThrows(GeneralSecurityException.class, () -> parse(good, 0, 1));
        assertTrue(e.getMessage(), e.getMessage().contains("UNKNOWN_PREFIX"));
    }

    @Test
    public void buildsCodecStrings() {
        // Profile 100, constraints 0 and level 40 appear as two hex digits each: 0x64, 0x00, 0x28.
        assertEquals("avc1.640028", AesCmacParser.avcCodecString(100, 0, 40));
        // Profile space 0 adds no letter and a true tier flag gives H before level 120. The
        // constraint bytes print in hex with trailing zero bytes dropped, so only 90 is left.
        assertEquals("hvc1.1.6.H120.90",
                AesCmacParser.hevcCodecString(0, true, 1, 6, new int[]{0x90, 0, 0, 0, 0, 0}, 120));
        // Profile space 1 puts an A before the profile, a false tier flag gives L, and all-zero
        // constraint bytes add no part at all.
        assertEquals("hvc1.A2.4.L93",
                AesCmacParser.hevcCodecString(1, false, 2, 4, new int[6], 93));
    }

    @Test
    public void helpers() {
        // An empty list gives an empty list, one element gives a singleton that cannot be changed,
        // and two or more give back the same instance.
        assertEquals(Collections.emptyList(), AesCmacParser.singletonOrEmpty(Collections.emptyList()));
        List<String> one = AesCmacParser.singletonOrEmpty(Arrays.asList("a"));
        assertEquals(Collections.singletonList("a"), one);
        assertThrows(UnsupportedOperationException.class, () -> one.set(0, "b"));
        List<String> two = Arrays.asList("a", "b");
        assertSame(two, AesCmacParser.singletonOrEmpty(two));

        Exception outer = new Exception();
        Exception inner = new Exception();
        AesCmacParser.addSuppressedSafely(outer, inner);
        assertSame(inner, outer.getSuppressed()[0]);

        boolean[] called = {false};
        // e must call i on the target before it returns.
        AesCmacParser.instance.e((k4.vs0) () -> called[0] = true);
        assertTrue(called[0]);
    }
}
