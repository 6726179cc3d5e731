package app.frames;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class ReverseOrderComparator implements Comparator {
    public static final ReverseOrderComparator instance = new ReverseOrderComparator();

    @Override
    public final int compare(Object first, Object second) {
        String str = (String) first;
        String other = (String) second;
        Intrinsics.checkNotNullExpressionValue(str, "s");
        // The arguments are swapped, so strings sort descending; for example, "b" comes before
        // "a".
        return other.compareTo(str);
    }
}
