package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Replacement for LitePal (org.litepal, not served by any registry): maps each entity class named
 * in assets/litepal.xml to the SQLite table of its lower-case simple name, one column per field,
 * and runs the queries the app calls. Tables that already exist keep their rows; missing columns
 * are added.
 */
public class LitePal {
    private static Context appContext;
    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
        database = null;
    }

    /** Opens the database litepal.xml names (dbname, storage folder) and creates missing tables. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (database != null && database.isOpen()) {
            return database;
        }
        String name = "litepal";
        String storage = null;
        List<String> classes = new ArrayList<>();
        try {
            XmlPullParser parser = android.util.Xml.newPullParser();
            parser.setInput(appContext.getAssets().open("litepal.xml"), "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                // Only dbname, storage and mapping are read and the version tag is ignored, so
                // tables here only gain missing columns, whereas LitePal upgrades its tables when
                // the version rises and drops columns no longer mapped.
                String value = parser.getAttributeValue(null, parser.getName().equals("mapping") ? "class" : "value");
                switch (parser.getName()) {
                    case "dbname":
                        name = value;
                        break;
                    case "storage":
                        storage = value;
                        break;
                    case "mapping":
                        classes.add(value);
                        break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml can't be read", e);
        }
        if (!name.endsWith(".db")) {
            name += ".db";
        }
        // Only an absolute storage path is honoured; any other value, external included, keeps the
        // database in the app's database folder, where LitePal would put it on external storage
        // for external.
        File file = storage != null && storage.startsWith("/")
                ? new File(storage, name) : appContext.getDatabasePath(name);
        file.getParentFile().mkdirs();
        database = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String className : classes) {
            try {
                createTable(database, Class.forName(className));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(className + " in litepal.xml not found", e);
            }
        }
        return database;
    }

    private static void createTable(SQLiteDatabase db, Class<?> type) {
        String table = tableName(type);
        db.execSQL("create table if not exists " + table + " (id integer primary key autoincrement)");
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("pragma table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(1).toLowerCase(Locale.ROOT));
            }
        }
        for (Field field : columns(type)) {
            String column = field.getName().toLowerCase(Locale.ROOT);
            if (!existing.contains(column)) {
                db.execSQL("alter table " + table + " add column " + column + " " + sqlType(field.getType()));
            }
        }
    }

    public static String tableName(Class<?> type) {
        return type.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /** The fields that are columns: instance fields of a storable type, down to LitePalSupport. */
    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || sqlType(field.getType()) == null
                        || field.getName().equalsIgnoreCase("id") || field.getName().equals("baseObjId")) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "text";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class
                || type == byte.class || type == Byte.class || type == java.util.Date.class) {
            return "integer";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "real";
        }
        // Fields of other types, byte arrays included, are not stored here, whereas LitePal keeps
        // a byte array in a blob column.
        return null;
    }

    public static <T> List<T> findAll(Class<T> type) {
        return new FluentQuery().find(type);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static int update(Class<?> type, ContentValues values, long id) {
        return getDatabase().update(tableName(type), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static int delete(Class<?> type, long id) {
        return getDatabase().delete(tableName(type), "id = ?", new String[]{String.valueOf(id)});
    }

    /** Builds an entity from the current row: the constructor with fewest parameters, then fields by column name. */
    static <T> T read(Class<T> type, Cursor cursor) {
        try {
            Constructor<?> best = null;
            for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                if (best == null || constructor.getParameterCount() < best.getParameterCount()) {
                    best = constructor;
                }
            }
            best.setAccessible(true);
            Object[] args = new Object[best.getParameterCount()];
            Class<?>[] parameters = best.getParameterTypes();
            for (int i = 0; i < args.length; i++) {
                args[i] = defaultValue(parameters[i]);
            }
            T item = type.cast(best.newInstance(args));
            List<Field> fields = columns(type);
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.getName().equalsIgnoreCase("id") || field.getName().equals("baseObjId")) {
                        fields.add(field);
                    }
                }
            }
            for (Field field : fields) {
                field.setAccessible(true);
                String column = field.getName().equals("baseObjId") ? "id" : field.getName().toLowerCase(Locale.ROOT);
                int index = cursor.getColumnIndex(column);
                if (index >= 0 && !cursor.isNull(index)) {
                    field.set(item, value(field.getType(), cursor, index));
                }
            }
            return item;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't build " + type.getName(), e);
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive()) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        return value(type, null, 0);
    }

    private static Object value(Class<?> type, Cursor cursor, int index) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            return text.isEmpty() ? '\0' : text.charAt(0);
        }
        if (type == java.util.Date.class) {
            return new java.util.Date(cursor.getLong(index));
        }
        long whole = cursor == null ? 0 : cursor.getLong(index);
        double real = cursor == null ? 0 : cursor.getDouble(index);
        if (type == int.class || type == Integer.class) {
            return (int) whole;
        }
        if (type == long.class || type == Long.class) {
            return whole;
        }
        if (type == short.class || type == Short.class) {
            return (short) whole;
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) whole;
        }
        if (type == float.class || type == Float.class) {
            return (float) real;
        }
        return real;
    }
}
