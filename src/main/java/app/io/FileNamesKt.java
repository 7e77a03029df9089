/*
 * Returns a file's name without its last dot suffix; "a.tar.gz" gives "a.tar", and a name without
 * a dot comes back whole.
 */
package app.io;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

abstract class FileNamesKt extends FileUtils {
    public static String nameWithoutExtension(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        return StringsKt.substringBeforeLast(name, '.', name);
    }
}
