package com.pritavel.com.acgtqmnwxp.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.*;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.zxing.*;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pritavel.com.acgtqmnwxp.App;
import com.pritavel.com.acgtqmnwxp.support.AppState;
import com.quexin.pickmedialib.MediaModel;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.util.*;
import java.util.function.BooleanSupplier;
import jzfd.asskvif.cprzbkz.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** The receive screen and a send from the transmission screen meet on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class NewActivityTest {
    private final App app = App.getInstance();
    private ActivityController<NewActivity> receiver;
    private TextView log;

    @Before
    public void openReceiver() throws Exception {
        // A directory is added as the first external dir, since isExternalStorageManager() reads
        // it.
        ShadowEnvironment.addExternalDir("sdcard"); // isExternalStorageManager() reads it
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        // The receiver learns its address from WifiManager's connection info, so this value is
        // what goes into the QR code.
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        receiver = Robolectric.buildActivity(NewActivity.class).setup();
        Bitmap qr = ((BitmapDrawable) ((ImageView) receiver.get().findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Reads the QR bitmap back with ZXing, which shows that the receiver encoded its own Wi-Fi
        // address.
        BinaryBitmap code = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)));
        assertEquals("127.0.0.1", new QRCodeReader().decode(code).getText());
        log = receiver.get().findViewById(R.id.tv_waiting_connection);
        // The server socket is published asynchronously, so setup waits for it before either test
        // connects.
        waitFor(() -> AppState.serverSocket != null);
    }

    @Test
    public void sentFilesArriveAndAreLogged() throws Exception {
        // Seeding Random with 1 makes the 5000 bytes the same on every run. The second file is
        // only 3 bytes, so both a larger and a tiny copy are compared.
        byte[] audio = new byte[5000];
        new Random(1).nextBytes(audio);
        File a = new File(app.getCacheDir(), "a.mp3"), b = new File(app.getCacheDir(), "b.mp3");
        Files.write(a.toPath(), audio);
        Files.write(b.toPath(), new byte[]{1, 2, 3});
        // Mode 1 with three entries, the middle one naming a file that does not exist. The
        // expected statuses show that the send reports that entry as failed and carries on with
        // the rest.
        TransmissionActivity.start(receiver.get(), 1, new ArrayList<>(List.of(new MediaModel(a.getPath()),
                new MediaModel("/sdcard/none.mp3"), new MediaModel(b.getPath()))), "127.0.0.1");
        TransmissionActivity sender = Robolectric.buildActivity(TransmissionActivity.class,
                shadowOf(receiver.get()).getNextStartedActivity()).setup().get();
        TextView state = sender.findViewById(R.id.tv_state);
        // Waits for both ends: the sender's state must read "发送完成~" and the receiver's log must
        // end with "接收完成~".
        waitFor(() -> state.getText().toString().equals("发送完成~") && log.getText().toString().endsWith("接收完成~"));
        RecyclerView rows = sender.findViewById(R.id.recycler_transmission);
        String shown = "";
        for (int i = 0; i < 3; i++) {
            shown += ((TextView) rows.getChildAt(i).findViewById(R.id.tv_status)).getText() + ",";
        }
        assertEquals("发送成功,发送失败,发送成功,", shown);
        for (File f : new File[]{a, b}) {
            // Each existing file must arrive under the same name in the app's download path with
            // identical bytes. The missing entry is not checked.
            assertArrayEquals(Files.readAllBytes(f.toPath()), Files.readAllBytes(new File(app.getDownloadPath(), f.getName()).toPath()));
        }
    }

    @Test
    public void contactsStoredAndToastedAfterPageClosed() throws Exception {
        // Destroys the receiver screen first, so the contacts must be handled by the server that
        // outlives it.
        receiver.destroy();
        try (Socket socket = new Socket("127.0.0.1", 9999); OutputStream out = socket.getOutputStream()) {
            // Writes to port 9999 a line "联系人" followed by JSON mapping a group name to entries.
            // Here that is one group, "家人", with one content "10086".
            out.write("联系人\n{\"家人\":[{\"content\":\"10086\"}]}".getBytes());
        }
        List<ShadowContentResolver.InsertStatement> rows = shadowOf(app.getContentResolver()).getInsertStatements();
        waitFor(() -> "接收完成~".equals(ShadowToast.getTextOfLatestToast()));
        // Three insert statements are expected. Row 1 carries the name "家人" and row 2 the number
        // "10086"; row 0 is not inspected.
        assertEquals(3, rows.size());
        assertEquals("家人", rows.get(1).getContentValues().getAsString(StructuredName.GIVEN_NAME));
        assertEquals("10086", rows.get(2).getContentValues().getAsString(Phone.NUMBER));
    }

    /**
     * Polls up to 100 times at 100 ms, about ten seconds, running the main looper between checks
     * so posted UI updates happen. It then asserts the condition, so a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
