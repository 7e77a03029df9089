/*
 * Lists the monsters whose numbers appear in the Condition setting, then states the effect. For
 * each number, describe() runs one select of the monster-name column through the content
 * provider's raw-query URI, reads the name from the first row and appends it after a separator
 * call. After the loop it adds the team phrase and the postfix text, but not the prefix or
 * condition parts.
 */
package app.selravex;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import app.common.ExtensionsKt;
import app.database.ColumnCursor;
import app.effect.SkillEffect;
import app.effect.SkillOption;
import app.monster.MonsterTable;
import app.monster.MonsterTable.MonsterColumn;
import com.teltatec.damage2.MonsterContentProvider;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class MemberDescription extends AbstractDescription {
    /**
     * Used only to reach the application context's content resolver.
     */
    private final Context context;

    public MemberDescription(SkillEffect skillEffect, Context context2) {
        super(skillEffect);
        Intrinsics.checkNotNullParameter(skillEffect, "createItem");
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
    }

    public String describe() {
        String label;
        StringBuilder sb = ExtensionsKt.toStringBuilder("");
        List<String> splitList = getParams().getSplitList(SkillOption.Condition);
        if (splitList == null) {
            // Without a Condition setting the result is an empty string.
            return "";
        }
        String selectSql = MonsterTable.SCHEMA.buildSelect(CollectionsKt.listOf(MonsterColumn.mobName));
        for (String str : splitList) {
            // Each entry goes verbatim after " = ", so "123" produces a select ending in "= 123"
            // on the number column.
            StringBuilder sb2 = ExtensionsKt.toStringBuilder(selectSql).append(" WHERE " + MonsterTable.SCHEMA.columnName(MonsterColumn.no) + " = " + str);
            Context context2 = this.context;
            Uri uri = MonsterContentProvider.rawQueryUri;
            Intrinsics.checkNotNullExpressionValue(uri, "RAWQUERY_URI");
            String sb3 = sb2.toString();
            Intrinsics.checkNotNullExpressionValue(sb3, "toString(...)");
            try {
                Cursor query = context2.getApplicationContext().getContentResolver().query(uri, null, sb3, null, null);
                // A null cursor skips this number.
                if (query != null) {
                    Throwable cause = null;
                    try {
                        ColumnCursor columnCursor = new ColumnCursor(query);
                        // A name is added only when a first row exists and its name is non-null,
                        // so an unknown number leaves no gap or separator.
                        if (columnCursor.moveToFirst() && (label = columnCursor.readStringOrNull(MonsterColumn.mobName)) != null) {
                            ExtensionsKt.appendSeparatorIfNotEmpty(sb);
                            sb.append(label);
                        }
                    } catch (Throwable th3) {
                        cause = th3;
                        throw th3;
                    } finally {
                        // closeFinally closes the cursor on every path and rethrows the original
                        // throwable if one occurred.
                        CloseableKt.closeFinally(query, cause);
                    }
                }
            } catch (SQLException th7) {
                // A failed query is only logged, and the loop continues with the remaining
                // numbers.
                th7.printStackTrace();
            }
        }
        // Added even when no names were found, in which case the text starts with this phrase.
        sb.append("がチームにいると");
        appendPostfix(sb);
        String sb4 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb4, "toString(...)");
        return sb4;
    }
}
