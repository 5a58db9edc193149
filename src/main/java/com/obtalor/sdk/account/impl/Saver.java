/*
 * Persists the last logged-in account name and per-user passwords. Every key and value is encoded
 * with Support.parse in mode 100 and decoded in mode 200. save writes to a private
 * SharedPreferences file and also to a Properties file on external storage. updatePwd writes only
 * to the preferences. Reads try the preferences first and use the file when the result is empty.
 * getLocalPath rebuilds the file path and creates any missing folders and the file on every call.
 */
package com.obtalor.sdk.account.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.obtalor.sdk.base.GLog;
import com.support.utils.Support;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

class Saver {
    private static final String sp_file = "__account_info__";

    /**
     * Mode values passed to Support.parse: 100 encodes and 200 decodes.
     */
    private static final int SUPPOR_Encryption = 100;
    private static final int SUPPOR_decryption = 200;

    public static void setLastLoginedAccount(Context context, String name) {
        save(context, "last_account_name", name);
    }

    /**
     * Builds the same pwd_ plus name key that getPwd uses, so the encoded keys match.
     */
    public static void updatePwd(Context context, String name, String pwd) {
        saveToInternal(context, encode("pwd_" + name), encode(pwd));
    }

    public static String getPwd(Context context, String name) {
        return get(context, "pwd_" + name, "");
    }

    public static String getLastLoginedAccountName(Context context) {
        return get(context, "last_account_name", "");
    }


    /**
     * Both key and default are encoded before lookup, so they compare with the encoded entries in
     * either store; the file is read only when TextUtils.isEmpty reports the preference result as
     * null or empty.
     */
    private static String get(Context context, String key, String defaultValue) {
        String encodeKey = encode(key);
        String encodedefaultvalue = encode(defaultValue);
        String result = getFromInternal(context, encodeKey, encodedefaultvalue);
        if (TextUtils.isEmpty(result)) {
            result = getFromLocal(context, encodeKey, encodedefaultvalue);
        }
        return decode(result);
    }

    private static String getFromInternal(Context context, String encodeKey, String encodedefaultvalue) {
        SharedPreferences sp = getSp(context);
        if (sp == null) return encodedefaultvalue;
        return sp.getString(encodeKey, encodedefaultvalue);
    }

    private static String getFromLocal(Context context, String encodeKey, String encodedefaultvalue) {
        try {
            Properties properties = readLocal(context);
            if (properties == null) {
                // When there is no file path, an empty string is returned rather than the encoded
                // default.
                return "";
            }
            return properties.getProperty(encodeKey, encodedefaultvalue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Key and value are encoded once and the same encoded pair goes to both stores, so either
     * store can serve a later get.
     */
    private static void save(Context context, String k, String v) {
        k = encode(k);
        v = encode(v);
        saveToInternal(context, k, v);
        saveToLocal(context, k, v);
    }

    private static void saveToInternal(Context context, String k, String v) {
        SharedPreferences sp = getSp(context);
        if (sp == null) return;
        try {
            sp.edit().putString(k, v).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole file, changes one entry and writes it all back, so other entries are kept; a
     * null Properties makes setProperty throw, which is printed and nothing is written.
     */
    private static void saveToLocal(Context context, String k, String v) {
        try {
            Properties properties = readLocal(context);
            properties.setProperty(k, v);
            writeLocal(context, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void writeLocal(Context context, Properties properties) {
        String path = getLocalPath(context);
        if (TextUtils.isEmpty(path)) return;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(path);
            // The timestamp is written only as the Properties comment header, which load skips
            // when reading.
            properties.store(fileOutputStream, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A missing or unreadable file is printed and gives an empty Properties; null is returned only
     * when the path is empty.
     */
    private static Properties readLocal(Context context) {
        String path = getLocalPath(context);
        if (TextUtils.isEmpty(path)) return null;
        Properties properties = new Properties();
        FileInputStream is = null;
        try {
            is = new FileInputStream(path);
            properties.load(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return properties;
    }


    private static SharedPreferences getSp(Context context) {
        // MODE_PRIVATE keeps the preferences file readable only by this app.
        return context.getSharedPreferences(sp_file, Context.MODE_PRIVATE);
    }

    private static String encode(String src) {
        return Support.parse(src, SUPPOR_Encryption);
    }

    private static String decode(String encoded) {
        return Support.parse(encoded, SUPPOR_decryption);
    }

    /**
     * Joins the external storage root, a decoded prefix followed directly by the encoded package
     * name as a folder, and a decoded file name using the format shown. Each step catches its own
     * failure and falls back to an empty string. Any exception while creating the folders or the
     * file is logged with the Unity tag, and the path built so far is still returned.
     */
    private static String getLocalPath(Context context) {
        String filepath = "";
        try {
            String packageName = "";
            try {
                packageName = Support.parse(context.getPackageName(), SUPPOR_Encryption);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            String path = "";
            try {
                path = Environment.getExternalStorageDirectory().getAbsolutePath();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            String frontString = "";
            try {
                frontString = Support.parse("K4W8f5CViCQ=", SUPPOR_decryption);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            String lastString = "";
            try {
                lastString = Support.parse("O2YYSeUQ8V1RLW9PXJ7nnhW3v5dQXbGV", SUPPOR_decryption);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                filepath = String.format("%s/%s%s/%s", path, frontString, packageName, lastString);
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            File file = new File(filepath);
            if (!(file.getParentFile().exists())) {
                file.getParentFile().mkdirs();
            }

            // Creating an empty file here lets readLocal open it without a missing-file error the
            // first time.
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception ex) {
            GLog.e("Unity", "getLocalCachePath = " + ex.getMessage());
            ex.printStackTrace();
        }
        return filepath;
    }
}
