package app.resid;

public abstract class StringResIds {
    /**
     * A fixed int assigned once, when the class is first loaded.
     */
    public static final int id;

    static {
        id = 2131296802;
    }
}
