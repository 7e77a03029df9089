-- moblist.db: the master data the app reads through MonsterContentProvider (sample rows).
-- Built into src/main/assets/moblist.db by src/main/assets-src/build-moblist.sh (sqlite3).
--
-- Encrypted columns (cls.v, ded.sdata, edd.ddata, etd.tdata, es.v) hold Base64 text made by the
-- app's own cipher path: ExtensionsKt encryptAes with CipherKeys.Companion.getKeyPair() (Cipher2).
-- The plain text each value was made from is written in the comment before it.
--
-- Plain text formats (as the code parses them):
--   cls.v     LS records split by "s,k"; a record is "<LsType code>o,p<SkillOption code>:<value>o,p..."
--             (app.effect.SkillOption codes, e.g. 0 Condition (app.skill.Attribute codes), 10 AttackPower, 11 HpPower, 18 Title, 21 Combo)
--   es.v      enemy-skill items split by "s,k"; an item is "<DamageAttribute value>o,p<ParamKey>:<value>..."
--   ded.sdata "<edd id>][<floor name>][<hp>,<defense>,<n>"   (FloorRepository/EnemyShieldState: 1st HP, 2nd defense; the 3rd is not read)
--   edd.ddata "<enemy name>][<God codes, comma separated>"
--   etd.tdata tricks split by "][", fields by ",": name, attack% 1, count 1, attack% 2, count 2,
--             power-up, sub-element flag, first-strike flag (TrickFormat.Column)

PRAGMA user_version = 1521;   -- MobDatabaseHelper / MobListDatabaseHelper version

CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

-- ---------------------------------------------------------------- monsters
CREATE TABLE monsterlist (
  _id integer not null primary key autoincrement,
  name text not null, nameyomi text, nameyomi2 text, No text not null,
  mainelement text, subelement text, e3 integer not null default 0, iconcheck text,
  type1 text not null default '', type2 text not null default '', type3 text not null default '',
  elementid integer not null default 0, subelementid integer, rare integer not null default 0,
  solvavik1 integer not null default 0, solvavik2 integer not null default 0, solvavik3 integer not null default 0,
  solvavik4 integer not null default 0, solvavik5 integer not null default 0, solvavik6 integer not null default 0,
  solvavik7 integer not null default 0, solvavik8 integer not null default 0, solvavik9 integer not null default 0,
  limitkakusei text, maxlv integer default 99, maxlv2 integer not null default 0, isr integer not null default 0,
  defhp integer default 0, defattack integer default 0, defcure integer default 0,
  hp integer not null default 0, attack integer not null default 0, cure integer not null default 0,
  growhp real default 1, growattack real default 1, growcure real default 1,
  grow2hp real default 1, grow2attack real default 1, grow2cure real default 1,
  status2hp integer not null default 0, status2attack integer not null default 0, status2cure integer not null default 0,
  isNotParent integer default 0, lscheck text, tfflow text,
  lscrossguard real default 0, multipleguard text, lstext text,
  lsfireg real not null default 0, lswaterg real not null default 0, lswoodg real not null default 0,
  lslightg real not null default 0, lsdarkg real not null default 0,
  status3hp integer not null default 0, status3attack integer not null default 0, status3cure integer not null default 0,
  st2up real not null default 0, st3hup real not null default 0, st3aup real not null default 0, st3cup real not null default 0,
  -- assist-skill markers read by the assist pick (SkillAddFragment)
  satype text, skillpoison integer not null default 0, gravity integer not null default 0, gb integer not null default 0,
  enhancepower1 real not null default 1, enhanceelement1 text, keigenskill integer not null default 0
);

-- elements: 1 fire, 2 water, 3 wood, 4 light, 5 dark (Element values); types are God names.
-- solvavik ids are SolvavikInfo ids (2 attack up, 19 finger, 21 skill boost, 22 fire row, 43 combo up,
-- 1 HP up, 9 auto-cure, 29 cure up, 46 team HP up, 28 seal resist, 10 bind resist, 31 dragon killer,
-- 131 broken parts, 128 陽 lodging's kago). st2up, st3*up: the stat factor aimed at by level 110 and by level 120 (DamageCalculator).
INSERT INTO monsterlist (No, name, nameyomi, nameyomi2, mainelement, subelement, e3, iconcheck, type1, type2, type3,
  elementid, subelementid, rare, solvavik1, solvavik2, solvavik3, solvavik4, solvavik5, solvavik6, solvavik7, solvavik8, solvavik9,
  limitkakusei, maxlv, maxlv2, isr, defhp, defattack, defcure, hp, attack, cure, growhp, growattack, growcure,
  status2hp, status2attack, status2cure, isNotParent, lscheck, tfflow, lscrossguard, multipleguard, lstext,
  lsfireg, lswaterg, lswoodg, lslightg, lsdarkg, status3hp, status3attack, status3cure, st2up, st3hup, st3aup, st3cup,
  satype, skillpoison, gravity, gb, enhancepower1, enhanceelement1, keigenskill) VALUES
('1001', '紅蓮の竜騎士', 'ぐれんのりゅうきし', 'グレンノリュウキシ', '1', '2', 0, '1', 'ドラゴン', '攻撃', '',
  1, 2, 7, 2, 19, 21, 21, 22, 43, 128, 0, 0,
  '31', 99, 110, 0, 1200, 800, 100, 4200, 2600, 310, 2.0, 1.0, 1.0,
  4500, 2800, 330, 0, '1', NULL, 0, NULL, '火属性の攻撃力が3倍、HPが1.5倍。敵撃破後、攻撃力が2倍。',
  0, 0, 0, 0, 0, 5000, 3100, 360, 1.1, 1.2, 1.2, 1.2,
  NULL, 0, 0, 0, 1, NULL, 0),
('1002', '蒼海の魔導師', 'そうかいのまどうし', 'ソウカイノマドウシ', '2', '3', 0, '1', '回復', 'バランス', '',
  2, 3, 6, 29, 1, 21, 10, 9, 0, 0, 0, 0,
  NULL, 99, 0, 0, 1000, 600, 300, 3300, 1700, 520, 1.0, 1.0, 1.0,
  0, 0, 0, 0, '1', NULL, 0, NULL, '4コンボ以上で攻撃力が4倍。受けるダメージを25%軽減。',
  0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
  NULL, 0, 0, 0, 1.5, '2', 0),
('1003', '光輝の機械神', 'こうきのきかいしん', 'コウキノキカイシン', '4', '5', 1, '1', 'マシン', '神', '',
  4, 5, 8, 46, 2, 19, 21, 28, 43, 1, 0, 0,
  NULL, 99, 120, 1, 1500, 900, 200, 5100, 3000, 250, 1.0, 1.0, 1.0,
  5400, 3200, 270, 0, '1', '1003,1006', 0, NULL, 'HP80%以上で攻撃力が2.5倍。スキル使用時、攻撃力が2倍。',
  0, 0, 0, 0, 0, 5600, 3400, 290, 1.1, 1.2, 1.2, 1.2,
  'cure', 0, 0, 0, 1, NULL, 0),
('1004', '闇夜の悪魔', 'やみよのあくま', 'ヤミヨノアクマ', '5', NULL, 0, '1', '悪魔', '体力', '',
  5, NULL, 6, 1, 10, 21, 131, 0, 0, 0, 0, 0,
  NULL, 99, 0, 0, 1400, 500, 50, 3900, 1500, 100, 1.0, 1.0, 1.0,
  0, 0, 0, 2, '1', NULL, 50, NULL, '4コンボ以上で攻撃力が4倍。受けるダメージを25%軽減。',
  0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
  NULL, 0, 1, 0, 1, NULL, 0),
('1005', '森の小精霊', 'もりのしょうせいれい', 'モリノショウセイレイ', '3', NULL, 0, '1', '回復', '', '',
  3, NULL, 4, 9, 0, 0, 0, 0, 0, 0, 0, 0,
  NULL, 50, 0, 0, 300, 200, 150, 900, 500, 400, 1.0, 1.0, 1.0,
  0, 0, 0, 1, '0', NULL, 0, NULL, NULL,
  0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
  NULL, 0, 0, 0, 1, NULL, 0),
('1006', '光輝の機械神・覚醒', 'こうきのきかいしんかくせい', 'コウキノキカイシンカクセイ', '4', '1', 5, '1', 'マシン', '神', 'ドラゴン',
  4, 1, 9, 46, 2, 2, 19, 21, 28, 43, 31, 1,
  NULL, 99, 120, 1, 1700, 1100, 250, 5800, 3600, 300, 1.0, 1.0, 1.0,
  6100, 3800, 320, 0, '1', '1003,1006', 0, NULL, 'HP80%以上で攻撃力が2.5倍。スキル使用時、攻撃力が2倍。',
  0, 0, 0, 0, 0, 6300, 4000, 340, 1.1, 1.2, 1.2, 1.2,
  NULL, 0, 0, 0, 1, NULL, 0);

-- ---------------------------------------------------------------- series
CREATE TABLE mseries (_id integer not null primary key autoincrement, s_id integer not null,
  s_name text not null, s_y text not null, ino text not null);
INSERT INTO mseries (s_id, s_name, s_y, ino) VALUES
(1, '竜騎士シリーズ', 'りゅうきししりーず', '1001'),
(2, '機械神シリーズ', 'きかいしんしりーず', '1003'),
(3, '精霊シリーズ', 'せいれいしりーず', '1005');

-- ---------------------------------------------------------------- appended data (MobapKey levels:
-- pid 0 evolution type (RecarnationType), 1 series id, 2 synchro awakening id)
CREATE TABLE mobap (_id integer not null primary key autoincrement, no text not null,
  pid integer not null, v text not null);
INSERT INTO mobap (no, pid, v) VALUES
('1001', 1, '1'), ('1002', 1, '1'), ('1003', 1, '2'), ('1006', 1, '2'), ('1005', 1, '3'),
('1006', 0, '0'),
('1003', 2, '19'), ('1006', 2, '21');

-- ---------------------------------------------------------------- leader skills
CREATE TABLE cls (_id integer not null primary key autoincrement, v text);
INSERT INTO cls (_id, v) VALUES
-- Simple1; Condition:0 (Attribute fire), AttackPower:3, HpPower:1.5 | Temp1; Title:敵撃破後, AttackPower:2
-- (a Temp effect counts only when switched on in the leader-skill on/off dialog)
(1, 'PrxJbEO2JWBlcdaylcRnIbML99dYjGNwyWj7titkYndMCCSAzKCZ4pGFiBQSn9k5UGUwP7CuhRF1NHaaUNIGvQ=='),
-- Combo; IntCondition:4, AttackPower:4 | Guard; Guard:25
(2, '5/C33uD9JijMt8kWkSXRb+FaGejjmaMGRTE81JZT+TE='),
-- HpLimit; IntCondition:80, Over:1, AttackPower:2.5 | Skill; AttackPower:2
(3, 'eUDKis68wyOXVvpqNL5/cJ8g3acj9fy8aE4KLlZXvh/7vRgTqF0cWjMBAD+mJ+SH');

-- clsb._id is the monster No, lsi the cls row it uses
CREATE TABLE clsb (_id integer not null primary key autoincrement, lsi integer not null);
INSERT INTO clsb (_id, lsi) VALUES (1001, 1), (1002, 2), (1003, 3), (1004, 2), (1006, 3);

-- ---------------------------------------------------------------- active skills
-- skill: turns at skill level 1 (min) and at the highest skill level (max), shown as min → max
CREATE TABLE skill (_id integer not null primary key autoincrement, min integer not null default 1,
  max integer not null default 1);
INSERT INTO skill (_id, min, max) VALUES (1, 10, 5), (2, 12, 6), (3, 15, 8), (4, 12, 7), (5, 10, 6);

-- skill_t: one effect of a skill; type is the PuzzleSkill value, r_id an optional turn count
CREATE TABLE skill_t (_id integer not null primary key autoincrement, s_id integer not null,
  type integer not null, r_id integer);
INSERT INTO skill_t (_id, s_id, type, r_id) VALUES
(1, 1, 0, NULL),    -- dropConversion
(2, 2, 2, NULL),    -- enhance
(3, 3, 13, NULL),   -- cureHp
(4, 3, 3, NULL),    -- extensionOperationTime
(5, 4, 7, NULL),    -- gravity
(6, 5, 39, NULL),   -- individualEnahnce
(7, 4, 52, NULL);   -- appendSolvavik (a party skill, listed in the party-skill spinner of the damage panel)

-- skill_o: the options of an effect; op is the app.skill.data.SkillOption id
CREATE TABLE skill_o (_id integer not null primary key autoincrement, s_id integer not null,
  t_id integer not null, op integer not null, value text not null);
INSERT INTO skill_o (s_id, t_id, op, value) VALUES
(1, 1, 0, '0'), (1, 1, 5, '2'), (1, 1, 6, '0'), -- type normal (ConvertMode), convertBaseElement wood -> convertToElement fire (PalletElement codes)
(2, 2, 0, '0'), (2, 2, 1, '1'), (2, 2, 4, '0'), (2, 2, 2, '1.5'), (2, 2, 7, '1'), -- type normal (JewelMode), element fire, condition fire (Attribute codes), attackPower 1.5, turn 1
(3, 3, 0, '1'), (3, 3, 15, '30'),               -- type percentCure (CureType), percentValue 30
(3, 4, 0, '0'), (3, 4, 11, '2'), (3, 4, 7, '1'), -- type normal (CountUnit), time 2, turn 1
(4, 5, 0, '0'), (4, 5, 15, '25'),               -- type normal (HpBasis), percentValue 25
(5, 6, 0, '0'), (5, 6, 2, '2'), (5, 6, 21, '0'), -- type normal (JewelMode), attackPower 2, position leader (Target)
(4, 7, 8, '43');                                -- solvavik: combo up (SolvavikInfo id)

-- tempSkillSave: the skill of each monster; upable 0 means the skill can be levelled
CREATE TABLE tempSkillSave (no text not null unique, skillId integer not null,
  upable integer not null default 0);
INSERT INTO tempSkillSave (no, skillId, upable) VALUES
('1001', 1, 0), ('1002', 2, 0), ('1003', 3, 0), ('1004', 4, 1), ('1005', 5, 0), ('1006', 3, 0);

-- ---------------------------------------------------------------- parameters (StatKey code, value)
CREATE TABLE params (_id integer not null primary key autoincrement, key text not null, value text not null);
INSERT INTO params (key, value) VALUES ('0', '3000'), ('1', '1000'), ('2', '500');

-- ---------------------------------------------------------------- badges (BadgeRegistry)
-- one row per value; key is a BadgeKey name, numbers stay text; id 0 is the app's own empty badge
CREATE TABLE badge (id integer not null, key text not null, value text not null);
INSERT INTO badge (id, key, value) VALUES
(1, 'badgeName', 'HP強化'), (1, 'type', '1'), (1, 'sortKey', '1'), (1, 'hpPower', '1.05'), (1, 'hpPowerForStatus', '1.05'),
(2, 'badgeName', '攻撃強化'), (2, 'type', '1'), (2, 'sortKey', '2'), (2, 'attackPower', '1.05'), (2, 'attackPowerForStatus', '1.05'), (2, 'condition', '火'),
(3, 'badgeName', '回復強化'), (3, 'type', '1'), (3, 'sortKey', '3'), (3, 'curePower', '1.15'), (3, 'curePowerForStatus', '1.15'),
(4, 'badgeName', '操作時間延長'), (4, 'type', '2'), (4, 'sortKey', '4'), (4, 'extensionOperationTime', '1'), (4, 'solvavikIds', '1,2'),
(5, 'badgeName', 'アシスト無効'), (5, 'type', '3'), (5, 'sortKey', '5'), (5, 'invalidAssist', '1'), (5, 'resistPoisonPercentValue', '100');

-- ---------------------------------------------------------------- dungeons
-- dd.type is the DungeonType value (0 normal, 1 challenge assumed); idid is the edd row of its icon
CREATE TABLE dd (_id integer not null primary key autoincrement, name text not null, rb text,
  idid integer not null, sid integer not null default 0, type integer not null default 0);
INSERT INTO dd (_id, name, rb, idid, sid, type) VALUES
(1, '紅蓮の火山', 'ぐれんのかざん', 1, 2, 0),
(2, '光の遺跡', 'ひかりのいせき', 3, 1, 1);

-- ddd: difficulties; pb "<ConditionType value>:<text>:<numbers>", params "<SettingKey id>:<value>" split by "]["
CREATE TABLE ddd (_id integer not null primary key autoincrement, did integer not null, sid integer not null,
  dname text, pb text, kcf integer not null default 0, params text);
INSERT INTO ddd (_id, did, sid, dname, pb, kcf, params) VALUES
(1, 1, 0, '上級', NULL, 1, '1:0.5'),
(2, 1, 1, '超級', '2:6:1.5', 1, '1:0.5][5:3'),
(3, 2, 0, '地獄級', NULL, 0, NULL);

-- ded: floors of a difficulty (diid); 9999 and above are boss floors
CREATE TABLE ded (_id integer not null primary key autoincrement, diid integer not null,
  fl real not null, sdata text);
INSERT INTO ded (diid, fl, sdata) VALUES
-- 1][1F][6000000,0,6000
(1, 1.0,    'RAOZNoAcgH6/CB9+xR0O/1Txr6jTgsBL8iu4PtzyObg='),
-- 2][2F][9000000,50,9000
(1, 2.0,    '3IjQd3SCAuMIDbVp6bK75jknMcv+CD3NTdhqaBYJMSg='),
-- 4][BOSS][15000000,300,15000
(1, 9999.0, 'LFMctaWxOLOSIUMYe03PZJyHQAm5HFFhTpld+zB+yKI='),
-- 2][バトル1][20000000,12000,100
(2, 1.0,    'MUc5MkIwK1kCp5zottnMw/Z/F2nzM0j/6kNDPt6zUYQqvytLq11JNauK7k6OshU2'),
-- 3][BOSS][50000000,20000,500
(2, 9999.0, 'yhXHDTyn0JUQFJ3e19y1X5ZvQe+MNj7icn/ysSstIIg='),
-- 4][バトル1][100000000,30000,1000
(3, 1.0,    'cmKBKPqkNwTKWIXR70eBftYPH/9mzzgyY7WCWbrRsQiAUNRNL4uLBfnuKAKiaOFp');

-- edd: enemies; no is the monster No of the picture, eid the element values (main,sub)
CREATE TABLE edd (_id integer not null primary key autoincrement, no text not null,
  eid text not null, ddata text not null);
INSERT INTO edd (_id, no, eid, ddata) VALUES
(1, '1001', '1',   '712qYmTT2W0NJ/R0jIylnwDuCm22L/mF38ai/o6lJOg='),
(2, '1002', '2,3', 'I6LVGw7KGvHJHjad7X0/vT+KBPBXcSaH7dumzvVcaTY='),
(3, '1003', '4,5', 'KqTM95AG6ljBQ9sdnSe7IA=='),
(4, '1004', '5',   '1ETxGul1c/sAO4hxGWnjsZSI5Q+Vqcdqhr9E+QlY/vw=');

-- etd: tricks of each enemy (EnemyDetailTable; tid = edd._id)
CREATE TABLE etd (tid integer not null, tdata text not null);
INSERT INTO etd (tid, tdata) VALUES
(1, 'JB43cxMRRyyqJwmvbP5rrJiDaKqgmdx6awuIJlqcEgriJQ/ZCK/tHODganMSBI7cSCs88m2soJELjE6TLQ3uXM8S65Et/8wm+G0mwsM18/U='),
(2, 'OuDge5obFtHrT5HoXJVXTbJs9zw+sv1HT73wTPsod9DWbixYDmGtuxYHhoHaHfZnd+TVXxWcY1MfjUaZhHZ7BS7fRmnfUhnlkTX/e3YuBhc='),
(3, 'Ioy68Qic3JE6RxIkEPSgor6hhN8YJPtNXzNsrU8C1dw3gUnweWGiAGwN7HEH2FZh1rLjONM388z0gEFYD7jfzRleiEH45ZfgB0bBhJrnAjKVVYMPC+okC3t1lUlk8Ujt5ZjZbpmJSO1APzjsLAdDnQ=='),
(4, 'cp/bbdBE1ToUsNj9D2Ql2SxtFy54vcg0VqLMsBJRLAE=');

-- es: enemy skills (DatabaseSchema; _id = edd._id)
CREATE TABLE es (_id integer not null primary key autoincrement, v text);
INSERT INTO es (_id, v) VALUES
-- 16o,pintValue:1 (reduceCombo 1, a lasting skill: it is on the enemy-skill timeline of the floors after it)
(1, 'XmmloHidC40TT3ooYfusCQ=='),
-- reduceDamage 50% | damageAbsorption above 1,000,000
(2, 'sV/mESen1o7yZMdICBReAKx1PcbqykkiWMYOecM/jGs3QlIqbI4MBvLyxisXuy00'),
-- damageInvalid above 5,000,000 | elementAbsorption water (condition 1)
(3, '01I+RncS7ZlJMK1UNTlCNwzL8yseguiqLQi/F6HLKyvi123uxEW7OEi4aBFU/Ag+'),
-- increaseGuardValue 200 (defence up, the boss)
(4, 'AKI1JfEgtup5ZCJvANJySjjdw7La34WeT8YLLbqT9J4=');

-- ---------------------------------------------------------------- rows for the damage panel's support skill and the
-- reduction calculator (TelvedexActivity): skill 1 also breaks the guard, cuts the damage taken and changes the
-- party's HP; a multiple-cut leader, an L-shape guard awakening, a badge with a reduction percent
INSERT INTO skill_t (_id, s_id, type, r_id) VALUES
(101, 1, 23, NULL),   -- guardBreak
(102, 1, 8, NULL),    -- reduceDamage
(103, 1, 41, NULL);   -- changePtHpSkill
INSERT INTO skill_o (s_id, t_id, op, value) VALUES
(1, 101, 15, '50'),                 -- percentValue 50
(1, 102, 0, '0'), (1, 102, 15, '35'), -- type normal (JewelToggle), percentValue 35
(1, 103, 31, '1.5');                -- hpPower 1.5
-- multipleguard: "<condition>:<cut %>" split by ","; solvavik9 59 is the L-shape guard (SolvavikInfo)
UPDATE monsterlist SET multipleguard = 'HP50%以上:25,4コンボ以上:40', solvavik9 = 59 WHERE No = '1002';
INSERT INTO badge (id, key, value) VALUES
(6, 'badgeName', 'ダメージ軽減'), (6, 'type', '1'), (6, 'sortKey', '6'), (6, 'telvedexPercentValue', '10');
-- 地獄級 (光の遺跡): an enemy met on a floor below 1 (the user picks its floor), with a shield
INSERT INTO ded (diid, fl, sdata) VALUES
-- 5][0F][30000000,800,3000
(3, 0.0, 'rlhFtulOYDriBgTzUVzgIYZfa9BzA01EtQzzlJZIwg4=');
INSERT INTO edd (_id, no, eid, ddata) VALUES
-- 光の守護者][3
(5, '1003', '4', 'tkBsmr1SqGH/6k+gtcwEzNsanIqRb1ZHh8IxfDfK4K8=');
INSERT INTO etd (tid, tdata) VALUES
-- 光の盾,12000,1,0,0,0,0,0][光の裁き,8000,2,0,0,0,0,0
(5, 'j/4F+7Wyc4HeG4RrlG0oXROESClE7HMGHGZHgPQzg8n+Ayy+BhQvMg1fkIMpCRKs6ByJNsdob3yoNQyffPKlMA==');
INSERT INTO es (_id, v) VALUES
-- 17o,pintValue:2000000o,pcount:3 (shield: 2,000,000 a layer, 3 layers)
(5, '2sqElarh/v989L8lDbcgS9CqQ1XTTHDVV/uj9kN+h/s=');
