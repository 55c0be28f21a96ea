/*
 * Lazily creates one Room database file, ai15.db, and during that first creation seeds the
 * template table from a bundled JSON asset if the table has no rows. Callers reach the DAOs
 * through getInstance().db. The synchronized getter stops two threads from building two databases.
 */
package com.cynemex.ai15.database;

import androidx.room.Room;

import com.cynemex.ai15.MyApplication;
import com.cynemex.ai15.database.dao.CreationListInfoDao;
import com.cynemex.ai15.database.entity.CreationListInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The app's one database, opened on first use; an empty template table is filled from assets/creation_list.json. */
public class DatabaseSingle {
    private static DatabaseSingle instance;
    public final AppDatabase db;

    public static synchronized DatabaseSingle getInstance() {
        // If the constructor throws, instance stays null, so the next call starts over.
        if (instance == null) instance = new DatabaseSingle();
        return instance;
    }

    private DatabaseSingle() {
        // The screens query from the main thread (inside lifecycleScope.launch).
        db = Room.databaseBuilder(MyApplication.getInstance(), AppDatabase.class, "ai15.db").allowMainThreadQueries().build();
        CreationListInfoDao dao = db.creationListInfoDao();
        // Seeding runs only on an empty table, so a later launch does not insert the templates a
        // second time.
        if (dao.getAll().isEmpty()) {
            try (Reader reader = new InputStreamReader(MyApplication.getInstance().getAssets().open("creation_list.json"), StandardCharsets.UTF_8)) {
                List<CreationListInfo> list = new Gson().fromJson(reader, new TypeToken<List<CreationListInfo>>() {}.getType());
                dao.insert(list);
            } catch (IOException e) {
                // A missing or unreadable asset becomes an unchecked exception that escapes
                // getInstance().
                throw new IllegalStateException(e);
            }
        }
    }
}
