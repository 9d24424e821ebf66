/*
 * Finds a city code in a city database that is copied from the app assets into the app's database
 * directory on first use. findCityCode strips 市 from the name and opens the database through
 * openDatabase. It reads the code from the first matching row, then closes the cursor and database
 * before returning.
 */
package com.pritavel.com.acgtqmnwxp.support;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.pritavel.com.acgtqmnwxp.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CityDatabase {
    /**
     * 根据输入的市名从本地数据库找到对应市的code
     */
    public static String findCityCode(String cityName) {
        String cityCode = null;

        // A null or empty name returns null without opening the database.
        if (TextUtils.isEmpty(cityName)) {
            return cityCode;
        }
        // replace removes every 市, so 北京市 is looked up as 北京. The match on name is exact, not a
        // pattern.
        if (cityName.contains("市")) {
            cityName = cityName.replace("市", "");
        }

        SQLiteDatabase db = new CityDatabase().openDatabase(App.getInstance());
        Cursor cursor = db.rawQuery("select * from citys where name=?", new
                String[]{cityName});
        // With no matching row the result stays null.
        if (cursor.moveToFirst()) {
            // 获取城市码
            cityCode = cursor.getString(cursor.getColumnIndex("city_num"));
        }
        cursor.close();
        db.close();

        return cityCode;
    }

    public SQLiteDatabase openDatabase(Context context) {
        String databaseName = App.getInstance().getDatabaseDir();
        String databaseFilename = databaseName + "/xiaomi_weather.db";
        File dir = new File(databaseName);
        File file = new File(databaseFilename);
        // Once the file exists it is only opened, so the asset is copied just the first time.
        if (file.exists()) {
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        // mkdir creates only the last folder. If the folder is missing, opening the output stream
        // throws and null is returned.
        dir.mkdir();
        try {
            InputStream is = context.getAssets().open("xiaomi_weather.db");
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int count = 0;
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }
            fos.flush();
            fos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The recursive call finds the freshly copied file and takes the open branch above.
        return openDatabase(context);
    }

}
