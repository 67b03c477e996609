package g4

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zennoto.rentalcars.dataprovider.LocationListModel
import kotlinx.coroutines.flow.Flow

/**
 * The recent-locations table: newest first; a place picked again from this list keeps its stored
 * id, so the replace leaves it where it was (picked again from search results, with no id, it
 * comes back on top). The writes block, so Repository runs them inside withTransaction, off the
 * main thread.
 */
@Dao
interface LocationDao {

    @Query("DELETE FROM recent_locations")
    fun deleteAllElement()

    @Query("SELECT * FROM recent_locations ORDER BY lId DESC")
    fun getList(): Flow<List<LocationListModel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLocation(item: LocationListModel)
}
