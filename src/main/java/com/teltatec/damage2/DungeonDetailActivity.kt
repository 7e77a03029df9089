/*
 * Shows up to three difficulty variants of one dungeon, each on its own button, and returns the
 * player's choice to the caller. The dungeon id comes from the launch intent, and onCreate loads
 * the matching DungeonInfo list. It builds a parallel list of enemy lists, one per variant, and
 * fills the card list with the variant at selectedIndex. selectTeam moves selectedIndex and swaps
 * the adapter's items. The fourth button calls returnResult, which sends back the dungeon id,
 * selectedIndex and the adapter's selected position.
 */
package com.teltatec.damage2

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import app.binding.DialogMenuBinding
import app.common.setBackgroundColorRes
import app.common.toStringBuilder
import app.damage.DungeonListSource as DamageRepository
import app.damage.DamageRepositoryProvider
import app.damage.DungeonInfo
import app.damage.DungeonBattleEntry as Enemy
import app.damage.EnemyListSource as EnemySourceImpl
import app.damage.EnemySourceProvider
import ads2.AdSize
import ads2.BannerAdManager
import kotlinx.coroutines.launch

class DungeonDetailActivity : AppCompatActivity() {

    private var _binding: DialogMenuBinding? = null
    private val binding: DialogMenuBinding
        get() = _binding!!
    private var adHelper: BannerAdManager? = null
    private lateinit var dungeonData: List<DungeonInfo>
    /**
     * Holds one enemy list per entry of dungeonData, in the same order, so index i in both lists
     * describes the same variant.
     */
    private var teamLists = mutableListOf<List<Enemy>>()
    private lateinit var adapter: CardListAdapter
    /**
     * Shared by selectTeam and returnResult; it starts at 0, so the first variant is shown before
     * any tap.
     */
    private var selectedIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adHelper = BannerAdManager(
            this,
            binding.adViewContainer,
            getString(R.string.ad_unit_dungeon_detail),
            false,
            size = AdSize.adaptive
        )
        lifecycleScope.launch {
            adHelper?.loadAd(applicationContext)
        }

        // A missing extra gives -1; if the repository returns null, dungeonData becomes empty and
        // every difficulty button ends up disabled.
        val selectedId = intent.getLongExtra("com.appmaker.pdc.dungeonselectActivity", -1)
        val repository: DamageRepository = DamageRepositoryProvider.factory.getInstance(this)
        dungeonData = repository.listByDungeonId(selectedId)
            ?.let { ArrayList(it) }
            ?: ArrayList()

        val buttons: List<Button> =
            listOf(
                binding.buttonOne,
                binding.buttonTwo,
                binding.buttonThree
            )
        val sources: EnemySourceImpl =
            EnemySourceProvider.factory.getInstance(this)
        // Entries exist for a prefix of the indices 0 to 2, so skipping the null ones never leaves
        // a gap that would shift teamLists out of line with the buttons.
        for (i in buttons.indices) {
            val dungeonInfo: DungeonInfo? =
                dungeonData.getOrNull(i)
            if (dungeonInfo != null) {
                val aiList: List<Enemy> =
                    sources.listEnemies(dungeonInfo, PtMode.solo)  ?: emptyList()
                teamLists.add(aiList)
            }
        }

        binding.message.text =
            dungeonData.getOrNull(0)?.getNameWithParam(this)

        val initialTeam: List<Enemy> = teamLists.getOrNull(selectedIndex) ?: emptyList()
        adapter = CardListAdapter(initialTeam)
        binding.menuList.adapter = adapter

        for (i in buttons.indices) {
            val dungeon = dungeonData.getOrNull(i)
            val button = buttons[i]
            // Buttons with no variant behind them are disabled, so selectTeam only ever receives
            // an index that has a team.
            if (dungeon == null) {
                button.isEnabled = false
                continue
            }
            button.apply {
                isEnabled = true
                // Builds the label as the hasYou marker, then the hasInn marker, then the
                // difficulty text; a variant with only hasYou and difficulty "3" reads 【陽】3.
                val title = "".toStringBuilder().apply {
                    if (dungeon.hasYou()) {
                        append("【陽】")
                    }
                    if (dungeon.hasInn()) {
                        append("【陰】")
                    }
                    append(dungeon.getDifficulty())
                }.toString()
                text = title
                setOnClickListener { view ->
                    selectTeam(view)
                }
            }
        }
        binding.buttonFour.setOnClickListener { view ->
            returnResult()
        }
    }

    override fun onDestroy() {
        adHelper?.destroy()
        binding.menuList.adapter = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        adHelper?.requestReload()
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            adHelper?.resumeAd(applicationContext)
        }
    }

    // Highlights the tapped difficulty button and shows that difficulty's enemy list
    private fun selectTeam(view: View): Unit {
        val buttons: List<Button> =
            listOf(
                binding.buttonOne,
                binding.buttonTwo,
                binding.buttonThree
            )
        val index: Int =
            buttons.indexOf(view)
        // Tapping the current button does nothing, so on first launch a tap on button one does not
        // highlight it.
        if (selectedIndex == index) {
            return
        }
        for (i in buttons.indices) {
            val button: Button =
                buttons[i]
            val isCurrent: Boolean =
                button == view
            button.setBackgroundColorRes(if (isCurrent) R.color.originalYellow else R.color.originalWhite)
        }
        val team: List<Enemy>? =
            teamLists.getOrNull(index)
        if (team == null) {
            return
        }
        selectedIndex = index
        adapter.setItems(team)
    }

    private fun returnResult() {
        val intent = Intent().apply {
            // The id is taken from the first variant, or -1 when there are none.
            val selectedId = dungeonData.getOrNull(0)?.getDungeonId() ?: -1L
            putExtra("com.appmaker.pdc.dungeonselectActivity", selectedId)
            putExtra(difficultyPositionKey, selectedIndex)
            // A null from the adapter is reported as -1.
            val selectedMember = adapter.getSelectedPosition() ?: -1
            putExtra(enemyPositionKey, selectedMember)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * DungeonSelectActivity.onActivityResult reads these keys and copies their values into its
         * own result.
         */
        val difficultyPositionKey: String = "com.appmaker.pdc.result_detaildifposition"
        val enemyPositionKey: String = "com.appmaker.pdc.result_detailenemyposition"
    }
}
