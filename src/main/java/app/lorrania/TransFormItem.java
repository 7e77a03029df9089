/*
 * Describes a transform effect by looking up the target monster's name. The intValue option gives
 * the monster number, which goes into a raw query run through the app's content provider. The
 * first row's name is wrapped in corner brackets. If the option, the row or the name is missing,
 * the text is empty.
 */
package app.lorrania;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import app.common.ExtensionsKt;
import app.database.ColumnCursor;
import app.monster.MonsterTable;
import app.skill.EffectSet;
import app.skill.data.SkillOption;
import com.teltatec.damage2.MonsterContentProvider;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class TransFormItem extends EffectItem {
    public TransFormItem(EffectSet createItem) {
        super(createItem);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder builder = ExtensionsKt.toStringBuilder("");
        String mobNum = this.getOption(SkillOption.intValue);
        Integer mobNo = mobNum != null ? StringsKt.toIntOrNull(mobNum) : null;
        if (mobNo != null) {
            StringBuilder builder2 = ExtensionsKt.toStringBuilder(MonsterTable.SCHEMA.joinColumnNames(CollectionsKt.listOf(MonsterTable.MonsterColumn.mobName)));
            // The number is parsed to an Int first, so only digits and a sign reach the where
            // clause.
            builder2.append(" where " + MonsterTable.SCHEMA.getNameOf(MonsterTable.MonsterColumn.no) + " = " + mobNo.intValue());
            Uri uri = MonsterContentProvider.RAWQUERY_URI;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri, "RAWQUERY_URI");
            String query = builder2.toString();
            try {
                // The whole query text travels in the selection argument to RAWQUERY_URI; a null
                // cursor leaves the text empty.
                Cursor cursor = context.getApplicationContext().getContentResolver().query(uri, null, query, null, null);
                if (cursor != null) {
                    Throwable cause = null;
                    try {
                        ColumnCursor columnCursor = new ColumnCursor(cursor);

                        // Only the first row is read; any other rows matching the number are
                        // ignored.
                        if (columnCursor.moveToFirst()) {
                            String mobName = columnCursor.readStringOrNull(MonsterTable.MonsterColumn.mobName);
                            if (mobName != null) {
                                builder.append("「" + mobName + "」に変身する");
                            }
                        }
                    } catch (Throwable t) {
                        cause = t;
                        throw t;
                    } finally {
                        // Closes the cursor on every path; when the body threw, that original
                        // throwable stays the one raised.
                        kotlin.io.CloseableKt.closeFinally(cursor, cause);
                    }
                }
            } catch (SQLException e) {
                // An SQLException from the query or from reading is printed and swallowed, so the
                // method still returns, with empty text.
                e.printStackTrace();
            }
        }
        String result = builder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
