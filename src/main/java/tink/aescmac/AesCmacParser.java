package tink.aescmac;

import com.ixritro.transparentphotoframe.R;

import kotlin.collections.EmptyList;

import i3.h_2;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.List;

import k4.cb2;
import k4.cc1;
import k4.dh0;
import k4.fc2;
import k4.hb2;
import k4.jb2;
import k4.kb2;
import k4.lb2;
import k4.n22;
import k4.of2;
import k4.pa2;
import k4.s11;
import k4.ta2;
import k4.ug2;
import k4.va2;
import k4.vi2;
import k4.vs0;
import k4.wh2;
import k4.wq1;
import k4.ws0;
import k4.z92;

import q.g_2;

public class AesCmacParser implements ws0, z92 {

    public static final dh0 hasher = new dh0(1);

    public static final byte[] legacyPrefix = new byte[]{(byte) 0, (byte) 0, (byte) 0, (byte) 1};

    public static final String[] profileSpaces = new String[]{"", "A", "B", "C"};

    public static final int[] borderAttributes = {R.attr.borderAlpha, R.attr.borderColor, R.attr.bringToFrontCurrentSticker, R.attr.showBorder, R.attr.showIcons};


    public static final AesCmacParser instance = new AesCmacParser();
    public static final s11 keyParser = new s11();
    public static final wq1 keyFormat = new wq1();

    public static final AesCmacParser legacyInstance = new AesCmacParser();

    /**
     * A list of size one becomes an immutable single-element list. Larger lists are returned as
     * given.
     */
    public static final List singletonOrEmpty(List list) {
        int size = list.size();
        Object result;
        switch (size) {
            case 0:
                result = EmptyList.INSTANCE;
                break;
            case 1:
                result = Collections.singletonList(list.get(0));
                break;
            default:
                result = list;
        }

        return (List) result;
    }


    @Override
    public n22 b(va2 parameters) throws GeneralSecurityException {
        pa2 rightFormat = lb2.a;
        // This check sits outside the try, so a wrong type URL surfaces as
        // IllegalArgumentException rather than GeneralSecurityException.
        if (!((ta2) parameters).a.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
        }

        try {

            fc2 format = fc2.B(((ta2) parameters).c, wh2.c);
            // Any key format version other than 0 is rejected.
            if (format.y() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            hb2 varParameters = new hb2();
            varParameters.a(format.D().n());


            varParameters.b(format.C().y());

            jb2 varVariant;
            switch (g_2.b(((ta2) parameters).e)) {
                case 3:
                    varVariant = jb2.e;
                    break;
                case 2:
                    varVariant = jb2.d;
                    break;
                case 1:
                    varVariant = jb2.b;
                    break;
                case 4:
                    varVariant = jb2.c;
                    break;
                // Any other output prefix type is rejected, with the type named in the message.
                default: {
                    int outputPrefixTypeNumber = ((ta2) parameters).e;
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + of2.a(outputPrefixTypeNumber));
                }
            }
            varParameters.c = varVariant;

            kb2 builtParameters = varParameters.c();
            cb2 varBuilder = new cb2();
            varBuilder.a = builtParameters;
            byte [] varKey = format.D().j();
            varBuilder.b = new h_2(ug2.a(varKey), 8);
            varBuilder.c = ((ta2) parameters).f;


            return varBuilder.a();

        } catch (vi2 | IllegalArgumentException e) {
            throw new GeneralSecurityException("Parsing AesCmacKey failed");
        }
    }

    /**
     * Example: (100, 0, 40) gives "avc1.640028". Values above 255 widen past two hex digits.
     */
    public static final String avcCodecString(int profileIdc, int constraintSet, int levelIdc) {
        String codec = String.format("avc1.%02X%02X%02X", profileIdc, constraintSet, levelIdc);
        return codec;
    }


    /**
     * Looked up by reflection, so a runtime without addSuppressed skips it. Any failure is ignored
     * and throwable is left as it was.
     */
    public static void addSuppressedSafely(Throwable throwable, Throwable exception) {
        try {
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(throwable, exception);
        } catch (Exception e) {
            ;
        }

    }

    /**
     * generalProfileSpace must be 0 to 3, and the flags array must hold at least six entries. The
     * tier flag selects 'H' (72) when true, otherwise 'L' (76).
     */
    public static final String hevcCodecString(int generalProfileSpace, boolean generalTierFlag, int generalProfileIdc, int generalProfileCompatibilityFlags, int[] generalConstraintIndicatorFlags, int generalLevelIdc) {
        StringBuilder builder = new StringBuilder(cc1.f("hvc1.%s%d.%X.%c%d", profileSpaces[generalProfileSpace], generalProfileIdc, generalProfileCompatibilityFlags, (char) (true == generalTierFlag ? 72 : 76), generalLevelIdc));
        // Trailing zero constraint bytes are left out.
        int constraintCount = 6;

        // Example: flags {0x90, 0, 0, 0, 0, 0} leave one byte and append ".90". All-zero flags
        // append nothing.
        while (constraintCount > 0) {
            if (generalConstraintIndicatorFlags[constraintCount - 1] != 0) {
                break;
            }
            --constraintCount;
        }

        int index = 0;

        while (index < constraintCount) {
            int i = index;
            ++index;
            builder.append(String.format(".%02X", generalConstraintIndicatorFlags[i]));
        }

        String codec = builder.toString();
        return codec;
    }

    /**
     * The target must be a vs0, otherwise the cast throws ClassCastException.
     */
    @Override
    public void e(Object target) {
        ((vs0) target).i();
    }


}
