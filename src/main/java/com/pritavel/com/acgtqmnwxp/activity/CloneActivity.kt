/*
 * Runs a screen that moves media files between two devices on one network. A sender picks audio,
 * video or pictures, scans the receiver's address, and hands the files and address to
 * TransmissionActivity. A receiver shows its own IPv4 address as a QR code, followed by a running
 * log. The send and select buttons only record pendingAction and call showAd, and onAdClosed later
 * acts on that value. The picker callback chains into the scan launcher, with mode and
 * selectedFiles carrying the pick across both callbacks, while transfer state is shared through
 * AppState.
 */
package com.pritavel.com.acgtqmnwxp.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.king.zxing.util.CodeUtils
import jzfd.asskvif.cprzbkz.R as AppR
import com.pritavel.com.acgtqmnwxp.ad.AdActivity
import com.pritavel.com.acgtqmnwxp.support.AppState
import com.pritavel.com.acgtqmnwxp.entity.event.ReceiveFileEvent
import com.phoneclone.com.app.view.DialogOld
import jzfd.asskvif.cprzbkz.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.quexin.pickmedialib.PickerMediaContract
import com.quexin.pickmedialib.MediaModel
import com.quexin.pickmedialib.PickerMediaParameter
import com.quexin.pickmedialib.PickerMediaResult
import com.quexin.pickmedialib.permission.PermissionUtils
import lib.permission.util.PermissionChecker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.Method

/**
 * Deprecation warnings are suppressed for the whole class, which uses WifiManager.connectionInfo
 * and ConnectivityManager.CONNECTIVITY_ACTION.
 */
@Suppress("DEPRECATION")
class CloneActivity : AdActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_clone
    }

    /**
     * Assigned in initView before checkHotspot reads it, and assigned again in
     * initWaitingConnection; reading it before the first assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var wifiManager: WifiManager

    /**
     * Nullable so that the safe-call launches below do nothing if the launcher has not been
     * registered yet.
     */
    private var pickMediaLauncher: ActivityResultLauncher<PickerMediaParameter>? = null

    private var startActivityLauncher: ActivityResultLauncher<Intent>? = null
    
    private var connectivityReceiver: BroadcastReceiver? = null
    /**
     * Holds the request code of the last accepted pick (1 audio, 2 video, 3 pictures), which is
     * passed to TransmissionActivity.start.
     */
    private var mode: Int = 1
    /**
     * Keeps repeated connectivity broadcasts from stacking no-network dialogs; it is cleared only
     * when the user presses the dialog's button.
     */
    private var dialogShown: Boolean = false

    /**
     * Replaced, not appended to, on each accepted pick, then handed on together with mode once a
     * scan returns an address.
     */
    private val selectedFiles: ArrayList<MediaModel> = ArrayList()
    /**
     * Requires API 23 because getSystemService(Class) exists from that level on.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    override fun initView() {
        (findViewById<View>(AppR.id.topBar) as QMUITopBarLayout).setTitle("文件互传")
        (findViewById<View>(AppR.id.topBar) as QMUITopBarLayout).addLeftBackImageButton()
            .setOnClickListener { view: View? -> finish() }
        pickMediaLauncher =
            registerForActivityResult<PickerMediaParameter, PickerMediaResult>(
                PickerMediaContract()
            ) { result: PickerMediaResult ->
                if (result.isPicker()) {
                    // The request code identifies which picker choice produced the result; codes
                    // outside 1..3 leave mode and selectedFiles unchanged.
                    val buttonType = result.getRequestCode()
                    if (buttonType in 1..3) {
                        mode = buttonType
                        selectedFiles.clear()
                        (selectedFiles as java.util.ArrayList<MediaModel?>).addAll(
                            result.getResultData()
                        )
                        // The scan screen's result arrives in startActivityLauncher's callback,
                        // which is registered just below.
                        startActivityLauncher?.launch(Intent(this, ScanActivity::class.java))
                    }
                }
            }
        startActivityLauncher =
            registerForActivityResult<Intent, ActivityResult>(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    // The non-null assertion holds because the condition above already checked
                    // data.
                    val data = result.data!!
                    val ipAddress = data.getStringExtra("ipAddress")
                    // A null or empty address keeps this screen open with the picked files still
                    // held.
                    if (!ipAddress.isNullOrEmpty()) {
                        TransmissionActivity.start(
                            this,
                            mode,
                            selectedFiles,
                            ipAddress
                        )
                        finish()
                    }
                }
            }
        // Has to be assigned before checkHotspot, which reads wifiManager straight away.
        wifiManager = getSystemService(WifiManager::class.java) as WifiManager

        checkHotspot()
        
        (findViewById<View>(AppR.id.ib_send) as QMUIAlphaImageButton).setOnClickListener { view: View? ->
            pendingAction = 1
            // The tap only records intent; onAdClosed, once called, shows the panel or a busy
            // toast.
            showAd()
        }

        (findViewById<View>(AppR.id.ib_select_file) as QMUIAlphaImageButton).setOnClickListener { view: View? ->
            pendingAction = 2
            (findViewById<View>(AppR.id.cl_new) as ViewGroup).visibility = View.GONE
            // The cl_new panel is hidden first, so the file-type dialog opens without the panel on
            // screen.
            showAd()
        }

        (findViewById<View>(AppR.id.ib_receive) as QMUIAlphaImageButton).setOnClickListener { view: View? ->
            if ((PermissionChecker.isGranted(context, "android.permission.MANAGE_EXTERNAL_STORAGE") || PermissionChecker.isGranted(
                    context,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ))
            ) {
                // Holding either storage permission goes straight to receive mode; otherwise the
                // same setup runs only from the grant callback.
                initWaitingConnection()
            } else {
                PermissionUtils.request(
                    activity,
                    getString(R.string.permission_storage),
                    object : PermissionUtils.Callback {
                        override fun onGranted() {
                            initWaitingConnection()
                        }
                    },
                    "android.permission.MANAGE_EXTERNAL_STORAGE"
                )
            }
        }

        (findViewById<View>(AppR.id.ib_close) as QMUIAlphaImageButton).setOnClickListener { view: View? ->
            (findViewById<View>(AppR.id.cl_new) as ViewGroup).visibility = View.GONE
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        (findViewById<View>(AppR.id.topBar) as QMUITopBarLayout).post {
            // Running inside post puts the switch on the UI thread's queue, and the reset to -1
            // afterwards makes a later onAdClosed without a tap do nothing.
            when (pendingAction) {
                1 -> {
                    // A send counts as active only when both the list and the address are
                    // non-empty; otherwise the cl_new panel is shown.
                    if (AppState.sendList.isNotEmpty() && AppState.sendAddress.isNotEmpty()) {
                        Toast.makeText(activity, "正在发送中，请稍后...", Toast.LENGTH_SHORT).show()
                    }else{
                        (findViewById<View>(AppR.id.cl_new) as ViewGroup).visibility = View.VISIBLE
                    }
                }

                2 -> {
                    // For example, a non-empty sendList with an empty sendAddress still counts as
                    // idle, so picking is allowed; with both set, TransmissionActivity is reopened
                    // instead.
                    if (AppState.sendList.isEmpty() || AppState.sendAddress.isEmpty()) {
                        // A receiveStatus of 1 is treated as a receive in progress, which blocks
                        // picking and shows a toast.
                        if (AppState.receiveStatus != 1) {
                            val dialog = DialogOld(activity)
                            dialog.setListener(object : DialogOld.Listener {
                                override fun onSelect(position: Int) {
                                    // Positions 0, 1 and 2 map to audio, video and pictures with
                                    // request codes 1, 2 and 3, each capped at 50 items; any other
                                    // position launches nothing.
                                    if (position == 0) {
                                        pickMediaLauncher?.launch(PickerMediaParameter().apply {
                                            audio()
                                            max(50)
                                            requestCode(1)
                                        })
                                    } else if (position == 1) {
                                        pickMediaLauncher?.launch(PickerMediaParameter().apply {
                                            video()
                                            max(50)
                                            requestCode(2)
                                        })
                                    } else if (position == 2) {
                                        pickMediaLauncher?.launch(PickerMediaParameter().apply {
                                            picture()
                                            max(50)
                                            requestCode(3)
                                        })
                                    }
                                }
                            })
                            dialog.show()
                        }else{
                            Toast.makeText(activity, "正在接收中，请稍后...", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        startActivity(Intent(activity, TransmissionActivity::class.java))
                    }
                }
            }
            pendingAction = -1
        }
    }

    // 接收日志消息事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doReceiveFileEvent(event: ReceiveFileEvent) {
        // The first event swaps the waiting panel for the log view and clears its text; later
        // events only append to it.
        if ((findViewById<View>(AppR.id.sl_waiting_connection) as ScrollView).visibility != View.VISIBLE) {
            (findViewById<View>(AppR.id.ll_waiting_connection) as LinearLayout).visibility = View.GONE
            (findViewById<View>(AppR.id.sl_waiting_connection) as ScrollView).visibility = View.VISIBLE
            (findViewById<View>(AppR.id.tv_waiting_connection) as TextView).text = ""
        }
        (findViewById<View>(AppR.id.tv_waiting_connection) as TextView).append(event.getInfo())
        (findViewById<View>(AppR.id.tv_waiting_connection) as TextView).post {
            (findViewById<View>(AppR.id.sl_waiting_connection) as ScrollView).fullScroll(
                ScrollView.FOCUS_DOWN
            )
        }
    }

    override fun onDestroy() {
        // The flag is set on every destroy, whether or not receive mode was ever entered.
        AppState.notifyReceiveDone = true
        super.onDestroy()
        
        // The null check skips unregistering when initWaitingConnection never ran, since
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        connectivityReceiver?.let {
            unregisterReceiver(it)
            connectivityReceiver = null
        }
    }

    private fun registerConnectivityReceiver() {
        // A receiver from an earlier tap is let go before the new one takes its place.
        connectivityReceiver?.let { unregisterReceiver(it) }
        connectivityReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Each connectivity change recomputes the address and redraws the QR code, so the
                // code the sender scans follows network switches.
                if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
                    updateIpAddress()
                }
            }
        }
        val intentFilter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        registerReceiver(connectivityReceiver, intentFilter)
    }

    private fun initWaitingConnection() {
        wifiManager = getSystemService(WifiManager::class.java) as WifiManager
        // The address and QR code are drawn immediately, rather than waiting for the first
        // connectivity broadcast.
        updateIpAddress()
        startPollingThread()
        // When a receive is already running, the saved receiveLog is restored into the log view in
        // place of the waiting panel.
        if(AppState.receiveStatus == 1){
            if ((findViewById<View>(AppR.id.sl_waiting_connection) as ScrollView).visibility != View.VISIBLE) {
                (findViewById<View>(AppR.id.ll_waiting_connection) as LinearLayout).visibility = View.GONE
                (findViewById<View>(AppR.id.sl_waiting_connection) as ScrollView).visibility = View.VISIBLE
                (findViewById<View>(AppR.id.tv_waiting_connection) as TextView).text = AppState.receiveLog
                (findViewById<View>(AppR.id.tv_waiting_connection) as TextView).post {
                    (findViewById<View>(AppR.id.sl_waiting_connection) as ScrollView).fullScroll(
                        ScrollView.FOCUS_DOWN
                    )
                }
            }
        }

        registerConnectivityReceiver()
    }

    private fun checkHotspot(){
        // The method is looked up by reflection on WifiManager's runtime class; getDeclaredMethod
        // throws NoSuchMethodException if that class does not declare it.
        val method: Method = wifiManager.javaClass.getDeclaredMethod("isWifiApEnabled")
        method.isAccessible = true //在反射时，如果使用 Field 或者 Method 对象时抑制 Java 的访问检查
        val isWifiApEnabled = method.invoke(wifiManager) as Boolean
        // The hotspot state only decides whether the same-network reminder appears; an open
        // hotspot shows nothing.
        if (isWifiApEnabled) {
            println("isApOpen")
        } else {
            println("isApClose")
            QMUIDialog.MessageDialogBuilder(this)
                .setMessage("请在同一网络下传输数据")
                .addAction("确认", DismissDialogListener)
                .show()
        }
    }

    // 关闭对话框
    private object DismissDialogListener : QMUIDialogAction.ActionListener {
        /**
         * A single stateless listener object serves every reminder dialog.
         */
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    private fun startPollingThread() {
        // Because isPolling lives in AppState, repeated taps and new instances of this screen
        // start at most one thread; nothing here clears the flag.
        if (AppState.isPolling) return
        AppState.isPolling = true
        Thread(object : Runnable {
            override fun run() {
                // The loop has no exit, so the thread keeps calling pollConnection for as long as
                // it runs.
                while (true) {
                    AppState.pollConnection()
                }
            }
        }).start()
    }

    private fun updateIpAddress() {
        val wifiInfo = wifiManager.connectionInfo
        // ipAddress packs the four bytes into one Int with the first octet lowest; for example,
        // 0x0101A8C0 is read out below as 192.168.1.1.
        val ipAddress = wifiInfo.ipAddress
        // IP 以小端序整数保存，逐字节取出
        val ip = "${ipAddress and 0xff}.${ipAddress shr 8 and 0xff}.${ipAddress shr 16 and 0xff}.${ipAddress shr 24 and 0xff}"

        println("WaitingConnection: $ip")

        // The dotted address is encoded as an 800-pixel QR code in colorPrimary, and this happens
        // even when the address is 0.0.0.0.
        val qrCodeBitmap = CodeUtils.createQRCode(ip, 800, ContextCompat.getColor(this, R.color.colorPrimary))
        (findViewById<View>(AppR.id.iv_qrcode) as ImageView).setImageBitmap(qrCodeBitmap)
        if (ip == "0.0.0.0") {
            if (!dialogShown) {
                dialogShown = true
                QMUIDialog.MessageDialogBuilder(this)
                    .setMessage("请连接发送设备热点或在同一无线网络下，否则无法传输！")
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .addAction("知道了") { dialog, index ->
                        dialogShown = false
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }
    
    /**
     * Kotlin initializes this property with the others at construction, so it is already -1 before
     * any click, even though it is declared after its uses.
     */
    private var pendingAction = -1 // 记录广告结束后待执行的操作：1=显示 cl_new 面板, 2=选择文件
}
