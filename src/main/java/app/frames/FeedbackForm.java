/*
 * Three public, mutable strings that start empty rather than null.
 */
package app.frames;

public final class FeedbackForm {
    public String url = "";
    public String iconUrl = "";
    public String title = "";
}
