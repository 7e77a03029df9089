/*
 * Stores a SavedStateOwner on a view under the tag id from ViewTagIds, where View.getTag with the
 * same id returns it.
 */
package R;

import android.view.View;

/**
 * SavedStateOwner を View ツリーに関連付けるためのユーティリティ。
 */

public abstract class ViewTreeOwners {

    public static final void setOwner(View view, SavedStateOwner owner) {
        view.setTag(ViewTagIds.savedStateTagId, owner);
    }
}
