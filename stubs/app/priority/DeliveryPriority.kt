// Stand-in for datatransport's Priority (renamed): the served enum.
package app.priority

typealias DeliveryPriority = com.google.android.datatransport.Priority
