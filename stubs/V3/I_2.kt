// Stand-in for OkHttp's Protocol (renamed): the served type itself.
package V3

typealias I_2 = okhttp3.Protocol
