package app.file

import java.io.File

open class FileNames {

    companion object {

        // Returns the part of the file name after the last '.', or "" when there is none
        @JvmStatic
        fun extensionOf(file: File): String {
            return file.getName().substringAfterLast('.', "")
        }
    }
}
