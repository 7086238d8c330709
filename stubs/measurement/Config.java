// Stand-in for Google Analytics for Firebase's config (renamed): the flags as set for this app.
package measurement;

public class Config {
    public String targetId;
    public Object configSource;
    public boolean engagementDisabled;

    public boolean isEngagementDisabled() {
        return engagementDisabled;
    }

    public boolean isFlagEnabled(String appId, Flags.Flag flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }

    public long getLong(String appId, Flags.Flag flag) {
        return ((Number) flag.get(null)).longValue();
    }
}
