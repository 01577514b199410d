package com.dorvitra.hidemedia.main.db.apkentity;

/**
 * A row of the ApkPath table: the original and hidden file paths and the package they hold.
 */
public class ApkPath {
    public int id;
    public String originalPath;
    public String newPath;
    public String packageName;
}
