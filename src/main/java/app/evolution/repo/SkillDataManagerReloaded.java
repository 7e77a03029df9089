package app.evolution.repo;

/**
 * Posted on the default bus when SkillManager has finished loading the skill data.
 */
public final class SkillDataManagerReloaded {
}
