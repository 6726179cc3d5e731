package app.frames;

public final class FeedbackForm {
    /**
     * All fields start as empty strings rather than null.
     */
    public String text = "";
    public String label = "";
    public String title = "";
}
