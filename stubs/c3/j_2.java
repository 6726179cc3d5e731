// Stand-in for the ad SDK's full-screen ad callbacks.
package c3;

public abstract class j_2 {
    // Dismissed.
    public abstract void a();

    // Failed to show.
    public abstract void b(a_2 error);

    // Shown.
    public abstract void c();
}
