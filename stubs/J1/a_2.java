// Stand-in for Crashlytics' CrashlyticsReportJsonTransform (renamed): a report as JSON, through the
// served Gson.
package J1;

import com.google.gson.Gson;

public class a_2 {
    public static final a_2 a = new a_2();

    private final Gson gson = new Gson();

    /** reportToJson. */
    public String c(I1.O0_2 report) {
        return gson.toJson(report.fields);
    }
}
