package event;

import app.common.DisplayItem;

/**
 * Posted by SkillAddFragment when an assist is tapped. mainId is the slot id SkillAddActivity was
 * started with, so the main screen knows which slot the chosen assist goes to.
 */
public final class SelectEvent {
    private final DisplayItem item;
    private final int mainId;

    public SelectEvent(DisplayItem item, int mainId) {
        this.item = item;
        this.mainId = mainId;
    }

    public final DisplayItem getItem() {
        return this.item;
    }

    public final int getMainId() {
        return this.mainId;
    }
}
