// Stand-in for the Bmob update agent (an update-check service, not rebuilt here): the check
// always finds no update.
package cn.bmob.v3.update;

import android.content.Context;
import android.util.Log;

public class BmobUpdateAgent {

    /**
     * Makes no request and shows nothing, whereas Bmob's agent asks its server for a newer version
     * and can prompt the user.
     */
    public static void update(Context context) {
        Log.i("BmobUpdateAgent", "update check: no update");
    }
}
