/*
 * A Room row for the categories table, holding one generated id and one category name.
 */
package app.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One category listed from storage; the name is the thumbnail file name without folder and ".png".
 */
@Entity(tableName = "categories")
public class CategoryItem {
    /**
     * Integer rather than int, so passing a null id lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer id;
    public String name;

    public CategoryItem(Integer id, String name) {
        this.id = id;
        this.name = name;
    }
}
