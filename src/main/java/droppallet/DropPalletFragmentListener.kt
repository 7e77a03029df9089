package droppallet

import androidx.fragment.app.Fragment
import app.board.BoardSize
import app.board.DropType
import com.teltatec.damage2.SolvavikInfo
import com.teltatec.damage2.drop.DropSpinner
import com.teltatec.damage2.fragment.drop_pallet.DropPalletDropView

/**
 * Implemented by the activity that hosts the drop pallet; DropPalletFragment and each
 * DropPalletDropView find it through their activity.
 */
interface DropPalletFragmentListener {
    /** The board of the current party, or null while none is known. */
    fun getBoardSize(fragment: Fragment): BoardSize?

    /** How many of the awakening the party has in force. */
    fun getSolvavikCount(fragment: Fragment, solvavik: SolvavikInfo): Int

    /** A drop, kyoka or minus spinner was tapped; the host opens the drop-count dialog. */
    fun onDropSpinnerClicked(view: DropPalletDropView, spinner: DropSpinner, type: DropType, defaultKyoka: Int)

    /** A column spinner was closed. */
    fun onPalletClosed(fragment: Fragment)

    /** Any count on the pallet changed. */
    fun onDropPalletChanged()
}
