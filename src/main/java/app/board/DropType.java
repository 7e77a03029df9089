/*
 * Lists five kinds of drops and maps each to its Japanese display label. The default branch is
 * unreachable because every constant has its own case.
 */
package app.board;

import kotlin.NoWhenBranchMatchedException;

public enum DropType {
    normal, kyoka, restDrop, nail, minus;

    public final String getLabel() {
        switch (this) {
            case normal:    return "消したドロップ数";
            case kyoka:     return "強化ドロップ数";
            case restDrop:  return "残りドロップ数";
            case nail:      return "釘ドロップ数";
            case minus:     return "弱体ドロップ数";
            default:        throw new NoWhenBranchMatchedException();
        }
    }
}
