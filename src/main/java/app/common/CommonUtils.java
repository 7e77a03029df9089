/*
 * Static helpers for lenient integer parsing, zip extraction, monster filtering, grouped number
 * formatting and two-stage rounding. matchesFilterList joins its attribute names into one string
 * and hands it to matchesFilter as the only filter. restoreDbFile renames the moblisttemp.db file
 * that MobListDatabaseHelper writes to moblist.db. The only shared state is numberFormat.
 */
package app.common;

import app.skill.Attribute;

import android.content.Context;

import com.teltatec.damage2.PartyMonster;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public abstract class CommonUtils {

    /**
     * Gives 0 for null, "", a lone "-" and anything parseIntOrZero rejects, so "12a" gives 0 and
     * "-7" gives -7; parseIntOrZero already absorbs NumberFormatException, so the catch here only
     * sees other failures.
     */
    public static int parseIntSafe(String num)
    {
        int res = 0;
        if(null == num || num.equals("") || num.equals("-"))
        {
            return res;
        }
        try{
            res = parseIntOrZero(num);
        }
        catch(Exception e)
        {
            res = 0;
        }
        return res;
    }

    /**
     * The entry name is appended to outDir as is, so outDir needs a trailing separator; otherwise
     * "out" plus "a.txt" becomes "outa.txt", fails the prefix test and is skipped. Any IOException
     * ends the whole extraction at that entry and is only printed, and files already written stay
     * in place.
     */
    public static void unzip(InputStream fail, String outDir) {
        try (ZipInputStream zis = new ZipInputStream(fail)) {
            byte[] data = new byte[1024];
            ZipEntry entry;
            int count;
            // The trailing separator keeps the prefix test from accepting a sibling such as
            // "/data/out2" for "/data/out".
            String basePath = new File(outDir).getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }

            while((entry = zis.getNextEntry()) != null) {
                // 出力先ディレクトリの外へ書き出すエントリは展開しない
                File outFile = new File(outDir + entry.getName());
                // Canonical paths resolve ".." segments and symbolic links before the prefix test.
                if (!outFile.getCanonicalPath().startsWith(basePath)) {
                    continue;
                }
                try (FileOutputStream fout = new FileOutputStream(outFile)) {
                    while ((count = zis.read(data)) > 0) {
                        fout.write(data, 0, count);
                    }
                }
            }
            fail.close();

        }
        catch(IOException ioe){
            ioe.printStackTrace();
        }

    }

    /**
     * One default-locale instance shared by formatInt and formatLong; in an English locale 1234567
     * becomes "1,234,567".
     */
    public static NumberFormat numberFormat = NumberFormat.getInstance();

    /**
     * True only for positive values other than exactly 1.0, so 0.5 and 2.0 pass while 1.0, 0 and
     * -3 fail; NaN also fails because NaN > 0 is false.
     */
    public static boolean isValidDouble(double val) {
        return val != 1.0 && val > 0;
    }

    public static boolean isValidFloat(float val) {
        return val != 1 && val > 0;
    }

    /**
     * Checked in order: a reset monster never matches, three null filters match all, "rare" and
     * "si" with a second filter are separate modes, and otherwise each filter is a comma list of
     * effect names where one exact hit is enough.
     */
    public static boolean matchesFilter(
            String filterString,
            String filterString2,
            String filterString3,
            PartyMonster monster,
            Boolean isBattleMenu) {
        boolean ret = false;
        if(monster.reset)
        {
            return false;
        }
        if(null == filterString && null == filterString2 && null == filterString3)
        {
            // nullの場合は全部にマッチする
            return true;
        }
        String[] filters = new String[]{
                filterString, filterString2, filterString3
        };

        int rarity = monster.rare;

        // The second filter is an operator character followed by a number, and ">" and "<" both
        // include equality, so rarity 5 passes both ">5" and "<5". An unknown operator, an empty
        // string or a bad number gives false without trying name matching.
        if(null != filterString && filterString.equals("rare") && null != filterString2)
        {
            try{
                String subString = filterString2.substring(0, 1);
                int value = Integer.parseInt(filterString2.substring(1, filterString2.length()));
                int cmpVal = -1;
                switch (subString) {
                    case ">":
                        cmpVal = 0;
                        break;
                    case "<":
                        cmpVal = 1;
                        break;
                    case "=":
                        cmpVal = 2;
                        break;
                }
                switch (cmpVal) {
                    case 2:
                        return rarity == value;
                    case 0:
                        return rarity >= value;
                    case 1:
                        return  rarity <= value;
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            return false;
        }
        // Matches when the parsed number is in the monster's state list; non-numeric text gives
        // false.
        if(null != filterString && filterString.equals("si") && null != filterString2)
        {
            try{
                int value = Integer.parseInt(filterString2);
                return monster.getStateList().contains(value);
            }
            catch(NumberFormatException e)
            {
                e.printStackTrace();
                return false;
            }
        }
        // Also reached for "rare" or "si" with a null second filter, so those words are then
        // matched as effect names; empty pieces from ",," are skipped.
        List<String> skillList = monster.getEffectNames(isBattleMenu);
        for(String fil: filters)
        {
            if(null != fil)
            {
                for(String str: fil.split(","))
                {
                    if(!str.equals(""))
                    {
                        for(String myskill: skillList)
                        {
                            if(myskill.equals(str))
                            {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return ret;
    }

    /**
     * An empty list matches every monster, even a reset one, because this check runs before
     * matchesFilter.
     */
    public static boolean matchesFilterList(List<Attribute> filters, PartyMonster monster, Boolean isBattleSettings){
        if(filters.isEmpty())
        {
            // 空の場合は全部にマッチする
            return true;
        }

        StringBuilder builder = new StringBuilder();
        for(Attribute filter: filters)
        {
            ExtensionsKt.appendSeparatorIfNotEmpty(builder);
            builder.append(filter.getDisplayName());
        }
        String filterString = builder.toString();

        return matchesFilter(filterString, null, null, monster, isBattleSettings);
    }

    /**
     * True when any attribute's display name equals any non-null target, e.g. [A, B] against
     * ["B"]; a non-empty source against an empty target list gives false.
     */
    public static boolean containsAny(List<Attribute> sourceAttrList, List<String> targetList){

        if(sourceAttrList.isEmpty())
        {
            // 空の場合は全部にマッチする
            return true;
        }
        boolean ret = false;
        for(Attribute sourceAttr: sourceAttrList)
        {
            String sourceAttrName = sourceAttr.getDisplayName();
            for(String target: targetList)
            {
                if(null != target && target.equals(sourceAttrName))
                {
                    ret = true;
                    break;
                }
            }
            if(ret)
            {
                break;
            }

        }
        return ret;
    }

    /**
     * Integer.parseInt also rejects surrounding spaces and values beyond int range, so " 5" and
     * "3000000000" both give 0.
     */
    public static int parseIntOrZero(String s)
    {
        try{
            return Integer.parseInt(s);
        }catch(NumberFormatException e)
        {
            return 0;
        }
    }

    public static boolean isNull(Object obj){
        if(null == obj)
        {
            return true;
        }
        return false;
    }

    public static String formatInt(int num)
    {
        // カンマ付で表示させるためのメソッド
        return numberFormat.format(num);
    }

    public static String formatLong(long num)
    {
        return numberFormat.format(num);
    }


    public static String doubleToString(double num){
        return String.valueOf(num);
    }

    public static String intToString(int num){
        return String.valueOf(num);
    }

    public static String longToString(long num){
        return String.valueOf(num);
    }

    // 画像のタグと同じ形の番号文字列 (ImageLoader.display が縮めた番号と比べる)
    public static String formatId(int id){
        return String.valueOf(id);
    }

    // 一時DBファイルがあれば本来のDBファイル名へ置き換える
    public static boolean restoreDbFile(Context context){
        try{
            File temp = context.getDatabasePath("moblisttemp.db");
            if(!temp.exists())
            {
                return true;
            }
            return temp.renameTo(context.getDatabasePath("moblist.db"));
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return true;
        }
        catch(Throwable t)
        {
        }
        return true;
    }

    // 浮動小数点の誤差を1e-6単位で丸めてから整数に丸める
    public static double roundToMicro(double num){
        return Math.round(Math.round(num * 1000000) / 1000000.0);
    }

    /**
     * Traced: 2.5 rounds to 3, and 3.5 truncates to 3; -2.5 rounds to -2 because Math.round rounds
     * halves upward, and -2.5 truncates toward zero to -2. Results past int range clamp to Integer
     * limits.
     */
    public static int roundHalfUpInt(double num){
        // 符号に合わせて0.5を足してから切り捨てる(int)
        double add;
        if(num >= 0){
            add = 0.5;
        }
        else{
            add = -0.5;
        }
        return (int)(Math.round(Math.round(num * 1000000) / 1000000.0) + add);
    }

    /**
     * Same steps as roundHalfUpInt with a long result, so 2.5 gives 3 and -2.5 gives -2.
     */
    public static long roundHalfUpLong(double num){
        // 符号に合わせて0.5を足してから切り捨てる(long)
        double add;
        if(num >= 0){
            add = 0.5;
        }
        else{
            add = -0.5;
        }
        return (long)(Math.round(Math.round(num * 1000000) / 1000000.0) + add);
    }
}
