/*
 * Picks the RandomSource that resolveView returns. It returns a ThreadLocalRandomSource when the
 * platform SDK level, read by reflection, is 34 or higher, or when no level could be read;
 * otherwise it defers to ViewFactory. The level is read once, when SdkIntHolder is first
 * initialized through isSdkAtLeast, and is then kept in a static field.
 */
package app.compat;

import app.platform.ViewFactory;

import app.random.RandomSource;
import app.random2.ThreadLocalRandomSource;

import java.lang.reflect.Field;

public class ApiLevelGate extends ViewFactory {
    private final boolean isSdkAtLeast(int sdkVersion) {
        Integer sdkInt = SdkIntHolder.sdkInt;
        // A null level counts as new enough, so when android.os.Build$VERSION cannot be loaded the
        // check passes for every sdkVersion.
        return sdkInt == null || sdkInt >= sdkVersion;
    }

    @Override
    public RandomSource resolveView() {
        return isSdkAtLeast(34)
                ? new ThreadLocalRandomSource()
                : super.resolveView();
    }

    /**
     * android.os.Build.VERSION.SDK_INT をリフレクションで取得する。取得できない・0 以下の場合は null。
     */
    private static final class SdkIntHolder {
        public static final SdkIntHolder instance;
        public static final Integer sdkInt;

        static {
            SdkIntHolder holder = new SdkIntHolder();
            instance = holder;
            Integer resolved;
            try {
                // Any failure here, from a missing class or field through to access errors, is
                // caught below and leaves resolved as null.
                Class<?> clazz = Class.forName("android.os.Build$VERSION");
                Field field = clazz.getField("SDK_INT");
                Object value = field.get(null);
                resolved = (value instanceof Integer) ? (Integer) value : null;
            } catch (Throwable ignored) {
                resolved = null;
            }
            // Non-positive readings are treated like a failed lookup: for example, 0 becomes null,
            // and the gate then passes.
            sdkInt = (resolved != null && resolved > 0) ? resolved : null;
        }
    }
}
