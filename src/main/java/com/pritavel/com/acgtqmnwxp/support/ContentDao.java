/*
 * Reads content from a bundled SQLite file, maome.db, which openDatabase copies from the app
 * assets into the app's databases folder on first use. Each static query builds a new ContentDao,
 * opens the file, runs one query and maps each row into a DataModel, a BrainsModel or a plain
 * string. Different tables feed the same DataModel, so its fields change meaning per query: title
 * can hold a title or an answer, and movieType can hold type2 or state. Nothing is cached, so
 * every call reads the database again.
 */
package com.pritavel.com.acgtqmnwxp.support;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.pritavel.com.acgtqmnwxp.App;
import com.pritavel.com.acgtqmnwxp.entity.BrainsModel;
import com.pritavel.com.acgtqmnwxp.entity.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ContentDao {

    /**
     * 从本地sqlite内查询key为type2的相关数据
     */
    public static List<DataModel> getStaticByType(String type) {

        SQLiteDatabase db = new ContentDao().openDatabase(App.getInstance());
        // The type is wrapped in % wildcards and bound as a parameter, so any row whose type2
        // contains it matches. An empty string matches every row with a non-null type2.
        Cursor cursor = db.rawQuery("select * from staticmodel where type2 like ? ", new String[]{"%" +
                type + "%"});
        List<DataModel> items = new ArrayList<>();

        // Each query method closes its cursor and database before it returns; an empty table gives
        // an empty list.
        if (cursor.moveToFirst()) {
            // moveToFirst has already placed the cursor on the first row, so the loop maps that
            // row before moveToNext advances. moveToNext returns false after the last row.
            do {
                DataModel item = new DataModel();
                // 获取标题

                item.title = cursor.getString(cursor.getColumnIndex("title"));
                // 获取文章内容
                item.content = cursor.getString(cursor.getColumnIndex("bigpicture"));
                // 获取小图
                item.img = cursor.getString(cursor.getColumnIndex("smallpicture"));
                // 获取类别
                item.movieType = cursor.getString(cursor.getColumnIndex("type2"));
                // 获取tag
                item.des = cursor.getString(cursor.getColumnIndex("tags"));
                items.add(item);
            } while (cursor.moveToNext());
        }
        // The database handle is opened for this one call, so closing it here does not affect
        // other methods.
        cursor.close();
        db.close();

        return items;
    }

    /**
     * 返回所有的funmodel数据
     */
    public static List<DataModel> getFunModels() {

        SQLiteDatabase db = new ContentDao().openDatabase(App.getInstance());
        // Every funmodel row is read with no ordering clause, and only title and content are
        // filled.
        Cursor cursor = db.rawQuery("select * from funmodel", null);
        List<DataModel> items = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                DataModel item = new DataModel();
                // 获取标题
                item.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                // 获取文章内容
                item.setContent(cursor.getString(cursor.getColumnIndex("content")));
                items.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return items;
    }

    /**
     * 输出所有的answer
     */
    public static List<String> getBrainsAnswers() {

        SQLiteDatabase db = new ContentDao().openDatabase(App.getInstance());
        // Only the answer column is read. Duplicate answers are kept and the rows come in whatever
        // order SQLite returns them.
        Cursor cursor = db.rawQuery("select answer from brainsmodel", null);
        List<String> answers = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                answers.add(cursor.getString(cursor.getColumnIndex("answer")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return answers;
    }

    /**
     * Maps brainsmodel rows by reusing DataModel fields: answer goes into title, content into
     * content and state into movieType.
     */
    public static List<DataModel> getBrainsData() {

        SQLiteDatabase db = new ContentDao().openDatabase(App.getInstance());
        Cursor cursor = db.rawQuery("select * from brainsmodel", null);
        List<DataModel> items = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel item = new DataModel();
                // 获取标题
                item.title = cursor.getString(cursor.getColumnIndex("answer"));
                // 获取文章内容
                item.content = cursor.getString(cursor.getColumnIndex("content"));
                //获取状态
                item.movieType = cursor.getString(cursor.getColumnIndex("state"));
                items.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return items;
    }

    public static List<BrainsModel> getBrainsModels() {
        List<BrainsModel> brainsModels = new ArrayList<>();
        // Like the other queries, this closes the cursor and the database. Since the file is
        // reopened on each call, a later call gets a fresh handle.
        SQLiteDatabase database = new ContentDao().openDatabase(App.getInstance());
        // Any query or read error is printed and swallowed. The caller then gets the rows added
        // before the failure, possibly an empty list.
        try {
            // Reads brainsmodel1, not the brainsmodel table used above, and its title column
            // becomes the answer.
            Cursor cursor = database.rawQuery("select * from brainsmodel1", new String[]{});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    BrainsModel brainsModel = new BrainsModel();
                    brainsModel.setAnswer(cursor.getString(cursor.getColumnIndex("title")));
                    brainsModel.setContent(cursor.getString(cursor.getColumnIndex("content")));
                    brainsModels.add(brainsModel);
                } while (cursor.moveToNext());
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The close sits after the try block, so it runs on both the normal and the error path.
        database.close();
        return brainsModels;
    }

    /**
     * 从本地sqlite内查询tags包含关键字的相关数据
     */
    public static List<DataModel> getStaticByTags(String tag) {

        SQLiteDatabase db = new ContentDao().openDatabase(App.getInstance());
        // Uses the same wildcard matching as getStaticByType, but on tags; des is not filled here.
        Cursor cursor = db.rawQuery("select * from staticmodel where tags like ? ", new String[]{"%" +
                tag + "%"});
        List<DataModel> items = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                DataModel item = new DataModel();
                // 获取标题
                item.title = cursor.getString(cursor.getColumnIndex("title"));
                // 获取文章内容
                item.content = cursor.getString(cursor.getColumnIndex("bigpicture"));
                // 获取小图
                item.img = cursor.getString(cursor.getColumnIndex("smallpicture"));
                // 获取类别
                item.movieType = cursor.getString(cursor.getColumnIndex("type2"));
                items.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return items;
    }

    /**
     * 获取所有的演员名字
     */
    public static List<String> getActorNames() {
        SQLiteDatabase db = new ContentDao().openDatabase(App.getInstance());
        // group by name yields one row per name. substringBefore keeps the text before the first
        // comma, so "A,B,C" gives "A", and a value with no comma is kept whole.
        Cursor cursor = db.rawQuery("select actors from moviemodel group by name", null);
        List<String> answers = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                String name = cursor.getString(cursor.getColumnIndex("actors"));
                name = StringUtils.substringBefore(name, ",");
                answers.add(name);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return answers;
    }

    /**
     * 获取所有的movie 名字
     */
    public static List<String> getMovieTitles() {
        SQLiteDatabase db = new ContentDao().openDatabase(App.getInstance());
        // group by title yields each title once.
        Cursor cursor = db.rawQuery("select title from moviemodel group by title", null);
        List<String> answers = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                String name = cursor.getString(cursor.getColumnIndex("title"));
                answers.add(name);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return answers;
    }

    public static List<DataModel> getSanwenModels() {

        SQLiteDatabase db = new ContentDao().openDatabase(App.getInstance());
        // Takes the 200 rows with the highest id, newest first. A table with fewer rows gives a
        // shorter list.
        Cursor cursor = db.rawQuery("select * from sanwenmodel order by id desc limit 200", null);
        List<DataModel> items = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                DataModel item = new DataModel();

                // 获取标题
                item.title = cursor.getString(cursor.getColumnIndex("title"));
                // 获取URL
                item.img = cursor.getString(cursor.getColumnIndex("image"));
                // 获取文章内容
                item.content = cursor.getString(cursor.getColumnIndex("content"));
                // 获取描述
                item.des = cursor.getString(cursor.getColumnIndex("miaoshu"));

                items.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return items;
    }

    /**
     * 数据库文件不存在时，从assets文件夹下复制数据库
     * 返回一个SQLiteDatabase对象，可以进行操作了
     */
    public SQLiteDatabase openDatabase(Context context) {

        // The target is the app's databases folder, built from the package name. The file name
        // matches the asset so the copy and later opens use the same path.
        String databaseName = "/data/data/" + context.getPackageName() + "/databases";
        String databaseFilename = databaseName + "/maome.db";
        File dir = new File(databaseName);
        File file = new File(databaseFilename);

        // An existing file is opened directly, so the asset is copied once per install and is not
        // copied again while the file exists.
        if (file.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        Log.i("test", "pathStr=" + dir);
        // mkdir creates only the last folder, and its result is only logged. If the folder still
        // does not exist, opening the output stream throws and the method returns null.
        boolean b = dir.mkdir();
        Log.i("test", b ? "创建成功" : "创建失败");
        try {
            InputStream is = context.getAssets().open("maome.db");
            Log.i("test", is + "");
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int count = 0;
            // Copies in 1 KB chunks until read reports no more bytes.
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
        // The second call finds the copied file and returns from the open branch.
        return openDatabase(context);
    }
}
