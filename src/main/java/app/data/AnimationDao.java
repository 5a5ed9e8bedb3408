/*
 * Room access to the two storage listings. Categories are read back in id order, which is their
 * insertion order, and animation keys are filtered by a folder prefix.
 */
package app.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AnimationDao {
    @Insert
    void insertCategory(CategoryItem categoryItem);

    @Query("SELECT * FROM categories ORDER BY id")
    List<CategoryItem> getAll();

    /**
     * Removes every category row. The animations table is left untouched.
     */
    @Query("DELETE FROM categories")
    void deleteAll();

    /**
     * No conflict strategy is given and the id is generated, so inserting the same name twice
     * stores two rows. getAnimations removes such duplicates with DISTINCT.
     */
    @Insert
    void insertAnimation(AnimationItem animationItem);

    /**
     * The distinct keys stored under a folder ("Anime/"), without the folder's own key.
     */
    @Query("SELECT DISTINCT name FROM animations WHERE substr(name, 1, length(:folder)) = :folder AND name != :folder ORDER BY name")
    List<String> getAnimations(String folder);
}
