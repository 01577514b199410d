package com.dorvitra.hidemedia.main.db.audioentity;

import java.io.Serializable;

/**
 * A row of the AudioPath table: the original and hidden file paths with the track's details.
 */
public class AudioPath implements Serializable {
    public int id;
    public String originalPath;
    public String newPath;
    public String title;
    public String artist;
    public String ext;
    public byte[] albumArt;
}
