/*
 * Builds the main screen's header button grid and carries out the actions behind it: backup,
 * restore, party refresh and the data passed to the next screen. attachFragment and
 * refreshFragmentList locate the SelectFragment in the header container and supply it the Button2
 * list, with the ad button enabled only while the app timer is not running. handleButtonClick
 * sends each Button2 to a MainActivity dialog. startBackup and startRestore run BackupManager
 * inside the activity's lifecycleScope. putBadgeExtras merges every monster's assist levels into
 * Intent extras, where the first five IntentKey entries are matched by index to the five element
 * reductions.
 */
package com.teltatec.damage2

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import backup.BackupManager
import backup.UserDataRestoredEvent as RestoreDoneEvent
import app.badge.BadgeKey
import button.ButtonIcon
import button.ButtonStyle
import app.choice.TagEvent
import app.common.GameSettings
import app.common.IdProvider
import app.common.addToList
import app.common.showSimpleDialog
import app.melrebex.ShowItem
import app.selrelor.BattleScreen
import app.selrelor.SelrelorTable as KakuLevelTable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.monster.LimitLevel
import app.monster.MaxLevel
import org.greenrobot.eventbus.EventBus
import select.SelectFragment
import select.SelectEvent as SelectItem
import select.SelectListener
import java.io.Serializable

abstract class MainScreenActions {

    companion object {

        /**
         * Rebuilds the button list so the ad button's enabled state follows the timer. It returns
         * silently when no SelectFragment is attached yet, so it does nothing before
         * attachFragment has run.
         */
        fun refreshFragmentList(mainActivity: MainActivity) {
            val buttons = Button2.createButtonList(
                enableAd = !MyApp.getInstance(mainActivity).timer.isRunning()
            )

            val header = mainActivity.binding.header
            val fm = mainActivity.supportFragmentManager
            val sf = fm.findFragmentById(header.frameContainer10.id) as? SelectFragment ?: return
            sf.setItems(buttons)
        }

        /**
         * The result holds selected first, then enemySkill1 repeated enemySkill2 times; a count of
         * zero or less adds no copies. Each entry is then swapped for its limit variant from
         * normal up to maxLvType's level, keeping the base entry when no variant exists. For
         * example, selected A, enemySkill1 B and count 2 give [A, B, B] before mapping.
         */
        fun buildUnitList(
            maxLvType: MaxLevel,
            selected: BattleSkill?,
            enemySkill1: BattleSkill?,
            enemySkill2: Int,
        ): ArrayList<BattleSkill> {
            val sS = ArrayList<BattleSkill>()
            if (selected != null) {
                sS.add(selected)
            }
            if (enemySkill1 != null) {
                repeat(enemySkill2) {
                    sS.add(enemySkill1)
                }
            }
            return ArrayList(sS.map { base ->
                base.getLimitVariant(
                    LimitLevel.normal,
                    maxLvType.toLimitLevel()
                ) ?: base
            })
        }

        fun startBackup(mainActivity: MainActivity, uri: Uri) {
            // The dialog cannot be cancelled, so the user waits until exportBackup returns. The
            // 200 ms delay keeps the dialog on screen briefly even when the export is instant. A
            // failure shows an error dialog, while success shows nothing.
            mainActivity.lifecycleScope.launch {
                val dl = ProgressDialog(mainActivity).apply { setCancelable(false) }
                dl.show()
                val ok = BackupManager.exportBackup(mainActivity, uri)
                delay(200)
                dl.dismiss()

                if (!ok) {
                    mainActivity.showSimpleDialog(
                        "エラー",
                        "データのバックアップに失敗しました。",
                        "確認",
                    )
                }
            }
        }

        fun startRestore(mainActivity: MainActivity, uri: Uri) {
            mainActivity.lifecycleScope.launch {
                val dl = ProgressDialog(mainActivity).apply { setCancelable(false) }
                dl.show()
                val ok = BackupManager.importBackup(mainActivity, uri)
                delay(200)
                dl.dismiss()

                if (ok) {
                    // The event is posted before the result dialog, so subscribers reload the
                    // restored data while the user is still reading the message.
                    EventBus.getDefault().post(RestoreDoneEvent())
                }
                val title = if (ok) "復元完了" else "エラー"
                val msg = if (ok) "データの復元が完了しました。" else "データの復元に失敗しました。"

                mainActivity.showSimpleDialog(
                    title,
                    msg,
                    "確認",
                )
            }
        }

        fun attachFragment(
            mainActivity: MainActivity,
            eventBus: EventBus,
            listener: SelectListener
        ) {
            val header = mainActivity.binding.header
            val fm = mainActivity.supportFragmentManager
            // A fragment is already present, for example after the activity is recreated, and only
            // the listener and bus are rebound. Its buttons are left unchanged here;
            // refreshFragmentList updates them.
            val sf = fm.findFragmentById(header.frameContainer10.id) as? SelectFragment
            if (sf != null) {
                sf.setListener(listener)
                sf.setEventBus(eventBus)
                return
            }

            val buttons = Button2.createButtonList(
                enableAd = !MyApp.getInstance(mainActivity).timer.isRunning()
            )
            // Uses six columns, which matches the six buttons that createButtonList returns.
            val fragment = SelectFragment.newInstance(buttons)
                .setSingleSelect()
                .setShowHeader()
                .setColumns(6)
            fragment.setListener(listener)
            fragment.setEventBus(eventBus)
            fm.beginTransaction()
                .replace(header.frameContainer10.id, fragment)
                .commit()
        }

        fun applyNotifyRefresh(zalvaVio: MainActivity, notify: TagEvent) {
            val changed = notify.isChanged()
            if (changed) {
                // The changed flags are read before reset() runs, because reset would discard
                // them. getOrNull skips slot positions that have no presenter.
                zalvaVio.ptState.slots().forEach {
                    if (it.isChanged()) {
                        val pos = it.position
                        val mon = zalvaVio.monsterPresenterList.getOrNull(pos)
                        mon?.attachContext(zalvaVio)
                    }
                }

                // The order is reset the state, reload the party status, then recalculate, so the
                // recalculation sees the reloaded values.
                zalvaVio.ptState.reset()
                zalvaVio.reloadPtStatus()
                zalvaVio.recalc()
            }
        }

        fun handleButtonClick(
            mainActivity: MainActivity,
            button: Button2
        ) {
            // The when is exhaustive over the sealed class. rewardAd is matched with is because it
            // is a data class carrying a flag, not a singleton.
            when (button) {
                Button2.PtEditButton -> mainActivity.openPtShow()
                Button2.QrReadButton -> mainActivity.showPtQrDialog()
                Button2.SwapButton -> mainActivity.showCharReplaceDialog()
                Button2.BackupButton -> mainActivity.showBackupDialog()
                Button2.RestoreButton -> mainActivity.showRestoreDialog()
                is Button2.rewardAd -> mainActivity.showRewardAdDialog()
            }
        }

        /**
         * Collects the shield count, both flags, the current badge and the floor index, and passes
         * them in this order to SelrelorState.create.
         */
        fun createBadgeInfo(zalvaVio: MainActivity): KakuLevelTable.SelrelorState {
            val topIndex = zalvaVio.enemyPresenter.battleState.getShieldCountFromContext(
                zalvaVio
            )
            val b1 = zalvaVio.isMainFlagOn()
            val b2 = zalvaVio.isSubFlagOn()
            val badge = zalvaVio.requestNowBadge()
            val floorCount = zalvaVio.enemyPresenter.getFloorIndex()

            return KakuLevelTable.SelrelorState.Companion.create(
                zalvaVio,
                topIndex,
                b1,
                b2,
                badge,
                floorCount
            )
        }

        fun putBadgeExtras(intent: Intent, zalvaVio: MainActivity) {
            val monsterList = zalvaVio.monsterPresenterList
            val pt = zalvaVio.ptState

            // Holds one level table per element. Index i matches strengthStates[i] and
            // IntentKey.values()[i].
            val haveGuardState = Array(5) {
                KakuLevelTable.Companion.create(0)
            }
            val strengthStates = arrayOf(
                SolvavikInfo.火軽減,
                SolvavikInfo.水軽減,
                SolvavikInfo.木軽減,
                SolvavikInfo.光軽減,
                SolvavikInfo.闇軽減
            )
            val gl = KakuLevelTable.Companion.create(0)

            val badge = zalvaVio.requestNowBadge()
            // The badge's condition list is copied so that entries can be removed. It becomes
            // empty when the badge has no such list.
            val unit = badge.getSolvavikList(BadgeKey.telvedexPercentValueConditionSolvavikId)?.toMutableList()
                ?: mutableListOf<SolvavikInfo>()

            for (mon in monsterList) {
                val current = mon.getCurrent()
                // Monsters that are reset or under the special limit contribute neither levels nor
                // met conditions.
                if (current.reset) continue
                if (current.isSpecialLimit) continue

                // Each monster has two maps: one built with assists enabled (the boost case) and
                // one with them disabled. They feed the true and false second flag of
                // setLevelWhere respectively.
                val mapBoost = current.buildAssistMap(
                    PartyMonster.AssistEnableState(
                        true,
                        badge
                    )
                )
                val mapNone = current.buildAssistMap(
                    PartyMonster.AssistEnableState(
                        false,
                        badge
                    )
                )

                // Conditions already met by this monster no longer block the badge percentage
                val skipList = mutableListOf<SolvavikInfo>()
                unit.forEach {
                    if (mapBoost[it] != null) {
                        skipList.addToList(it)
                    }
                }

                // removeAll drops every copy of a met condition, so duplicate entries in the badge
                // list are cleared together.
                skipList.forEach { skip -> unit.removeAll { it == skip } }

                repeat(5) { i ->
                    val sI = strengthStates[i]

                    val guard = haveGuardState[i]

                    val hLevel = mapBoost[sI] as Int?
                    if (hLevel != null) {
                        guard.setLevelWhere(true, true, hLevel)
                    }
                    val mLevel = mapNone[sI] as Int?
                    if (mLevel != null) {
                        guard.setLevelWhere(true, false, mLevel)
                    }
                }
                // Each L-shaped reduction level is written under both values of the first flag,
                // unlike the element tables, which only use true.
                run {
                    val lG = SolvavikInfo.L字消し軽減
                    val l1 = mapBoost[lG] as Int?
                    if (l1 != null) {
                        gl.setLevelWhere(true, true, l1)
                        gl.setLevelWhere(false, true, l1)
                    }

                    val l2 = mapNone[lG] as Int?
                    if (l2 != null) {
                        gl.setLevelWhere(true, false, l2)
                        gl.setLevelWhere(false, false, l2)
                    }
                }
            }


            // The percentage applies only when non-skipped monsters met every condition. For
            // example, if conditions are [X, Y], monster 1 meets X and monster 2 meets Y, the list
            // empties and the badge value is used. Otherwise the result is 0.0, and it is also 0.0
            // when the badge stores no value.
            val badgePercent = if (unit.isEmpty()) {
                badge.getDouble(BadgeKey.telvedexPercentValue) ?: 0.0
            } else 0.0

            intent.putExtra(IntentKey.badgeTelvedexPercent.fullKey(), badgePercent)

            // Relies on IntentKey's declaration order, where entries 0 to 4 are the fire, water,
            // wood, light and dark managers. Reordering either list sends levels under the wrong
            // key.
            strengthStates.forEachIndexed { index, it ->
                intent.putExtra(IntentKey.values()[index].fullKey(), haveGuardState[index])
            }
            intent.putExtra(IntentKey.kLGuardManager.fullKey(), gl)

            val ptManager = pt.createSelrelorTable(zalvaVio, zalvaVio.enemyPresenter)
            intent.putExtra(IntentKey.ptHpManager.fullKey(), ptManager)

            intent.putExtra(IntentKey.badge.fullKey(), badge)
        }

        /**
         * Stores one ShowItem per BattleScreen, in list order, and replaces any previously stored
         * list. The assist-invalid flag comes from the current badge.
         */
        fun cacheBadgeList(
            zalvaVio: MainActivity,
            list: List<BattleScreen>,
        ) {
            val items = mutableListOf<ShowItem>()
            repeat(list.size) { idx ->
                val mon = list[idx].getMob(true)
                items.add(ShowItem.companion.fromMob(mon, zalvaVio.requestNowBadge().isInvalidAssist()))
            }
            GameSettings.showItems = items
        }
    }

    /**
     * The first five entries are looked up by index in putBadgeExtras, so their order must match
     * its element array.
     */
    enum class IntentKey {
        kFireGuardManager,
        kWaterGuardManager,
        kWoodGuardManager,
        kLightGuardManager,
        kDarkGuardManager,
        kLGuardManager,
        ptHpManager,
        badge,
        badgeTelvedexPercent;

        /**
         * The extra key is prefix plus entry name, e.g. "com.example.intent.main.to.telvedex.badge";
         * renaming an entry changes the key the receiver must read.
         */
        private val prefix = "com.example.intent.main.to.telvedex."
        fun fullKey() :String = prefix + this.name
    }

    /**
     * getLevel exposes the fixed numeric id, from 1 to 3. The companion returns every entry for
     * generic lookup.
     */
    enum class DataMenuItem(private val value: Int) : IdProvider {
        shoRewardAd(1),
        backUpMyset(2),
        restoreMyset(3);

        override fun getLevel(): Int {
            return value
        }

        companion object : EnumLookup<DataMenuItem> {
            override fun getColumnType(): Array<DataMenuItem> {
                return entries.toTypedArray()
            }
        }
    }

    /**
     * Every button shares the same drawable and solid style. Only rewardAd overrides the enabled
     * state, using its own flag, and every other button keeps the SelectItem default.
     */
    sealed class Button2 : SelectItem, Serializable {
        override fun getTitle() = when (this) {
            PtEditButton -> "PT編成画像"
            QrReadButton -> "QR読取"
            SwapButton -> "並べ替え"
            BackupButton -> "バックアップ"
            RestoreButton -> "復元"
            is rewardAd -> "動画広告"
        }

        override fun getIcon() = when (this) {
            PtEditButton -> ButtonIcon.image
            QrReadButton -> ButtonIcon.qrCode
            SwapButton -> ButtonIcon.exchange
            BackupButton -> ButtonIcon.upload
            RestoreButton -> ButtonIcon.download
            is rewardAd -> ButtonIcon.circle_play
        }

        override fun getIconRes() = R.drawable.red_600

        override fun getStyle() = ButtonStyle.solid
        override fun isEnabled(): Boolean {
            return when(this) {
                is rewardAd -> this.isEnable
                else -> super.isEnabled()
            }
        }

        object PtEditButton : Button2()
        object QrReadButton : Button2()
        object SwapButton : Button2()
        object BackupButton : Button2()
        object RestoreButton : Button2()
        /**
         * As a data class, two instances with the same flag are equal; handleButtonClick matches
         * it by type.
         */
        data class rewardAd(val isEnable: Boolean) : Button2()


        companion object {
            /**
             * Returns a fixed order with the ad button last; enableAd only decides whether that
             * last button is enabled.
             */
            fun createButtonList(enableAd: Boolean): List<Button2> {
                return ArrayList<Button2>().apply {
                    add(PtEditButton)
                    add(QrReadButton)
                    add(SwapButton)
                    add(BackupButton)
                    add(RestoreButton)
                    add(rewardAd(enableAd))
                }
            }
        }
    }

}
