/*
 * Declares reads, an insert and a path-based delete for VideoPath records.
 */
package dao;

import com.dorvitra.hidemedia.main.db.videoentity.VideoPath;

import java.util.List;

public interface VideoPathDao {
   List<VideoPath> getAll();

   int deleteByPath(String path);

   List<String> getAllNewPaths();

   void insert(VideoPath path);
}
