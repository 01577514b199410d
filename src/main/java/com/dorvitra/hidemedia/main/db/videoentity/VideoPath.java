package com.dorvitra.hidemedia.main.db.videoentity;

/**
 * A row of the VideoPath table: the folder the file came from, its hidden path and its extension.
 */
public class VideoPath {
    public int id;
    public String originalPath;
    public String newPath;
    public String ext;
}
