package app.damage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.listpicker.ValueListAdapter;
import com.teltatec.damage2.enemy.EnemySelectAdapter;
import com.teltatec.damage2.enemy.PtSkillSelectAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * The damage panel as its presenter drives it. DamageCalcFragment implements it.
 */
public interface DungeonScreen {
    void setAdapters(PtSkillSelectAdapter ptSkillSelectAdapter, EnemySelectAdapter enemySelectAdapter);

    /** Current HP (or shield) of the enemy. */
    void setBossId(long hp);

    /** Max HP (or shield) of the enemy. */
    void setDungeonId(long hp);

    /** Elements of the enemy by slot, drawn on its image. */
    void setBossRoutes(Map elements);

    /** Enemy image name and elements. */
    void setParams(String imageName, Map elements);

    /** Types of the enemy, up to three. */
    void setItems(List types);

    /** Lodging cells to show checked. */
    void setChoices(List list);

    /** Manual floor picker position; null hides the picker. */
    void setCount(Integer position);

    /** Defense; null clears it. */
    void setTime(Long defense);

    /** True while a shield stands in front of the enemy. */
    void setVisible(boolean shield);

    /** Shield layers left. */
    void setPage(int count);

    /** Positive shows the turn image. */
    void setColumn(int turns);

    void setSummary(SwitchState state);

    /** Attack button text. */
    void setTitle(String title);

    /** Attack button enabled. */
    void setEnabled2(boolean enabled);

    /** Broken-parts picker; null hides it. */
    void setResult(ValueListAdapter adapter);

    void setHint(String label, boolean enabled);

    /** Party-skill spinner position. */
    void setProgress(int position);

    int getCount();

    /** Passive guard text. */
    void setCaption(String text);

    /** Guard flag indicator. */
    void setChecked(boolean checked);

    /** Telvedex button enabled. */
    void setLoading(boolean enabled);

    void showEmpty();

    void openPtSkillSelect();

    /** Defense-down rate in percent. */
    void setRatio(double rate);

    /** Damage in percent of the HP; null clears it. */
    void setScore(Double percent);

    /** The enemy's own skills. */
    void setStatus(String text, boolean enabled);

    /** The lasting enemy skills of earlier floors. */
    void setLabel(String text, boolean enabled);

    /** Parts of the enemy, the body first. */
    void setRows(List names);

    void showList(ArrayList difficulties, int position);

    /** Dungeon button text and the line under it. */
    void showMessage(String title, String subtitle);

    void showFragmentDialog(DialogFragment dialog);

    void showMessageDialog(String title, String message, String buttonText);

    /** Clears the enemy part of the panel. */
    void finish();

    /**
     * The body Kotlin gives showMessageDialog: a plain message dialog with one button.
     */
    public abstract class DefaultImpls {
        public static void showMessageDialog(DungeonScreen screen, String title, String message, String buttonText) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(buttonText, "buttonText");
            screen.showFragmentDialog(MessageDialog.create(title, message, buttonText));
        }
    }

    public static final class MessageDialog extends DialogFragment {
        private static final String KEY_TITLE = "title";
        private static final String KEY_MESSAGE = "message";
        private static final String KEY_BUTTON = "button";

        public static MessageDialog create(String title, String message, String buttonText) {
            MessageDialog dialog = new MessageDialog();
            Bundle args = new Bundle();
            args.putString(KEY_TITLE, title);
            args.putString(KEY_MESSAGE, message);
            args.putString(KEY_BUTTON, buttonText);
            dialog.setArguments(args);
            return dialog;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = requireArguments();
            String button = args.getString(KEY_BUTTON);
            // An empty button text falls back to "OK" so the dialog can always be closed.
            return new AlertDialog.Builder(requireContext())
                    .setTitle(args.getString(KEY_TITLE))
                    .setMessage(args.getString(KEY_MESSAGE))
                    .setPositiveButton(button == null || button.isEmpty() ? "OK" : button, null)
                    .create();
        }
    }
}
