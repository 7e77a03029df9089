/*
 * Lets a screen be told to refresh and report its current SkillFilter.
 */
package app.skill.logic;

public interface Refreshable {
        void refresh2();
    SkillFilter getRefreshState();
}
