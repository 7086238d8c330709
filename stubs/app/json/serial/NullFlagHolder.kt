// Stand-in for kotlinx-serialization-json's JsonElementMarker (internal in the served library):
// remembers whether the last element read was an absent nullable one.
package app.json.serial

open class NullFlagHolder {
    @JvmField
    var nullFlag: Boolean = false
}
