/*
 * Tracks version numbers in a private SharedPreferences file to decide what needs updating.
 * isUpgradeNeeded compares a built-in code of 1521 with the stored app version. loadUpdateList
 * reads "key,version" lines from the asset u.txt and stores each pair. needsUpdate then compares a
 * given version with the stored one for a key, which defaults to 100.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class UpdateChecker {

    // App version KEY
    private static final String APP_VERSION_KEY = "com.sampledev.paddamagecalc.APP_VERSION_KEY";

    private Context context;

    private SharedPreferences prefs;

    private UpdateChecker(Context context){
        this.context = context;
        prefs = context.getSharedPreferences("com.sampledev.update_check", Context.MODE_PRIVATE);
    }

    public static UpdateChecker create(Context context){
        return new UpdateChecker(context);
    }

    /**
     * version codeで既存の保存値より大きい場合はtrue
     * @return アップグレード必要かどうか
     */
    public boolean isUpgradeNeeded(){
        // When no app version has been stored yet, the code treats this as a first install and
        // always reports an upgrade.
        if (prefs.contains(APP_VERSION_KEY)) {
            int def = prefs.getInt(APP_VERSION_KEY, 0);
            int newVersion = 1521;
            Utils.log("firstVersionCheck:def->" + CommonUtils.intToString(def) + ",new->" + CommonUtils.intToString(newVersion));
            // For example, a stored 1500 gives true, while a stored 1521 or higher gives false.
            if (newVersion > def){
                return true;
            }
        } else {
            Utils.log("firstInstall");
            return true;
        }
        return false;
    }

    public boolean loadUpdateList(){
        try {
            AssetManager am = context.getAssets();
            InputStream inStream = am.open("u.txt");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inStream))) {
                String line;
                while((line = reader.readLine()) != null){
                    // A line with no comma fails at lst[1], and the outer catch returns false.
                    // Pairs saved from earlier lines stay stored.
                    String[] lst = line.split(",");
                    Utils.log(line);
                    String key = lst[0];
                    int ver = CommonUtils.parseIntOrZero(lst[1]);
                    saveVersion(key, ver);
                }
            }
        } catch (Exception e) {
            // Any failure, including a missing asset, ends with false instead of propagating.
            return false;
        }
        return true;
    }

    // 指定キーに対してアップデートが必要かどうかチェックする
    // 既存の情報より大きければアップデートが必要
    public boolean needsUpdate(String key, int newVer) {
        int def = readStoredVersion(key);
        Utils.log(key + " needsUpdate,def -> " + CommonUtils.intToString(def) + ",new -> " + CommonUtils.intToString(newVer));
        return (newVer > def);
    }

    private int readStoredVersion(String key){
        // An unknown key counts as version 100, so needsUpdate(key, 100) is false and
        // needsUpdate(key, 101) is true.
        int ret = 100;
        if(prefs.contains(key)){
            ret = prefs.getInt(key, 100);
        }
        return ret;
    }

    public void saveVersion(String key, int newValue){
        // apply updates the in-memory values at once and writes to disk in the background.
        prefs.edit().putInt(key, newValue).apply();
    }
}
