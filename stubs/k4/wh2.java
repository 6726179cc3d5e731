// Stand-in for the ad SDK's protobuf extension registry holder.
package k4;

import com.google.protobuf.ExtensionRegistryLite;

public class wh2 {
    public static final ExtensionRegistryLite c = ExtensionRegistryLite.getEmptyRegistry();
}
