// Stand-in for play-services-appset's app set id storage (renamed): its preferences file.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSetIdStore {
    public final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }
}
