// Stand-in for a renamed library mapper, AllNotificationsQuery's sibling, that Serializers builds by kind (8 and 9);
// it keeps its kind and nothing reads it.
package app.room.tracker

class IdMapper(val kind: Int)
