/*
 * Copies one asset file to a folder under the external storage root, creating the folder if
 * needed. The copy happens only when the target file is absent; it is created empty first and then
 * filled in 7168-byte chunks.
 */
package com.elnofen.asset.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FileUtil {
    /**
     * 将assets中的文件复制到外部存储
     * @param context
     * @param path
     * @param foldername
     * @param filename
     */
    public static void copy(Context context, String path, String foldername, String filename){
        String realPath = Environment.getExternalStorageDirectory().getPath() + "/" + foldername + "/" + filename;
        File destDir = new File(Environment.getExternalStorageDirectory().getPath()+ "/" + foldername);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        try{
            File ff = new File(realPath);
            if (!ff.exists()) {
                ff.createNewFile();
                InputStream myInput = context.getResources().getAssets().open(path);
                FileOutputStream myOutput = new FileOutputStream(realPath);
                byte[] buffer = new byte[7168];
                int length = myInput.read(buffer);
                // read returns -1 at the end of the stream, which ends the loop.
                while(length > 0)
                {
                    myOutput.write(buffer, 0, length);
                    length = myInput.read(buffer);
                }
                myOutput.close();
                myInput.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
