package R;

public abstract class ViewTagIds {

    /**
     * The key under which ViewTreeOwners stores the owner as a view tag.
     */
    public static final int savedStateTagId = 2131297903;
}
