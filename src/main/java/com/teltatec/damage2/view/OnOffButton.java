package com.teltatec.damage2.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that keeps an on/off state. A tap flips the state before the click listener runs, so
 * listeners read the new state with isOn. The state shows as the activated look and full opacity.
 */
public class OnOffButton extends AppCompatButton {
    private boolean state;

    public OnOffButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyState();
    }

    @Override
    public boolean performClick() {
        setState(!state);
        return super.performClick();
    }

    public final boolean getState() {
        return state;
    }

    public final boolean isOn() {
        return state;
    }

    public final void setState(boolean on) {
        state = on;
        applyState();
    }

    public final void turnOn() {
        setState(true);
    }

    public final void turnOff() {
        setState(false);
    }

    /**
     * Back to off.
     */
    public final void reset() {
        setState(false);
    }

    private void applyState() {
        setActivated(state);
        setAlpha(state ? 1.0f : 0.5f);
    }
}
