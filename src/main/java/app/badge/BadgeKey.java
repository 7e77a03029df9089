package app.badge;

/**
 * Keys of one badge's values. Each badge is stored in the master database as rows of the badge
 * table (id, key, value), the key column holding the constant's name. Values stay text: numbers
 * are read through Badge.getDouble, id lists as comma separated text through Badge.getValues.
 */
public enum BadgeKey {
    badgeName,
    type,
    sortKey,
    invalidAssist,
    solvavikIds,
    hpPower,
    attackPower,
    curePower,
    hpPowerForStatus,
    attackPowerForStatus,
    curePowerForStatus,
    attackPowerConditionSolvavikId,
    curePowerConditionSolvavikId,
    resistForbidSkillPercentValue,
    resistPoisonPercentValue,
    resistDarknessPercentValue,
    resistObstaclePercentValue,
    extensionOperationTime,
    telvedexPercentValue,
    telvedexPercentValueConditionSolvavikId,
    condition;
}
