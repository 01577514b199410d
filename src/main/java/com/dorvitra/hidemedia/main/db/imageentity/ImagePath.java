package com.dorvitra.hidemedia.main.db.imageentity;

/**
 * A row of the ImagePath table: the folder the file came from, its hidden path and its extension.
 */
public class ImagePath {
    public int id;
    public String originalPath;
    public String newPath;
    public String ext;
}
