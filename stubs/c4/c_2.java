// Stand-in for Play services' client settings.
package c4;

public class c_2 {
}
