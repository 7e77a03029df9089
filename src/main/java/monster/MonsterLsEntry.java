package monster;

import java.io.Serializable;

/**
 * A monster number and the id of its leader-skill set.
 */
public final class MonsterLsEntry implements Serializable {
    private final String no;
    private final int lsId;

    public MonsterLsEntry(String no, int lsId) {
        this.no = no;
        this.lsId = lsId;
    }

    public final String getNo() {
        return no;
    }

    public final int getLsId() {
        return lsId;
    }
}
