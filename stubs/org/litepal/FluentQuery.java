package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Replacement for LitePal's FluentQuery (org.litepal, not served by any registry): a where clause
 * with its arguments and an order, run against the entity's table.
 */
public class FluentQuery {
    private String selection;
    private String[] arguments;
    private String orderBy;

    public FluentQuery where(String... conditions) {
        selection = conditions[0];
        arguments = Arrays.copyOfRange(conditions, 1, conditions.length);
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> type) {
        return query(type, null);
    }

    public <T> T findFirst(Class<T> type) {
        List<T> items = query(type, "1");
        return items.isEmpty() ? null : items.get(0);
    }

    private <T> List<T> query(Class<T> type, String limit) {
        List<T> items = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(LitePal.tableName(type), null, selection, arguments,
                null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                items.add(LitePal.read(type, cursor));
            }
        }
        return items;
    }
}
