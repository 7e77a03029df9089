/*
 * Models one party monster for stat and damage calculation. loadFromCursor fills stats, awakening
 * slots, element cards and types from the monster table, then collectEffects builds the base
 * effect list. Awakening counts live in effectCounts, filled by applySolvavik, updateDuration and
 * refreshState, and are read back through buildEffectMap or buildAssistMap, which also add the
 * leader-skill list that rebuildLsMatches produces. A second state loaded by loadWithSpec feeds
 * refreshState and refreshGuards, which fill effectsB. loadByNo and loadFromData start with
 * resetAll, and updateAssistFlag must run before applySolvavik because the synchro awakening only
 * counts while isFixed is set.
 */
package com.teltatec.damage2;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import android.text.TextUtils;
import app.skill3.SkillListBuilder;
import app.badge.Badge;
import com.teltatec.damage2.charSelectFunction.SortParam;
import com.teltatec.damage2.ls.LsType;
import app.common.CommonUtils;
import app.common.Element;
import app.common.ExtensionsKt;
import app.common.SerializableItem;
import app.common.ViewDelegate;
import app.common.ViewStateStore;
import app.skill.Attribute;
import app.selrelor.DamageCalculator;
import app.selrelor.SelrelorTable;
import app.effect.EffectStore;
import app.skill2.SerializableEffect;
import app.effect.SkillOption;
import link.LinkEffectFactory;
import data.mobap.MobapData;
import data.mobap.RecarnationType;
import app.monster.God;
import app.monster.LimitLevel;
import app.monster.MaxLevel;
import monster.MonsterCursorLoader;
import app.monster.MonsterDataSource;
import app.monster.MonsterTable;
import app.monster.SlotType;
import app.monster.UnitState;
import app.skill2.EffectFactory;
import app.skill2.EffectSource;
import app.skill2.Skill;
import app.skill2.SkillDamage;
import app.skill2.SkillEffect;
import app.skill2.SkillFactory;
import app.skill3.SkillItem;
import app.skill2.SkillSource;
import app.skill2.SkillTexts;
import app.damage.targets.AbilityListing;
import app.damage.targets.TargetSetting;
import app.charlist.TransFormCharInfo;
import app.charlist.CharItem;

/**
 * One monster in a party slot. It holds the stats read from the monster table, the nine awakening
 * slots (solvavik), element slots, awakenings appended by leader skills, and its members list.
 * Everything loaded here is cleared again by resetAll. While reset is true, most queries return
 * early or return false.
 */
public final class PartyMonster implements Serializable {

	/**
	 * inflateEnabled becomes isFlagEnabled, which isLimited reports and which decides whether
	 * loadFromCursor parses the limit awakening. mySlotCount is the fixed value that getSlotCount
	 * and getPosition return.
	 */
	public PartyMonster(boolean inflateEnabled, int mySlotCount) {
		isFlagEnabled = inflateEnabled;
		myMemorySlots= mySlotCount;
	}

	/**
	 * Per-slot element overrides. getElementCardFor returns an entry from here before anything
	 * else when its z2 argument is true. transformTo clears the map, and bindFromVc replaces it
	 * from the snapshot's stats.
	 */
	private Map elementCache=new LinkedHashMap();
	/**
	 * Awakenings appended by enabled leader-skill stores; the list below holds those from stores
	 * that are not enabled. rebuildLsMatches replaces both lists, and rebuildLsEffects merges them
	 * into lsEffects.
	 */
	private List lsCandidates=new ArrayList();
	private List lsCandidatesAlt=new ArrayList();
	/**
	 * Merged leader-skill awakenings, with one entry per counted occurrence. buildEffectMap and
	 * buildAssistMap each add every entry with count 1.
	 */
	private final List lsEffects=new ArrayList();
	private final MobapData memory= new MobapData();

	/**
	 * Senzai entries, filled at the end of loadFromData after trimming and limit replacement. The
	 * sum methods, sortedByLevel, sumLevels and countByElement iterate this list.
	 */
	public final ArrayList members=new ArrayList();
    /**
     * collectEffects builds effectsA and refreshGuards builds effectsB. The get...Effects methods
     * read both lists, effectsA first, while getAssistEffect reads only effectsB.
     */
    private final List effectsA=new ArrayList();
	private final List effectsB=new ArrayList();
	public final ViewStateStore effectBank = new ViewStateStore();
	/**
	 * Maps each awakening to its count. addEffect adds to it and clearEffectCounts empties it.
	 * Prerequisites are not expanded here; that happens only in buildEffectMap.
	 */
	private final Map effectCounts=new LinkedHashMap();
	// whether the limit awakening from the database is applied
	private final boolean isFlagEnabled;

	/**
	 * Holds the limit awakening. loadFromCursor parses it, loadByNo and loadFromData select an id,
	 * and updateGrowthCalc enables it only above maxLevel. updateDuration and buildAssistMap add
	 * its match value while it is enabled.
	 */
	public final SelectionState solvavikHolder = new SelectionState();

	private final int myMemorySlots;


	/**
	 * Second growth factors read from the grow2 columns. resetAll puts them back to 1.0.
	 */
	public double growth2Hp=1.0d,growth2Attack=1.0d,growth2Cure=1.0d;

    /**
     * -1 means no cut-off. A value n >= 0 makes applySolvavik and buildAssistMap stop before slot
     * index n, so n = 3 counts slots 1 to 3 only.
     */
    public int selectedSolvavik=-1;

    /**
     * Per-stat tables that setHpStat, setAttackStat and setCureStat store and getStatusValue
     * reads. resetAll sets all three to null.
     */
    private SelrelorTable hpStatBuff;
	private SelrelorTable attackStatBuff;
	private SelrelorTable cureStatBuff;

	private Map elementMap=new LinkedHashMap();

	/**
	 * The second state, loaded by loadWithSpec. Its awakening list, chosen index, passives and
	 * main element feed refreshState, buildAssistMap, hasMatchingBadge and hasSubOnlyOffense.
	 */
	private MonsterData state=new MonsterData();

	/**
	 * Stays true until loadFromCursor gets a cursor, and resetAll sets it again. loadByNo,
	 * loadFromData and reload test it to tell whether a row was loaded.
	 */
	public boolean reset=true;
	/**
	 * loadFromData sets these from the hp, attack and cure plus values, and getAllLevelSum adds
	 * them up. resetAll does not touch them.
	 */
	public int levelCapHp = 99;
	public int levelCapAttack = 99;
	public int levelCapCure = 99;

	/**
	 * The leader-skill HP and cure rates PartyPresenter last computed for this monster.
	 */
	public float hpRate = 1.0f;
	public float cureRate = 1.0f;

	/**
	 * Default-argument bridge: bit 2 of i replaces z2 with true, and z is passed through
	 * unchanged.
	 */
	public static Map getElementMapDefault(PartyMonster partyMonster, boolean z, boolean z2, int i, Object obj) {
		return partyMonster.getElementMap(z, (i & 2) != 0 ? true : z2);
	}



    /**
     * The cursor is closed by try-with-resources on every path. A null cursor returns with reset
     * still true, which loadByNo and loadFromData treat as a failed load.
     */
    private final void loadFromCursor(Context context, String str, PtTeam charData, PtMode ptMode) {
        try (Cursor cursorLocal = MonsterCursorLoader.instance.load(context, str)) {
            if (cursorLocal == null) {
                return;
            }
            // Set as soon as a cursor exists, before any column is read.
            reset=false;
            monsterNo = ExtensionsKt.getStringOrNull(cursorLocal, "No");
            {
                isRareTransformed = ExtensionsKt.getIntOrZero(cursorLocal, "isr") > 0;
                solvavikSlot1 = ExtensionsKt.getIntOrZero(cursorLocal, "solvavik1");
                solvavikSlot2 = ExtensionsKt.getIntOrZero(cursorLocal, "solvavik2");
                solvavikSlot3 = ExtensionsKt.getIntOrZero(cursorLocal, "solvavik3");
                solvavikSlot4 = ExtensionsKt.getIntOrZero(cursorLocal, "solvavik4");
                solvavikSlot5 = ExtensionsKt.getIntOrZero(cursorLocal, "solvavik5");
                solvavikSlot6 = ExtensionsKt.getIntOrZero(cursorLocal, "solvavik6");
                solvavikSlot7 = ExtensionsKt.getIntOrZero(cursorLocal, "solvavik7");
                solvavikSlot8 = ExtensionsKt.getIntOrZero(cursorLocal, "solvavik8");
                solvavikSlot9 = ExtensionsKt.getIntOrZero(cursorLocal, "solvavik9");

                rare = ExtensionsKt.getIntOrZero(cursorLocal, "rare");

                // element orb
                elementMap = SlotType.companion.readFromCursor(cursorLocal);

                // types
                God.GodLookup godLookup = God.companion;
                MonsterTable.MonsterSchema monsterSchema = MonsterTable.SCHEMA;
                type1Element = godLookup.findByKeyName(ExtensionsKt.getStringOrNull(cursorLocal, monsterSchema.getNameOf(MonsterTable.Column.type1)));
                type2Element = godLookup.findByKeyName(ExtensionsKt.getStringOrNull(cursorLocal, monsterSchema.getNameOf(MonsterTable.Column.type2)));
                type3Element = godLookup.findByKeyName(ExtensionsKt.getStringOrNull(cursorLocal, monsterSchema.getNameOf(MonsterTable.Column.type3)));


                // name
                monsterName = ExtensionsKt.getStringOrNull(cursorLocal, "name");
                baseHp = ExtensionsKt.getIntOrZero(cursorLocal, "hp");
                baseAttack = ExtensionsKt.getIntOrZero(cursorLocal, "attack");
                baseCure = ExtensionsKt.getIntOrZero(cursorLocal, "cure");
                maxLevel = ExtensionsKt.getIntOrZero(cursorLocal, "maxlv");

                defHp = ExtensionsKt.getIntOrZero(cursorLocal, "defhp");
                defAttack = ExtensionsKt.getIntOrZero(cursorLocal, "defattack");
                defCure = ExtensionsKt.getIntOrZero(cursorLocal, "defcure");

                growHp = ExtensionsKt.getDoubleOrZero(cursorLocal, "growhp");
                growAttack = ExtensionsKt.getDoubleOrZero(cursorLocal, "growattack");
                growCure = ExtensionsKt.getDoubleOrZero(cursorLocal, "growcure");

                maxLevel2 = ExtensionsKt.getIntOrZero(cursorLocal, "maxlv2");
                status2Hp = ExtensionsKt.getIntOrZero(cursorLocal, "status2hp");
                status2Attack = ExtensionsKt.getIntOrZero(cursorLocal, "status2attack");
                status2Cure = ExtensionsKt.getIntOrZero(cursorLocal, "status2cure");
                growth2Hp = ExtensionsKt.getDoubleOrZero(cursorLocal, "grow2hp");
                growth2Attack = ExtensionsKt.getDoubleOrZero(cursorLocal, "grow2attack");
                growth2Cure = ExtensionsKt.getDoubleOrZero(cursorLocal, "grow2cure");

                MonsterTable.MonsterSchema schema = monsterSchema;
                status3Hp = ExtensionsKt.getIntOrZero(cursorLocal, schema.getNameOf(MonsterTable.Column.status3Hp));
                status3Attack = ExtensionsKt.getIntOrZero(cursorLocal, schema.getNameOf(MonsterTable.Column.status3Attack));
                status3Cure = ExtensionsKt.getIntOrZero(cursorLocal, schema.getNameOf(MonsterTable.Column.status3Cure));

                status2UpPower = ExtensionsKt.getDoubleOrZero(cursorLocal,schema.getNameOf(MonsterTable.Column.status2UpPower));

                status3HpUpPower = ExtensionsKt.getDoubleOrZero(cursorLocal,schema.getNameOf(MonsterTable.Column.status3HpUpPower));
                status3AttackUpPower = ExtensionsKt.getDoubleOrZero(cursorLocal,schema.getNameOf(MonsterTable.Column.status3AttackUpPower));
                status3CureUpPower = ExtensionsKt.getDoubleOrZero(cursorLocal,schema.getNameOf(MonsterTable.Column.status3CureUpPower));


                multipleGuard = ExtensionsKt.getStringOrNull(cursorLocal, "multipleguard");
                lsCrossGuard = ExtensionsKt.getDoubleOrZero(cursorLocal, "lscrossguard");
                lsFireGuard = ExtensionsKt.getDoubleOrZero(cursorLocal, "lsfireg");
                lsWaterGuard = ExtensionsKt.getDoubleOrZero(cursorLocal, "lswaterg");
                lsWoodGuard = ExtensionsKt.getDoubleOrZero(cursorLocal, "lswoodg");
                lsLightGuard = ExtensionsKt.getDoubleOrZero(cursorLocal, "lslightg");
                lsDarkGuard = ExtensionsKt.getDoubleOrZero(cursorLocal, "lsdarkg");

                String limitSolvavik = ExtensionsKt.getStringOrNull(cursorLocal, "limitkakusei");
                // Without isFlagEnabled the limit value read from the row is discarded and the
                // holder is reset.
                if (isFlagEnabled) {
                    solvavikHolder.parseAndSelect(limitSolvavik, 0);
                }

                else
                {
                    solvavikHolder.reset();
                }

                tffLowFlow = ExtensionsKt.getStringOrNull(cursorLocal, "tfflow");
                // A non-null result makes isTransformed true, lets getTypeEffectList use its
                // types, and makes applyLs do nothing.
                this.transform = MonsterDataSource.Companion.loadMonster(context, tffLowFlow);

                // memory supplies the synchro awakening used by getAssistMonster and
                // updateAssistFlag, as well as the series ids and the evolution type.
                memory.load(context, str);



                // Runs last, after every field above is set, because each effect source is handed
                // this monster.
                collectEffects(context, charData, ptMode);
            }
        }
    }

	/**
	 * maxLevel2 is only read by isOverLimit, which compares it with maxLevel. applyLs and resetAll
	 * set it to 0.
	 */
	private int maxLevel2;
	public int status2Hp;
	public int status2Attack;

	public int status2Cure;
	public int rare;



	/**
	 * Only resetAll sets this back to 0, so repeated applySolvavik calls keep adding to it.
	 */
	public int solvavikCount;
    private TransFormCharInfo transform;

    /**
     * Nine awakening ids in slot order, where 0 marks an empty slot. applySolvavik stops at the
     * first 0, while buildAssistMap skips ids that find no match.
     */
    private int solvavikSlot1;
    private int solvavikSlot2;
    private int solvavikSlot3;
    private int solvavikSlot4;
    private int solvavikSlot5;
    private int solvavikSlot6;
    private int solvavikSlot7;
    private int solvavikSlot8;
    private int solvavikSlot9;

    /**
     * Guard values read from the row. transformTo reloads them from the new form, and resetAll
     * sets them to 0 or null.
     */
    public String multipleGuard;
	public double lsCrossGuard,lsFireGuard,lsWaterGuard,lsWoodGuard,lsLightGuard,lsDarkGuard;

	/**
	 * Up to three types. collectElementBadges drops the null ones and keeps the type1 to type3
	 * order.
	 */
	private God type1Element;
	private God type2Element;
	private God type3Element;

	private String tffLowFlow;

	public String monsterName;

    public int currentLevel;
    public int defHp;

    public int defAttack;

    public int defCure;

    public double growAttack, growCure;
    public double growHp;

    public int baseAttack,baseCure,baseHp;
	public String monsterNo;
    private int status3Hp;
    private int status3Attack;
    private int status3Cure;

    private double status2UpPower;

    private double status3HpUpPower,status3AttackUpPower;

    private double status3CureUpPower;

    /**
     * When true, collectElementBadges, hasActiveSubEffect and getElementCardFor ignore types and
     * sub elements that come from awakenings. bindFromVc copies it from the snapshot.
     */
    public boolean isSpecialLimit;
	private boolean isRareTransformed;
    /**
     * The last awakening with a sub element that refreshState added from state. getElementCardFor
     * checks its sub element first, and clearEffectCounts sets it to null.
     */
    private SolvavikInfo assistMonster;
	/**
	 * Decides whether the synchro awakening counts. updateAssistFlag and setFixed both force it to
	 * false in multi2 mode.
	 */
	private boolean isFixed;

	private int maxLevel;

	/**
	 * Count of solvavik after buildEffectMap expansion. It is 0 when the awakening is absent or
	 * its total was not positive, since such entries are removed.
	 */
	public int getEffectValue(SolvavikInfo solvavik, boolean z, boolean z2) {
		Map e = buildEffectMap(z, z2);
		Integer effectCount = (Integer) e.get(solvavik);
		return effectCount != null ? effectCount.intValue() : 0;
	}

	/**
	 * Mask 8 only sets the assist state to null, so z2 is passed through. Slots whose card
	 * resolves to null are left out of the map.
	 */
	public Map getElementMap(boolean z, boolean z2) {
		Map map = new LinkedHashMap();
		for (Object obj : SlotType.values()) {
			SlotType slotType = (SlotType) obj;
			Element element = getElementCardForDefault(this, slotType, z, z2, null, 8, null);
			if (element != null) {
				map.put(slotType, element);
			}
		}
		return map;
	}

    /**
     * main gives 1.0. third gives 1 divided by the cache's third-element divisor, which is 1/20 =
     * 0.05 without a cache. sub is worked out in the steps below.
     */
    public double getElementFactor(SlotType slotType, boolean z, SolvavikCountCache b_r) {
        double d=1.0;
        switch(slotType)
        {
            case main:d=1.0;
                break;

            case sub:{
                if(z) {
                // When z is set, the first awakening that has a sub element and a non-null attack
                // power key decides the factor, read from the cache. Without a cache this lookup
                // is skipped.
                Map effectMap = buildEffectMapDefault(this, false, false, 3, null);
                for (SolvavikInfo k : (Set<SolvavikInfo>) effectMap.keySet()) {
                    if (k.getSubElement()==null){
                        continue;
                    }
                    SolvavikCountCache.StatKey s = SolvavikInfo.getPowerParam$default(k, SortParam.attack, null, 2, null);
                    if (s==null || b_r==null) {
                        continue;
                    }
                    return b_r.getDouble(s);
                }
                }


                // A sub card with no main card counts fully.
                if (hasSubElementOnly(z)) {
                    d = 1.0;
                    break;
                }

                // Mask 12 sets bits 4 and 8. The false passed for z2 becomes true, so elementCache
                // entries win, and the assist state is null.
                Element b_s = getElementCardForDefault(this, SlotType.main, z, false, null, 12, null);
                Element b_s2 = getElementCardForDefault(this, SlotType.sub, z, false, null, 12, null);
                // Compared by identity, so two null cards also land here. Without a cache the
                // same-element factor is 1/10 = 0.1, and a different element gives 1/3 ≈ 0.333.
                if(b_s==b_s2) {d = 1d/((b_r!=null)?b_r.getDouble(SolvavikCountCache.StatKey.charSameSubElementDividePower):10d);
                    break;

                }
                else
                {
                    double div= (b_r!=null)?b_r.getDouble(SolvavikCountCache.StatKey.charDifferentSubElementDividePower):3;
                    d=1.0/div;
                    break;

                }

            }

            case third:d=(1d/((b_r!=null)?b_r.getDouble(SolvavikCountCache.StatKey.charThirdElementDividePower):20));

                break;

            default:
                throw new kotlin.NoWhenBranchMatchedException();

        }
        return d;
	}

	/**
	 * A transform's own types come first. When there is no transform, or it returns null, the
	 * badges are built using the cache's flag for appending awakening types (false without a
	 * cache) and copied into a mutable list.
	 */
	public List getTypeEffectList(SolvavikCountCache params) {
		List list = null;
		TransFormCharInfo tff =this.transform;
		if(tff!=null){
			list = tff.getTypes();
		}
		if (list==null) {

			List types = collectElementBadgesDefault(this, ((params!=null)?params.getBoolean(SolvavikCountCache.StatKey.solvavikAppendedTypeEffectOnSenzaiKiller):false), null, null, 4, null);
			list= CollectionsKt.toMutableList((Collection)types);
		}
		return list;
	}
	/**
	 * Bridge for getElementCardFor defaults: bit 8 clears the assist state and bit 4 forces z2 to
	 * true. Callers pass 12 for a cache-first lookup with no assist state, or 8 to keep their own
	 * z2.
	 */
	public static Element getElementCardForDefault(PartyMonster _m, SlotType slotType, boolean z, boolean z2, AssistEnableState isManualAssistEnable, int i, Object obj) {
		if ((i&8)!=0) {
			isManualAssistEnable = null;
		}
		return _m.getElementCardFor(slotType, z, (i & 4) != 0 ? true : z2, isManualAssistEnable);
	}

	/**
	 * Reads only the element map from the database or the transform, never elementCache or
	 * awakenings.
	 */
	public Element getElementCard(SlotType slotType) {
		Element element = (Element) this.elementMap.get(slotType);
		return element;
	}

	/**
	 * effectsB is emptied before refreshState, so the assist checks inside it find no SkillItem
	 * and count no assist awakenings. refreshGuards then clears and rebuilds effectsB.
	 */
	private void refreshEffects(Context context, PtTeam charData, boolean z, PtMode ptMode, Badge badge) {
		effectsB.clear();
		refreshState(z, badge);
		refreshGuards(context, charData, ptMode, badge);

	}

	/**
	 * Sum of the three plus values, for example 99 + 99 + 99 = 297 at their starting values.
	 */
	public int getAllLevelSum() {
		int hp = this.levelCapHp;
		return hp+this.levelCapAttack+this.levelCapCure;
	}




	/**
	 * Starts from the non-null base types. When z is set and isSpecialLimit is not, each awoken
	 * type in the effective map is appended: as a duplicate if the cache's charTypeDuplicateCount
	 * is true, otherwise only if absent. With base [X] and an awakening of type X this gives [X,
	 * X] or [X].
	 */
	public List collectElementBadges(boolean z, SolvavikCountCache b_r, AssistEnableState a_K) {
		List colorList = CollectionsKt.toMutableList((Collection)CollectionsKt.filterNotNull((Iterable)CollectionsKt.listOf(new God[]{this.type1Element, this.type2Element, this.type3Element})));
		if(z && !isSpecialLimit) {
			boolean z2;
			if (b_r != null) {
				z2 = b_r.getBoolean(SolvavikCountCache.StatKey.charTypeDuplicateCount);
			} else {
                z2 = false;
            }


			Map effectMap= getEffectiveMap(a_K);
			for (SolvavikInfo k: (Set<SolvavikInfo>) effectMap.keySet()) {
				God d = k.getAwokenType();
				if (d==null){
					continue;
				}
				if (z2) {
					colorList.add(d);
				} else {
					ExtensionsKt.addIfAbsent(colorList, d);
				}

			}
		}
		return colorList;
	}

	/**
	 * Bit 4 clears the assist state, which makes collectElementBadges use buildEffectMap instead
	 * of buildAssistMap.
	 */
	public static List collectElementBadgesDefault(PartyMonster _p, boolean z, SolvavikCountCache b_r, AssistEnableState a_K, int i, Object obj) {
		return _p.collectElementBadges(z, b_r, (i & 4) != 0 ? null : a_K);
	}

	// counts every awakening appended by leader skills into lsEffects
	private final void rebuildLsEffects(SolvavikCountCache b_r) {
		// Each distinct awakening is expanded once, on its first occurrence. It is added as many
		// times as the enabled and disabled counts combine: their sum when
		// isLsAppendedSolvavikDuplicate is set, otherwise their maximum. For example, 2 enabled and
		// 1 disabled gives 3 or 2. b_r is read whenever lsCandidates is non-empty.
		lsEffects.clear();
		for (Object obj : this.lsCandidates) {
			int count;
			SolvavikInfo solvavik = (SolvavikInfo) obj;
			// Skipping awakenings already present stops one awakening's occurrences from being
			// expanded twice.
			if (lsEffects.contains(solvavik)) {
				continue;
			} else {
				Iterable iterable = lsCandidates;
				if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
					count = 0;
				} else {
					int nTimes = 0;
					for (Object obj2 : iterable) {
						// Counts identical references. The negative check is the Kotlin count
						// overflow guard.
						if (obj2 == solvavik && (nTimes = nTimes + 1) < 0) {
							CollectionsKt.throwCountOverflow();
						}
					}
					count = nTimes;
				}
				int altCount;
				Iterable iterable3 = lsCandidatesAlt;
				if (iterable3 instanceof Collection && ((Collection) iterable3).isEmpty()) {
					altCount = 0;
				} else {
					altCount = 0;
					for (Object obj3 : iterable3) {
						if (obj3 == solvavik && (altCount = altCount + 1) < 0) {
							CollectionsKt.throwCountOverflow();
						}
					}
				}
				int total = (b_r.getBoolean(SolvavikCountCache.StatKey.isLsAppendedSolvavikDuplicate) ? count + altCount : Math.max(count, altCount));
				int i0 = 0;
				while (i0 < total) {
					lsEffects.add(solvavik);
					i0++;
				}
			}
		}
		// Awakenings found only in lsCandidatesAlt are added as often as they occur there. With
		// lsCandidates [a, a] and lsCandidatesAlt [a, b], a is added 3 or 2 times above and b once
		// here.
		for (Object obj4 : this.lsCandidatesAlt) {
			int count4;
			SolvavikInfo solvavik2 = (SolvavikInfo) obj4;
			if (lsEffects.contains(solvavik2)) {
				continue;
			} else {
				Iterable iterable4 = lsCandidatesAlt;
				if (iterable4 instanceof Collection && ((Collection) iterable4).isEmpty()) {
					count4 = 0;
				} else {
					int nTimes2 = 0;
					for (Object obj5 : iterable4) {
						if (obj5 == solvavik2 && (nTimes2 = nTimes2 + 1) < 0) {
							CollectionsKt.throwCountOverflow();
						}
					}
					count4 = nTimes2;
				}
				int i2 = 0;
				while (i2 < count4) {
					lsEffects.add(solvavik2);
					i2++;
				}
			}
		}
	}

	/**
	 * effectsA is rebuilt from seven sources in a fixed order, which is the order the
	 * get...Effects methods return. A null PtTeam reaches the first four sources as is and is
	 * replaced by PtTeam.A for the link and ability sources.
	 */
	private final void collectEffects(Context context, PtTeam charData, PtMode ptMode) {
		effectsA.clear();
		SkillSource.MobSkills skillListPrimary = SkillSource.Instance;
		List list0 = skillListPrimary.getIndividualSkills(this, charData);
		if (list0!=null) {
			effectsA.addAll(list0);
		}

		list0 = skillListPrimary.getEnhanceSkills(this,charData);

		if (list0!=null) {
			effectsA.addAll(list0);
		}

		list0 = SkillTexts.instance.describeSkills(this,charData);

		if (list0!=null) {
			effectsA.addAll(list0);
		}

		list0 = SkillFactory.COMPANION.getEffects(this,charData);
		if (list0!=null) {
			effectsA.addAll(list0);
		}

		list0 = LinkEffectFactory.instance.createBase(this,ptMode,charData==null?PtTeam.A:charData);
		if (list0!=null) {
			effectsA.addAll(list0);
		}

		list0 = AbilityListing.factory.listAbilities(context,this,ptMode,charData==null?PtTeam.A:charData);
		if (list0!=null) {
			effectsA.addAll(list0);
		}

		list0 = EffectFactory.companion.createEffectsBeforeChange(this,charData);
		if (list0!=null) {
			effectsA.addAll(list0);
		}

	}

	/**
	 * z limits prerequisite expansion to standard skills, and z2 keeps prerequisites whose count
	 * is 0 or less. An awakening with prerequisites [(p, 2)] and i = 3 adds 6 to p. One without
	 * prerequisites, or one that is not expanded, adds i to itself.
	 */
	private static final void addScaledEffectsToMap(boolean z, boolean z2, Map map, SolvavikInfo solvavik, int i) {
		List list = new ArrayList();
		List prerequisites = solvavik.getPrerequisites();
		boolean isStandardSkill = false;
		if (z) {
			isStandardSkill = solvavik.isStandardSkill();
		} else {
			isStandardSkill = true;
		}
		if (prerequisites != null && isStandardSkill) {
			for (Object obj : ((Iterable) prerequisites)) {
				SerializableItem serializableItem = (SerializableItem) obj;
				if (serializableItem.getCount() <= 0 && !z2) {
				} else {
					serializableItem.setCount(serializableItem.getCount() * i);
					ExtensionsKt.addToList(list, (Object) serializableItem);
				}
			}
		} else {
			ExtensionsKt.addToList(list, (Object) new SerializableItem(solvavik, i));
		}
		for (Object obj2 : list) {
			ExtensionsKt.addIntToMapValue(map, ((SerializableItem) obj2).getItem(), ((SerializableItem) obj2).getCount());
		}
	}

	/**
	 * If findById throws, the stack trace is printed and nothing is counted. Otherwise i2 is added
	 * to any existing count, so two calls with i2 = 1 give 2.
	 */
	public final void addEffect(int i, int i2){
        SolvavikInfo solvavikTmp;
        try {
            solvavikTmp= SolvavikInfo.companion.findById(i);
        }
        catch(Exception ex){
            ex.printStackTrace();
            return;
        }
        if(effectCounts.containsKey(solvavikTmp)){
            Object countVal=effectCounts.get(solvavikTmp);
            int iVal=((Number)countVal).intValue();
            effectCounts.put(solvavikTmp,iVal+i2);
        }
        else{
            effectCounts.put(solvavikTmp,i2);
        }
    }


    /**
     * Expands like addScaledEffectsToMap, except that prerequisites are always expanded and every
     * count is kept, including counts of 0 or less.
     */
    private static final void addEffectToMap(Map map, SolvavikInfo skillEffect, int i) {
		List list = new ArrayList();
		List prerequisites = skillEffect.getPrerequisites();
		if (prerequisites != null) {
			for (Object obj : ((Iterable) prerequisites)) {
				SerializableItem serializableItem = (SerializableItem) obj;
				serializableItem.setCount(serializableItem.getCount() * i);
				ExtensionsKt.addToList(list, (Object) serializableItem);
			}
		} else {
			ExtensionsKt.addToList(list, (Object) new SerializableItem(skillEffect, i));
		}
		for (Object obj2 : list) {
			ExtensionsKt.addIntToMapValue(map, ((SerializableItem) obj2).getItem(), ((SerializableItem) obj2).getCount());
		}
	}

	/**
	 * Bit 1 forces z to true and bit 2 forces z2 to false. Callers passing 3 get
	 * buildEffectMap(true, false), which expands the prerequisites of every awakening.
	 */
	public static Map buildEffectMapDefault(PartyMonster _n, boolean z, boolean z2, int i, Object obj) {
		return _n.buildEffectMap((i & 1) != 0 ? true : z, (i & 2) != 0 ? false : z2);
	}

	/**
	 * Scans every store that is not yet loaded. Enabled stores are used only when z2 is set, and
	 * disabled ones only when z3 is set. Each appendSolvavik effect whose conditions match this
	 * monster, checked with z, sends its resolved awakenings to lsCandidates for an enabled store
	 * or to lsCandidatesAlt otherwise. Returns true when the level-sorted lsEffects differs before
	 * and after the rebuild.
	 */
	public boolean rebuildLsMatches(List lsManagers, boolean z, SolvavikCountCache b_r, boolean z2, boolean z3) {
		List rareMatches = new ArrayList();
		List lsMatches = new ArrayList();

        for (EffectStore m_w : (List<EffectStore>)lsManagers) {
            if(m_w.isLoaded()){
                continue;
            }
            if(m_w.isEnabled()&&!z2){
                continue;
            }
            if(!m_w.isEnabled()&&!z3){
                continue;
            }
            List eList = m_w.filterByType(LsType.appendSolvavik);
            for(app.effect.SkillEffect eff : (List<app.effect.SkillEffect>) eList){
                List condList= eff.getValueList(SkillOption.Condition);
                List conditionStr=null;
                if(condList!=null){
                    conditionStr= new ArrayList();
                    for(String condStr : (Iterable<String>)condList){
                        Attribute enumAttr = (Attribute) Attribute.companion.fromName(condStr);
                        if(enumAttr!=null){conditionStr.add(enumAttr);}
                    }
                }
                // A missing condition list means no condition. If none of the names resolve,
                // matchesFilterList is still called, with an empty list.
                if(conditionStr!=null)
                {
                    if(!CommonUtils.matchesFilterList(conditionStr,this,z)){
                        continue;
                    }
                }

                List strSolvavikList = eff.getValueList(SkillOption.solvavikIdListText);
                List socSolvavikIdList=null;
                if(strSolvavikList!=null) {
                    socSolvavikIdList = new ArrayList();
                    for (String s : (Iterable<String>) strSolvavikList) {
                        // Names that do not resolve are dropped, and an effect with no id list
                        // adds nothing.
                        SolvavikInfo solvavikObj=(SolvavikInfo) SolvavikInfo.companion.fromName(s);
                        if(solvavikObj!=null) {
                            socSolvavikIdList.add(solvavikObj);
                        }
                    }

                    if(m_w.isEnabled()) {
                        rareMatches.addAll(socSolvavikIdList);
                    }
                    else
                    {
                        lsMatches.addAll(socSolvavikIdList);
                    }
                }
            }

		}


		// Lists of different length count as changed. Lists of equal length are compared element
		// by element, by reference.
		boolean isChangeSolvavik=true;
		this.lsCandidates = rareMatches;
		this.lsCandidatesAlt = lsMatches;
		List solvavikListA = CollectionsKt.sortedWith((Iterable)lsEffects,new IdComparatorA());
		rebuildLsEffects(b_r);
		List solvavikListB = CollectionsKt.sortedWith((Iterable)lsEffects,new IdComparatorB());
		if(solvavikListA.size()==solvavikListB.size())
		{
			isChangeSolvavik=false;
			for(int i=0;i<solvavikListA.size();i++){
				if(solvavikListA.get(i)!=solvavikListB.get(i)){
					isChangeSolvavik=true;
					break;
				}
			}
		}
		return isChangeSolvavik;

	}

	/**
	 * effectCounts is first rebuilt from the slots up to selectedSolvavik and from the limit
	 * awakening. The state's awakenings are added only when the badge is usable, the state is
	 * equipped and no assist is selected. Unless z is set, they are also added only if some
	 * counted awakening or state awakening isInvalidAssistResist.
	 */
	public final void refreshState(boolean z, Badge badge) {
		clearEffectCounts();
		applySolvavik(selectedSolvavik);
		updateDuration();
		if(badge.isDisabled()) {return;}
		if (!this.state.isEquipped()) {
			return;
		}
		if (hasActiveAssist()) {
			return;
		}
		boolean isCurrentLimit=false;
		if (!z) {
			Iterator r1= effectCounts.entrySet().iterator();
			while (true) {
				if (!r1.hasNext()) {
					break;
				}
				Map.Entry r4=(Map.Entry)r1.next();
				// Entries with a count of zero or less do not trigger the resist case.
				if ((((Number) r4.getValue()).intValue()>0)&&((SolvavikInfo) r4.getKey()).isInvalidAssistResist()) {
					isCurrentLimit=true;
					break;
				}
			}
		}
		List solvavikList = new ArrayList();
		int passiveCount = state.getSolvavik().size();
		// The loop stops at the chosen index rather than skipping it. With awakenings [a, b, c] and
		// chosen 1 only a is read; with chosen -1 all three are read.
		for (int index=0;index< passiveCount && (state.getChosen() < 0 || index != state.getChosen());index++) {
			int arccode = ((Number) state.getSolvavik().get(index)).intValue();
			SolvavikInfo solvavik = (SolvavikInfo) ((EnumLookup) SolvavikInfo.companion).findByValue(arccode);
			if (solvavik != null) {
				solvavikList.add(solvavik);
			}
		}
		if (!z && !isCurrentLimit) {
			Iterator r1 = solvavikList.iterator();
			while (r1.hasNext()) {
				if (((SolvavikInfo) r1.next()).isInvalidAssistResist()) {
					isCurrentLimit = true;
					break;
				}
			}
		}
		if (!z && !isCurrentLimit) {
			return;
		}
		// Each state awakening adds 1 under its getLevel value, and the last one with a sub
		// element becomes assistMonster.
		Iterator r1 = solvavikList.iterator();
		while (r1.hasNext()) {
			Object r4 = r1.next();
			SolvavikInfo solvavik2 = (SolvavikInfo) r4;
			addEffect(solvavik2.getLevel(), 1);
			if (solvavik2.getSubElement()!=null) {
				assistMonster = solvavik2;
			}
		}
	}

    /**
     * Bit 2 forces z to true and bit 4 forces z2 to false.
     */
    public static int getEffectValueDefault(PartyMonster _m, SolvavikInfo solvavik, boolean z, boolean z2, int i, Object obj) {
		return _m.getEffectValue(solvavik, (i & 2) != 0 ? true : z, (i & 4) != 0 ? false : z2);
	}

	public final void setAttackStat(SelrelorTable selrelorTable) {
		this.attackStatBuff = selrelorTable;
	}

	public final List getStateList() {
		return this.memory.getSeriesIds();
	}

	/**
	 * When maxLevel2 exceeds maxLevel the cap is the limitOver2 level, otherwise it is maxLevel.
	 * loadFromData clamps currentLevel to this value.
	 */
	public int getMaxLevel() {
		if (isOverLimit()) {
			Integer optionalLimit = MaxLevel.limitOver2.getOptionalLimit();
			return optionalLimit.intValue();
		} else {
			return maxLevel;
		}
	}
    /**
     * Adds each member's attack power from the cache, giving 0.0 when there are no members.
     */
    public double sumEffectValue(SolvavikCountCache params) {
        double sum=0.0;
        Iterator<BattleSkill> mIt=this.members.iterator();
        while (mIt.hasNext()) {
            BattleSkill ss = mIt.next();
            double add_d = ss.getAttackPower(params);
            sum += add_d;

        }
        return sum;
    }

	/**
	 * Matches from effectsA come before those from effectsB. The result is null, not an empty
	 * list, when nothing matches. The getters below follow the same pattern, each for one effect
	 * class.
	 */
	public List getKindList(){
		Iterator riterator= effectsA.iterator();
		List kindList = new ArrayList();
		while(riterator.hasNext()){
			SerializableEffect s = (SerializableEffect) riterator.next();
			if(s instanceof SkillItem){
				kindList.add(s);
			}
		}
		Iterator riterator2= effectsB.iterator();
		while(riterator2.hasNext()){
			SerializableEffect s = (SerializableEffect) riterator2.next();
			if(s instanceof SkillItem){
				kindList.add(s);
			}
		}
		return kindList.isEmpty()?null:kindList;
	}

	public List getSpecialEffects() {
		Iterator riterator= effectsA.iterator();
		List kindList = new ArrayList();
		while(riterator.hasNext()){
			SerializableEffect s = (SerializableEffect) riterator.next();
			if(s instanceof SkillDamage){
				kindList.add(s);
			}
		}
		Iterator riterator2= effectsB.iterator();
		while(riterator2.hasNext()){
			SerializableEffect s = (SerializableEffect) riterator2.next();
			if(s instanceof SkillDamage){
				kindList.add(s);
			}
		}
		return kindList.isEmpty()?null:kindList;
	}

	public List getGrowthEffects() {
		Iterator riterator= effectsA.iterator();
		List kindList = new ArrayList();
		while(riterator.hasNext()){
			SerializableEffect s = (SerializableEffect) riterator.next();
			if(s instanceof Skill){
				kindList.add(s);
			}
		}
		Iterator riterator2= effectsB.iterator();
		while(riterator2.hasNext()){
			SerializableEffect s = (SerializableEffect) riterator2.next();
			if(s instanceof Skill){
				kindList.add(s);
			}
		}
		return kindList.isEmpty()?null:kindList;
	}
	/**
	 * getCustomEffects selects the same TargetSetting entries.
	 */
	public List getLinkEffects() {
		Iterator riterator= effectsA.iterator();
		List kindList = new ArrayList();
		while(riterator.hasNext()){
			SerializableEffect s = (SerializableEffect) riterator.next();
			if(s instanceof TargetSetting){
				kindList.add(s);
			}
		}
		Iterator riterator2= effectsB.iterator();
		while(riterator2.hasNext()){
			SerializableEffect s = (SerializableEffect) riterator2.next();
			if(s instanceof TargetSetting){
				kindList.add(s);
			}
		}
		return kindList.isEmpty()?null:kindList;
	}
	public List getSkillEffects() {
		Iterator riterator= effectsA.iterator();
		List kindList = new ArrayList();
		while(riterator.hasNext()){
			SerializableEffect s = (SerializableEffect) riterator.next();
			if(s instanceof SkillEffect){
				kindList.add(s);
			}
		}
		Iterator riterator2= effectsB.iterator();
		while(riterator2.hasNext()){
			SerializableEffect s = (SerializableEffect) riterator2.next();
			if(s instanceof SkillEffect){
				kindList.add(s);
			}
		}
		return kindList.isEmpty()?null:kindList;
	}
	public List getIconEffects() {
		Iterator riterator= effectsA.iterator();
		List kindList = new ArrayList();
		while(riterator.hasNext()){
			SerializableEffect s = (SerializableEffect) riterator.next();
			if(s instanceof EffectSource){
				kindList.add(s);
			}
		}
		Iterator riterator2= effectsB.iterator();
		while(riterator2.hasNext()){
			SerializableEffect s = (SerializableEffect) riterator2.next();
			if(s instanceof EffectSource){
				kindList.add(s);
			}
		}
		return kindList.isEmpty()?null:kindList;
	}


	public double getStatus2UpPower() {
		return this.status2UpPower;
	}

	public final int getStatus3Attack() {
		return this.status3Attack;
	}

	public double getStatus3AttackUpPower() {
		return this.status3AttackUpPower;
	}

	public final int getStatus3Cure() {
		return this.status3Cure;
	}

	public double getStatus3CureUpPower() {
		return this.status3CureUpPower;
	}

	public final int getStatus3Hp() {
		return this.status3Hp;
	}

	public double getStatus3HpUpPower() {
		return this.status3HpUpPower;
	}


    /**
     * Adds slot awakenings without clearing effectCounts first, so callers must clear it
     * themselves. solvavikCount is only ever increased here.
     */
    public void applySolvavik(int i) {
		this.selectedSolvavik=i;
        // An empty first slot forces the cut-off to 0. The loop below then adds nothing, and
        // selectedSolvavik stays 0 afterwards.
        if(solvavikSlot1==0){
            this.selectedSolvavik=0;
        }

		int[] aryLvSlot = new int[]{this.solvavikSlot1,this.solvavikSlot2,this.solvavikSlot3,this.solvavikSlot4,
				this.solvavikSlot5,this.solvavikSlot6,this.solvavikSlot7,this.solvavikSlot8,this.solvavikSlot9};

		// Stops at the cut-off or at the first empty slot. With slots [a, b, 0, ...] and i = -1, a
		// and b are counted and solvavikCount rises by 2; with i = 1 only a is counted.
		for (int i2=0;i2<9;i2++) {
            if(this.selectedSolvavik>=0&&i2==this.selectedSolvavik) break;
            int effectLevel = aryLvSlot[i2];
            if(effectLevel==0){break;}
			addEffect(effectLevel, 1);
            solvavikCount++;

		}
        // The synchro awakening counts only while isFixed is set. Selected assist awakenings from
        // effectsB are added after it.
        SolvavikInfo k = this.getAssistMonster();
        if(k!=null){
            addEffect(k.getLevel(),1);
        }
        List assistSolvavikList = getAssistSolvavikList();
        if(assistSolvavikList!=null)
        {
            for(Object o : (Iterable)assistSolvavikList)
            {
                SolvavikInfo k2= (SolvavikInfo)o;
                addEffect(k2.getLevel(),1);
            }
        }


	}

	public final int getSlotCount() {
		return this.myMemorySlots;
	}

	/**
	 * The party slot the skill lists read, 1 (leader) to 6 (friend): the slot count.
	 */
	public final int getPosition() {
		return getSlotCount();
	}

	/**
	 * Whether this is the A-side monster of its slot (isLimited); its skills then count for team A.
	 */
	public final boolean isInactive() {
		return isLimited();
	}

	/**
	 * Returns false when nothing is loaded, the state is plus maxed, or an assist is selected. A
	 * sub card with no main card, or a state that reports sub only, gives true. Otherwise the
	 * result is true only when this monster has a main card identical to the state's main element.
	 */
	public boolean hasSubOnlyOffense() {
		if(this.reset) return false;
		if(this.state.isPlusMaxed())return false;
		if(hasActiveAssist())return false;
		Element b_s=getElementCard(SlotType.main);
		Element b_s2=getElementCard(SlotType.sub);
		if(b_s==null&&(b_s2!=null)){
			return true;
		} else if (state.hasSubOnly()) {
			return true;
		}



		return (b_s!=null)&&(b_s==state.getElement(SlotType.main));
	}

    /**
     * Uses the transform's flag when transformed, otherwise the isr column read at load.
     * loadFromData skips senzai trimming when this is true.
     */
    public boolean isSingleElementMode() {
        return this.transform!=null?this.transform.isSenzaiExpansion():this.isRareTransformed;
	}

	/**
	 * Leaves effectsB empty when the state is plus maxed or the badge is disabled. Otherwise eight
	 * sources are appended in order, and a null PtTeam is replaced by PtTeam.A for the link, skill
	 * item and special ability sources.
	 */
	public final void refreshGuards(Context context, PtTeam charData, PtMode ptMode, Badge badge) {
		effectsB.clear();

		if (state.isPlusMaxed()) {
			return;
		}
		if(badge.isDisabled()){return;}

		List skillItemList = null;
		SkillSource.MobSkills m_ps=SkillSource.Instance;

		skillItemList = m_ps.getOwnSkills(this,charData);
		if (skillItemList!=null) {
			effectsB.addAll(skillItemList);
		}

		skillItemList = m_ps.getOwnEnhanceSkills(this,charData);
        if (skillItemList!=null) {
            effectsB.addAll(skillItemList);
        }

		skillItemList = SkillTexts.instance.describeMonsterSkills(this,charData);
        if (skillItemList!=null) {
            effectsB.addAll(skillItemList);
        }

        skillItemList = SkillFactory.COMPANION.getEnemyEffects(this,charData);
        if (skillItemList!=null) {
            effectsB.addAll(skillItemList);
        }

		skillItemList = LinkEffectFactory.instance.createActive(this,ptMode,charData==null?PtTeam.A:charData);
        if (skillItemList!=null) {
            effectsB.addAll(skillItemList);
        }

		skillItemList = SkillListBuilder.Companion.createSkillItems(context,this,ptMode,charData==null?PtTeam.A:charData);
		if (skillItemList!=null) {
			effectsB.addAll(skillItemList);
		}

		skillItemList = AbilityListing.factory.listSpecialAbilities(context,this,ptMode,charData==null?PtTeam.A:charData);
		if (skillItemList!=null) {
			effectsB.addAll(skillItemList);
		}

		skillItemList = EffectFactory.companion.createEffects(this,charData);


			if (skillItemList!=null) {
				effectsB.addAll(skillItemList);
			}
	}

	public final int getSolvavik1() {
		return this.solvavikSlot1;
	}
	public final int getSolvavik2() {
		return this.solvavikSlot2;
	}
	public final int getSolvavik3() {
		return this.solvavikSlot3;
	}
	public final int getSolvavik4() {
		return this.solvavikSlot4;
	}

	public final int getSolvavik5() {
		return this.solvavikSlot5;
	}

	public final int getSolvavik6() {
		return this.solvavikSlot6;
	}

	public final int getSolvavik7() {
		return this.solvavikSlot7;
	}

	public final int getSolvavik8() {
		return this.solvavikSlot8;
	}
	public final int getSolvavik9() {
		return this.solvavikSlot9;
	}

	public MobapData getMemory() {
		return this.memory;
	}
	/**
	 * Sums the members' HP power in the same way.
	 */
	public double sumExtraValue(SolvavikCountCache params){
        Iterator<BattleSkill> mIt=this.members.iterator();
        double sum_d=0d;
        while (mIt.hasNext()) {
            BattleSkill ss = mIt.next();
            double add_d = ss.getHpPower(params);
            sum_d+=add_d;
        }
        return sum_d;
    }

	/**
	 * Sums the members' cure power in the same way.
	 */
	public double sumWeightedValue(SolvavikCountCache params){
        Iterator<BattleSkill> mIt=this.members.iterator();
        double sum_d=0d;
        while (mIt.hasNext()) {
            BattleSkill ss = mIt.next();
            double add_d = ss.getCurePower(params);
            sum_d+=add_d;
        }
        return sum_d;
    }

	/**
	 * Sums the members' finger extension time as a float.
	 */
	public float sumFloatValue(SolvavikCountCache params){
        Iterator<BattleSkill> mIt=this.members.iterator();
        float sum_d=0f;
        while (mIt.hasNext()) {
            BattleSkill ss = mIt.next();
            float add_d = ss.getFingerExtensionTime(params);
            sum_d+=add_d;
        }
        return sum_d;
    }

    /**
     * With an assist state the full assist map is used, otherwise buildEffectMap(true, false).
     */
    private final Map getEffectiveMap(AssistEnableState a_K) {
        return ((a_K != null)? buildAssistMap(a_K) :buildEffectMapDefault(this, false, false, 3, null));
    }




    /**
     * applySolvavik and buildAssistMap count the synchro awakening only through this method, so it
     * counts only while isFixed is set.
     */
    public SolvavikInfo getAssistMonster() {

        return isFixedNow()?memory.getSynchroSolvavikId():null;

	}
	public final void setHpStat(SelrelorTable selrelorTable) {
		this.hpStatBuff = selrelorTable;
	}

    /**
     * Maps each target status to the table set by the matching setter; any other value throws.
     */
    private final SelrelorTable getStatBuff(DamageCalculator.TargetStatus targetStatus) {
        switch (targetStatus) {
            case hp:
                return this.hpStatBuff;
            case attack:
                return this.attackStatBuff;
            case cure:
                return this.cureStatBuff;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final void setCureStat(SelrelorTable selrelorTable) {
        this.cureStatBuff= selrelorTable;
    }

	public boolean isLimited() {
		return this.isFlagEnabled;
	}

	/**
	 * True when nothing is loaded, the state is blank, or an assist is selected.
	 */
	public boolean isBlocked() {
		if (this.reset) {
			return true;
		}
		if (this.state.isBlank()) {
			return true;
		}
		if (hasActiveAssist()) {
			return true;
		}
		return false;
	}

    /**
     * Also drops assistMonster, because refreshState set it together with the counts.
     */
    public void clearEffectCounts() {
        effectCounts.clear();
        assistMonster=null;
    }

	private static final int compareWithFunction(Function2 function2, Object obj, Object obj2) {
		return ((Number) function2.invoke(obj, obj2)).intValue();
	}

    /**
     * Returns 0 when no table is set for that status, otherwise the table's level for
     * selrelorState.
     */
    public int getStatusValue(DamageCalculator.TargetStatus targetStatus, SelrelorTable.SelrelorState selrelorState) {
		Integer level;
		SelrelorTable statBuff = getStatBuff(targetStatus);
		if (statBuff!=null) {
			level = Integer.valueOf(statBuff.getLevel(selrelorState));
		} else {
			level = 0;
		}
		return level.intValue();
	}

	/**
	 * multi2 mode clears the flag whatever z is.
	 */
	public final void setFixed(boolean z, PtMode ptMode) {
		if (ptMode == PtMode.multi2) {
			this.isFixed = false;
			return;
		}
		this.isFixed = z;
	}

	/**
	 * Returns false when nothing is loaded, the state is plus maxed, or an assist is selected. The
	 * main card, resolved cache-first through mask 12, must be the same object as the state's main
	 * element, with two nulls counting as equal. The result is then true if any base type, without
	 * awakening types, is among the state's passives.
	 */
	public boolean hasMatchingBadge(){
		if((this.reset)){
			return false;
		}
		if((this.state.isPlusMaxed())){
			return false;
		}
		if((this.hasActiveAssist())){
			return false;
		}
		Element b_s2= getElementCardForDefault(this, SlotType.main, true, false, null, 12, null);
		Element b_s=this.state.getElement(SlotType.main);
		if(b_s2==null){
			if(b_s!=null){
				return false;
			}
		}
		else{
			if(b_s2!=b_s){
				return false;
			}
		}
		List m_g2s = collectElementBadgesDefault(this, false, null, null, 4, null);
		List m_gs=this.state.getPassives();
		for(Object m_g2o : (Iterable)m_g2s) {
			God m_g2 = (God)m_g2o;
			if(m_gs.contains(m_g2)){
				return true;
			}
		}
		return false;
	}

	// sorts the members by kind, largest first
	public ArrayList sortedByLevel() {
		// Sorts a copy, so members keeps its own order. CountDescSorter subtracts the first kind
		// from the second, so kinds 1, 3, 2 come out as 3, 2, 1.
		ArrayList sortedCopy = new ArrayList();
		Iterator mIt=this.members.iterator();

		while (mIt.hasNext()) {
			BattleSkill ex = (BattleSkill) mIt.next();
			sortedCopy.add(ex);
		}
		Function2 sorter=CountDescSorter.INSTANCE;
        Collections.sort(sortedCopy, (o1,o2) -> compareWithFunction(sorter, o1, o2));
		return sortedCopy;

	}

	/**
	 * A null context returns before state is touched. Otherwise state is loaded with the number,
	 * level, plus values and chosen awakening, and refreshEffects recounts awakenings and rebuilds
	 * effectsB.
	 */
	public void loadWithSpec(Context context,PtTeam charData, String str, int level,int hpPlus, int attackPlus, int curePlus, int nowSolvavik, boolean isManualAssist,PtMode ptMode,Badge badge) {
		if (context==null) {
			return;
		}
		state.load(context,str,level,hpPlus,attackPlus,curePlus,nowSolvavik);
        refreshEffects(context,charData,isManualAssist,ptMode,badge);
	}

	/**
	 * Returns false, leaving everything reset, when no row was found. On success the limit id is
	 * selected, isFixed is decided, and the slot awakenings are counted into the effectCounts that
	 * resetAll emptied.
	 */
	public final boolean loadByNo(Context context, String no, int nowSolvavik, int limitSolvavikId, int synchroSolvavikId, PtTeam charData, PtMode ptMode) {
		resetAll();
		loadFromCursor(context, no, charData, ptMode);
		if (reset) {
			return false;
		}
		solvavikHolder.select(limitSolvavikId);
		// Must run before applySolvavik, which reads getAssistMonster and so depends on isFixed.
		updateAssistFlag(synchroSolvavikId, ptMode);
		applySolvavik(nowSolvavik);
		return true;
	}

	 public boolean isFixedNow() {
		return this.isFixed;
	}

	/**
	 * Returns the first SkillItem in effectsB, or null. It stays null until refreshGuards has
	 * filled effectsB.
	 */
	public final SkillItem getAssistEffect() {
		Iterator riterator2= effectsB.iterator();
		while(riterator2.hasNext()){
			SerializableEffect s2 = (SerializableEffect) riterator2.next();
			if(s2 instanceof SkillItem){
				return (SkillItem)s2;
			}
		}
		return null;
	}

	/**
	 * Returns the assist's awakenings only when its SkillItem is selected, otherwise null.
	 */
	public final List getAssistSolvavikList() {
		SkillItem assistEffect = getAssistEffect();
		if (assistEffect == null) {
			return null;
		}
		if (!assistEffect.isSelected()) {
			return null;
		}
		return assistEffect.getSkills();
	}

	public final boolean hasActiveAssist() {
		SkillItem assistEffect = getAssistEffect();
		if (assistEffect == null) {
			return false;
		}
		return assistEffect.isSelected();
	}

	public final int getMaxLv() {
		return this.maxLevel;
	}

	public final Map getElementCache() {
		return this.elementCache;
	}

	public final MonsterData getState() {
		return this.state;
	}

	public final MonsterData getDataState() {
		return this.state;
	}

	public final RecarnationType getMobapState() {
		return this.memory.getEvolutionType();
	}

	public final List getLsEffects() {
		return this.lsEffects;
	}

	public final TransFormCharInfo getTransform() {
		return this.transform;
	}

	/**
	 * Cleared first. It stays false in multi2 mode, when memory has no synchro awakening, or when
	 * synchroSolvavikId is null, and becomes true only when the id equals that awakening's
	 * getLevel value.
	 */
	public final void updateAssistFlag(Integer synchroSolvavikId, PtMode ptMode) {
		this.isFixed = false;
		if (ptMode == PtMode.multi2) {
			return;
		}
		SolvavikInfo assist = memory.getSynchroSolvavikId();
		if (assist == null) {
			return;
		}
		this.isFixed = synchroSolvavikId != null && synchroSolvavikId.intValue() == assist.getLevel();
	}

	/**
	 * Does nothing unless baseNo, monsterNo and context are present and no transform is set yet.
	 * When the base monster's transform list contains this number, its max level replaces maxLevel
	 * and caps currentLevel, and maxLevel2 goes to 0, so isOverLimit is false while maxLevel is
	 * positive. The limit holder is then reset and effectsA rebuilt.
	 */
	public final void applyLs(Context context, PtTeam charData, String baseNo, PtMode ptMode) {
		if (baseNo == null) {
			return;
		}
		String no = monsterNo;
		if (no == null) {
			return;
		}
		if (context == null) {
			return;
		}
		if (transform != null) {
			return;
		}
		TransFormCharInfo info = MonsterDataSource.Companion.loadBaseMonster(context, baseNo);
		if (info != null && info.getTransFormNoList().contains(no)) {
			transform = info;
			maxLevel = info.getMaxLv();
			if (currentLevel > info.getMaxLv()) {
				currentLevel = info.getMaxLv();
			}
			maxLevel2 = 0;
			solvavikHolder.reset();
			collectEffects(context, charData, ptMode);
		}
	}

	/**
	 * Adds the limit awakening once, when the holder is enabled and its match value is non-zero.
	 */
	public final void updateDuration() {
		if (!solvavikHolder.isEnabled()) {
			return;
		}
		int id = solvavikHolder.getMatchValue();
		if (id == 0) {
			return;
		}
		addEffect(id, 1);
	}

	/**
	 * Above maxLevel, a kind is returned only when currentLevel equals its limit exactly; any
	 * level in between gives null, and so does any level below maxLevel. At maxLevel the result is
	 * normalMax.
	 */
	public final MaxLevel getMaxLevelKind() {
		int level = this.currentLevel;
		int max = maxLevel;
		if (level > max) {
			for (MaxLevel candidate : (List<MaxLevel>) CollectionsKt.listOf(new MaxLevel[]{MaxLevel.limitOver1, MaxLevel.limitOver2})) {
				Integer limit = candidate.getOptionalLimit();
				if (this.currentLevel == limit.intValue()) {
					return candidate;
				}
			}
		} else if (level == max) {
			return MaxLevel.normalMax;
		}
		return null;
	}

	/**
	 * Type icons come first, then one element icon per slot that has a card. Mask 4 lets the cache
	 * win while keeping the given assist state.
	 */
	public final List getIcons(boolean z, AssistEnableState assistState) {
		ArrayList list = new ArrayList();
		for (God god : (List<God>) collectElementBadges(z, null, assistState)) {
			ExtensionsKt.addToList(list, god.getIconResId());
		}
		for (SlotType slotType : SlotType.values()) {
			Element element = getElementCardForDefault(this, slotType, z, false, assistState, 4, null);
			if (element != null) {
				ExtensionsKt.addToList(list, element.getIconResId());
			}
		}
		return list;
	}

	/**
	 * Joins the codes with commas in member order, and returns null when there are no members.
	 */
	public final String getMemberCodes() {
		String codes = null;
		for (BattleSkill battleSkill : (ArrayList<BattleSkill>) members) {
			if (TextUtils.isEmpty(codes)) {
				codes = CommonUtils.intToString(battleSkill.getCode());
				continue;
			}
			codes = codes + "," + CommonUtils.intToString(battleSkill.getCode());
		}
		return codes;
	}

	/**
	 * Returns the position of monsterNo in the transform list, or -1 when it is absent. Returns
	 * null when there is no transform or no number.
	 */
	public final Integer getTransformIndex() {
		TransFormCharInfo info = this.transform;
		if (info == null) {
			return null;
		}
		String no = monsterNo;
		if (no == null) {
			return null;
		}
		return info.getTransFormNoList().indexOf(no);
	}

	/**
	 * Earlier forms come first, from the nearest back to the first. When the list loops from the
	 * end, later forms follow from the last one down to the next one. For [p, q, r, s] at index 1
	 * this gives [p], or [p, s, r] with looping. An empty result becomes null.
	 */
	public final List nearbyTransforms() {
		TransFormCharInfo info = this.transform;
		List result = null;
		if (info == null) {
			return null;
		}
		Integer index = getTransformIndex();
		if (index != null) {
			int currentIndex = index;
			List nearby = new ArrayList();
			for (int prevIdx = currentIndex - 1; -1 < prevIdx; prevIdx--) {
				nearby.add(info.getTransFormNoList().get(prevIdx));
			}
			if (info.hasIndexOfLoopFromEnd()) {
				int offsetIdx = CollectionsKt.getLastIndex(info.getTransFormNoList());
				int startIdx = currentIndex + 1;
				if (startIdx <= offsetIdx) {
					while (true) {
						nearby.add(info.getTransFormNoList().get(offsetIdx));
						if (offsetIdx == startIdx) {
							break;
						}
						offsetIdx--;
					}
				}
			}
			if (!nearby.isEmpty()) {
				result = nearby;
			}
		}
		return result;
	}

	/**
	 * The neighbour numbers the skill lists read besides monsterNo.
	 */
	public final List getNeighborLevels() {
		return nearbyTransforms();
	}

	/**
	 * z2 returns true at once. Otherwise the badge must be usable and z set, and the method then
	 * looks for a positive-count awakening in buildEffectMap(true, false) that
	 * isInvalidAssistResist.
	 */
	public final boolean isAssistResistActive(boolean z, boolean z2, Badge badge) {
		if (z2) {
			return true;
		}
		if (badge.isDisabled()) {
			return false;
		}
		if (!z) {
			return false;
		}
		for (Map.Entry entry : (Set<Map.Entry>) buildEffectMapDefault(this, false, false, 3, null).entrySet()) {
			if (((Number) entry.getValue()).intValue() <= 0 || !((SolvavikInfo) entry.getKey()).isInvalidAssistResist()) {
				continue;
			}
			return true;
		}
		return false;
	}

	/**
	 * Only a transformed monster can switch, and only to a different number. The switch re-reads
	 * 31 columns of the target row through the content provider and replaces name, types, rarity,
	 * guards, slots, level cap and base stats. Returns false on a null or empty cursor or on an
	 * SQLException, and the cursor is closed in finally.
	 */
	public final boolean transformTo(Context context, CharItem transFormItem, PtTeam charData, boolean z, PtMode ptMode, Badge badge) {
		if (!isTransformed()) {
			return false;
		}
		if (Objects.equals(monsterNo, transFormItem.getNo())) {
			return false;
		}
		String[] columns = new String[24];
		columns[0] = "name";
		columns[1] = "rare";
		columns[2] = "defhp";
		columns[3] = "defattack";
		columns[4] = "defcure";
		MonsterTable.MonsterSchema schema = MonsterTable.SCHEMA;
		columns[5] = schema.getNameOf(MonsterTable.Column.type1);
		columns[6] = schema.getNameOf(MonsterTable.Column.type2);
		columns[7] = schema.getNameOf(MonsterTable.Column.type3);
		columns[8] = "hp";
		columns[9] = "attack";
		columns[10] = "cure";
		columns[11] = "growhp";
		columns[12] = "growattack";
		columns[13] = "growcure";
		columns[14] = "solvavik1";
		columns[15] = "solvavik2";
		columns[16] = "solvavik3";
		columns[17] = "solvavik4";
		columns[18] = "solvavik5";
		columns[19] = "solvavik6";
		columns[20] = "solvavik7";
		columns[21] = "solvavik8";
		columns[22] = "solvavik9";
		columns[23] = "maxlv";
		List columnList = CollectionsKt.mutableListOf(columns);
		for (String column : (List<String>) CollectionsKt.listOf(new String[]{"multipleguard", "lscrossguard", "lsfireg", "lswaterg",
				"lswoodg", "lslightg", "lsdarkg"})) {
			columnList.add(column);
		}
		StringBuilder builder = ExtensionsKt.toStringBuilder("select ");
		boolean first = true;
		for (String column : (List<String>) columnList) {
			if (first) {
				first = false;
			} else {
				builder.append(",");
			}
			builder.append(column);
		}
		StringBuilder query = builder.append(" from monsterlist").append(" where No = " + transFormItem.getNo());
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver()
					.query(MonsterContentProvider.CONTENT_URI, null, query.toString(), null, null);
			if (cursor == null) {
				return false;
			}
			if (!cursor.moveToFirst()) {
				return false;
			}
			monsterName = ExtensionsKt.getStringOrNull(cursor, "name");
			monsterNo = transFormItem.getNo();
			// Number and elements come from transFormItem rather than the row, and the cache is
			// cleared so earlier overrides no longer win in getElementCardFor.
			elementMap = MapsKt.toMutableMap(transFormItem.getElementList());
			elementCache.clear();
			God.GodLookup godLookup = God.companion;
			type1Element = godLookup.findByKeyName(ExtensionsKt.getStringOrNull(cursor, schema.getNameOf(MonsterTable.Column.type1)));
			type2Element = godLookup.findByKeyName(ExtensionsKt.getStringOrNull(cursor, schema.getNameOf(MonsterTable.Column.type2)));
			type3Element = godLookup.findByKeyName(ExtensionsKt.getStringOrNull(cursor, schema.getNameOf(MonsterTable.Column.type3)));
			rare = ExtensionsKt.getIntOrZero(cursor, "rare");
			multipleGuard = ExtensionsKt.getStringOrNull(cursor, "multipleguard");
			lsCrossGuard = ExtensionsKt.getDoubleOrZero(cursor, "lscrossguard");
			lsFireGuard = ExtensionsKt.getDoubleOrZero(cursor, "lsfireg");
			lsWaterGuard = ExtensionsKt.getDoubleOrZero(cursor, "lswaterg");
			lsWoodGuard = ExtensionsKt.getDoubleOrZero(cursor, "lswoodg");
			lsLightGuard = ExtensionsKt.getDoubleOrZero(cursor, "lslightg");
			lsDarkGuard = ExtensionsKt.getDoubleOrZero(cursor, "lsdarkg");
			solvavikSlot1 = ExtensionsKt.getIntOrZero(cursor, "solvavik1");
			solvavikSlot2 = ExtensionsKt.getIntOrZero(cursor, "solvavik2");
			solvavikSlot3 = ExtensionsKt.getIntOrZero(cursor, "solvavik3");
			solvavikSlot4 = ExtensionsKt.getIntOrZero(cursor, "solvavik4");
			solvavikSlot5 = ExtensionsKt.getIntOrZero(cursor, "solvavik5");
			solvavikSlot6 = ExtensionsKt.getIntOrZero(cursor, "solvavik6");
			solvavikSlot7 = ExtensionsKt.getIntOrZero(cursor, "solvavik7");
			solvavikSlot8 = ExtensionsKt.getIntOrZero(cursor, "solvavik8");
			solvavikSlot9 = ExtensionsKt.getIntOrZero(cursor, "solvavik9");
			// The cut-off is cleared before refreshState rebuilds effectCounts, so all nine new
			// slots can count.
			selectedSolvavik = -1;
			refreshState(z, badge);
			int newMaxLevel = ExtensionsKt.getIntOrZero(cursor, "maxlv");
			// currentLevel is capped by the new maxlv before maxLevel itself is replaced.
			if (currentLevel > newMaxLevel) {
				currentLevel = newMaxLevel;
			}
			maxLevel = newMaxLevel;
			defHp = ExtensionsKt.getIntOrZero(cursor, "defhp");
			defAttack = ExtensionsKt.getIntOrZero(cursor, "defattack");
			defCure = ExtensionsKt.getIntOrZero(cursor, "defcure");
			baseHp = ExtensionsKt.getIntOrZero(cursor, "hp");
			baseAttack = ExtensionsKt.getIntOrZero(cursor, "attack");
			baseCure = ExtensionsKt.getIntOrZero(cursor, "cure");
			growHp = ExtensionsKt.getDoubleOrZero(cursor, "growhp");
			growAttack = ExtensionsKt.getDoubleOrZero(cursor, "growattack");
			growCure = ExtensionsKt.getDoubleOrZero(cursor, "growcure");
			collectEffects(context, charData, ptMode);
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public boolean isTransformed(){
		if(transform!=null){return true;}
		return false;
	}
	/**
	 * Returns the first number in the transform list, or null when there is no transform or the
	 * list is empty.
	 */
	public final String getFirstTransformName() {
		TransFormCharInfo info = this.transform;
		if (info != null) {
			List list = info.getTransFormNoList();
			if (list != null) {
				return (String) CollectionsKt.getOrNull(list, 0);
			}
		}
		return null;
	}



	/**
	 * Runs only for a loaded monster, rebuilding everything from a UnitState made from this
	 * object.
	 */
	public void reload(Context context,PtTeam charData,boolean isManualAssist,boolean isEnable,PtMode ptMode,Badge badge){
		if (!reset) {
			loadFromData(context, new UnitState(this), isManualAssist, charData,isEnable,ptMode,badge);
		}
	}
	public boolean isTypeSix() {
		return (myMemorySlots==6?true:false);
	}
	public boolean isTypeOne() {
		return (myMemorySlots==1?true:false);
	}

	/**
	 * Rebuilds effectsA and effectsB without touching effectCounts.
	 */
	public void refreshAll(Context context,PtTeam pta, PtMode ptMode, Badge badge){
		collectEffects(context,pta,ptMode);
		refreshGuards(context,pta,ptMode,badge);
    }

    /**
     * resetAll and loadFromCursor come first, and a missing row returns with reset still true. The
     * transform is applied before the level is set, so maxLevel is final when currentLevel is
     * clamped.
     */
    public final void loadFromData(Context m_ctx,
                                   UnitState m_source, boolean limitOverEnabled,
                                   PtTeam charData, boolean isManualAssist, final PtMode ptMode, Badge badge) {
        resetAll();
        final UnitState a_q = m_source;

		String no=a_q.getNumber();
        loadFromCursor(m_ctx, no,charData,ptMode);
		if(reset==true){
			return;
		}
		// The plus values go into the levelCap fields that getAllLevelSum adds up.
		levelCapHp=a_q.getNowHpPlus();
        levelCapAttack = a_q.getNowAttackPlus();
		levelCapCure =a_q.getNowCurePlus();

		String transformBaseNo = a_q.getTransformBaseNo();
		applyLs(m_ctx,charData,transformBaseNo,ptMode);


		Integer m_mi= a_q.getSynchroSolvavikId();

        // Set before applySolvavik so the fixed assist awakening is counted.
        updateAssistFlag(m_mi,ptMode);

		int nowSolvavik =a_q.getNowSolvavik();

        applySolvavik(nowSolvavik);
		this.solvavikHolder.select(a_q.getNowLimitSolvavikId());
        int m_pt=a_q.getNowLv();


        {
            // A stored level that matches a limit bonus is turned into a concrete level: normalMax
            // becomes maxLevel, and limitOver1 or limitOver2 becomes its limit. The result is
            // raised to at least 1 and cut to getMaxLevel, so 0 becomes 1.
            MaxLevel ml_normal = MaxLevel.companion.findByLimitBonus(m_pt);
            if (ml_normal != null) {
                switch (ml_normal) {
                    case normalMax:
                        m_pt = maxLevel;
                        break;
                    case limitOver1:
                    case limitOver2:
                        Integer m_mx = ml_normal.getOptionalLimit();
                        m_pt = m_mx.intValue();
                        break;
                    default:
                        break;
                }
            }

            if (m_pt <= 0) m_pt = 1;
            this.currentLevel = Math.min(this.getMaxLevel(), m_pt);
            // Enables the limit awakening only when the level ended above maxLevel and
            // limitOverEnabled is set, then counts it.
            this.updateGrowthCalc(limitOverEnabled);
        }
        List senzaiIds = a_q.getSenzaiList();
        // Unless in single element mode, entries are dropped from the end until their kinds sum to
        // 6 or less. Kinds [2, 2, 2, 1] lose the last entry and then sum to 6. The list from the
        // source is changed in place.
        if(!this.isSingleElementMode()) {
            while (true) {
                Iterable r7 = (Iterable) senzaiIds;
                Collection r8 = (Collection) new ArrayList(CollectionsKt.collectionSizeOrDefault(r7, 10));
                for (Object r9 : r7) {
                    BattleSkill senzaiMod = (BattleSkill) r9;
                    r8.add(senzaiMod.getKind());
                }
                if (!(CollectionsKt.sumOfInt(r8) > 6)) {
                    break;
                }
                List fl = senzaiIds;
                fl.remove(CollectionsKt.getLastIndex(fl));
            }
        }

		int count=senzaiIds.size();
        // Each entry is swapped for its limit variant under the current limit state when one
        // exists, keeping its position.
        for(int __i=0;__i<count;__i++){
            BattleSkill a_0 = (BattleSkill)senzaiIds.get(__i);
            BattleSkill a_2=(a_0.getLimitVariant(LimitLevel.normal,this.getLimitState()));
            if(a_2!=null){
                List p_0 = senzaiIds;
                p_0.remove(__i);
                p_0.add(__i,a_2);
            }
        }

		members.addAll((Collection<BattleSkill>) senzaiIds);
		String no2 = a_q.getSkill2No();


		// A second monster number is loaded into state through loadWithSpec, which recounts
		// awakenings and builds effectsB.
		if(no2!=null) {

			int m_lv2 = a_q.getSkill2Lv();
            final int m_h2 = a_q.getSkill2HpPlus(),m_a2=a_q.getSkill2AttackPlus(),m_c2=a_q.getSkill2CurePlus();
            this.loadWithSpec(m_ctx,charData,no2,m_lv2,m_h2,m_a2,m_c2,a_q.getSkill2NowSolvavik(),isManualAssist,ptMode,badge);
		}
	}

	/**
	 * Above maxLevel, levels up to the limitOver1 limit give limitOver1, and higher ones give
	 * limitOver2.
	 */
	public final LimitLevel getLimitState() {
		int level = this.currentLevel;
		if (level > this.maxLevel) {
			Integer limit = MaxLevel.limitOver1.getOptionalLimit();
			if (level <= limit.intValue()) {
				return LimitLevel.limitOver1;
			}
			return LimitLevel.limitOver2;
		}
		return LimitLevel.normal;
	}

    public final boolean isOverLimit() {

        return this.maxLevel2 > this.maxLevel;

    }
	/**
	 * Total of the members' kinds. loadFromData keeps it at 6 or below except in single element
	 * mode.
	 */
	public final int sumLevels() {
		int m_r=0;
		Iterator<BattleSkill> mIt=this.members.iterator();
		while (mIt.hasNext()) {
			BattleSkill ss = mIt.next();
			int stackCount = ss.getKind();
			m_r+=stackCount;


		}
		return m_r;
	}
	/**
	 * Index 0 sums the kinds of non-guard members. Indexes 1 to 5 count the fire, water, wood,
	 * light and dark guards, and 6 to 10 count their PLUS versions. Guard members of any other
	 * constant are counted nowhere.
	 */
	public final int[] countByElement() {
		int fC=0,wC=0,tC=0,lC=0,dC=0;
		int fC2=0,wC2=0,tC2=0,lC2=0,dC2=0;
		int elementKind=0;
		Iterator<BattleSkill> mIt=this.members.iterator();
		while (mIt.hasNext()) {
			BattleSkill g_e = mIt.next();

			if (g_e.isElementGuard()) {
				switch (g_e) {

					case FIREGPLUS:
						fC2++;
						break;
					case WATERGPLUS:
						wC2++;
						break;
					case WOODGPLUS:
						tC2++;
						break;
					case LIGHTGPLUS:
						lC2++;
						break;
					case DARKGPLUS:
						dC2++;
						break;
					case FIREG:
						fC++;
						break;
					case WATERG:
						wC++;
						break;
					case WOODG:
						tC++;
						break;
					case LIGHTG:
						lC++;
						break;
					case DARKG:
						dC++;
						break;
				}
			}else{
				elementKind+=g_e.getKind();
			}
		}
		return new int[]{elementKind,fC,wC,tC,lC,dC,fC2,wC2,tC2,lC2,dC2};
	}


	/**
	 * True when z is set, isSpecialLimit is not, and some counted awakening supplies a sub
	 * element.
	 */
	public boolean hasActiveSubEffect(boolean z) {
		if (z&&((!this.isSpecialLimit))){
			Map effectMap= buildEffectMapDefault(this, false, false, 3, null);
			for (SolvavikInfo k: (Set<SolvavikInfo>) effectMap.keySet()) {
				if (k.getSubElement()==null){
					continue;
				}
				return true;
			}


		}
		return false;
	}

	/**
	 * True only for a loaded monster that has a sub card and no main card, both resolved
	 * cache-first through mask 12.
	 */
	public boolean hasSubElementOnly(boolean z) {
		if (this.reset) {
			return false;
		}
		if (getElementCardForDefault(this, SlotType.main, z, false, null, 12, null) != null) {
			return false;
		}
		if (getElementCardForDefault(this, SlotType.sub, z, false, null, 12, null) != null) {
			return true;
		}
		return false;
	}

	/**
	 * Enables the holder only above maxLevel and when z is set. updateDuration then adds the limit
	 * awakening if the holder is enabled.
	 */
	public final void updateGrowthCalc(boolean z) {
		boolean enabled = currentLevel <= maxLevel ? false : z;
		solvavikHolder.setEnabled(enabled);

		updateDuration();
	}

	/**
	 * A blank state returns false and nothing changes. Otherwise the state is reset and effectsB
	 * cleared. effectCounts is rebuilt with the default badge only if the state was equipped or an
	 * assist list was selected beforehand, and that same condition is the return value.
	 */
	public boolean resetAndReapply() {
		if (state.isBlank()) {
			return false;
		} else {
			boolean isCurrent = (state.isEquipped() || getAssistSolvavikList() != null);
			state.reset();
			effectsB.clear();
			if (isCurrent) {
				refreshState(true, Badge.companion.getDefault());
			}
			return isCurrent;
		}
	}

	/**
	 * Returns at once when charData is already current. Otherwise the store switches to it. A
	 * snapshot reloads everything with limitOverEnabled true, while no snapshot resets the
	 * monster.
	 */
	public void bindFromVc(Context context, PtTeam charData, ViewDelegate zalvaVioDelegate) {
		PtMode ptMode = zalvaVioDelegate.getPresenter().getPtMode();
		boolean z = zalvaVioDelegate.isActive();
		Badge badge = zalvaVioDelegate.getBadge();
		if (effectBank.getCurrent() == charData) {
			return;
		}
		effectBank.setCurrent(charData, this, zalvaVioDelegate);
		MonsterSnapshot model = effectBank.getCurrentState();
		if (model != null) {
			loadFromData(context, new UnitState(model), true, charData,z,ptMode,badge);
			// Set after loadFromData, because its resetAll clears isSpecialLimit and elementCache.
			isSpecialLimit=model.getSpecialLimit();
			if (((Map) model.getStats()).isEmpty()) {
				elementCache = new LinkedHashMap();
			} else {
				elementCache = new LinkedHashMap(model.getStats());
			}
		} else {
			resetAll();
		}
	}

	public List getCustomEffects() {

		List strEffects=(new ArrayList());
		for (Object __m : (effectsA)) {
			if(__m instanceof TargetSetting){
				strEffects.add(__m);
			}
		}
		for (Object __m : ((Iterable) effectsB)) {
			if(__m instanceof TargetSetting){
				strEffects.add(__m);
			}
		}
		return strEffects.isEmpty()?null:strEffects;

	}


	/**
	 * Returns the base type names, then the enum name of each resolved element; mask 2 lets the
	 * cache win.
	 */
	public List getEffectNames(boolean z) {
		List listIcons = CollectionsKt.toMutableList((Collection) getNamesList(z));
		Map iconMap = getElementMapDefault(this, z, false, 2, null);
		for (Map.Entry entry : (Set<Map.Entry>) iconMap.entrySet()) {
			listIcons.add(((Element) entry.getValue()).getEnumName());
		}
		return listIcons;
	}

	/**
	 * With z2, an elementCache entry wins for any slot, and main and third otherwise come straight
	 * from elementMap. For sub, when z is set and isSpecialLimit is not, awakening sub elements
	 * override the stored card. With no assist state, assistMonster's element comes first, then
	 * the last matching key of buildEffectMap; with an assist state, the last matching key of
	 * buildAssistMap.
	 */
	public final Element getElementCardFor(SlotType slotType, boolean z, boolean z2, AssistEnableState isManualAssistEnable) {
		Element elementOrNull = (Element) this.elementCache.get(slotType);
		if (elementOrNull != null && z2) {
			return elementOrNull;
		}

		switch (slotType) {
			case main:
			case third:
				return getElementCard(slotType);
			case sub:
				break;
			default:
				throw new kotlin.NoWhenBranchMatchedException();
		}

		Element subElementCard = getElementCard(SlotType.sub);


		if (z && ((!this.isSpecialLimit))) {
			if (isManualAssistEnable==null) {
				if(assistMonster!=null){
					Element s= assistMonster.getSubElement();
					if (s!=null) {
						return s;
					}
				}
				Map effectMap= buildEffectMapDefault(this, false, false, 3, null);
				for(SolvavikInfo k : (Set<SolvavikInfo>) effectMap.keySet()){
					Element p=k.getSubElement();
					if(p==null){continue;}
					subElementCard=p;
				}

				return subElementCard;
			} else {
				Map effectMap= buildAssistMap(isManualAssistEnable);
				for(SolvavikInfo k : (Set<SolvavikInfo>) effectMap.keySet()){
					Element p=k.getSubElement();
					if(p==null){continue;}
					subElementCard=p;
				}

				return subElementCard;

			}
		} else {
			return subElementCard;
		}
	}

	/**
	 * effectCounts entries are expanded with their counts and lsEffects entries once each, all
	 * summed into one map. Entries whose total is 0 or less are gathered first and then removed,
	 * so the map is not changed while it is being iterated. z is passed as the second argument of
	 * addScaledEffectsToMap and z2 as the first.
	 */
	public Map buildEffectMap(boolean z, boolean z2) {
		Map evaluatedEffects = new LinkedHashMap();
		Iterator it = this.effectCounts.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry next = (Map.Entry) it.next();
			addScaledEffectsToMap(z2, z, evaluatedEffects, (SolvavikInfo) next.getKey(), ((Number) next.getValue()).intValue());
		}
		Iterator it2 = this.lsEffects.iterator();
		while (it2.hasNext()) {
			addScaledEffectsToMap(z2, z, evaluatedEffects, (SolvavikInfo) it2.next(), 1);
		}
		List list = new ArrayList();
		Iterator it3 = evaluatedEffects.entrySet().iterator();
		while (it3.hasNext()) {
			Map.Entry next2 = (Map.Entry) it3.next();
			if (((Number) next2.getValue()).intValue() <= 0) {
				ExtensionsKt.addToList(list, (Object) next2.getKey());
			}
		}
		Iterator it4 = list.iterator();
		while (it4.hasNext()) {
			evaluatedEffects.remove((SolvavikInfo) it4.next());
		}
		return evaluatedEffects;
	}

	/**
	 * Expands, with addEffectToMap, the stored slots up to selectedSolvavik, the synchro
	 * awakening, the enabled limit awakening and lsEffects. A disabled badge stops there.
	 * Otherwise selected assist awakenings follow, and an active assist or an unequipped state
	 * also stops there.
	 */
	public final Map buildAssistMap(AssistEnableState assistState) {
		Map map = new LinkedHashMap();
		Integer[] slots = {solvavikSlot1, solvavikSlot2, solvavikSlot3, solvavikSlot4, solvavikSlot5, solvavikSlot6,
				solvavikSlot7, solvavikSlot8, solvavikSlot9};
		for (int slotIndex = 0; slotIndex < 9; slotIndex++) {
			// Unlike applySolvavik, an empty slot does not end this loop. Only the cut-off does.
			int selected = selectedSolvavik;
			if (selected >= 0 && slotIndex == selected) {
				break;
			}
			SolvavikInfo slotSolvavik = SolvavikInfo.companion.findByIdOrNull(slots[slotIndex]);
			if (slotSolvavik != null) {
				addEffectToMap(map, slotSolvavik, 1);
			}
		}
		SolvavikInfo assist = getAssistMonster();
		if (assist != null) {
			addEffectToMap(map, assist, 1);
		}
		if (solvavikHolder.isEnabled()) {
			int limitId = solvavikHolder.getMatchValue();
			SolvavikInfo limitSolvavik = SolvavikInfo.companion.findByIdOrNull(limitId);
			if (limitSolvavik != null) {
				addEffectToMap(map, limitSolvavik, 1);
			}
		}
		for (SolvavikInfo lsSolvavik : (List<SolvavikInfo>) lsEffects) {
			addEffectToMap(map, lsSolvavik, 1);
		}
		if (assistState.getBadge().isDisabled()) {
			return map;
		}
		List assistSolvavikList = getAssistSolvavikList();
		if (assistSolvavikList != null) {
			for (SolvavikInfo assistSolvavik : (List<SolvavikInfo>) assistSolvavikList) {
				addEffectToMap(map, assistSolvavik, 1);
			}
		}
		if (hasActiveAssist()) {
			return map;
		}
		if (!state.isEquipped()) {
			return map;
		}
		// Without an active assist state, the state's awakenings are added only when something
		// already in the map, or one of the state's awakenings or their prerequisites,
		// isInvalidAssistResist.
		boolean resisted = false;
		if (!assistState.isAssistActive()) {
			for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
				if (((Number) entry.getValue()).intValue() <= 0 || !((SolvavikInfo) entry.getKey()).isInvalidAssistResist()) {
					continue;
				}
				resisted = true;
				break;
			}
		}
		// As in refreshState, the equipment's awakenings are read only up to the chosen index.
		List passives = new ArrayList();
		int passiveCount = state.getSolvavik().size();
		for (int index = 0; index < passiveCount && (state.getChosen() < 0 || index != state.getChosen()); index++) {
			int id = ((Number) state.getSolvavik().get(index)).intValue();
			SolvavikInfo passive = SolvavikInfo.companion.findById(id);
			if (passive != null) {
				passives.add(passive);
			}
		}
		if (!assistState.isAssistActive() && !resisted) {
			for (SolvavikInfo passive : (List<SolvavikInfo>) passives) {
				List items = new ArrayList();
				List prerequisites = passive.getPrerequisites();
				if (prerequisites != null) {
					for (SerializableItem item : (List<SerializableItem>) prerequisites) {
						ExtensionsKt.addToList(items, item);
					}
				} else {
					ExtensionsKt.addToList(items, new SerializableItem(passive, 1));
				}
				for (SerializableItem item : (List<SerializableItem>) items) {
					if (item.getItem().isInvalidAssistResist()) {
						resisted = true;
						break;
					}
				}
				if (resisted) {
					break;
				}
			}
			if (!resisted) {
				return map;
			}
		}
		// Each passive is added with count 1. Because of the removal below, the last passive
		// carrying a sub element decides the sub element.
		for (SolvavikInfo passive : (List<SolvavikInfo>) passives) {
			if (passive.getSubElement() != null) {
				// a passive with a sub element replaces every other sub element entry
				ArrayList withSubElement = new ArrayList();
				for (Object key : map.keySet()) {
					if (((SolvavikInfo) key).getSubElement() != null) {
						withSubElement.add(key);
					}
				}
				Iterator iterator = withSubElement.iterator();
				while (iterator.hasNext()) {
					map.remove((SolvavikInfo) iterator.next());
				}
			}
			addEffectToMap(map, passive, 1);
		}
		return map;
	}

	/**
	 * Returns the key names of the base types, plus awakening types when z is set, with no assist
	 * state.
	 */
	public List getNamesList(boolean z) {
		List colorNames = new ArrayList();
		Iterator it = collectElementBadgesDefault(this, z, null, null, 4, null).iterator();
		while (it.hasNext()) {
			colorNames.add(((God) it.next()).getKeyName());
		}
		return colorNames;
	}

	/**
	 * Returns every loaded field to its empty value: maxLevel 1, growth factors 1.0, cut-off -1
	 * and reset true. The level caps, hpRate, cureRate, effectBank and the constructor values keep
	 * their values.
	 */
	public void resetAll() {

		this.members.clear();
		state.reset();
		this.effectsA.clear();
		this.effectsB.clear();
		this.reset=true;
		clearEffectCounts();
		this.lsCandidates.clear();
        this.lsCandidatesAlt.clear();
        this.lsEffects.clear();
		this.isSpecialLimit= false;
		this.isRareTransformed=false;
		solvavikCount=0;
		this.status2Hp = 0;
		this.status2Attack = 0;
        this.status2Cure = 0;
		this.growth2Hp=1.0d;
        this.growth2Attack=1.0d;
        this.growth2Cure=1.0d;
		solvavikHolder.reset();






		this.rare=0;
		this.selectedSolvavik = -1;
		this.hpStatBuff=null;
		this.attackStatBuff=null;
		this.cureStatBuff=null;
		this.maxLevel = 1;
        this.maxLevel2 = 0;
		this.defHp=0;
		this.defAttack=0;
		this.defCure=0;
		this.growHp=1.0d;
		this.growAttack = 1.0d;
		this.growCure=1.0d;

        solvavikSlot1=0;
        solvavikSlot2=0;
        solvavikSlot3=0;
        solvavikSlot4=0;
        solvavikSlot5=0;
        solvavikSlot6=0;
        solvavikSlot7=0;
        solvavikSlot8=0;
        solvavikSlot9=0;

		elementMap.clear();
		this.elementCache.clear();
		this.monsterName=null;
		this.baseHp=0;
		this.baseAttack=0;
		this.baseCure =0;
		this.type1Element=null;
		this.type2Element=null;
		this.type3Element=null;
		this.monsterNo=null;
		this.currentLevel=0;
		this.tffLowFlow=null;
		this.transform=null;

		this.lsCrossGuard = 0.0d;
		this.lsFireGuard=0.0d;
		this.lsWaterGuard=0.0d;
		this.lsWoodGuard=0.0d;
		this.lsLightGuard=0.0d;
		this.lsDarkGuard=0.0d;
		this.multipleGuard =null;


		this.status3Hp=0;
		this.status3Attack=0;
		this.status3Cure=0;

		this.status2UpPower=0.0d;

		this.status3HpUpPower=0.0d;
		this.status3AttackUpPower=0.0d;
		this.status3CureUpPower=0.0d;

		memory.clear();

		this.isFixed=false;
	}

	/**
	 * What a skill condition is checked under: the floor of the source state and the badge in use.
	 */
	public static final class ConditionContext {
		private final int floor;
		private final Badge badge;

		public ConditionContext(int floor, Badge badge) {
			this.floor = floor;
			this.badge = badge;
		}

		public final int getFloor() {
			return this.floor;
		}

		public final Badge getBadge() {
			return this.badge;
		}
	}

	/**
	 * Pairs the manual assist flag with a badge. buildAssistMap reads the badge directly and calls
	 * isAssistActive, which is false whenever the badge is disabled. equals and hashCode use both
	 * fields.
	 */
	public static final class AssistEnableState {
		private final boolean enabled;
		private final Badge badge;

		public AssistEnableState(boolean enabled, Badge badge) {
			this.enabled = enabled;
			this.badge = badge;
		}

		public final Badge getBadge() {
			return this.badge;
		}

		public final boolean isAssistActive() {
			return this.enabled && !this.badge.isDisabled();
		}

		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof AssistEnableState)) {
				return false;
			}
			AssistEnableState autoAssistState = (AssistEnableState) obj;
			if (this.enabled != autoAssistState.enabled) {
				return false;
			}
			if (!Objects.equals(this.badge, autoAssistState.badge)) {
				return false;
			}
			return true;
		}

		public int hashCode() {
			return Boolean.hashCode(this.enabled) * 31 + this.badge.hashCode();
		}

		public String toString() {
			return "AssistEnableState(assistEnable=" + this.enabled + ", badge=" + this.badge + ")";
		}
	}
}
