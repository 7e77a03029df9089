// Stand-in for the R8-outlined call on com.teltatec.damage2.AspectView.Listener after each measure pass; that interface declares no member, so there is nothing to call on the listener.
package callback;

public final class ListenerDispatch {
    private ListenerDispatch() {
    }

    public static void dispatch(Object listener) {
    }
}
