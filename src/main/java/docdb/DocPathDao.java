package docdb;

import com.dorvitra.hidemedia.main.db.docentity.DocPath;

import java.util.List;

/**
 * Room access to DocPath rows. Deletion is by new_path.
 */
public interface DocPathDao {
    List<DocPath> getAll();

    int deleteByPath(String path);

    void insert(DocPath path);
}
