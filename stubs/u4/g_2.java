// Stand-in for Play services' task: the outcome of the call it was made for.
package u4;

public class g_2<T> {
    public final b4.k_2<?, T> call;
    public boolean complete;
    public T result;
    public Exception exception;

    public g_2(b4.k_2<?, T> call) {
        this.call = call;
    }

    public boolean isSuccessful() {
        return complete && exception == null;
    }
}
