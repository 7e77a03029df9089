// Stand-in name for R8's cast-check helper, as the gson copy (app.json.ReflectionAccess) calls it: a cast to a type with no instances, so only null passes.
package support;

public final class CastCheck {
    private CastCheck() {
    }

    public static void check(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
