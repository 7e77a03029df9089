package app.skill;

import android.app.Application;
import android.content.Context;

import app.categories.ListItem;
import app.effect.EffectSet;
import app.evolution.repo.SkillManager;
import app.loader.SkillLoader;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** D3: skill data loaded from the sample moblist.db, and the texts built from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkillTextTest {

    @Test
    public void sampleMonsterHasActiveAndLeaderSkillSentences() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> SkillManager.INSTANCE.loadSkillData(context, continuation));

        // 1001: skill 1 turns wood drops into fire drops; its leader skill raises fire attack.
        SkillChain active = SkillManager.INSTANCE.getSkillInfo("1001");
        assertNotNull(active);
        String activeText = active.getName();
        assertTrue(activeText, activeText.contains("木") && activeText.contains("火") && activeText.contains("変化"));
        // The list's skill line: the turns at skill level 1, then the shortest.
        assertEquals("スキル【10ターン → 5ターン】", ((ListItem) SkillManager.INSTANCE.buildDescription("1001").get(0)).getTitle());

        SkillLoader loader = SkillManager.INSTANCE.getLoaderIfReady();
        assertNotNull(loader);
        EffectSet leader = loader.getEffectSet("1001");
        assertNotNull(leader);
        String leaderText = leader.getText();
        assertTrue(leaderText, leaderText.contains("火属性") && leaderText.contains("攻撃力") && leaderText.contains("3倍"));
    }
}
