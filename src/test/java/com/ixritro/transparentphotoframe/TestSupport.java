/*
 * Holds one helper, called before activities that hand out FileProvider URIs are built, which
 * empties FileProvider's private static sCache map through reflection.
 */
package com.ixritro.transparentphotoframe;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

final class TestSupport {

    // FileProvider keeps, for the whole run, the roots it found under the first test's data
    // folder, while each Robolectric test has a data folder of its own.
    static void forgetFileProviderRoots() throws Exception {
        // Throws NoSuchFieldException if FileProvider has no field named sCache.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
