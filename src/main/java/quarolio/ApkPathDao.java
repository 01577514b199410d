/*
 * Declares ApkPath queries: list all rows, delete rows by new path, insert one row.
 */
package quarolio;

import com.dorvitra.hidemedia.main.db.apkentity.ApkPath;

import java.util.List;

public interface ApkPathDao {

    List<ApkPath> getAll();

    int deleteByNewPath(String new_path);

    void insert(ApkPath mediaPath);

}
