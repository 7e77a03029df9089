/*
 * Lists the three search options and, for each constant, the data the option models need: a
 * display label, a default value string and the preferences key for its stored value. All options
 * share one SharedPreferences file, opened through Companion.getPreferences. Each constant's code
 * serves as its level for IdProvider.
 */
package app.options;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import app.common.IdProvider;

import kotlin.NoWhenBranchMatchedException;

import ui.select.SelectItem;

public enum SearchOption implements IdProvider, SelectItem {

    multipleByDropJustIntValueOption(0),
    multipleCrossOption(1),
    multipleSimpleCountOption(2);
    public static final Companion instance = new Companion();
    private static final String prefsName = "com.sampledev.pdc.LSSubjectSearchOptions.sp_key";
    /**
     * Codes 0 to 2 follow declaration order and are returned by getLevel.
     */
    private final int code;

    private SearchOption(int code) {
        this.code = code;
    }

    public static final String getPrefsName() {
        return prefsName;
    }

    @Override
    public Bitmap getBitmap(Context context) {
        return SelectItem.DefaultImpls.getBitmap(this, context);
    }

    @Override
    public Integer getFallbackIconRes() {
        return SelectItem.DefaultImpls.getFallbackIconRes(this);
    }

    @Override
    public String getText() {
        // The SelectItem text for an option is its label.
        return this.getLabel();
    }

    @Override
    public int getLevel() {
        return this.code;
    }

    @Override
    public Integer getIconRes() {
        // Returns null: the options carry no icon resource of their own.
        return null;
    }

    public final String getLabel() {
        String result;
        switch (this) {
            case multipleByDropJustIntValueOption:
                result = "コンボ数設定";
                break;
            case multipleCrossOption:
                result = "十字消し1つにつき";
                break;
            case multipleSimpleCountOption:
                result = "属性・タイプ1つにつき";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    // Value used when nothing has been stored yet.
    public final String getCode() {
        String result;
        // Defaults are "0" for the drop option, "3" for cross and "12" for simple count.
        // CountOption and DropIntOption fall back to these when no value is stored.
        switch (this) {
            case multipleByDropJustIntValueOption:
                result = "0";
                break;
            case multipleCrossOption:
                result = "3";
                break;
            case multipleSimpleCountOption:
                result = "12";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    public final String getStorageKey() {
        String result;
        // Each key locates a previously saved value in the shared file, so changing a key loses
        // that value. The drop option's board size uses a separate key, defined in DropIntOption.
        switch (this) {
            case multipleByDropJustIntValueOption:
                result = "com.sampledev.LSSubjectSOP.mbdjivo";
                break;
            case multipleCrossOption:
                result = "com.sampledev.LSSubjectSOP.mco";
                break;
            case multipleSimpleCountOption:
                result = "com.sampledev.LSSubjectSOP.msco";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }

    public static final class Companion {
        private Companion() {
        }

        public final SharedPreferences getPreferences(Context ctx) {
            // Mode 0 is Context.MODE_PRIVATE. Every option model reads and writes through this one
            // file.
            SharedPreferences preferences = ctx.getSharedPreferences(SearchOption.getPrefsName(), 0);
            return preferences;
        }
    }
}
