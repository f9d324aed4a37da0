package com.ixtano.cargo.activity.util;

import com.ixtano.cargo.activity.app.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Files in the app's own folder.
 */
public class FileUtil {

    /**
     * The app's data folder, ending in "/".
     */
    public static String getDataPath() {
        return MyApplication.getInstance().getFilesDir().getAbsolutePath() + "/";
    }

    /**
     * The file at this path; its folders are made when missing.
     */
    public static File getFile(String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        return file;
    }

    public static void writeFile(String path, String content) {
        try (FileOutputStream out = new FileOutputStream(getFile(path))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
