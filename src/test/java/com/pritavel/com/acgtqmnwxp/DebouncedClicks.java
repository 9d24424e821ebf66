package com.pritavel.com.acgtqmnwxp;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * Test helper: ButterKnife's debounced click listeners ignore clicks until the main looper runs
 * the task that lets them through again; Robolectric drops that task when a test ends, so a test
 * that clicks them first lets clicks through.
 */
public final class DebouncedClicks {
    private DebouncedClicks() {
    }

    public static void enable() throws ReflectiveOperationException {
        // Looked up by name, so a renamed field throws NoSuchFieldException.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so there is no target object.
        enabled.setBoolean(null, true);
    }
}
