// Stand-in for the part of kotlin.io's multifile facade FilesKt (FilesKt__FileTreeWalkKt and the parts below it) that the kotlin.io copy app.io.FileNamesKt extends; the copy calls nothing of it.
package app.io;

abstract class FileUtils {
}
