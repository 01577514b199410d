package app.file

import app.io.FileBase

import java.io.File

import app.text.StringUtils2

open class FileNames : FileBase() {

    companion object {

        // Returns the part of the file name after the last '.', or "" when there is none
        @JvmStatic
        fun stripExtension(file: File): String {
            return StringUtils2.substringAfterLast(file.getName(), '.', "")
        }
    }
}
