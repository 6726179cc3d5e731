// Stand-in for the ad SDK's key format marker.
package k4;

public class pa2 {
}
