// Stand-in for play-services' ConnectionResult (renamed): the served class.
package status

typealias ConnectionStatus = com.google.android.gms.common.ConnectionResult
