/*
 * Immutable list-row model with an id, a subtitle, an icon, three required texts, a flag and an
 * optional item list. The Companion builds two kinds of row: a fixed flagged placeholder with id
 * "-1", and a plain row read from the current position of a cursor. hasItems tells rows that carry
 * a list from plain ones by checking items for null.
 */
package app.common;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;

import java.util.List;

public final class DisplayItem {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String extra;
    private final boolean flag;
    private final String icon;
    private final String id;
    private final List items;
    private final String key;
    private final String subtitle;
    private final String text1;
    private final String text2;
    private final String text3;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The icon slot and text1 hold fixed labels, the flag is true, and no items are attached,
         * so hasItems is false.
         */
        public final DisplayItem createDefault() {
            return new DisplayItem("-1", null, "遅延対策", null, null, "遅延対策の継承、画像表示のみ", "", "", true, null);
        }

        /**
         * One monsterlist row: its number as id, the icon check as subtitle and the name. Returns
         * null for a row without a number.
         */
        public final DisplayItem fromCursor(Cursor cursor) {
            // getColumnIndex gives -1 for a missing column, so each lookup falls back to null
            // instead of reading at a bad index; the cursor must already sit on a row.
            int noIndex = cursor.getColumnIndex("No");
            String no = noIndex < 0 ? null : cursor.getString(noIndex);
            if (no == null) {
                return null;
            }
            int iconIndex = cursor.getColumnIndex("iconcheck");
            int nameIndex = cursor.getColumnIndex("name");
            // The three texts are "" so the constructor's checks pass; the name goes into the icon
            // slot, key and extra stay null, and flag is false.
            return new DisplayItem(no, iconIndex < 0 ? null : cursor.getString(iconIndex),
                    nameIndex < 0 ? null : cursor.getString(nameIndex), null, null, "", "", "", false, null);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Only text1 to text3 are checked and throw on null; every other reference may be null.
     */
    public DisplayItem(String id, String subtitle, String icon, String key, String extra, String text1, String text2, String text3, boolean flag, List items) {
        Intrinsics.checkNotNullParameter(text1, "text1");
        Intrinsics.checkNotNullParameter(text2, "text2");
        Intrinsics.checkNotNullParameter(text3, "text3");
        this.id = id;
        this.subtitle = subtitle;
        this.icon = icon;
        this.key = key;
        this.extra = extra;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.flag = flag;
        this.items = items;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final List getItems() {
        return this.items;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getId() {
        return this.id;
    }

    public final String getText1() {
        return this.text1;
    }

    public final String getText2() {
        return this.text2;
    }

    public final String getText3() {
        return this.text3;
    }

    public final boolean hasItems() {
        return this.items != null;
    }

    public final boolean isFlagged() {
        return this.flag;
    }
}
