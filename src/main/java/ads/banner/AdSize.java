/*
 * Immutable banner ad size in dp with a name and three mutually exclusive adaptive flags. Fixed
 * sizes are shared constants, while Companion computes anchored, large anchored and inline
 * adaptive sizes from a requested width and the screen dimension in dp for the current, portrait
 * or landscape orientation. Every path ends in the private constructor, which rejects bad
 * dimensions or flag combinations with IllegalArgumentException. Width -3 with height -4 marks the
 * fluid size, which has no pixel size.
 */
package ads.banner;

import ads_mobile_sdk.mt0;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.Objects;

public final class AdSize {
    public static final Companion Companion = new Companion(0);
    /**
     * Mask 56 resets only the three flags, so BANNER keeps its own name 320x50_mb instead of the
     * generated 320x50_as.
     */
    public static final AdSize BANNER = new AdSize(320, 50, "320x50_mb", false, false, false, 56);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    /**
     * FLUID passes validation only because -3 is the one negative width and -4 the one negative
     * height the constructor accepts; isFluid tests exactly this pair.
     */
    public static final AdSize FLUID = new AdSize(-3, -4, "fluid", false, false, false, 56);
    private final boolean anchored;
    private final boolean inline;
    private final boolean largeAnchored;
    private final int width;
    private final int height;
    private final String name;

    // Bits 4, 8, 0x10 and 0x20 of the mask reset the name and the three flags to their defaults.
    AdSize(int width, int height, String name, boolean anchored, boolean inline, boolean largeAnchored, int mask) {
        this(width, height, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? false : anchored,
                (mask & 0x10) != 0 ? false : inline, (mask & 0x20) != 0 ? false : largeAnchored);
    }

    public final String getName() {
        return this.name;
    }

    public final int getHeight() {
        return this.height;
    }

    // -3 and -4 are the fluid markers and have no pixel size.
    public final int getHeightInPixels(Context context) {
        // applyDimension with unit 1 converts dp to pixels with the display density, truncated by
        // the int cast; e.g. 50 dp at density 2.625 gives 131 px.
        return this.height == -4 || this.height == -3 ? -1 : (int)TypedValue.applyDimension(1, this.height, context.getResources().getDisplayMetrics());
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getWidthInPixels(Context context) {
        // Same conversion as the height; e.g. 320 dp at density 2 gives 640 px.
        return this.width == -4 || this.width == -3 ? -1 : (int)TypedValue.applyDimension(1, this.width, context.getResources().getDisplayMetrics());
    }

    @Override
    public boolean equals(Object object) {
        // Equality uses width, height and name only, so the flags are ignored; an anchored and an
        // inline size of the same dimensions with generated names are equal.
        if (!(object instanceof AdSize)) return false;
        if (this.width != ((AdSize)object).width) return false;
        if (this.height != ((AdSize)object).height) return false;
        if (!Objects.equals(this.name, ((AdSize)object).name)) return false;
        return true;
    }

    public final boolean isAnchored() {
        return this.anchored;
    }

    public final boolean isFluid() {
        if (this.width != -3) return false;
        if (this.height != -4) return false;
        return true;
    }

    public final boolean isInline() {
        return this.inline;
    }

    @Override
    public int hashCode() {
        // Hashes name and fluidity, both fixed by the fields equals compares, so equal sizes hash
        // alike.
        return Objects.hash(this.name, this.isFluid());
    }

    public final boolean isLargeAnchored() {
        return this.largeAnchored;
    }

    @Override
    public String toString() {
        // Yields e.g. "fluid fluid" for FLUID and "320x50_mb " with a trailing space for BANNER.
        return this.name + " " + (this.isFluid() ? "fluid" : "");
    }

    private AdSize(int width, int height, String name, boolean anchored, boolean inline, boolean largeAnchored) {
        this.width = width;
        this.height = height;
        this.anchored = anchored;
        this.inline = inline;
        this.largeAnchored = largeAnchored;
        // A null name becomes width x height plus _as, e.g. 468x60_as for FULL_BANNER.
        this.name = name == null ? width + "x" + height + "_as" : name;
        // Widths must be zero or more, or -3; heights zero or more, or -4. So width -4 or height
        // -3 alone is rejected.
        if (width >= 0 || width == -3) {
            if (height < 0 && height != -4) {
                String message = "Invalid height for AdSize: " + height;
                throw new IllegalArgumentException(message.toString());
            }
            if (inline && anchored) {
                throw new IllegalArgumentException("AdSize cannot be both inline and anchored adaptive".toString());
            }

            if (inline && largeAnchored) {
                throw new IllegalArgumentException("AdSize cannot be both inline and large anchored adaptive".toString());
            }

            if (anchored && largeAnchored) {
                throw new IllegalArgumentException("AdSize cannot be both anchored and large anchored adaptive".toString());
            }

            // Non-inline sizes may have height 0, but inline sizes need at least 1.
            if (inline && height < 1) {
                throw new IllegalArgumentException("An inline AdSize must have a positive height".toString());
            }
            return;
        }
        String message = "Invalid width for AdSize: " + width;
        throw new IllegalArgumentException(message.toString());
    }

    public AdSize(int width, int height) {
        this(width, height, null, false, false, false, 56);
    }

    public static final class Companion {
        private Companion() {
        }

        // Orientation 0 is the current one; another orientation than the current one yields the width.
        private static int getScreenDimension(Context context, int orientation) {
            Resources resources = context.getApplicationContext().getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            // Pixels divided by density give dp, rounded to the nearest int; e.g. 1080 px at
            // density 2.625 gives 411 dp.
            return kotlin.math.MathKt.roundToInt((float)(orientation != resources.getConfiguration().orientation && orientation != 0 ? displayMetrics.widthPixels : displayMetrics.heightPixels) / displayMetrics.density);
        }

        private static AdSize getAnchoredAdaptiveSize(Context context, int width, int orientation) {
            int screenDimension = getScreenDimension(context, orientation);
            // Height is capped at 15% of the screen dimension and at 90; e.g. a 640 dp screen
            // gives min(90, 96) = 90, a 360 dp landscape height gives 54.
            int maxHeight = Math.min(90, kotlin.math.MathKt.roundToInt((double)screenDimension * 0.15));
            // Height follows the ratio of a standard banner with fixed steps between: width 360
            // gives round(56.25) = 56, 600 gives round(76.92) = 77, 700 gives round(86.54) = 87;
            // widths 433 to 526 get 68 and 633 to 655 get 81.
            int height = width > 655 ? kotlin.math.MathKt.roundToInt((float)width / 728.0f * 90.0f) : (width > 632 ? 81 : (width > 526 ? kotlin.math.MathKt.roundToInt((float)width / 468.0f * 60.0f) : (width > 432 ? 68 : kotlin.math.MathKt.roundToInt((float)width / 320.0f * 50.0f))));
            // The floor of 50 wins over the cap, so a 300 dp screen with cap 45 still gets height
            // 50.
            int clampedHeight = Math.max(Math.min(height, maxHeight), 50);
            // Mask 52 clears the name and the inline and large flags, leaving anchored true.
            return new AdSize(width, clampedHeight, null, true, false, false, 52);
        }

        private static AdSize getLargeAnchoredAdaptiveSize(Context context, int width, int orientation) {
            int screenDimension = getScreenDimension(context, orientation);
            int maxHeight = Math.min(150, kotlin.math.MathKt.roundToInt((double)screenDimension * 0.2));
            // At least 100, scaled from a 320x100 base: width 360 gives round(112.5) = 113; with a
            // 640 dp screen the cap is min(150, 128) = 128, so 113 stays.
            int height = Math.max(kotlin.math.MathKt.roundToInt((float)width / 320.0f * 100.0f), 100);
            int clampedHeight = Math.max(Math.min(height, maxHeight), 50);
            // Mask 28 keeps only largeAnchored true and generates the name.
            return new AdSize(width, clampedHeight, null, false, false, true, 28);
        }

        public final AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
            return getAnchoredAdaptiveSize(context, width, 0);
        }

        public final AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
            return this.getInlineAdaptiveBannerAdSize(width, getScreenDimension(context, 0));
        }

        public final AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
            // Below 50 the value is only passed to mt0.c and still accepted if it is at least 1;
            // e.g. 40 passes, 0 throws.
            if (maxHeight < 50) {
                mt0.c("The maximum height set for the inline adaptive ad size was " + maxHeight + " dp, which is below the minimum recommended value of 50 dp.");
            }
            if (maxHeight < 1) {
                String message = "Invalid maxHeight for inline adaptive banner: " + maxHeight;
                throw new IllegalArgumentException(message.toString());
            }
            // Mask 44 keeps inline true; the constructor then still rejects negative widths other
            // than -3.
            return new AdSize(width, maxHeight, null, false, true, false, 44);
        }

        public final AdSize getLandscapeAnchoredAdaptiveBannerAdSize(Context context, int width) {
            return getAnchoredAdaptiveSize(context, width, 2);
        }

        public final AdSize getLandscapeInlineAdaptiveBannerAdSize(Context context, int width) {
            return this.getInlineAdaptiveBannerAdSize(width, getScreenDimension(context, 2));
        }

        public final AdSize getCurrentOrientationLargeAnchoredAdaptiveBannerAdSize(Context context, int width) {
            return getLargeAnchoredAdaptiveSize(context, width, 0);
        }

        public final AdSize getLandscapeLargeAnchoredAdaptiveBannerAdSize(Context context, int width) {
            return getLargeAnchoredAdaptiveSize(context, width, 2);
        }

        public final AdSize getPortraitLargeAnchoredAdaptiveBannerAdSize(Context context, int width) {
            return getLargeAnchoredAdaptiveSize(context, width, 1);
        }

        public final AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
            return getAnchoredAdaptiveSize(context, width, 1);
        }

        public final AdSize getPortraitInlineAdaptiveBannerAdSize(Context context, int width) {
            return this.getInlineAdaptiveBannerAdSize(width, getScreenDimension(context, 1));
        }

        public Companion(int marker) {
            this();
        }
    }

}
