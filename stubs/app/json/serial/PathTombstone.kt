// Stand-in for kotlinx-serialization-json's JsonPath.Tombstone (private in the served library): the
// marker of a path level that has been left.
package app.json.serial

object PathTombstone
