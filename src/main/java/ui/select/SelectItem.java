/*
 * Describes one grid cell's content: its text, an icon resource, an optional bitmap, and optional
 * fallback icon and colour resources. The defaults return null, and SelectViewHolder.bind treats a
 * null as meaning that kind of content is not used. The nested abstract classes give the same null
 * defaults as static methods that take the item as a parameter.
 */
package ui.select;

import android.content.Context;
import android.graphics.Bitmap;

import app.common.IdProvider;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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

    /**
     * Colour of the cell; null keeps the grid's own colours.
     */
    @Nullable
    default Integer getColorRes() {
        return null;
    }

    /**
     * The default bodies, for implementers that spell them out.
     */
    public abstract class SelectItemDefaults {
        @Nullable
        public static Bitmap defaultBitmap(@NotNull SelectItem item, @NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return null;
        }

        @Nullable
        public static Integer defaultFallbackIconRes(@NotNull SelectItem item) {
            return null;
        }

        @Nullable
        public static Integer defaultColorRes(@NotNull SelectItem item) {
            return null;
        }
    }

    /**
     * The same defaults under the names that Kotlin gives an interface's default bodies.
     */
    public abstract class DefaultImpls extends SelectItemDefaults {
        @Nullable
        public static Bitmap getBitmap(@NotNull SelectItem item, @NotNull Context context) {
            return defaultBitmap(item, context);
        }

        @Nullable
        public static Integer getFallbackIconRes(@NotNull SelectItem item) {
            return defaultFallbackIconRes(item);
        }
    }
}
