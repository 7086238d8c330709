// Stand-in for firebase-messaging's FirebaseMessaging (renamed): b() is the blocking token fetch,
// handed on to the served FirebaseMessaging.
package f2;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

public class l {
    public String b() throws Exception {
        return Tasks.await(FirebaseMessaging.getInstance().getToken());
    }
}
