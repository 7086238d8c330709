// Stand-in for a play-services-base internal (renamed): a pending API call, as a type only.
package pending;

public class PendingCall {
}
