/*
 * Reads whole files or content URIs into memory and encodes them as Base64 text, and maps file
 * extensions to MIME types. Both Base64 paths copy the stream in fixed-size chunks into a growing
 * ByteArrayOutputStream before encoding, so memory use grows with file size. The File path reads
 * through readFile. The Uri path opens a stream through the context's content resolver and reads
 * it with readBytes.
 */
package org.jalnorel.Jalnorel.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * The output uses Base64.DEFAULT, so line breaks are inserted into long results.
     */
    public static String toBase64(File file){
        return Base64.encodeToString(readFile(file), Base64.DEFAULT);
    }

    /**
     * Copies the file in 4096-byte chunks. Only the first len bytes of each chunk are written,
     * because a read can fill the buffer only partly.
     */
    private static byte[] readFile(File file) {
        InputStream inputStream = null;
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int       bufferSize = 4096;
        byte[]    buffer = new byte[bufferSize];
        int len = 0;
        try{
            inputStream = new FileInputStream(file);
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
        } catch (IOException e){
        }
        finally {
            try{
                byteBuffer.close();
            }catch (IOException e) {
            }
            if (inputStream != null) {
                try{
                    inputStream.close();
                }catch (IOException e) {
                }
            }
        }
        return byteBuffer.toByteArray();
    }

    /**
     * Returns null when the stream cannot be opened or read. The try-with-resources block closes
     * the stream whether reading succeeds or fails.
     */
    public static String convertFileToBase64(Context context, Uri uri){
        byte[] fileBytes = null;
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            fileBytes = readBytes(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return Base64.encodeToString(fileBytes, Base64.DEFAULT);
    }

    private static byte[] readBytes(InputStream inputStream) throws IOException {
        // this dynamically extends to take the bytes you read
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        // this is storage overwritten on each iteration with bytes
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        // we need to know how many bytes were read to write them to the byteBuffer
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }

        // and then we can return the byte array.
        return byteBuffer.toByteArray();
    }


    /**
     * Takes the extension without its dot, such as "pdf". Any extension the platform map does not
     * know yields the generic binary type.
     */
    public static String getMimeTypeFromExtension(String extension) {
        final MimeTypeMap mime = MimeTypeMap.getSingleton();
        String type = mime.getMimeTypeFromExtension(extension);
        if (type != null) {
            return type;
        } else {
            return "application/octet-stream";
        }
    }


}
