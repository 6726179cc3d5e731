/*
 * Combines unrelated static helpers with a key parser. Method b checks a serialized key's type
 * URL, parses the protobuf AES-CMAC key, rejects any version other than 0, and rebuilds it as a
 * Tink AesCmacKey. The parameters come from the key's byte length, its tag size and its output
 * prefix type. Static helpers format AVC and HEVC codec strings, collapse short lists, and attach
 * suppressed exceptions through reflection. Static fields hold lookup tables and shared instances
 * created when the class loads.
 */
package tink.aescmac;

import com.ixritro.transparentphotoframe.R;

import kotlin.collections.EmptyList;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.util.SecretBytes;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.List;

import k4.cc1;
import k4.dh0;
import k4.of2;
import k4.s11;
import k4.vs0;
import k4.wq1;
import k4.ws0;
import k4.z92;

import q.g_2;

public class AesCmacParser implements ws0, z92 {

    public static final dh0 hasher = new dh0(1);

    public static final byte[] legacyPrefix = new byte[]{0, 0, 0, 1};

    /**
     * Indexed by general_profile_space in hevcCodecString: 0 adds no letter, and 1 to 3 add "A" to
     * "C".
     */
    public static final String[] profileSpaces = new String[]{"", "A", "B", "C"};

    public static final int[] borderAttributes = {R.attr.borderAlpha, R.attr.borderColor, R.attr.bringToFrontCurrentSticker, R.attr.showBorder, R.attr.showIcons};


    public static final AesCmacParser instance = new AesCmacParser();
    public static final s11 keyParser = new s11();
    public static final wq1 keyFormat = new wq1();

    public static final AesCmacParser legacyInstance = new AesCmacParser();

    /**
     * Size 0 returns the shared EmptyList, size 1 returns a new immutable list of the first
     * element, and larger lists are returned as the same object. Callers therefore can't rely on
     * the result being either mutable or a copy.
     */
    public static final List singletonOrEmpty(List list) {
        List result;
        switch (list.size()) {
            case 0:
                result = EmptyList.INSTANCE;
                break;
            case 1:
                result = Collections.singletonList(list.get(0));
                break;
            default:
                result = list;
        }

        return result;
    }


    @Override
    public Key b(Serialization serialization) throws GeneralSecurityException {
        // This check sits outside the try, so a wrong URL reaches the caller as
        // IllegalArgumentException rather than being wrapped.
        if (!((ProtoKeySerialization) serialization).getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
        }

        try {

            com.google.crypto.tink.proto.AesCmacKey protoKey = com.google.crypto.tink.proto.AesCmacKey.parseFrom(((ProtoKeySerialization) serialization).getValue(), ExtensionRegistryLite.getEmptyRegistry());
            // Any key version other than 0 is rejected.
            if (protoKey.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            AesCmacParameters.Builder parametersBuilder = AesCmacParameters.builder();
            // The key size comes from the actual key bytes, e.g. 32 stored bytes give a 32-byte
            // key size.
            parametersBuilder.setKeySizeBytes(protoKey.getKeyValue().size());


            parametersBuilder.setTagSizeBytes(protoKey.getParams().getTagSize());

            AesCmacParameters.Variant variant;
            // The switch is on g_2.b applied to the prefix type number, not on the number itself.
            // Results 1 to 4 choose a variant, and anything else throws.
            switch (g_2.b(((ProtoKeySerialization) serialization).getOutputPrefixType().getNumber())) {
                case 3:
                    variant = AesCmacParameters.Variant.NO_PREFIX;
                    break;
                case 2:
                    variant = AesCmacParameters.Variant.LEGACY;
                    break;
                case 1:
                    variant = AesCmacParameters.Variant.TINK;
                    break;
                case 4:
                    variant = AesCmacParameters.Variant.CRUNCHY;
                    break;
                default: {
                    int outputPrefixTypeNumber = ((ProtoKeySerialization) serialization).getOutputPrefixType().getNumber();
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + of2.a(outputPrefixTypeNumber));
                }
            }
            parametersBuilder.setVariant(variant);

            AesCmacParameters builtParameters = parametersBuilder.build();
            AesCmacKey.Builder keyBuilder = AesCmacKey.builder();
            keyBuilder.setParameters(builtParameters);
            byte[] keyBytes = protoKey.getKeyValue().toByteArray();
            // The key bytes are copied into SecretBytes, so later changes to keyBytes do not reach
            // the key.
            keyBuilder.setAesKeyBytes(SecretBytes.copyFrom(keyBytes, InsecureSecretKeyAccess.get()));
            // A null id requirement from the serialization is passed through unchanged.
            keyBuilder.setIdRequirement(((ProtoKeySerialization) serialization).getIdRequirementOrNull());


            return keyBuilder.build();

        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            throw new GeneralSecurityException("Parsing AesCmacKey failed");
        }
    }

    public static final String avcCodecString(int profileIdc, int constraintSet, int levelIdc) {
        // Each value is printed as two uppercase hex digits, e.g. 100, 0 and 40 give
        // "avc1.640028".
        return String.format("avc1.%02X%02X%02X", profileIdc, constraintSet, levelIdc);
    }


    /**
     * addSuppressed is called through reflection, and any failure, including a null throwable, is
     * ignored so this method never throws.
     */
    public static void addSuppressedSafely(Throwable throwable, Throwable exception) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(throwable, exception);
        } catch (Exception e) {
        }

    }

    /**
     * generalProfileSpace must be 0 to 3, and the flags array must hold at least six entries. The
     * tier flag selects 'H' when true, otherwise 'L'.
     */
    public static final String hevcCodecString(int generalProfileSpace, boolean generalTierFlag, int generalProfileIdc, int generalProfileCompatibilityFlags, int[] generalConstraintIndicatorFlags, int generalLevelIdc) {
        StringBuilder builder = new StringBuilder(cc1.f("hvc1.%s%d.%X.%c%d", profileSpaces[generalProfileSpace], generalProfileIdc, generalProfileCompatibilityFlags, generalTierFlag ? 'H' : 'L', generalLevelIdc));
        // Trailing zero constraint bytes are left out.
        int constraintCount = 6;

        // Scans back from index 5 and stops at the last nonzero flag, e.g. {0x90,0,0,0,0,0} gives
        // a count of 1. All zeros give 0, so nothing is appended.
        while (constraintCount > 0) {
            if (generalConstraintIndicatorFlags[constraintCount - 1] != 0) {
                break;
            }
            --constraintCount;
        }

        int index = 0;

        // Each kept flag is appended as ".%02X", so the example above adds ".90".
        while (index < constraintCount) {
            builder.append(String.format(".%02X", generalConstraintIndicatorFlags[index++]));
        }

        return builder.toString();
    }

    /**
     * Casts the target to vs0 and calls i on it, so a target of any other type throws
     * ClassCastException.
     */
    @Override
    public void e(Object target) {
        ((vs0) target).i();
    }


}
