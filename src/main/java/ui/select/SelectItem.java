package ui.select;

import android.content.Context;
import android.graphics.Bitmap;

import app.common.IdProvider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Content of one grid cell. bind tries the bitmap, then getIconRes, then the text. A non-null
 * fallback icon makes selection swap icons instead of colours.
 */
public interface SelectItem extends IdProvider {
    @Nullable
    String getText();

    @Nullable
    default Bitmap getBitmap(@NotNull Context context) {
       Intrinsics.checkNotNullParameter(context, "context");
       return null;
    }

    @Nullable
    Integer getIconRes();

    @Nullable
    default Integer getFallbackIconRes() {
        return null;
    }
}
