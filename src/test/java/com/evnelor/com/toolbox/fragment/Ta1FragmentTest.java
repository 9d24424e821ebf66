/*
 * Checks the joke tab. Its list fills with 50 jokes, tapping a joke copies its text to the
 * clipboard and shows a toast, and the two header buttons open two quiz screens with set type
 * extras. The list fills only after a delay, so the test polls before asserting.
 */
package com.evnelor.com.toolbox.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import jzfd.asskvif.cprzbkz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Ta1FragmentTest {

    @Test
    public void fiftyJokesCopyAndOpen() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Ta1Fragment()).commitNow();
        RecyclerView rv = host.findViewById(R.id.rv);
        // Polls up to 100 times with 50 ms between tries, about 5 s, and stops as soon as any row
        // is attached.
        for (int i = 0; i < 100 && rv.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(50, rv.getAdapter().getItemCount());
        // Child 1 is the second joke, so the clipboard must hold the second joke's text.
        rv.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("笑话 2：小明上学迟到了，老师问他为什么。",
                host.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        String[] opened = {"GuessBrainsActivity0", "AskFunnyActivity3"};
        int[] buttons = {R.id.qib1, R.id.qib2};
        for (int i = 0; i < 2; i++) {
            host.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(host).getNextStartedActivity();
            // The simple class name is joined with the type extra. GuessBrainsActivity with type 0
            // gives "GuessBrainsActivity0", and a missing type shows as -1.
            assertEquals(opened[i], next.getComponent().getClassName().replaceAll(".*\\.", "") + next.getIntExtra("type", -1));
        }
    }
}
