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

        RandomAccessFile randomAccessFile;

        if(dataFile.exists()) dataFile.delete();
        dataFile.getParentFile().mkdirs();
        try {
            dataFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            randomAccessFile = new RandomAccessFile(dataFile,"rw");
            randomAccessFile.writeUTF("" + json);
            randomAccessFile.close();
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
        if (!dataFile.exists()) return null;

        RandomAccessFile randomAccessFile;
        try {
            randomAccessFile = new RandomAccessFile(dataFile, "rw");
            String data = randomAccessFile.readUTF();
            randomAccessFile.close();
            return data;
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
