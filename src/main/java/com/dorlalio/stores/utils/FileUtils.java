package com.dorlalio.stores.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Files of the old screens: a photo's MD5 (sent as its hash_code) and writing a text file.
 */
public class FileUtils {
    /** The file's MD5 in lower-case hex, or "" when it can't be read. */
    public static String getFileSignature(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                md5.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md5.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** Writes content to path/fileName, making the folder if needed; null when it can't. */
    public static File createFile(String path, String fileName, String content) {
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(content);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
