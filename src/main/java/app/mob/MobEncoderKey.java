package app.mob;

/**
 * Names of the settings that MobEncoder keeps in a party slot's append column.
 */
public enum MobEncoderKey {
    synchroSolvavikId;
}
