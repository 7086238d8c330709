// Stand-in for kotlinx-serialization-json's Json (renamed): the served class itself.
package S3

typealias b_2 = kotlinx.serialization.json.Json
