/*
 * Contract for one serializable search criterion: option type, copy, emptiness.
 */
package app.dalbero;

import app.effect.SkillOption;

import java.io.Serializable;

public interface SearchEntry extends Serializable {
    SkillOption getOptionType();
    SearchEntry copy();
    boolean isEmpty();
}
