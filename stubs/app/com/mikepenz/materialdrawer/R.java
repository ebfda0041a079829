// Stand-in for MaterialDrawer's library R (not served here): its strings live in the app's res/values/materialdrawer.xml.
package com.mikepenz.materialdrawer;

public final class R {
    public static final class string {
        public static final int material_drawer_open = com.application.pokecardex.R.string.material_drawer_open;
        public static final int material_drawer_close = com.application.pokecardex.R.string.material_drawer_close;
    }
}
