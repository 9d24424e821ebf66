/*
 * Moves files and contact lists between two devices over plain TCP sockets and records progress in
 * shared static state. On the sending side, sendFiles walks sendList and opens two connections per
 * existing file: one carries the name, the other the raw bytes. A final connection carries the
 * "发送完成~" end marker. On the receiving side, pollConnection handles one item per call: an end
 * marker, a contacts payload, or a name followed by a content connection. Both sides report
 * through EventBus events and the statusMap, receiveStatus and receiveLog fields. Contact payloads
 * are written into the system contacts provider by saveContacts.
 */
package com.pritavel.com.acgtqmnwxp.support;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;
import com.pritavel.com.acgtqmnwxp.App;
import com.pritavel.com.acgtqmnwxp.entity.ContactsModel;
import com.pritavel.com.acgtqmnwxp.entity.TransmissionStatusModel;
import com.pritavel.com.acgtqmnwxp.entity.event.ReceiveFileEvent;
import com.pritavel.com.acgtqmnwxp.entity.event.SendFileEvent;
import com.pritavel.com.acgtqmnwxp.entity.event.TransmissionType;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AppState {
    static {
        Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * Bound lazily by the first pollConnection call and then reused by every later call, so the
     * port stays fixed for the life of the process.
     */
    public static ServerSocket serverSocket;
    public static boolean busy=false;
    public static int state=1;
    /**
     * Items are sent in list order, and each item's index is also its key in statusMap and in the
     * SendFileEvent posts; both are cleared when a batch ends, whether it succeeded or failed.
     */
    public static ArrayList<MediaModel> sendList=new ArrayList<>();
    public static String sendAddress;
    public static Map<Integer,TransmissionStatusModel> statusMap=new HashMap<>();
    public static boolean notifySendDone=false;
    private static final SimpleDateFormat timeFormat=new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    /**
     * Set by pollConnection to 1 while an item is arriving, 2 when the end marker or a contacts
     * batch completes, and 3 on any exception; it starts at 0.
     */
    public static int receiveStatus=0;
    /**
     * Every line appended here is also posted as a ReceiveFileEvent, so the buffer holds the full
     * history that listeners saw one line at a time.
     */
    public static StringBuffer receiveLog=new StringBuffer();
    public static boolean notifyReceiveDone=false;
    public static boolean isPolling=false;

    /**
     * Runs the whole batch on the calling thread with blocking socket I/O, so it must not be
     * called on the main thread; sendAddress must be set and sendList filled first.
     */
    public static void sendFiles(){
        try {
            for (int i = 0; i < sendList.size(); i++) {
                MediaModel mediaItem=sendList.get(i);
                File file=new File(mediaItem.getPath());
                // A missing file is only marked FAIL in statusMap; the loop moves on to the next
                // index instead of aborting the batch.
                if(file.exists()) {
                    //更新状态
                    EventBus.getDefault().post(new SendFileEvent(i));
                    //发送文件名
                    Socket socketName = new Socket(sendAddress, 9999);
                    OutputStream outputStreamName = socketName.getOutputStream();
                    OutputStreamWriter outputStreamWriterName = new OutputStreamWriter(outputStreamName);
                    BufferedWriter bufferedWriterName = new BufferedWriter(outputStreamWriterName);
                    // The name goes out without a trailing newline; the receiver's readLine still
                    // returns it because closing the socket ends the stream.
                    bufferedWriterName.write(mediaItem.getName()+"");
                    bufferedWriterName.close();
                    outputStreamWriterName.close();
                    outputStreamName.close();
                    socketName.close();
                    //发送文件内容
                    Socket socket=new Socket(sendAddress,9999);
                    OutputStream outputStream=socket.getOutputStream();
                    FileInputStream fileInputStream=new FileInputStream(mediaItem.getPath());
                    int len;
                    byte[] buf=new byte[1024];
                    long progressNumber=0;
                    // Copies in 1024-byte chunks and stores the running byte total after each
                    // chunk, so a 2500-byte file reports 1024, 2048 and then 2500 before SUCCESS.
                    while((len=fileInputStream.read(buf,0,buf.length))!=-1){
                        outputStream.write(buf,0,len);
                        //传输进度
                        progressNumber+=len;
                        statusMap.put(i, new TransmissionStatusModel(i, TransmissionType.PROGRESS, (int) progressNumber));
                        EventBus.getDefault().post(new SendFileEvent(i));
                    }
                    outputStream.close();
                    fileInputStream.close();
                    socket.close();
                    statusMap.put(i, new TransmissionStatusModel(i, TransmissionType.SUCCESS));
                    EventBus.getDefault().post(new SendFileEvent(i, TransmissionType.SUCCESS));
                    System.out.println("SUCCESS");
                    // pollConnection accepts only one item per call, so this 500 ms pause gives
                    // the receiver time to call it again and be back in accept before the next
                    // name connection arrives.
                    SystemClock.sleep(500);
                }else{
                    statusMap.put(i, new TransmissionStatusModel(i, TransmissionType.FAIL));
                    EventBus.getDefault().post(new SendFileEvent(i, TransmissionType.FAIL));
                }
            }

            // This third kind of connection carries only the end marker, which the receiver
            // recognises by exact string match on its first line.
            Socket socket=new Socket(sendAddress, 9999);
            OutputStream outputStream=socket.getOutputStream();
            OutputStreamWriter outputStreamWriter=new OutputStreamWriter(outputStream);
            BufferedWriter bufferedWriter=new BufferedWriter(outputStreamWriter);
            bufferedWriter.write("发送完成~");
            bufferedWriter.close();
            outputStreamWriter.close();
            outputStream.close();
            socket.close();
            EventBus.getDefault().post(new SendFileEvent(TransmissionType.SUCCESS));
            // The batch state is reset after the end marker, so the same lists can be refilled for
            // a new send.
            sendList.clear();
            statusMap.clear();
            sendAddress="";
            if(notifySendDone) {
                App.getInstance().showToast("发送完成~");
            }
        }catch (Exception e){
            // Any I/O error aborts the rest of the batch: files after the failing index are never
            // sent, and the shared lists are cleared just as on success.
            e.printStackTrace();
            EventBus.getDefault().post(new SendFileEvent(TransmissionType.FAIL));
            sendList.clear();
            statusMap.clear();
            sendAddress="";
            if(notifySendDone) {
                App.getInstance().showToast("发送失败！");
            }
        }
    }

    /**
     * Blocks in accept until a sender connects and processes exactly one item (end marker,
     * contacts or file) before returning, so the caller must call it in a loop to receive a whole
     * batch.
     */
    public static void pollConnection(){
        try {
            if(serverSocket==null) {
                // try ports from 9999 downwards until one can be bound
                for (int i = 9999; i > 9000; i--) {
                    try {
                        // The loop binds the first free port from 9999 down to 9001; if none
                        // binds, serverSocket stays null and the accept below throws, which is
                        // reported as a receive failure.
                        serverSocket = new ServerSocket(i);
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            Socket socketName=serverSocket.accept();
            InputStream inputStreamName=socketName.getInputStream();
            InputStreamReader inputStreamReaderName=new InputStreamReader(inputStreamName);
            BufferedReader bufferedReaderName=new BufferedReader(inputStreamReaderName);
            // readLine returns null on an empty stream, and the equals call then throws into the
            // catch branch.
            String fileName=bufferedReaderName.readLine();
            String contactsJson="";
            // For contacts the same connection carries a second line holding the JSON, so it has
            // to be read before the reader is closed.
            if(fileName.equals("联系人")){
                contactsJson=bufferedReaderName.readLine();
            }
            bufferedReaderName.close();
            inputStreamReaderName.close();
            inputStreamName.close();
            socketName.close();

            if(fileName.equals("发送完成~")){
                receiveStatus=2;
                String log="["+timeFormat.format(new Date())+"] 接收完成~";
                AppState.receiveLog.append(log);
                EventBus.getDefault().post(new ReceiveFileEvent(log));
                if(notifyReceiveDone) {
                    App.getInstance().showToast("接收完成~");
                }
                return;
            }
            // If the contacts marker arrives with an empty JSON line, this branch is skipped and
            // the item falls through to the file path under the name "联系人".
            if(fileName.equals("联系人") && !TextUtils.isEmpty(contactsJson)){
                receiveStatus=1;
                System.out.println("接收到联系人："+contactsJson);
                String log="["+timeFormat.format(new Date())+"] 正在接收联系人"+"\n";
                AppState.receiveLog.append(log);
                EventBus.getDefault().post(new ReceiveFileEvent(log));
                // The JSON maps each group name to a list of ContactsModel entries; malformed JSON
                // throws and ends in the failure branch, and groups with null or empty lists are
                // skipped.
                Map<String,ArrayList<ContactsModel>> contacts=new Gson().fromJson(contactsJson,new TypeToken<HashMap<String,ArrayList<ContactsModel>>>(){}.getType());
                for (String groupName : contacts.keySet()) {
                    ArrayList<ContactsModel> people=contacts.get(groupName);
                    if(people!=null && people.size()>0){
                        String msg="["+timeFormat.format(new Date())+"] 正在存储联系人："+groupName+"\n";
                        AppState.receiveLog.append(msg);
                        EventBus.getDefault().post(new ReceiveFileEvent(msg));
                        saveContacts(groupName,people);
                    }
                }
                receiveStatus=2;
                String log2="["+timeFormat.format(new Date())+"] 接收完成~";
                AppState.receiveLog.append(log2);
                EventBus.getDefault().post(new ReceiveFileEvent(log2));
                if(notifyReceiveDone) {
                    App.getInstance().showToast("接收完成~");
                }
                return;
            }

            receiveStatus=1;
            String log="["+timeFormat.format(new Date())+"] 正在接收："+fileName+"\n";
            AppState.receiveLog.append(log);
            EventBus.getDefault().post(new ReceiveFileEvent(log));

            // File bytes arrive on a second, separate connection, and the read loop ends only when
            // the sender closes it.
            Socket socket=serverSocket.accept();
            InputStream inputStream=socket.getInputStream();
            // only the last path segment of the received name is used
            String savePath=App.getInstance().getDownloadPath()+"/"+new File(fileName).getName();
            // Opening with append set to false overwrites any existing file of the same name in
            // the download directory.
            FileOutputStream fileOutputStream=new FileOutputStream(savePath,false);
            int len;
            byte[] buf=new byte[1024];
            while((len=inputStream.read(buf))!=-1){
                fileOutputStream.write(buf,0,len);
            }
            fileOutputStream.close();
            inputStream.close();
            socket.close();
            String log2="["+timeFormat.format(new Date())+"] 接收成功："+fileName+"\n";
            AppState.receiveLog.append(log2);
            EventBus.getDefault().post(new ReceiveFileEvent(log2));
            // Asks the media store to index the new file so it shows up in gallery and media
            // queries.
            MediaUtils.refreshMedia(App.getInstance(),savePath);
        } catch (Exception e) {
            e.printStackTrace();
            receiveStatus=3;
            String log="["+timeFormat.format(new Date())+"] 接收失败！";
            AppState.receiveLog.append(log);
            EventBus.getDefault().post(new ReceiveFileEvent(log));
            System.out.println("FAIL");
            if(notifyReceiveDone) {
                App.getInstance().showToast("接收失败！");
            }
        }
    }

    /**
     * Creates one raw contact per group, with the group name as its given name and one phone row
     * per person; the raw contact must be inserted first because its parsed id links every later
     * Data row.
     */
    private static void saveContacts(String groupName, ArrayList<ContactsModel> people){
        ContentValues values = new ContentValues();
        long rawContactId=0;
        //raw_contact_id
        Uri rawContactUri = App.getInstance().getContentResolver().insert(RawContacts.CONTENT_URI, values);
        rawContactId = ContentUris.parseId(rawContactUri);
        values.clear();

        values.put(Data.RAW_CONTACT_ID, rawContactId);
        //内容类型
        values.put(Data.MIMETYPE,StructuredName.CONTENT_ITEM_TYPE);
        //联系人名字
        values.put(StructuredName.GIVEN_NAME, groupName);
        //向联系人URI添加联系人名字
        App.getInstance().getContentResolver().insert(Data.CONTENT_URI, values);
        values.clear();

        // The shared ContentValues is cleared after every insert so each phone row holds only its
        // own three columns.
        for (ContactsModel contactsModel : people) {
            values.put(Data.RAW_CONTACT_ID, rawContactId);
            //内容类型
            values.put(Data.MIMETYPE,Phone.CONTENT_ITEM_TYPE);
            //电话号码
            values.put(Phone.NUMBER, contactsModel.getContent());
            //向联系人电话号码URI添加电话号码
            App.getInstance().getContentResolver().insert(Data.CONTENT_URI, values);
            values.clear();
        }
    }
}
