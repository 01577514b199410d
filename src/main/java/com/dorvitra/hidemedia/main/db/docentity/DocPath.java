package com.dorvitra.hidemedia.main.db.docentity;

/**
 * A row of the DocPath table: the original and hidden file paths and when the file was taken.
 */
public class DocPath {
    public int id;
    public String originalPath;
    public String newPath;
    public String dateTaken;
}
