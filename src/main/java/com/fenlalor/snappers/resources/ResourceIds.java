/*
 * Holds forty-seven numbered resource identifiers as public static int fields, plus
 * currentDatabaseVersion. The fields are not final, so any code can reassign them at runtime. The
 * numbering of the fields does not follow the order of the values they hold.
 * currentDatabaseVersion stores the generated identifier R.integer.current_database_version and
 * not the integer that the identifier names, so reading the number itself needs an Android
 * resources lookup.
 */
package com.fenlalor.snappers.resources;

import com.fenlalor.snappers.R;

public final class ResourceIds {
	public static int resourceId1 = 0x7f050003;
	public static int resourceId2 = 0x7f050002;
	public static int resourceId3 = 0x7f050001;
	public static int resourceId4 = 0x7f050020;
	public static int resourceId5 = 0x7f05001a;
	public static int resourceId6 = 0x7f050005;
	public static int resourceId7 = 0x7f050006;
	public static int resourceId8 = 0x7f05001b;
	public static int resourceId9 = 0x7f050007;
	public static int resourceId10 = 0x7f050019;
	public static int resourceId11 = 0x7f050004;
	public static int resourceId12 = 0x7f050018;
	public static int resourceId13 = 0x7f050016;
	public static int resourceId14 = 0x7f050017;
	public static int resourceId15 = 0x7f050015;
	public static int resourceId16 = 0x7f050000;
	public static int resourceId17 = 0x7f050009;
	public static int resourceId18 = 0x7f05000a;
	public static int resourceId19 = 0x7f05000b;
	public static int resourceId20 = 0x7f050008;
	public static int resourceId21 = 0x7f050029;
	public static int resourceId22 = 0x7f05001c;
	public static int resourceId23 = 0x7f050022;
	public static int resourceId24 = 0x7f050023;
	public static int resourceId25 = 0x7f050024;
	public static int resourceId26 = 0x7f050025;
	public static int resourceId27 = 0x7f050026;
	public static int resourceId28 = 0x7f050027;
	public static int resourceId29 = 0x7f050028;
	public static int resourceId30 = 0x7f050021;
	public static int resourceId31 = 0x7f050013;
	public static int resourceId32 = 0x7f050012;
	public static int resourceId33 = 0x7f05002c;
	public static int resourceId34 = 0x7f05002e;
	public static int resourceId35 = 0x7f05002b;
	public static int resourceId36 = 0x7f05002a;
	public static int resourceId37 = 0x7f050014;
	public static int resourceId38 = 0x7f05002d;
	public static int resourceId39 = 0x7f05000e;
	public static int resourceId40 = 0x7f05000f;
	public static int resourceId41 = 0x7f050010;
	public static int resourceId42 = 0x7f05000d;
	public static int resourceId43 = 0x7f05000c;
	public static int resourceId44 = 0x7f05001f;
	public static int resourceId45 = 0x7f05001d;
	public static int resourceId46 = 0x7f05001e;
	public static int resourceId47 = 0x7f050011;
	public static int currentDatabaseVersion = R.integer.current_database_version;
}
