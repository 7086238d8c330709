// Stand-in for datatransport's LogEventDropped.Reason (renamed): the served enum.
package app.metrics

typealias DropReason = com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
