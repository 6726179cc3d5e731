// Stand-in for Play services' connection failed listener.
package b4;

public interface i_2 {
}
