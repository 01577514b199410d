/*
 * Abstract Room database exposing one DAO per path table (apk, audio, image, doc, video).
 * AppDatabase_Impl supplies the schema and creates each DAO on first use.
 */
package com.dorvitra.hidemedia.main.db;

import androidx.room.RoomDatabase;

import quarolio.ApkPathDao;
import db.audio.AudioPathDao;
import docdb.DocPathDao;
import imagedb.ImagePathDao;
import dao.VideoPathDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ApkPathDao getApkPathDao();
    public abstract AudioPathDao getAudioPathDao();
    public abstract ImagePathDao getImagePathDao();
    public abstract DocPathDao getDocPathDao();
    public abstract VideoPathDao getVideoPathDao();
}
