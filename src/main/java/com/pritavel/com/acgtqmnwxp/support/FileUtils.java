package com.pritavel.com.acgtqmnwxp.support;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

//读取文件到字节数组
public class FileUtils {
    public static byte[] readFileBytes(String fileName) {
        try {
            File file = new File(fileName);
            // The buffer is presized to the file length; the read loop still copies until EOF, so
            // a file that grows is read fully.
            ByteArrayOutputStream ostream = new ByteArrayOutputStream((int) file.length());
            try (BufferedInputStream istream = new BufferedInputStream(new FileInputStream(file))) {
                byte buf[] = new byte[1024];
                int size = 0;

                while ((size = istream.read(buf, 0, 1024)) != -1) {
                    ostream.write(buf, 0, size);
                }
                return ostream.toByteArray();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing file, yields null rather than an exception; the
            // file is closed either way.
            return null;
        }
    }
}
