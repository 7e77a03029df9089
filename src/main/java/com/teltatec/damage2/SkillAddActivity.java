/*
 * Hosts the skill-add screen: a banner ad in the banner_add frame and a SkillAddFragment for the
 * main id passed in the starting intent. The activity registers with the default EventBus on
 * create and unregisters on destroy. While it is registered, a SelectEvent finishes it with a
 * RESULT_OK intent that carries the main id, the selected item's id and the two values from
 * InheritDefaultDialog.loadSettings. The banner is told to reload on pause and is resumed through
 * BannerAdManager on resume.
 */
package com.teltatec.damage2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import ads2.AdSize;
import ads2.BannerAdManager;
import com.teltatec.damage2.fragment.skilladd.SkillAddFragment;
import app.common.DisplayItem;
import app.common.Utils;
import event.SelectEvent;
import kotlin.Pair;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import androidx.appcompat.app.AppCompatActivity;

public class SkillAddActivity extends AppCompatActivity {
    private BannerAdManager bannerHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_skill_add);
        FrameLayout frame = (FrameLayout) findViewById(R.id.banner_add);
        bannerHelper = new BannerAdManager(this, frame, getString(R.string.add_skilladd_unit), false, AdSize.adaptive);
        EventBus.getDefault().register(this);
        // When the activity is recreated, the FragmentManager restores the existing fragment.
        // Adding one only when none is found keeps a second copy from being stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.layout_skilladd) == null) {
            // If the extra is missing, the main id defaults to 0.
            int mainno = getIntent().getIntExtra("com.sampledev.mainToskillAdd", 0);
            SkillAddFragment fragment = SkillAddFragment.Companion.newInstance(mainno);
            getSupportFragmentManager().beginTransaction().add(R.id.layout_skilladd, fragment).commit();
        }
    }


    @Subscribe
    public void selectBackToMain(SelectEvent event){
        DisplayItem selectItem = event.getItem();
        Intent intent = new Intent();
        intent.putExtra("com.sampledev.mainToskillAdd", event.getMainId());
        intent.putExtra("com.sampledev.skilladdbackMobNo", selectItem.getId());
        Pair main = InheritDefaultDialog.Companion.loadSettings(this);
        intent.putExtra("com.sampledev.skilladdbackDefaultLv", (Serializable) main.getFirst());
        intent.putExtra("com.sampledev.skilladdbackIs297", (Serializable) main.getSecond());
        setResult(RESULT_OK, intent);
        finish();
    }




    @Override
    public void  onDestroy() {
        Utils.log("onDestroy");
        // Unregistering here stops events from reaching the activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        bannerHelper.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        bannerHelper.requestReload();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BannerAdManager.Companion.startResume(this, bannerHelper);
    }
}
