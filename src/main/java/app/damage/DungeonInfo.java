package app.damage;

import android.content.Context;

import app.common.DungeonSettingsStore;
import app.common.SettingKey;
import app.monster.ConditionSpec;
import com.teltatec.damage2.SkillTextHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * One difficulty of a dungeon. getId and getDungeonId both give the dungeon's id, which is what
 * the screens pass around; the difficulty row's own id is getTimeLimit, the key of its floors.
 */
public final class DungeonInfo {
    private final long dungeonId;
    private final long id;
    private final String name;
    private final int sortId;
    private final String difficultyName;
    private final boolean special;
    private final boolean telvedexAvailable;
    private final ConditionSpec stage;
    private final DungeonSettingsStore settings;

    public DungeonInfo(long dungeonId, long id, String name, int sortId, String difficultyName, boolean special, boolean telvedexAvailable, ConditionSpec stage, DungeonSettingsStore settings) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(difficultyName, "difficultyName");
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.dungeonId = dungeonId;
        this.id = id;
        this.name = name;
        this.sortId = sortId;
        this.difficultyName = difficultyName;
        this.special = special;
        this.telvedexAvailable = telvedexAvailable;
        this.stage = stage;
        this.settings = settings;
    }

    public final long getId() {
        return this.dungeonId;
    }

    public final long getDungeonId() {
        return this.dungeonId;
    }

    /**
     * The difficulty row's id; FloorRepository selects the floors by it.
     */
    public final long getTimeLimit() {
        return this.id;
    }

    public final int getSortId() {
        return this.sortId;
    }

    public final String getDifficultyName() {
        return this.difficultyName;
    }

    public final String getDifficulty() {
        return this.difficultyName;
    }

    public final String getTitle() {
        return this.name;
    }

    /**
     * The difficulty followed by the buff and restrictions, for the line under the dungeon button.
     */
    public final String getSubtitle(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String params = SkillTextHelper.helper.describeDungeon(this.stage, this.settings);
        return params.length() > 0 ? this.difficultyName + " " + params : this.difficultyName;
    }

    /**
     * The dungeon name with the buff and restrictions of this difficulty on a second line.
     */
    public final String getNameWithParam(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String params = SkillTextHelper.helper.describeDungeon(this.stage, this.settings);
        return params.length() > 0 ? this.name + "\n" + params : this.name;
    }

    /**
     * Whether the reduction check (telvedex) can be used here.
     */
    public final boolean getStageInfo() {
        return this.telvedexAvailable;
    }

    public final ConditionSpec getStage() {
        return this.stage;
    }

    public final boolean isCleared() {
        return this.special;
    }

    public final boolean isYouForced() {
        return this.settings.containsKey(SettingKey.you);
    }

    public final boolean hasYou() {
        return isYouForced();
    }

    public final boolean isInnForced() {
        return this.settings.containsKey(SettingKey.inn);
    }

    public final boolean hasInn() {
        return isInnForced();
    }

    public final boolean isAwakeningEnabled() {
        return !this.settings.containsKey(SettingKey.invalidSolvavik);
    }

    public final DungeonSettingsStore getSettings() {
        return this.settings;
    }

    public final DungeonSettingsStore getSettingsStore() {
        return this.settings;
    }
}
