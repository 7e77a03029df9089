/*
 * Contract for selector conditions: report an option, copy itself, test emptiness.
 */
package app.selector;

import app.skill.data.SkillOption;

import java.io.Serializable;

public interface Condition extends Serializable {
	SkillOption getOption();

	Condition copy();

	boolean isEmpty();
}
