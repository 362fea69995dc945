package app.callbacks;

/**
 * Kind of target that loaded data refer to.
 */
public enum Target {
    /**
     * UNKNOWN has an empty value; the other constants use their lowercase names.
     */
    UNKNOWN(""),
    APP("app"),
    DEVELOPER("developer");

    public final String value;
    Target(String value) {
        this.value = value;
    }
}
