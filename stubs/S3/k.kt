// Stand-in for kotlinx-serialization-json's JsonElement (renamed): the served class itself.
package S3

typealias k = kotlinx.serialization.json.JsonElement
