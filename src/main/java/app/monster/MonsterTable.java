/*
 * Describes the monsterlist database table for the shared app.database layer. MonsterColumn lists
 * its columns and maps each one to a ColumnDef holding the stored SQL name, column type and
 * default. MonsterSchema is the Table implementation that reports the table name and column list
 * and turns columns into names, aliases and SQL text. Most MonsterSchema methods cast the incoming
 * generic column to MonsterColumn and hand it, together with the schema, to Table.TableHelper. The
 * schema reads its table name through the MonsterColumn companion, and SCHEMA and INSTANCE refer
 * to one shared schema object.
 */
package app.monster;

import app.database.ColumnDef;
import app.database.ColumnType;
import app.database.Table;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Only static members and nested types live here, so nothing needs an instance of this class.
 */
public abstract class MonsterTable {

	/**
	 * Built through the marker constructor, which only calls the private one. The schema has no
	 * fields, so one shared object serves every caller.
	 */
	public static final MonsterSchema SCHEMA = new MonsterSchema(null);

	/**
	 * The same schema under the name some callers use.
	 */
	public static final MonsterSchema INSTANCE = SCHEMA;

	/**
	 * Column constants under the name some callers use: MonsterTable.Column.no is
	 * MonsterColumn.no. Only the constants those callers name are listed.
	 */
	public interface Column {
		/**
		 * Interface fields are implicitly public static final, so each of these is the very enum
		 * object from MonsterColumn and compares equal with ==.
		 */
		MonsterColumn no = MonsterColumn.no;
		MonsterColumn type1 = MonsterColumn.type1;
		MonsterColumn type2 = MonsterColumn.type2;
		MonsterColumn type3 = MonsterColumn.type3;
		MonsterColumn status3Hp = MonsterColumn.status3Hp;
		MonsterColumn status3Attack = MonsterColumn.status3Attack;
		MonsterColumn status3Cure = MonsterColumn.status3Cure;
		MonsterColumn status2UpPower = MonsterColumn.status2UpPower;
		MonsterColumn status3HpUpPower = MonsterColumn.status3HpUpPower;
		MonsterColumn status3AttackUpPower = MonsterColumn.status3AttackUpPower;
		MonsterColumn status3CureUpPower = MonsterColumn.status3CureUpPower;
	}

	/**
	 * Declaration order is the order values() and getColumns return, so inserting a constant
	 * shifts every later ordinal and every column array taken from getColumns.
	 */
	public enum MonsterColumn implements app.database.Column {
		id,
		mobName,
		nameYomi1,
		nameYomi2,
		no,
		mainElement,
		subElement,
		thirdElementId,
		iconCheck,
		type1,
		type2,
		type3,
		elementid,
		subelementid,
		rare,
		solvavik1,
		solvavik2,
		solvavik3,
		solvavik4,
		solvavik5,
		solvavik6,
		solvavik7,
		solvavik8,
		solvavik9,
		limitSolvavik,
		maxlv,
		maxlv2,
		isSenzaiExpansion,
		defHp,
		defAttack,
		defCure,
		hp,
		attack,
		cure,
		growHp,
		growAttack,
		growCure,
		status2Hp,
		status2Attack,
		status2Cure,
		isNotParent,
		lsCheck,
		tfFlow,
		lsTelvedexPower,
		lsMultipleTelvedex,
		lsText,
		lsFireGuard,
		lsWaterGuard,
		lsWoodGuard,
		lsLightGuard,
		lsDarkGuard,
		status3Hp,
		status3Attack,
		status3Cure,
		status2UpPower,
		status3HpUpPower,
		status3AttackUpPower,
		status3CureUpPower;

    	/**
    	 * Holds the constants in declaration order as a read-only list, built once when the enum
    	 * is initialized.
    	 */
    	private static final EnumEntries columnDefs = EnumEntriesKt.enumEntries(values());

        /**
         * Assigned in the static block below, which Java runs after all constants and the earlier
         * static fields are created. Code running during constant construction would see null
         * here.
         */
        private static final String tableName;

        /**
         * Stateless companion whose getTableName reads tableName at call time. It can therefore be
         * created before the static block sets the value.
         */
        public static final MonsterColumnCompanion companion = new MonsterColumnCompanion(null);

		public static final class MonsterColumnCompanion {

			private MonsterColumnCompanion() {
			}

			/**
			 * Returns "monsterlist" once the enum class has finished initializing.
			 */
			public final String getTableName() {
                return MonsterColumn.tableNameConstant();
			}

			public MonsterColumnCompanion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
			}
		}

		 static {
	            tableName = "monsterlist";
	        }

        /**
         * Static accessor so that code without a constant in hand, such as the companion, can read
         * the shared table name.
         */
        public static final String tableNameConstant() {
            return tableName;
        }

        /**
         * Every constant reports the same table, so any single column identifies monsterlist.
         */
        @Override
        public String getTableName() {
            return tableName;
        }

		 @Override
		 public ColumnType getColumnType() {
			// Type, name and default value all come from Column.ColumnHelper, which is passed this
			// constant. The enum keeps no per-constant fields of its own.
			return app.database.Column.ColumnHelper.getDefColumnType(this);
		 }

		 @Override
		 public String getName() {
			return app.database.Column.ColumnHelper.getDefColumnName(this);
		 }

		 // Database column name, type and default value for each column
		 @Override
		 public ColumnDef getColumnDef() {
	            // Every constant needs a case here. A constant without one falls to default and
	            // throws NoWhenBranchMatchedException whenever its definition is requested. Case
	            // order does not matter. Several SQL names differ from the constant names: mobName
	            // is stored as "name", thirdElementId as "e3", isSenzaiExpansion as "isr" and
	            // lsTelvedexPower as "lscrossguard". Renaming a constant therefore leaves its stored
	            // column name unchanged.
	            switch (this) {
	                // The primary-id column is stored as _id.
	                case id: return new ColumnDef("_id", ColumnType.primaryId, null, false, 8, null);
	                case mobName: return new ColumnDef("name", ColumnType.stringNotNull, null, false, 8, null);
	                case nameYomi1: return new ColumnDef("nameyomi", ColumnType.string, null, false, 8, null);
	                case nameYomi2: return new ColumnDef("nameyomi2", ColumnType.string, null, false, 8, null);
	                // Stored as capitalised No, which is the exact spelling any SQL built from
	                // this definition uses.
	                case no: return new ColumnDef("No", ColumnType.stringNotNull, null, false, 8, null);
	                case mainElement: return new ColumnDef("mainelement", ColumnType.string, null, false, 8, null);
	                case subElement: return new ColumnDef("subelement", ColumnType.string, null, false, 8, null);
	                // The three type columns are the only string columns given a default, an empty
	                // string, to go with their not-null type. mobName and no are also not-null but
	                // have no default.
	                case type1: return new ColumnDef("type1", ColumnType.stringNotNull, "", false, 8, null);
	                case type2: return new ColumnDef("type2", ColumnType.stringNotNull, "", false, 8, null);
	                case type3: return new ColumnDef("type3", ColumnType.stringNotNull, "", false, 8, null);
	                case iconCheck: return new ColumnDef("iconcheck", ColumnType.string, null, false, 8, null);
	                // elementid is not-null with default 0, while subelementid is nullable with no
	                // default.
	                case elementid: return new ColumnDef("elementid", ColumnType.integerNotNull, "0", false, 8, null);
	                case subelementid: return new ColumnDef("subelementid", ColumnType.integer, null, false, 8, null);
	                case thirdElementId: return new ColumnDef("e3", ColumnType.integerNotNull, "0", false, 8, null);
	                case rare: return new ColumnDef("rare", ColumnType.integerNotNull, "0", false, 8, null);
	                case solvavik1: return new ColumnDef("solvavik1", ColumnType.integerNotNull, "0", false, 8, null);
	                case solvavik2: return new ColumnDef("solvavik2", ColumnType.integerNotNull, "0", false, 8, null);
	                case solvavik3: return new ColumnDef("solvavik3", ColumnType.integerNotNull, "0", false, 8, null);
	                case solvavik4: return new ColumnDef("solvavik4", ColumnType.integerNotNull, "0", false, 8, null);
	                case solvavik5: return new ColumnDef("solvavik5", ColumnType.integerNotNull, "0", false, 8, null);
	                case solvavik6: return new ColumnDef("solvavik6", ColumnType.integerNotNull, "0", false, 8, null);
	                case solvavik7: return new ColumnDef("solvavik7", ColumnType.integerNotNull, "0", false, 8, null);
	                case solvavik8: return new ColumnDef("solvavik8", ColumnType.integerNotNull, "0", false, 8, null);
	                case solvavik9: return new ColumnDef("solvavik9", ColumnType.integerNotNull, "0", false, 8, null);
	                // Stored as limitkakusei, another SQL name unlike its constant, and typed as a
	                // string, unlike the integer solvavik1 to solvavik9 columns.
	                case limitSolvavik: return new ColumnDef("limitkakusei", ColumnType.string, null, false, 8, null);
	                // maxlv is the only nullable integer here with a default of 99. maxlv2 is
	                // not-null with default 0.
	                case maxlv: return new ColumnDef("maxlv", ColumnType.integer, "99", false, 8, null);
	                case maxlv2: return new ColumnDef("maxlv2", ColumnType.integerNotNull, "0", false, 8, null);
	                case isSenzaiExpansion: return new ColumnDef("isr", ColumnType.integerNotNull, "0", false, 8, null);
	                case defHp: return new ColumnDef("defhp", ColumnType.integer, "0", false, 8, null);
	                case defAttack: return new ColumnDef("defattack", ColumnType.integer, "0", false, 8, null);
	                case defCure: return new ColumnDef("defcure", ColumnType.integer, "0", false, 8, null);
	                case hp: return new ColumnDef("hp", ColumnType.integerNotNull, "0", false, 8, null);
	                case attack: return new ColumnDef("attack", ColumnType.integerNotNull, "0", false, 8, null);
	                case cure: return new ColumnDef("cure", ColumnType.integerNotNull, "0", false, 8, null);
	                // The three grow columns are nullable doubles defaulting to 1 rather than 0.
	                case growHp: return new ColumnDef("growhp", ColumnType.nullableDouble, "1", false, 8, null);
	                case growAttack: return new ColumnDef("growattack", ColumnType.nullableDouble, "1", false, 8, null);
	                case growCure: return new ColumnDef("growcure", ColumnType.nullableDouble, "1", false, 8, null);
	                case status2Hp: return new ColumnDef("status2hp", ColumnType.integerNotNull, "0", false, 8, null);
	                case status2Attack: return new ColumnDef("status2attack", ColumnType.integerNotNull, "0", false, 8, null);
	                case status2Cure: return new ColumnDef("status2cure", ColumnType.integerNotNull, "0", false, 8, null);
	                case isNotParent: return new ColumnDef("isNotParent", ColumnType.integer, "0", false, 8, null);
	                case lsCheck: return new ColumnDef("lscheck", ColumnType.string, null, false, 8, null);
	                case tfFlow: return new ColumnDef("tfflow", ColumnType.string, null, false, 8, null);
	                // A nullable double defaulting to 0, whereas the five guard columns after it
	                // are not-null doubles.
	                case lsTelvedexPower: return new ColumnDef("lscrossguard", ColumnType.nullableDouble, "0", false, 8, null);
	                // Stored as multipleguard, another SQL name that differs from the constant.
	                case lsMultipleTelvedex: return new ColumnDef("multipleguard", ColumnType.string, null, false, 8, null);
	                case lsText: return new ColumnDef("lstext", ColumnType.string, null, false, 8, null);
	                case lsFireGuard: return new ColumnDef("lsfireg", ColumnType.doubleNotNull, "0", false, 8, null);
	                case lsWaterGuard: return new ColumnDef("lswaterg", ColumnType.doubleNotNull, "0", false, 8, null);
	                case lsWoodGuard: return new ColumnDef("lswoodg", ColumnType.doubleNotNull, "0", false, 8, null);
	                case lsLightGuard: return new ColumnDef("lslightg", ColumnType.doubleNotNull, "0", false, 8, null);
	                case lsDarkGuard: return new ColumnDef("lsdarkg", ColumnType.doubleNotNull, "0", false, 8, null);
	                // The four up-power columns use the short SQL names st2up, st3hup, st3aup and
	                // st3cup, all not-null doubles defaulting to 0.
	                case status2UpPower: return new ColumnDef("st2up", ColumnType.doubleNotNull, "0", false, 8, null);
	                case status3HpUpPower: return new ColumnDef("st3hup", ColumnType.doubleNotNull, "0", false, 8, null);
	                case status3AttackUpPower: return new ColumnDef("st3aup", ColumnType.doubleNotNull, "0", false, 8, null);
	                case status3CureUpPower: return new ColumnDef("st3cup", ColumnType.doubleNotNull, "0", false, 8, null);
	                case status3Hp: return new ColumnDef("status3hp", ColumnType.integerNotNull, "0", false, 8, null);
	                case status3Attack: return new ColumnDef("status3attack", ColumnType.integerNotNull, "0", false, 8, null);
	                case status3Cure: return new ColumnDef("status3cure", ColumnType.integerNotNull, "0", false, 8, null);
	                default: throw new NoWhenBranchMatchedException();
	            }
	        }

		 @Override
		 public String getDefaultValue() {
			// Like getColumnType and getName, this delegates to ColumnHelper with this constant.
			return app.database.Column.ColumnHelper.getDefDefaultValue(this);
		 }

	      @Override
	      public String getAlias() {
	          // The alias comes from ColumnHelper.getQualifiedName, which is a different helper
	          // from the one MonsterSchema.getQualifiedName calls.
	          return app.database.Column.ColumnHelper.getQualifiedName(this);
	      }
	}

	/**
	 * Stateless Table for monsterlist. Methods that take app.database.Column cast it to
	 * MonsterColumn, so a column from another table throws ClassCastException, while a null column
	 * passes the cast and reaches TableHelper.
	 */
	public static final class MonsterSchema implements Table {
		private MonsterSchema(){}
		@Override
		public String getTableName() {
			// Reads the name through the companion, which returns tableName, so the schema and
			// every column report the same table.
			return MonsterColumn.companion.getTableName();
		}

	      @Override
	      public String getColumnSql(app.database.Column column) {
	         // Returns getQualifiedName's result, which is the TableHelper column definition SQL,
	         // not the alias that qualify returns.
	         return this.getQualifiedName((MonsterColumn)column);
	      }

	      @Override
	      public MonsterColumn getPrimaryKeyColumn() {
	    	  // TableHelper picks the column from this schema and the result is cast back.
	    	  // Anything other than a MonsterColumn would throw ClassCastException here.
	    	  return (MonsterColumn)Table.TableHelper.getFirstColumn(this);
	      }
	      public String getNameOf(app.database.Column column) {
	         return this.getNameOfColumn((MonsterColumn)column);
	      }

	      public String getNameOfColumn(MonsterColumn col) {
	         // Bare column name from TableHelper; columnName and getNameOf both end here.
	         return Table.TableHelper.getColumnName(this, col);
	      }

	      public String getAliasOf(app.database.Column column) {
	         return this.getAliasOfColumn((MonsterColumn)column);
	      }

	      /**
	       * Names other callers use: qualify, qualifiedName and qualifiedColumnName give the
	       * qualified name like getAliasOf, columnName the bare name like getNameOfColumn.
	       */
	      public String qualify(app.database.Column column) {
	         return this.getAliasOf(column);
	      }

	      public String qualifiedName(app.database.Column column) {
	         return this.getAliasOf(column);
	      }

	      public String qualifiedColumnName(app.database.Column column) {
	         return this.getAliasOf(column);
	      }

	      public String columnName(MonsterColumn col) {
	         return this.getNameOfColumn(col);
	      }

	      public String getAliasOfColumn(MonsterColumn col) {
	         // Alias from TableHelper; getAliasOf, qualify, qualifiedName and qualifiedColumnName
	         // all end here.
	         return Table.TableHelper.getColumnAlias(this, col);
	      }

	      @Override
	      public MonsterColumn[] getColumns() {
	    	  // values() returns a fresh array on each call, so callers can reorder or overwrite
	    	  // it without affecting the enum.
	    	  return MonsterColumn.values();
	      }

	      public String getQualifiedName(MonsterColumn column) {
	         // Hands the column to TableHelper.getColumnDefinitionSql. getColumnSql returns this
	         // result for any column it casts to MonsterColumn.
	         return Table.TableHelper.getColumnDefinitionSql(this, column);
	      }

	      public String joinColumnNames(List columns) {
	         // Takes a raw List, so element types are not checked at this point.
	         // TableHelper.buildSelectSql builds the text from the list together with this schema.
	         return Table.TableHelper.buildSelectSql(this, columns);
	      }

	      /**
	       * buildSelect, buildSelection and selectColumns are joinColumnNames under the names other
	       * callers use.
	       */
	      public String buildSelect(List columns) {
	         return this.joinColumnNames(columns);
	      }

	      public String buildSelection(List columns) {
	         return this.joinColumnNames(columns);
	      }

	      public String selectColumns(List columns) {
	         return this.joinColumnNames(columns);
	      }

	      /**
	       * Marker constructor used by SCHEMA. The marker argument is ignored and the private
	       * constructor does nothing.
	       */
	      public MonsterSchema(DefaultConstructorMarker defaultConstructorMarker) {
	         this();
	      }
	}
}
