package party.presenter

/**
 * The entries PartyPresenter saves into and restores from the activity's Bundle. Restore runs in
 * this order, so ptMode comes before the position lists that depend on it.
 */
enum class PartyStateKey {
    lsManager,
    fsManager,
    badgeA,
    badgeB,
    badgeC,
    ptMode,
    ptAbc,
    hpLimitList,
    effectOnEnemySkillPositionList,
    enhanceChoicePositionList,
    enhanceOnOffPositionList;

    /**
     * The Bundle key, e.g. "party.presenter.PartyStateKey.badgeA".
     */
    fun getKey(): String = "party.presenter.PartyStateKey." + name
}
