package app.viewmodel;

public abstract class ResourceIds {
    public static final int layoutId;

    static {
        // This is set in a static block, so the field is not a compile-time constant inlined into
        // callers.
        layoutId = 2131297904;
    }
}
