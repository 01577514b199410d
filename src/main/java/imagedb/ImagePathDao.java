package imagedb;

import com.dorvitra.hidemedia.main.db.imageentity.ImagePath;

import java.util.List;

/**
 * Room access to ImagePath rows. Deletion is by new_path.
 */
public interface ImagePathDao {
    List<ImagePath> getAll();

    int deleteByPath(String path);

    List<String> getAllNewPaths();

    void insert(ImagePath path);
}
