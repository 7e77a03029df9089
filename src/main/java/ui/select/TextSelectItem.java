/*
 * Selectable item made only of text, whose other content comes from the SelectItem defaults, so
 * the holder draws it as a text cell.
 */
package ui.select;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class TextSelectItem implements SelectItem, Serializable {

    private final int code;
    @NotNull
    private final String text;

    /**
     * Nothing in this class assigns it, so getIconRes returns null and the holder falls through to
     * plain text.
     */
    private Integer iconRes;

    @Override
    public int getLevel() {
        return this.code;
    }

    @Override
    public Integer getFallbackIconRes() {
        return SelectItem.super.getFallbackIconRes();
    }

    @Override
    public Integer getIconRes() {
        return this.iconRes;
    }

    @Override
    public  String getText() {
        return this.text;
    }
    @Override
    public Bitmap getBitmap(Context context) {
        return SelectItem.super.getBitmap(context);
    }

    public TextSelectItem(@NotNull String gridSelectItemText) {
        Intrinsics.checkNotNullParameter(gridSelectItemText, "gridSelectItemText");
        this.text = gridSelectItemText;
        // Every instance reports this same level, whatever its text.
        this.code = -9985;
    }
}
