/*
 * A Room row for the animations table, holding one generated id and one storage key.
 */
package app.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One animation listed from storage; the name is its full storage key ("Anime/one.gif").
 */
@Entity(tableName = "animations")
public class AnimationItem {
    /**
     * Integer rather than int, so passing a null id lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer id;
    public String name;

    public AnimationItem(Integer id, String name) {
        this.id = id;
        this.name = name;
    }
}
