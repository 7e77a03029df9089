package app.damage;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import app.common.ViewDelegate;
import com.teltatec.damage2.PtMode;
import party.presenter.PartyPresenterContract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The enemy choice on the damage panel, through EnemyPresenter over the sample moblist.db. */
@RunWith(RobolectricTestRunner.class)
public class EnemyPresenterTest {

    // The last argument each panel call got.
    private final Map<String, Object> shown = new HashMap<>();

    /** Stands in for the panel and the main screen: records calls and answers defaults. */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            shown.put(method.getName(), args != null && args.length > 0 ? args[0] : null);
            Class<?> r = method.getReturnType();
            // Enemies load only under a party with a mode (EnemyPresenter.reloadEnemies).
            if (r == PartyPresenterContract.class) return recorder(PartyPresenterContract.class);
            if (r == PtMode.class) return PtMode.solo;
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == double.class) return 0.0;
            return null;
        }));
    }

    @Test
    public void pickingAnEnemyShowsItsHpAndDefence() {
        Context context = RuntimeEnvironment.getApplication();
        // The presenter holds both weakly, so the test keeps them.
        DungeonScreen screen = recorder(DungeonScreen.class);
        ViewDelegate delegate = recorder(ViewDelegate.class);
        EnemyPresenter presenter = new EnemyPresenter(context, screen, delegate);

        // 紅蓮の火山 (dd 1), its first difficulty, its first enemy.
        presenter.loadDungeon(1L, 0, 0);

        assertEquals("上級", presenter.getCurrentDungeon().getDifficultyName());
        DungeonBattleEntry enemy = presenter.getEnemy();
        assertNotNull(enemy);
        assertTrue(enemy.getLimit() > 0);
        assertEquals((Object) enemy.getLimit(), shown.get("setDungeonId"));     // max HP
        assertEquals((Object) enemy.getLimit(), shown.get("setBossId"));        // full at the start
        assertEquals((Object) enemy.getTimeLimit(), shown.get("setTime"));      // defence, no guard yet
    }
}
