// Stand-in for gson's com.google.gson.internal.JavaVersion, under the name the gson copy app.json.ReflectionAccess calls it.
package app.json;

import com.google.gson.internal.JavaVersion;

final class JavaVersions {
    private JavaVersions() {
    }

    /** AccessibleObject.canAccess exists from Java 9 on */
    static boolean supportsCanAccess() {
        return JavaVersion.isJava9OrLater();
    }
}
