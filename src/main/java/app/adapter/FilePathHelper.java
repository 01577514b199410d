/*
 * Tests whether a file's path ends with the given text, matching case-insensitively when
 * ignoreCase is true.
 */
package app.adapter;

import java.io.File;

public final class FilePathHelper {
    public static boolean matches(File file, String valueName, String text, boolean ignoreCase, int mask) {
        String filePath = file.getPath();
        return kotlin.text.StringsKt.endsWith(filePath, text, ignoreCase);
    }
}
