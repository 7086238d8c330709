// Stand-in for datatransport's SQLiteEventStore.Function (renamed).
package app.eventstore;

public interface StoreFunction {
    Object apply(Object input);
}
