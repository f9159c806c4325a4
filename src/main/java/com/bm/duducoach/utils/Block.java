package com.bm.duducoach.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * 常用的静态工具: 输入校验、接口返回校验、图片、日期和版本
 */
public class Block {

    /**
     * Longest side, in pixels, of an image compressed for upload.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * null, "" or only blanks.
     */
    public static boolean isEmpty(String text) {
        // trim() drops spaces and control characters, so "  " and "\t" count as empty.
        return text == null || text.trim().length() == 0;
    }

    /**
     * 手机号: 11 digits, 1 then 3-9.
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 身份证号: 18 characters whose last may be X, or 15 digits.
     */
    public static boolean isIdentity(String id) {
        return id != null && id.matches("\\d{17}[\\dXx]|\\d{15}");
    }

    /**
     * 车牌号: province character, a letter, then 5 letters or digits (for example 沪A12345).
     */
    public static boolean isCarNum(String carNum) {
        return carNum != null && carNum.matches(
                "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼][A-Za-z][A-Za-z0-9]{5}");
    }

    /**
     * 金额: a positive amount with at most two decimals, such as 500, 500.5 or 500.55.
     */
    public static boolean isMoney(String money) {
        // The pattern alone lets "0", "0.0" and "0.00" through; the > 0 test refuses them. "01"
        // and ".5" fail the pattern.
        return money != null && money.matches("(0|[1-9]\\d*)(\\.\\d{1,2})?")
                && Double.parseDouble(money) > 0;
    }

    /**
     * What is kept of a password to check it later: "salt:hash", a PBKDF2 hash with a random
     * salt, both in hex, so that the password itself is not stored.
     */
    public static String hashPassword(String password) {
        // 16 random bytes become a 32-character hex salt. The 160-bit hash adds 40 hex characters,
        // so kept strings are 73 characters long.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return hashPassword(password, hex(salt));
    }

    /**
     * Whether the password is the one that hashPassword kept.
     */
    public static boolean checkPassword(String password, String kept) {
        int colon = kept.indexOf(':');
        // The salt is everything before the first colon, and colon > 0 refuses a string with an
        // empty salt or no colon. The whole "salt:hash" is rebuilt and compared.
        return colon > 0 && hashPassword(password, kept.substring(0, colon)).equals(kept);
    }

    private static String hashPassword(String password, String salt) {
        try {
            // The hex salt text, not the random bytes, goes into PBKDF2, so checkPassword can
            // rebuild the hash from the kept string alone. It uses 10000 rounds and a 160-bit key.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt.getBytes(), 10000, 160))
                    .getEncoded();
            return salt + ":" + hex(hash);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            // %02x on a byte: -1 gives "ff", 10 gives "0a".
            text.append(String.format(Locale.US, "%02x", b));
        }
        return text.toString();
    }

    /**
     * A null bean is what ResultCallback hands on when the server answered status "0" (it saved
     * the server's msg under SpUtil.ERRORMSG) or the answer could not be read: that message is
     * shown and false returned.
     */
    public static boolean verifyBean(Context context, Object bean) {
        if (bean == null) {
            Toast.makeText(context, SpUtil.getString(context, SpUtil.ERRORMSG, ""), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * File path of a file Uri or of a MediaStore content Uri; null when there is none.
     */
    public static String getRealPath(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if ("content".equals(uri.getScheme())) {
            String path = null;
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    // The index is -1 when the provider has no DATA column, and path then stays
                    // null.
                    if (index >= 0) {
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
            }
            return path;
        }
        // Any other scheme, such as file, gives the Uri's path part.
        return uri.getPath();
    }

    /**
     * Scales the image down to at most MAX_SIDE pixels on its longest side and writes it as a
     * JPEG into the cache folder, for upload. Null when the image can't be read or written.
     */
    public static File compressImg2File(Context context, String path) {
        if (isEmpty(path) || !new File(path).canRead()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size is read into options, not the pixels. A file
        // that isn't an image leaves the size not above 0, which is caught below.
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Sample is a power of two. For 4000x3000, 4000/2 = 2000 is still over 1280 but 4000/4 =
        // 1000 is not, so sample is 4 and the result is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        FileOutputStream out = null;
        try {
            File file = File.createTempFile("upload", ".jpg", context.getCacheDir());
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The JPEG is already written at this point, so the pixels are freed on every path,
            // including a failed write.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Minutes as text: "90" gives "1小时30分钟", "120" gives "2小时", "45" gives "45分钟", "0" or
     * empty (an order not charged yet) gives "0分钟".
     */
    public static String formatHourAndMinute(String minutes) {
        // Parsed as a double and cut toward zero: "90.9" counts as 90 minutes.
        int total = isEmpty(minutes) ? 0 : (int) Double.parseDouble(minutes.trim());
        int hours = total / 60;
        int rest = total % 60;
        if (hours == 0) {
            return rest + "分钟";
        } else if (rest == 0) {
            return hours + "小时";
        } else {
            return hours + "小时" + rest + "分钟";
        }
    }

    /**
     * At least two digits: 5 gives "05", 12 gives "12".
     */
    public static String format2BitInt(int number) {
        return String.format(Locale.US, "%02d", number);
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * True when dateText falls on the day today names; both start with a yyyy-MM-dd date, and
     * whatever follows it in dateText (a time of day) is ignored.
     */
    public static boolean compare2date(String today, String dateText) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Parsing with a ParsePosition reads only the yyyy-MM-dd prefix and leaves a trailing time
        // unread. A text that doesn't start with a date gives null instead of throwing.
        Date day = format.parse(today.trim(), new ParsePosition(0));
        Date date = format.parse(dateText.trim(), new ParsePosition(0));
        // A null date, from an unreadable dateText, never equals day.
        return day != null && day.equals(date);
    }

    /**
     * versionName from the manifest, such as "1.0.0".
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
