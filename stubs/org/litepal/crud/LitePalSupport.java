package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.Date;

/**
 * Replacement for LitePal's LitePalSupport (org.litepal, not served by any registry): save()
 * inserts the entity's fields as a row of its table and gives the entity the new id.
 */
public class LitePalSupport {
    protected long baseObjId;

    /**
     * Each call inserts a new row, even for an entity saved before, where LitePal's save updates
     * the row it already has.
     */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                String column = field.getName().toLowerCase(java.util.Locale.ROOT);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Date) {
                    values.put(column, ((Date) value).getTime());
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else {
                    values.put(column, value.toString());
                }
            }
            long id = LitePal.getDatabase().insert(LitePal.tableName(getClass()), null, values);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            for (Class<?> c = getClass(); c != LitePalSupport.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.getName().equalsIgnoreCase("id")) {
                        field.setAccessible(true);
                        Class<?> type = field.getType();
                        field.set(this, type == int.class || type == Integer.class ? (Object) (int) id : (Object) id);
                    }
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
