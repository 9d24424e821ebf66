package com.pritavel.com.acgtqmnwxp;

import com.pritavel.com.acgtqmnwxp.support.ContentDao;

import org.litepal.LitePal;

import java.io.File;

/**
 * Test helper: puts back the bundled database, as on a newly installed app, for tests that change
 * rows (the database lives in /data/data/jzfd.asskvif.cprzbkz, outside Robolectric's sandbox).
 */
public final class FreshData {
    private FreshData() {
    }

    public static void reset() {
        File databases = new File("/data/data/" + App.getInstance().getPackageName() + "/databases");
        // The journal and WAL side files go too, so none is applied to the new copy.
        for (String name : new String[]{"maome.db", "maome.db-journal", "maome.db-wal", "maome.db-shm"}) {
            new File(databases, name).delete();
        }
        new ContentDao().openDatabase(App.getInstance());
        // Initialize LitePal again after the copy so it works on the new file.
        LitePal.initialize(App.getInstance());
    }
}
