/*
 * Holds one process-wide SelectScreenState in an eagerly created instance; it stays null until
 * setCurrent is called.
 */
package app.common;

public final class StateHolder {
    public static final StateHolder instance = new StateHolder();
    private SelectScreenState current;

    private StateHolder(){

    }

    public final SelectScreenState getCurrent(){
        return current;
    }

    public final void setCurrent(SelectScreenState state){
        this.current = state;
    }
}
