package app.data.room

/** DispatchActionFunction under the name the DAOs and NotificationSaveJob use (opcodes 0 and 1 insert). */
typealias DaoOperation = DispatchActionFunction
