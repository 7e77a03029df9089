/*
 * Shows a read-only summary of one party, or of three teams, with a QR code. It also lets the user
 * save the scrolling content as an image and sends the edited memo and title back to the caller.
 * onCreate reads the parties, mode, QR text, badges and texts from the launching Intent. It then
 * builds either the three-team view (showPt3Badges) or the team A/B view (setupBadges), adding
 * child fragments into fixed container ids. QR visibility follows an OptionStore flag and is
 * refreshed through an EventBus event. Saving asks for storage permission only below Android Q,
 * then streams status messages from ViewScreenshotSaver while a progress dialog blocks input.
 */
package com.teltatec.damage2

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.binding.MainScreenBinding2
import app.capture.ViewScreenshotSaver
import common.QrVisibilityEvent as OptionEditFinished
import app.common.SenzaiDetailFragment
import app.common.Utils
import icon.IconType as IconSource
import icon.IconStyle
import icon.applyIcon
import app.badge.Badge
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class PTShowActivity : AppCompatActivity() {

    private lateinit var binding: MainScreenBinding2

    /**
     * Nullable so onDestroy can drop it; updateQrCodeVisibility then returns without touching the
     * views.
     */
    private var optionStore: OptionStore? = null

    /**
     * Filled lazily by rootclick the first time it runs, so the focus listener is attached only
     * once.
     */
    private var editText: EditText? = null

    /**
     * Badge for solo and multi2 layouts; it stays null when the Intent carries none, and then
     * seventhImage is hidden.
     */
    private var badge: Badge? = null
    /**
     * These default to Badge.empty() so showPt3Badges always has three badges to draw, even when
     * the Intent omits one.
     */
    private var pt3BadgeA: Badge = Badge.empty()
    private var pt3BadgeB: Badge = Badge.empty()
    private var pt3BadgeC: Badge = Badge.empty()

    /**
     * Set in onCreate from the Intent before any layout code reads them; reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var amob: ArrayList<PartyMonster>
    lateinit var bmob: ArrayList<PartyMonster>

    private var mode: PtMode = PtMode.solo

    private var qrText: String = ""

    /** True when the fragment manager restores the team fragments from saved state. */
    private var restoredFragments = false

    /**
     * Only requested on devices below Android Q; see storagePermission.
     */
    private val writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE

    /**
     * Null on API 29 (Q) and above, which makes saveImage skip the permission check and
     * requestWritePermission return at once.
     */
    private val storagePermission: String?
        get() {
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> null
                else -> writePermission
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records a restore before any fragment code runs, because setupBadges uses it to avoid
        // adding fragments the fragment manager will re-create.
        restoredFragments = savedInstanceState != null
        binding = MainScreenBinding2.inflate(layoutInflater)
        val root = binding.root
        setContentView(root)
        // Registered here and unregistered in onDestroy, so onOptionEditFinished is delivered only
        // while the activity exists.
        EventBus.getDefault().register(this)
        optionStore = OptionStore(this)

        binding.imageSaveButton.applyIcon(IconStyle.solid, IconSource.imageFile, null, null)
        binding.imageSaveButton.setOnClickListener { saveImage() }

        binding.optionButton.applyIcon(IconStyle.solid, IconSource.cog, null, null)
        binding.optionButton.setOnClickListener { showOptionDialog() }

        // Unchecked casts: a missing or wrong extra throws here, and amob/bmob stay uninitialised.
        amob = intent.getSerializableExtra("amob") as ArrayList<PartyMonster>
        bmob = intent.getSerializableExtra("bmob") as ArrayList<PartyMonster>
        mode = intent.getSerializableExtra(PARAMKEY_PTMODE) as PtMode
        qrText = intent.getStringExtra(PARAMKEY_QRTEXT) ?: ""

        val qr = QrCodec()
        // QR code width range as a fraction of the screen width, per party mode
        val (per2, per1) = when (mode) {
            PtMode.solo -> 0.25 to 0.50
            PtMode.multi2 -> 0.30 to 0.55
            PtMode.multi3 -> 0.33 to 0.60
        }
        val qrMax = (resources.displayMetrics.widthPixels * per1).toInt()
        val qrMin = (resources.displayMetrics.widthPixels * per2).toInt()
        Utils.log("qrMax $qrMax, qrMin $qrMin")
        val qrBitmap =
            qr.createQrBitmap(qrText, qrMin, qrMax)
        // When no bitmap is produced, iconImage keeps its layout width and image from the XML.
        if (qrBitmap != null) {
            Utils.log("qr set image width" + qrBitmap.width)
            val v = binding.iconImage.layoutParams
            // The image view is sized to the bitmap width so the code is shown at its generated
            // size, without scaling.
            v.width = qrBitmap.width
            binding.iconImage.layoutParams = v
            binding.iconImage.setImageBitmap(qrBitmap)
        }
        updateQrCodeVisibility()
        val memo = intent.getStringExtra(PARAMKEY_mempmemo)
        val ttl = intent.getStringExtra(PARAMKEY_temptitle)
        // Only on a fresh start; after recreation the EditTexts restore their own text, and
        // overwriting it would lose the user's edits.
        if (savedInstanceState == null) {
            binding.searchInput.setText(memo)
            binding.inputText.setText(ttl)
        }

        // Safe casts: a missing extra leaves the field at null or at its Badge.empty() default.
        val bd1 = intent.getSerializableExtra(PARAMKEY_BADGE) as? Badge
        if (bd1 != null) badge = bd1
        val pt3a = intent.getSerializableExtra(PARAMKEY_PT3_BADGE_A) as? Badge
        if (pt3a != null) pt3BadgeA = pt3a
        val pt3b = intent.getSerializableExtra(PARAMKEY_PT3_BADGE_B) as? Badge
        if (pt3b != null) pt3BadgeB = pt3b
        val pt3c = intent.getSerializableExtra(PARAMKEY_PT3_BADGE_C) as? Badge
        if (pt3c != null) pt3BadgeC = pt3c

        // Three-team mode uses the included layout and hides the solo badge area; the other modes
        // hide the included layout instead.
        when (mode) {
            PtMode.multi3 -> {
                binding.tenthLayout.visibility = View.GONE
                binding.seventhImage.visibility = View.GONE
                showPt3Badges()
            }
            PtMode.solo, PtMode.multi2 -> {
                binding.includedBinding.root.visibility = View.GONE
                setupBadges()
            }
        }
    }

    /**
     * Returns the current memo and title so the caller can pass them back in on the next launch;
     * empty fields are left out of the result Intent.
     */
    override fun onBackPressed() {
        val intent = Intent().apply {
            val editstr = binding.searchInput.text.toString()
            if(editstr.length > 0) {
                putExtra(PARAMKEY_mempmemo, editstr)
            }
            val memostr = binding.inputText.text.toString()
            if(memostr.length > 0) {
                putExtra(PARAMKEY_temptitle, memostr)
            }
        }
        // The result is always RESULT_OK, even when neither extra was added.
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        optionStore = null
        super.onDestroy()
    }

    /**
     * Called by EventBus when the options dialog finishes, so a change to the QR option is applied
     * without recreating the screen.
     */
    @Subscribe
    fun onOptionEditFinished(event: OptionEditFinished) {
        updateQrCodeVisibility()
    }

    private fun updateQrCodeVisibility() {
        val os = optionStore ?: return
        // Defaults to visible when the option was never stored.
        val visible = os.getOption(OptionStore.OptionKey.qrCodeVisible, true)
        binding.constraintRoot.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Fills the three team badge images, then adds one PtSetFragment per team into fragmentA,
     * fragmentB and fragmentC.
     */
    fun showPt3Badges() {
        // Load badge icons
        val badges = arrayOf(pt3BadgeA, pt3BadgeB, pt3BadgeC)
        val badgeImages = arrayOf(
            binding.includedBinding.firstImage,
            binding.includedBinding.secondImage,
            binding.includedBinding.thirdImage
        )
        // badges and badgeImages have the same length and order, so index i pairs team A, B or C
        // with its image.
        for (i in badges.indices) {
            val bmp = ImageBinding.instance.loadBadgeBitmap(this, badges[i])
            badgeImages[i].setImageBitmap(bmp)
        }

        val fragmentKey = R.id.fragmentA
        val fragA = getSupportFragmentManager().findFragmentById(fragmentKey)
        // A fragment already in fragmentA means the fragment manager restored all three, so adding
        // them again would duplicate them.
        if (fragA != null) return

        val aList = amob
        val fa = PtSetFragment.newInstance(PtTeam.A, pt3BadgeA, aList)
        val fb = PtSetFragment.newInstance(PtTeam.B, pt3BadgeB, aList)
        val fc = PtSetFragment.newInstance(PtTeam.C, pt3BadgeC, aList)
        getSupportFragmentManager().beginTransaction()
            .add(R.id.fragmentA, fa)
            .add(R.id.fragmentB, fb)
            .add(R.id.fragmentC, fc)
            .commit()
    }

    /**
     * Set by setupBadges when team B has any usable member; it also decides whether team A's sixth
     * slot is drawn.
     */
    private var multiLayout = false

    /**
     * Builds the solo/multi2 view. Every star image is reset to its empty drawable first. Team B
     * is laid out only when one of its first four entries is not reset. Team A is then laid out
     * into six slots, or five in the multi layout.
     */
    fun setupBadges() {
        val t = arrayOf(
            binding.eighthImage,
            binding.ninthImage,
            binding.tenthImage,
            binding.eleventhImage,
            binding.twelfthImage
        )
        for (i in 0 until 5) {
            t[i].setImageResource(R.drawable.hosi_empty)
        }
        val t2 = arrayOf(
            binding.firstImage,
            binding.secondImage,
            binding.thirdImage,
            binding.fourthImage,
            binding.fifthImage,
            binding.sixthImage
        )
        for (i in 0 until 6) {
            t2[i].setImageResource(R.drawable.hosi_b_empty)
        }

        binding.thumbnailImage.setImageResource(R.drawable.hosi_t)
        // Without a badge the image is hidden rather than left showing an old bitmap.
        val bd1 = badge
        if (bd1 != null) {
            val bmp = ImageBinding.instance.loadBadgeBitmap(this, bd1)
            binding.seventhImage.setImageBitmap(bmp)
        } else {
            binding.seventhImage.visibility = View.GONE
        }

        // Entries missing from a short bmob are skipped by getOrNull instead of throwing.
        for (i in 0 until 4) {
            val d = bmob.getOrNull(i) ?: continue
            if (!d.reset) {
                multiLayout = true
                break
            }
        }
        if (multiLayout) {
            // True when any non-reset B member has sumLevels() above 4; every B
            // SenzaiDetailFragment receives the same flag.
            var senzai2 = false
            loop@ for (mob in bmob) {
                if (mob.reset) continue
                if (mob.sumLevels() > 4) {
                    senzai2 = true
                    break@loop
                }
            }

            binding.multiAtext.visibility = View.VISIBLE
            // The five arrays below are indexed by the member's position in bmob, so index i
            // always maps to the same row of containers and star image.
            val imageViewIds = arrayOf(
                R.id.mobBim1,
                R.id.mobBim2,
                R.id.mobBim4,
                R.id.mobBim5,
                R.id.mobB5
            )
            val fragmentBIds = arrayOf(
                R.id.bmoba1,
                R.id.bmoba2,
                R.id.bmoba4,
                R.id.bmoba5,
                R.id.bmoba6
            )
            val frameIds = arrayOf(
                R.id.sskilla,
                R.id.sskillb,
                R.id.sskilld,
                R.id.sskille,
                R.id.sskillf
            )
            val bImages = arrayOf(
                binding.eighthImage,
                binding.ninthImage,
                binding.tenthImage,
                binding.eleventhImage,
                binding.twelfthImage
            )
            var sss = false
            bmob.forEachIndexed { index, mob ->
                if (mob.reset) return@forEachIndexed
                val castedFragmentAA1 = CharViewFragment.factory.createFromRecord(
                    CharViewFragment.FragmentMode.MOB,
                    mob
                )
                val castedFragah = SenzaiDetailFragment.newInstanceFromR(
                                PtTeam.B, mob, senzai2)
                castedFragah.enableBottomMode()
                // Index 4 is the last B row, whose border is hidden.
                if (index == 4) {
                    castedFragah.hideBorder()
                }
                // After a restore the fragment manager re-creates these fragments itself, so
                // adding them again would stack duplicates in the same containers.
                if (!restoredFragments) getSupportFragmentManager().beginTransaction()
                    .add(fragmentBIds[index], castedFragmentAA1)
                    .add(imageViewIds[index], castedFragah)
                    .commit()
                val dataState = mob.dataState
                // The skill frame and star are shown only for members whose dataState has a mobNo;
                // dataState.isEmpty additionally tints the frame.
                if (dataState.mobNo != null) {
                    val findViewById = findViewById<FrameLayout>(frameIds[index])
                    val castedFragmentB1 = CharViewFragment.factory.createFromRecord(
                        CharViewFragment.FragmentMode.S2,
                        mob
                    )
                    if (!restoredFragments) getSupportFragmentManager().beginTransaction()
                        .add(frameIds[index], castedFragmentB1)
                        .commit()
                    findViewById.visibility = View.VISIBLE
                    if (dataState.isEmpty) {
                        findViewById.setBackgroundColor(
                            androidx.core.content.b_2.c(
                                this,
                                R.color.day_hokan_flicker
                            )
                        )
                    }
                    bImages[index].visibility = View.VISIBLE
                    // Records that at least one B skill frame was shown; if none was, the whole
                    // eighthLayout is hidden below.
                    sss = true
                }
            }
            if (!sss) {
                // skillViewがすべて非表示の場合
                binding.eighthLayout.visibility = View.GONE
            }

        } else {
            // Without team B the B sections and the bar frame are hidden entirely.
            findViewById<LinearLayout>(R.id.Reveal_view_1).visibility = View.GONE
            binding.eighthLayout.visibility = View.GONE
            binding.ptShowBarRootFrame.visibility = View.GONE
        }

        val fragments = intArrayOf(
            R.id.mobAim1,
            R.id.mobAim2,
            R.id.mobAim3,
            R.id.mobAim4,
            R.id.mobAim5,
            R.id.mobA5
        )
        val scheckImages = intArrayOf(
            R.id.CharAFragments1,
            R.id.CharAFragments2,
            R.id.CharAFragments3,
            R.id.CharAFragments4,
            R.id.CharAFragments5,
            R.id.a5
        )
        val sCharBFragments = intArrayOf(
            R.id.sskill1,
            R.id.sskill2,
            R.id.sskill3,
            R.id.sskill4,
            R.id.sskill5,
            R.id.sskill6
        )
        val teamALayouts = intArrayOf(
            R.id.skill1,
            R.id.skill2,
            R.id.skill3,
            R.id.skill4,
            R.id.skill5,
            R.id.skill6
        )
        // senzai is true as soon as one non-reset A member has sumLevels() above 4. In the multi
        // layout index 5 is excluded, matching the slots drawn below.
        var senzai = false
        for (index in amob.indices) {
            // the sixth slot is not used for team A in the multi layout
            if (index == 5 && multiLayout) break
            val mob = amob[index]
            if (!mob.reset && mob.sumLevels() > 4) {
                senzai = true
                break
            }
        }
        // When the badge reports isInvalidAssist, team A gets only its MOB and detail fragments.
        // No skill frames are added, sss stays false, and Reveal_view is hidden.
        val tempEnabled = badge?.isInvalidAssist ?: false
        var sss = false
        amob.forEachIndexed { index, mob ->
            if (mob.reset) return@forEachIndexed
            // In the multi layout team A shows five members, so the sixth entry gets no fragments
            // at all.
            if (index == 5) {
                if (multiLayout) return@forEachIndexed
            }
            val castedFragmentAA = CharViewFragment.factory.createFromRecord(
                CharViewFragment.FragmentMode.MOB,
                mob
            )
            val castedFragaaAA = SenzaiDetailFragment.newInstanceFromR(PtTeam.A, mob, senzai)
            // Index 5 is the last A row, whose border is hidden.
            if (index == 5) {
                castedFragaaAA.hideBorder()
            }
            if (!restoredFragments) getSupportFragmentManager().beginTransaction()
                .add(fragments[index], castedFragmentAA)
                .add(scheckImages[index], castedFragaaAA)
                .commit()
            if (tempEnabled) return@forEachIndexed
            val dataState = mob.dataState
            // Members without a mobNo keep their skill frame and star image in the XML's default
            // state.
            if (dataState.mobNo == null) return@forEachIndexed
            val findViewById2 = findViewById<FrameLayout>(sCharBFragments[index])
            val castedAA13 = CharViewFragment.factory.createFromRecord(
                CharViewFragment.FragmentMode.S2,
                mob
            )
            if (!restoredFragments) getSupportFragmentManager().beginTransaction()
                .add(sCharBFragments[index], castedAA13)
                .commit()
            findViewById2.visibility = View.VISIBLE
            if (dataState.isEmpty) {
                findViewById2.setBackgroundColor(resources.getColor(R.color.day_hokan_flicker))
            }
            findViewById<CacheImageView>(teamALayouts[index]).visibility = View.VISIBLE
            sss = true
        }
        // Also reached when every member is reset or tempEnabled is true, because sss is set only
        // after a skill frame is shown.
        if (!sss) {
            // skillViewがすべて非表示の場合
            val leave = findViewById<LinearLayout>(R.id.Reveal_view)
            leave.visibility = View.GONE
        }
    }

    /**
     * Without the needed permission this only starts the request; onRequestPermissionsResult calls
     * saveImage again once it is granted.
     */
    fun saveImage() {
        val perm = storagePermission
        if (perm != null && androidx.core.content.c_2.b(
                this,
                perm
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestWritePermission()
        } else {
            // Cursors, focus and the soft keyboard are cleared first so they do not appear in the
            // captured image.
            binding.inputText.isCursorVisible = false
            binding.searchInput.isCursorVisible = false
            binding.imageSaveButton.clearFocus()

            // input mehtod hide
            val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                binding.searchInput.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )

            // The non-cancelable dialog blocks input until onComplete or onError dismisses it.
            val progressDialog = ProgressDialog(this)
            progressDialog.apply {
                setMessage("保存中...")
                setCancelable(false)
                show()
            }

            val uiScrollView = binding.scrollRootLinear

            // ViewScreenshotSaver works on scrollRootLinear; each String it emits is shown as a
            // toast.
            Observable.create(ViewScreenshotSaver(uiScrollView))
                .subscribeOn(v4.a_2.b())
                .observeOn(i4.a_2.a())
                .subscribe(object : Observer<String> {
                    override fun onSubscribe(d: Disposable) {
                        // do nothing
                    }

                    override fun onNext(t: String) {
                        Toast.makeText(this@PTShowActivity, t, Toast.LENGTH_LONG).show()
                    }

                    // onComplete and onError both restore the cursors and dismiss the dialog, so
                    // the screen is usable again either way.
                    override fun onComplete() {
                        binding.inputText.isCursorVisible = true
                        binding.searchInput.isCursorVisible = true
                        progressDialog.dismiss()
                    }

                    override fun onError(e: Throwable) {
                        binding.inputText.isCursorVisible = true
                        binding.searchInput.isCursorVisible = true
                        progressDialog.dismiss()
                        Toast.makeText(
                            this@PTShowActivity,
                            "エラー",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
        }
    }

    fun showOptionDialog() {
        // The dialog signals completion through the OptionEditFinished event handled by
        // onOptionEditFinished.
        val df = QrSettingsDialog.Companion.newInstance()
        df.show(getSupportFragmentManager(), null)
    }

    fun requestWritePermission() {
        // A null permission means none is needed on this API level, so nothing is requested.
        val perm = this.storagePermission ?: return

        // When the system wants a rationale, the request is sent only after the user confirms the
        // explanation dialog.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
            // When the user has denied the permission

            AlertDialog.Builder(this)
                .setTitle("権限の説明")
                .setMessage("画面のスクリーンショットを保存するにはファイル書き込みの権限が必要です。")
                .setPositiveButton("確認") { _, _ ->
                    ActivityCompat.requestPermissions(this, arrayOf(perm), 200)
                }.create().show()
        } else {
            // Request code 200 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, arrayOf(perm), 200)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the write request uses code 200; grantResults[0] is read because exactly one
        // permission was requested.
        if (requestCode == 200) {
            if (grantResults.isEmpty()) {
                // If user interaction was interrupted, the permission request is cancelled and you receive empty arrays.
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Retries the save now that the permission is held; a denial or empty result does
                // nothing further.
                saveImage()
            } else {
                // Permission denied
            }

        }
    }

    /**
     * Clears focus from searchInput so the soft keyboard is dismissed when the root is tapped.
     */
    fun rootclick(v: View) {
        if (editText == null) {
            editText = findViewById(R.id.searchInput)
            // The listener hides the keyboard whenever the field loses focus, so the clearFocus
            // call below also dismisses it.
            editText!!.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    val inputMethodManager =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(
                        v.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            }
        }
        editText!!.clearFocus()
    }


    /**
     * Intent extra keys shared between this activity and the screen that launches it. The memo and
     * title keys carry values in both directions: the launching Intent and the result set in
     * onBackPressed.
     */
    companion object {
        private const val PARAMKEY_mempmemo = "com.sampledev.toptshowactivity.tempmemo"
        private const val PARAMKEY_temptitle = "com.sampledev.toptshowactivity.temptitle"
        private const val PARAMKEY_PTMODE = "com.sampledev.paddamagecalc.ptshow_ptmode_key"
        private const val PARAMKEY_QRTEXT = "com.sampledev.paddamagecalc.ptshow_ptqrtext_key"
        private const val PARAMKEY_BADGE = "com.sampledev.paddamagecalc.ptshow_badge_key"
        private const val PARAMKEY_PT3_BADGE_A = "com.sampledev.paddamagecalc.ptshow_pt3_badge_a_key"
        private const val PARAMKEY_PT3_BADGE_B = "com.sampledev.paddamagecalc.ptshow_pt3_badge_b_key"
        private const val PARAMKEY_PT3_BADGE_C = "com.sampledev.paddamagecalc.ptshow_pt3_badge_c_key"
    }
}
