// Stand-in for Material's internal chip state listener.
package m5;

public interface g_2<T> {
    void a();
}
