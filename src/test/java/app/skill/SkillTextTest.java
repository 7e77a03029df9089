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

/** Skill data loaded from the sample moblist.db, and the texts built from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkillTextTest {

    @Test
    public void sampleMonstersHaveWholeActiveAndLeaderSkillSentences() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> SkillManager.INSTANCE.loadSkillData(context, continuation));

        // 1001: skill 1 turns wood drops into fire drops (and breaks guard, cuts damage, raises HP); its leader skill raises fire attack, and attack after a defeated enemy.
        SkillChain active = SkillManager.INSTANCE.getSkillInfo("1001");
        assertNotNull(active);
        assertEquals("木ドロップを火ドロップに変化。\n敵の防御力が50%減少。\n受けるダメージを35%減少。\n最大HPが1.5倍。", active.getName());
        // The list's skill line: the turns at skill level 1, then the shortest.
        assertEquals("スキル【10ターン → 5ターン】", ((ListItem) SkillManager.INSTANCE.buildDescription("1001").get(0)).getTitle());

        SkillLoader loader = SkillManager.INSTANCE.getLoaderIfReady();
        assertNotNull(loader);
        EffectSet leader = loader.getEffectSet("1001");
        assertNotNull(leader);
        assertEquals("火属性のHPが1.5倍、攻撃力は3倍。\n敵撃破後で攻撃力が2倍。", leader.getText());

        // 1003: skill 3 cures and lengthens the move time; its leader skill has an HP condition and a skill-use record.
        assertEquals("最大HPの30%分HPを回復。\n1ターンの間、ドロップ操作時間を2秒延長。", SkillManager.INSTANCE.getSkillInfo("1003").getName());
        assertEquals("HP80%以上で攻撃力が2.5倍。\nスキル使用時、攻撃力が2倍。", loader.getEffectSet("1003").getText());
    }
}
