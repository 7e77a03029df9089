/*
 * Gives drawable resource ids for an element's icon and its background.
 */
package app.skill.logic;

public interface ElementVisual {

        int getIconResId();
        int getBackgroundResId();

}
