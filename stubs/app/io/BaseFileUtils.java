// Stand-in for the part of kotlin.io's multifile facade FilesKt (FilesKt__FilePathComponentsKt and the parts below it) that the kotlin.io copy app.io.FilesKt extends; the copy calls nothing of it.
package app.io;

abstract class BaseFileUtils {
}
