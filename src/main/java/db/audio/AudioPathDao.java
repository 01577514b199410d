/*
 * Declares list, insert and delete-by-new-path operations on stored AudioPath rows.
 */
package db.audio;

import com.dorvitra.hidemedia.main.db.audioentity.AudioPath;

import java.util.List;

public interface AudioPathDao {
    List<AudioPath> getAll();

    int deleteByNewPath(String newPath);

    void insert(AudioPath audioPath);
}
