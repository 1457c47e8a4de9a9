/*
 * Writes text to files under a storage directory, chosen by whether external storage is mounted.
 * writeFile checks its arguments, creates the folder and file, then hands off to writeString; I/O
 * errors are printed and never thrown.
 */
package rw.android.com.qz.util;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtil {

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Gives a tea folder path under external storage when it is mounted, or under the data
     * directory otherwise; the folder itself is not created here.
     */
    public static String getStorageDir() {
        return isSdCardMounted() ? (Environment.getExternalStorageDirectory().getAbsolutePath() + "/tea")
                : (Environment.getDataDirectory().getAbsolutePath() + "/tea");
    }

    public static void writeFile(String content, String path, String fileName, boolean append){
        // Null or empty content, path or file name writes nothing.
        if(TextUtils.isEmpty(content) || TextUtils.isEmpty(path) || TextUtils.isEmpty(fileName)){
            return;
        }

        File dir = new File(path);
        if (!dir.exists()){
            // Also creates any missing parent folders of path.
            dir.mkdirs();
        }

        File file = new File(dir, fileName);
        try {
            if(!file.exists()){
                file.createNewFile();
            }

            writeString(content, file, append);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * With append true the text goes at the end; with false it replaces the content. The writer is
     * flushed and closed in finally even when write fails.
     */
    public static void writeString(String content, File file, boolean append){
        FileWriter fw = null;
        try {
            fw = new FileWriter(file, append);
            fw.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if(fw!=null){
                try {
                    fw.flush();
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
