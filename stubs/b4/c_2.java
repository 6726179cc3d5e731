// Stand-in for Play services' connection callbacks.
package b4;

public interface c_2 {
}
