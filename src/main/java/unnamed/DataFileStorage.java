/*
 * Keeps one JSON string in a single file under external storage and reads it back. saveData writes
 * with writeUTF, which puts a two-byte length before the bytes, and loadData reads with readUTF,
 * so the two must stay paired. Errors are logged and swallowed, and loadData then returns null.
 */
package unnamed;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class DataFileStorage {

    private static String tag = "FileUtilSCL";
    private static String dataFilePath = "/DataSwipeApp/data.DAT";
    private static String noMediaPath = "/DataSwipeApp/.nomedia";

    public static boolean dataFileExists(){
        File dataFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
               dataFilePath);
        return dataFile.exists();
    }

    public static void saveData(String json) {
        File dataFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                   dataFilePath);

        // The parent folders must exist before createNewFile runs. Both mkdirs and createNewFile
        // leave existing folders and files as they are.
        dataFile.getParentFile().mkdirs();
        try {
            dataFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Written over the old data and cut to the new length. writeUTF refuses a string over
        // 64 KB before it writes a byte, so the old data then stays whole.
        try (RandomAccessFile randomAccessFile = new RandomAccessFile(dataFile,"rw")) {
            randomAccessFile.writeUTF("" + json);
            randomAccessFile.setLength(randomAccessFile.getFilePointer());
        } catch (FileNotFoundException e) {
            Log.e(tag,"saveFileData: can not open file");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e(tag,"saveFileData: can not writeChars");
            e.printStackTrace();
        }
    }

    public static String loadData() {
        File dataFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                dataFilePath);
        // A missing file gives null, the same result as a failed read, so callers cannot tell the
        // two apart.
        if (!dataFile.exists()) return null;

        try (RandomAccessFile randomAccessFile = new RandomAccessFile(dataFile, "rw")) {
            // readUTF reads the length prefix and then that many bytes. A file shorter than its
            // prefix claims throws EOFException, which is caught below as an IOException.
            return randomAccessFile.readUTF();
        } catch (FileNotFoundException e) {
            Log.e(tag,"saveFileData: can not open file");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e(tag,"saveFileData: can not writeChars");
            e.printStackTrace();
        }

        return null;
    }
}
