// Stand-in for datatransport's TransportContext (renamed): the served class.
package app.transport

typealias BackendTarget = com.google.android.datatransport.runtime.TransportContext
